/*
 * Adds a fragment to a container in a single transaction, skips fragments that are already added,
 * and optionally records the transaction on the back stack.
 */
package app.util;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {
    /**
     * 默认加入回退栈
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        addFragmentToActivity(fragmentManager, fragment, frameId, true);
    }

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId, boolean addToBackStack) {
        // Adding the same fragment a second time would throw IllegalStateException, so this guard
        // only logs and returns.
        if (fragment.isAdded()) {
            Log.w("ActivityUtils", "addFragmentToActivity: fragment is added:" + fragment.getClass().getName());
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit only schedules the transaction, so the fragment is not yet attached when this
        // method returns.
        transaction.commit();
    }
}
