/*
 * Extends FaceBaseCallback with face and preview rectangle queries, plus error and tip display.
 */
package app.face.ui;

import android.graphics.Rect;
import android.graphics.RectF;

import melratro.FaceBaseCallback;

/**
 * 回调
 */
public interface FacePreviewCallback extends FaceBaseCallback {
    RectF getFaceRect();

    void showError(String error);

    void showTip(String tip);


    RectF getPreviewRect(Rect rect);


}
