package com.obvetor.shouft.merchants.ui.activity.other;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.presenter.AgreementSignedPresenter;
import app.ui.callback.AgreementSignedView;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 签署注册协议：在签名板上手写签名，上传签名图片，再以其资源 id 提交签署（由 RegistrationAgreementActivity 打开）。
 */
public class AgreementSignedActivity extends BaseActivity<AgreementSignedView, AgreementSignedPresenter> implements AgreementSignedView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.sign_board)
    public ImageView signBoard;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    public Bitmap signature;
    public Canvas canvas;
    public Paint paint;
    public float lastX, lastY;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_signed;
    }

    @Override
    public AgreementSignedPresenter createPresenter() {
        return new AgreementSignedPresenter();
    }

    @Override
    public void initView() {
        // pushed beside the agreement page, so that a finished signing closes both
        ActivityStack.push(this);
        titlebarView.setTitle("签署协议");
        TitleBarUtil.bindBackClick(titlebarView, this);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        signBoard.setOnTouchListener(this::onSign);
        btnSubmit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                submitSignature();
            }
        });
    }

    /** Draws the finger's path on a white picture the size of the board. */
    private boolean onSign(View view, MotionEvent event) {
        // The picture is made on the first touch, when the board has been laid out and has a real
        // size. A zero-sized board cannot back a bitmap.
        if (signature == null) {
            signature = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            signature.eraseColor(Color.WHITE);
            canvas = new Canvas(signature);
            signBoard.setImageBitmap(signature);
        }
        // A down event only records the start point, so each new stroke does not join the end of
        // the last one.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            canvas.drawLine(lastX, lastY, event.getX(), event.getY(), paint);
            signBoard.invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        // Returning true claims the gesture, so the move events that follow are delivered here.
        return true;
    }

    public final void submitSignature() {
        // No touch yet means no picture, so an empty board cannot be submitted.
        if (signature == null) {
            ToastUtil.show2(activity, "请先签名！");
            return;
        }
        // The same cache file is overwritten on every submit.
        File file = new File(getCacheDir(), "signature.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            signature.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            ToastUtil.show2(activity, "上传失败！");
            return;
        }
        presenter.uploadImage(file.getPath());
    }

    @Override
    public void showError(String info) {
        ToastUtil.show2(activity, info);
    }

    @Override
    public void onImageUploaded(UploadImageBean body) {
        // Signing is a two-step process. The upload's resource id is what gets submitted.
        presenter.submitData(body.getResourceId());
    }

    @Override
    public void onDataSubmitted(DataModel model) {
        if (model.getCode() == 1) {
            ToastUtil.show2(activity, "签署成功！");
            // On code 1, this closes the agreement page and this page together, as pushed in
            // initView.
            ActivityStack.finishAll();
        } else {
            ToastUtil.show2(activity, model.getMessage());
        }
    }
}
