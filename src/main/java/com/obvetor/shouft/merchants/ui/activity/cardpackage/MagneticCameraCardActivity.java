/*
 * Camera screen that photographs a card, or takes an image from the gallery, and hands the caller
 * the path of a compressed copy through setResult. The "type" extra read in getLayoutId chooses
 * the title and hint text in initView. The surface callbacks own the Camera: surfaceCreated opens
 * and configures it, the shutter button fires only while the field is non-null, and
 * surfaceDestroyed stops and releases it. A shot is first written as JPEG bytes by writeBytes and
 * then re-compressed by saveImage into the storage root. The compressed path is returned with
 * result type 4 for the camera and 14 for the gallery.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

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

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;
import com.obvetor.shouft.merchants.R;

import app.util.BitmapFileUtil;
import app.util.FileUtil;
import app.util.StatusBarUtils;
import app.util.SystemUtils;
import app.util.ToastUtil;

import base.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MagneticCameraCardActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.tv_photo_album)
    public TextView photoAlbum;
    @BindView(R.id.tv_cancel)
    public TextView cancel;
    @BindView(R.id.iv_photo_graph)
    public ImageView photoGraph;
    @BindView(R.id.surfaceview)
    public SurfaceView surfaceview;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.center)
    public TextView center;
    public SurfaceHolder surfaceHolder;
    public Camera camera = null;
    /**
     * Overwritten with the storage root on every saveImage call. The shutter callback declares its
     * own local saveDir, which hides this field.
     */
    public String saveDir = "";
    /**
     * cardType comes from the launching Intent. fileName is rewritten by each saveImage call and
     * always starts with "/".
     */
    public String cardType, fileName;

    @Override
    public int getLayoutId() {
        // 选中状态栏的模式深色或浅色
        StatusBarUtils.applyStatusBar(this, true);
        // Read here and checked in initView, where null or empty becomes "0".
        cardType = getIntent().getStringExtra("type");
        return 2131427418;
    }

    /**
     * Compresses the image at path into a new file under the storage root and returns its full
     * path. Returns null when the output file does not exist afterwards, or when an IOException is
     * thrown, which also shows a toast. The 400 and type arguments go to BitmapFileUtil unchanged:
     * the camera path passes true and the gallery path passes false.
     */
    public final String saveImage(String path, boolean type) {

        try {
            saveDir = FileUtil.getStorageRoot(MagneticCameraCardActivity.this);
            File file1 = new File(saveDir);
            if (!file1.exists()) {
                file1.mkdirs();// 创建文件夹
            }
            // The leading slash is what joins the name to saveDir. The name is the millisecond
            // clock plus ".jpg", so two calls within the same millisecond would share a name.
            fileName = "/" + System.currentTimeMillis() + ".jpg";
            BitmapFileUtil.compressFileByPath(path, saveDir + fileName, 400, type);

            // Success is judged only by whether the output file exists, not by anything
            // BitmapFileUtil returns.
            if (new File(saveDir + fileName).exists()) {
                return saveDir + fileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show2(MagneticCameraCardActivity.this, "上传失败！");
        }
        return null;
    }

    /**
     * Writes the whole array to path, replacing any existing file. Any failure is rethrown, so the
     * caller decides what happens next.
     */
    public final void writeBytes(byte[] data, String path) throws Exception {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            fos.write(data);
            fos.close();
        } catch (Exception e) {
            throw e;
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * 获取最高picturesize
     */
    public Camera.Size getLargestPictureSize(Camera camera) {
        //获取到支持的picturesize集合
        List<Camera.Size> pictureSizes = camera.getParameters().getSupportedPictureSizes();
        Camera.Size retSize = null;
        for (int i = 0; i < pictureSizes.size(); i++) {
            Camera.Size size = pictureSizes.get(i);
            if (retSize == null) {
                retSize = size;
            } else {
                // Only width is compared, and a tie keeps the earlier entry. For 640x480,
                // 1920x1080, 1920x1440 in that order, 1920x1080 wins. An empty list leaves null.
                if (retSize.width < size.width) {
                    retSize = size;
                }
            }
        }
        return retSize;
    }

    @Override
    public void initView() {
        // The value "0" matches no branch below, so the title and hint from the layout stay
        // unchanged. Type "4" changes only the title.
        if (TextUtils.isEmpty(cardType)) {
            cardType = "0";
        }
        if (cardType.equals("4")) {
            titlebarView.setTitle("磁条卡认证");
        } else if (cardType.equals("6")) {
            titlebarView.setTitle("信用卡认证");
            center.setText("请将信用卡数字面置于拍摄框内");
        } else if (cardType.equals("11")) {
            titlebarView.setTitle("交易卡认证");
            center.setText("请将银行卡数字面置于拍摄框内");
        }else if (cardType.equals("settlementCard")) {
            titlebarView.setTitle("结算卡认证");
            center.setText("请将结算卡数字面置于拍摄框内");
        }
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        surfaceHolder = surfaceview.getHolder();//取得holder
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置Surface不维护自己的缓冲区
        // The camera is not opened here; surfaceCreated opens it once the surface exists.
        surfaceHolder.addCallback(this); // holder加入回调接口

        // 为快门按钮添加点击事件
        photoGraph.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A tap before the surface is ready, or after setup failed, does nothing.
                if (camera == null) {
                    return;
                }
                // The three callbacks are shutter, raw and JPEG, and only the third, the JPEG
                // callback, acts on the image.
                camera.takePicture(new Camera.ShutterCallback() {
                    public void onShutter() {
                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {

                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        // The camera stops its preview after a picture, so it is restarted here.
                        // This keeps the viewfinder live if the screen does not close.
                        camera.startPreview();
                        SimpleDateFormat d = new SimpleDateFormat("yyyyMMddHHmmss");
                        String picName = d.format(new Date());
                        String saveDir;
                        // Above API 29 the bytes go to the app's external files path with "myApk"
                        // appended directly and no timestamp name. Otherwise a "shouft" folder on
                        // shared storage is created and the file is named by picName, a 14-digit
                        // yyyyMMddHHmmss stamp.
                        if (Build.VERSION.SDK_INT > 29) {
                            saveDir = getExternalFilesDir("").getPath() + "myApk";
                        } else {
                            saveDir = Environment.getExternalStorageDirectory() + "/shouft";
                            File file1 = new File(saveDir);
                            if (!file1.exists()) {
                                file1.mkdirs();// 创建文件夹
                            }
                            saveDir = saveDir + "/" + picName + ".jpg";
                        }

                        try {
                            // If writing throws, the error is only printed and the screen stays
                            // open with no result. If saveImage returns null, RESULT_OK is still
                            // sent, with a null filePath.
                            writeBytes(data, saveDir);
                            Intent intent = new Intent();
                            intent.putExtra("filePath", saveImage(saveDir, true));
                            intent.putExtra("type", 4);
                            MagneticCameraCardActivity.this.setResult(RESULT_OK, intent);
                            MagneticCameraCardActivity.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        //相册
        photoAlbum.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");   //选择图片
                // Request code 2 is the only one onActivityResult handles.
                startActivityForResult(intent, 2);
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick arrives with null data, so nothing happens and the screen stays open.
        if (data != null && data.getData() != null) {
            switch (requestCode) {
                case 2:  //相册
                    // Turns the picked content URI into a file path, which saveImage then
                    // compresses with its type flag set to false.
                    String filePath = SystemUtils.getFilePathFromIntent(getApplicationContext(), data);
                    Intent intent = new Intent();
                    intent.putExtra("filePath", saveImage(filePath, false));
                    intent.putExtra("type", 14);
                    MagneticCameraCardActivity.this.setResult(RESULT_OK, intent);
                    MagneticCameraCardActivity.this.finish();
                    break;
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the default camera each time the surface is created, and setup follows immediately
        // on the same thread.
        camera = Camera.open();
        try {
            Camera.Parameters parameters = camera.getParameters();
            // In portrait, both the preview and the saved picture are rotated 90 degrees to match
            // the upright screen. In landscape, neither is rotated.
            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                parameters.set("orientation", "portrait");
                camera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {
                parameters.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // The focus mode is set only when the device lists it, since setParameters rejects
            // values the device does not support.
            if (focusModes != null && focusModes.contains("continuous-picture")) {
                parameters.setFocusMode("continuous-picture");
            }
            //设置picturesize
            Camera.Size largestSize = getLargestPictureSize(camera);
            // A null size, from an empty list, keeps the device's default picture size.
            if (largestSize != null) {
                parameters.setPictureSize(largestSize.width, largestSize.height);
            }
            camera.setParameters(parameters);
            // Binds the preview to this surface. Its IOException is the only exception the catch
            // below handles.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            // After a release here the field is cleared, so surfaceDestroyed and the shutter skip it.
            camera.release();
            camera = null;
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The preview is stopped before release so the camera is not freed while it still
            // draws to the surface.
            camera.stopPreview(); //停掉原来摄像头的预览
            camera.release(); //释放资源
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
