/*
 * Attaches a text watcher that gives an EditText bold text at one size while it holds any
 * characters, and normal text at another size when it is empty. Only the change callback acts; the
 * before and after callbacks are empty.
 */
package app.util;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextStyler {

    /**
     * Both sizes are captured when the watcher is created. Each call adds another watcher to the
     * field.
     */
    public static void applyTextStyle(final EditText editText, final int boldSize, final int normalSize) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so emptying the field in any way, including setText(""),
                // restores the normal style. setTextSize treats the sizes as sp.
                if (charSequence.length() > 0) {
                    editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    editText.setTextSize(boldSize);
                } else {
                    editText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    editText.setTextSize(normalSize);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

}
