/*
 * Previews the device camera on a SurfaceView and returns one image to the caller, either a
 * picture taken with the shutter button or one picked from the gallery through PictureSelector.
 * Both paths pass the image to compressAndSave, which writes a compressed copy under the app
 * storage root. They then set result 111 with a "filePath" extra and a "type" extra mapped from
 * the incoming "type", and finish. The camera is opened in surfaceCreated and released in
 * surfaceDestroyed, and the capturing flag stops a second shot from starting while one is in
 * progress.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;

import base.BasePresenter;
import app.util.BitmapFileUtil;
import app.util.FileUtil;
import app.util.ImageEngineFactory;
import app.util.LogUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 相机
 */

public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.tv_photo_album)//相册
    public LinearLayout photoAlbum;
    @BindView(R.id.cancel)//取消
    public TextView cancel;
    @BindView(R.id.iv_photo_graph)//拍照
    public ImageView photoGraph;
    @BindView(R.id.surfaceview)
    public SurfaceView surfaceview;
    public SurfaceHolder surfaceHolder;
    /**
     * Set in surfaceCreated and cleared only when setup fails; takePhoto does nothing while it is
     * null.
     */
    public Camera camera = null;
    public boolean capturing = false;//是否在拍照中
    public String savePath = "";//保存地址
    public String fileName;
    /**
     * Raw "type" extra. Besides choosing the layout, takePhoto and onActivityResult map it to the
     * "type" they return.
     */
    public String type;

    @Override
    public int getLayoutId() {
        StatusBarUtils.applyStatusBar(this, true);
        type = getIntent().getStringExtra("type");
        if("1".equals(type)) {
            return R.layout.activity_camera_card_idcard;
        }else if("2".equals(type)){
            return R.layout.activity_camera_card_idcard2;
        }else {
            return R.layout.activity_camera_card;
        }
    }

    /**
     * Creates the storage root if needed, compresses filePath into it and returns the new path. It
     * returns "" if no output file appears or any exception is thrown, and an exception also shows
     * a toast. savePath and fileName are overwritten on each call, and isDelete is passed through
     * unchanged: true from the camera path, false from the gallery path.
     */
    public final String compressAndSave(String filePath, boolean isDelete) {
        try {
            savePath = FileUtil.getStorageRoot(this);
            File fp = new File(savePath);
            if (!fp.exists()) {
                //不存在，创建
                fp.mkdirs();
            }

            // The name is the current time in milliseconds, so the result looks like
            // <root>/<millis>.jpg.
            fileName = "/" + System.currentTimeMillis() + ".jpg";

            BitmapFileUtil.compressFileByPath(filePath, savePath + fileName, 200, isDelete);
            if (new File(savePath + fileName).exists()) {
                return savePath + fileName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("上传失败"+e);
            ToastUtil.show2(this, "上传失败！");
        }
        return "";
    }

    private void takePhoto(View view) {
        if (capturing || camera == null) {
            return;
        }
        // Set before takePicture so that a second tap during the capture returns at the guard
        // above; the JPEG callback clears it.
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
                // The preview stops after takePicture, so it is restarted here.
                camera.startPreview();
                String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                String folderPath;
                // API 29 and up use a path built from the app's external files folder plus
                // "myApk". Older versions write a yyyyMMddHHmmss-named file in a shouft folder on
                // shared external storage, creating the folder if it is missing.
                if (Build.VERSION.SDK_INT >= 29) {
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
                    // The raw JPEG is written first; compressAndSave then makes the copy returned
                    // as "filePath", which is "" if compression failed.
                    intent.putExtra("filePath", compressAndSave(folderPath, true));
                    // A camera shot maps "1" to 1, "2" to 2, "0" to 0, "6" to 6, "3" to 13, "4" to
                    // 14 and any other numeric string to its int ("7" to 7). "44", "55" and "66"
                    // go back as a String extra, so the caller must read the type to match.
                    if ("1".equals(type)) {
                        intent.putExtra("type", 1);
                    } else if ("2".equals(type)) {
                        intent.putExtra("type", 2);
                    } else if ("0".equals(type)) {
                        intent.putExtra("type", 0);
                    }else if ("6".equals(type)) {
                        intent.putExtra("type", 6);
                    }else if ("44".equals(type)||"55".equals(type)||"66".equals(type)) {
                        intent.putExtra("type", type);
                    }else if (type.equals("3")||"4".equals(type)) {
                        intent.putExtra("type", type.equals("3")?13:14);
                    }else {
                        intent.putExtra("type", Integer.parseInt(type));
                    }
                    setResult(111, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //把字节写到文件
    public final void writeBytes(byte[] bytes, String folderPath) throws Exception {
        // Writes the whole array to folderPath. On failure it closes the stream if it was opened
        // and rethrows to the caller's catch.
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
        // Keeps the size with the greatest width, the first of equal widths, and never compares
        // height. For 1920x1080, 4000x3000 and 4000x2250 it returns 4000x3000; an empty list
        // returns null.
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

    /**
     * Registering this activity as the holder callback is what opens and releases the camera.
     */
    @Override
    public void initView() {
        surfaceHolder = surfaceview.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        photoGraph.setOnClickListener(this::takePhoto);
        photoAlbum.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the gallery for a single image with no camera entry, using request code 2,
                // which onActivityResult matches.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum( 1)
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
        LogUtils.logDebug("requestCode=" + requestCode + "resultCode=" + resultCode + " data=" + data);
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, or any request code other than 2, leaves the activity open with no result.
        if (data == null) {
            return;
        }
        if (2 == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LogUtils.logDebug("selectList="+ JSON.toJSONString(selectList));
            if (selectList == null||selectList.size()==0) {
                return;
            }
            // Falls back to the Android Q copy path when the real path is empty.
            String path = selectList.get(0).getRealPath();
            if(TextUtils.isEmpty(path)){
                path = selectList.get(0).getAndroidQToPath();
            }
            Intent intent = new Intent();
            intent.putExtra("filePath", compressAndSave(path,false));
            // Uses the same mapping as the camera path, except that "1" and "2" become 11 and 12,
            // so the caller can tell a gallery pick of those types from a shot.
            if ("1".equals(type)) {
                intent.putExtra("type", 11);
            } else if ("2".equals(type)) {
                intent.putExtra("type", 12);
            } else if ("0".equals(type)) {
                intent.putExtra("type", 0);
            }else if ("6".equals(type)) {
                intent.putExtra("type", 6);
            } else if ("44".equals(type)||"55".equals(type)||"66".equals(type)) {
                intent.putExtra("type", type);
            }else if (type.equals("3")||"4".equals(type)) {
                intent.putExtra("type", type.equals("3")?13:14);
            }else {
                intent.putExtra("type", Integer.parseInt(type));
            }
            setResult(111, intent);
            finish();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open() with no argument opens the first back-facing camera.
        camera = Camera.open();
        try {
            //获取camera参数
            Camera.Parameters parameters = camera.getParameters();
            // Display orientation rotates the preview and setRotation sets the saved JPEG's
            // rotation, so both are upright for how the screen is held: 90 degrees in portrait, 0
            // in landscape.
            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {//竖屏
                parameters.set("orientation", "portrait");
                camera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {//横屏
                parameters.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);//可以自动对焦
            }
            Camera.Size size = chooseLargestPictureSize(camera);
            if (size != null) {
                parameters.setPictureSize(size.width, size.height);//设置照片大小为最大
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the camera is released and the field cleared, so surfaceDestroyed and
            // takePhoto skip it.
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera so it can be opened again by the next surfaceCreated.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
    }
}
