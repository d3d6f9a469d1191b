/*
 * Previews the device camera on a SurfaceView and returns one image from a single fixed layout,
 * either taken with the shutter button or chosen from the gallery through PictureSelector. Both
 * paths pass the image to compressAndSave and finish with RESULT_OK, a "filePath" extra and a
 * fixed int "type": 4 for a shot, 14 for a gallery pick. The camera is opened in surfaceCreated
 * and released in surfaceDestroyed. The capturing flag keeps a second shot from starting while one
 * is in progress.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;

import base.BasePresenter;
import app.util.BitmapFileUtil;
import app.util.FileUtil;
import app.util.ImageEngineFactory;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 相机
 */

public class CameraCardActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.tv_photo_album)//相册
    public TextView photoAlbum;
    @BindView(R.id.cancel)//取消
    public TextView cancel;
    @BindView(R.id.iv_photo_graph)//拍照
    public ImageView photoGraph;
    @BindView(R.id.surfaceview)
    public SurfaceView surfaceview;
    public SurfaceHolder surfaceHolder;
    /**
     * Set in surfaceCreated; the shutter listener does nothing while it is null, for example after
     * setup failed with an IOException.
     */
    public Camera camera = null;
    public boolean capturing = false;//是否在拍照中
    public String savePath = "";//保存地址
    public String fileName;

    /**
     * Applies the status bar style, then always returns activity_camera_card4.
     */
    @Override
    public int getLayoutId() {
        StatusBarUtils.applyStatusBar(this, true);
        getIntent().getStringExtra("type");
        return R.layout.activity_camera_card4;
    }

    /**
     * Works as in CameraActivity, but passes 400 instead of 200 to the compressor. It returns null
     * instead of "" when no file appears or an IOException is thrown, and other exceptions reach
     * the caller.
     */
    public final String compressAndSave(String filePath, boolean isDelete) {
        try {
            savePath = FileUtil.getStorageRoot(this);
            File fp = new File(savePath);
            if (!fp.exists()) {
                //不存在，创建
                fp.mkdirs();
            }

            fileName = "/" + System.currentTimeMillis() + ".jpg";

            BitmapFileUtil.compressFileByPath(filePath, savePath + fileName, 400, isDelete);
            if (new File(savePath + fileName).exists()) {
                return savePath + fileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show2(this, "上传失败！");
        }
        return null;
    }

    //把字节写到文件
    public final void writeBytes(byte[] bytes, String folderPath) throws Exception {
        // Writes all bytes to folderPath, closing the stream and rethrowing if anything fails.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(folderPath);
            fos.write(bytes);
            fos.close();
        } catch (Exception e) {
            if (fos != null) {
                fos.close();
            }
            throw e;
        }
    }

    //获取最大的图片分辨率值
    public Camera.Size chooseLargestPictureSize(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        Camera.Size size = null;
        // Chooses by width alone and keeps the first of equal widths; an empty list gives null.
        for (int i = 0; i < supportedPictureSizes.size(); i++) {
            Camera.Size size2 = supportedPictureSizes.get(i);
            if (size == null || size.width < size2.width) {
                size = size2;
            }
        }
        return size;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        surfaceHolder = surfaceview.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        // Taps while a capture runs, or with no open camera, are ignored through the capturing
        // flag, which is set before takePicture.
        photoGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (capturing || camera == null) {
                    return;
                }
                capturing = true;
                camera.takePicture(new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {
                        capturing = true;
                    }
                }, new Camera.PictureCallback() {

                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {

                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        capturing = false;
                        // The preview halts after takePicture, so it is restarted before the file
                        // is handled.
                        camera.startPreview();
                        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        String folderPath;
                        // Only above API 29 is the app's external files folder used. API 29 and
                        // below save a timestamped file in a shouft folder on shared storage.
                        if (Build.VERSION.SDK_INT > 29) {
                            folderPath = getExternalFilesDir("").getPath() + "myApk";
                        } else {
                            folderPath = Environment.getExternalStorageDirectory() + "/shouft";
                            File folder = new File(folderPath);
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            folderPath = folderPath + "/" + time + ".jpg";
                        }
                        try {
                            writeBytes(data, folderPath);
                            Intent intent = new Intent();
                            // filePath is null if compression produced no file.
                            intent.putExtra("filePath", compressAndSave(folderPath, true));
                            intent.putExtra("type", 4);
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });

        photoAlbum.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Request code 2 here is the one onActivityResult handles.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isAndroidQTransform(true)
                        .isCamera(false)
                        .loadImageEngine(ImageEngineFactory.getInstance())
                        .forResult(2);
            }
        });

        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, or any request code other than 2, leaves the activity open with no result.
        if (data == null) {
            return;
        }
        if (2 == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // The Android Q copy path is used when the real path is empty.
            String path = selectList.get(0).getRealPath();
            if (TextUtils.isEmpty(path)) {
                path = selectList.get(0).getAndroidQToPath();
            }
            Intent intent = new Intent();
            intent.putExtra("filePath", compressAndSave(path, false));
            // A gallery pick returns 14 and a shot returns 4, so the caller can tell them apart.
            intent.putExtra("type", 14);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        try {
            //获取camera参数
            Camera.Parameters parameters = camera.getParameters();
            // Portrait sets 90 degrees for both the preview and the saved JPEG so they appear
            // upright; landscape sets 0.
            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {//竖屏
                parameters.set("orientation", "portrait");
                camera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {//横屏
                parameters.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);//可以自动对焦
            }
            Camera.Size size = chooseLargestPictureSize(camera);
            if (size != null) {
                parameters.setPictureSize(size.width, size.height);//设置照片大小为最大
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera so the next surfaceCreated can open it again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
    }
}
