/* Stand-in for the Tencent face-verification SDK's voice wave (not served): a sine line whose height follows b (0..1); c() starts it, a() moves it on, b() stops it. */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public float b;
    private float phase;
    private boolean running;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF409EFF);
        paint.setStrokeWidth(3);
    }

    public void a() {
        phase += 0.6f;
    }

    public void b() {
        running = false;
        b = 0;
        postInvalidate();
    }

    public void c() {
        running = true;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float amp = running ? Math.max(0.05f, b) * mid : 0;
        for (int x = 0; x < getWidth(); x += 4) {
            canvas.drawLine(x, mid + amp * (float) Math.sin(x / 20f + phase), x + 4, mid + amp * (float) Math.sin((x + 4) / 20f + phase), paint);
        }
    }
}
