/*
 * Stand-in for the Tencent face-verification SDK's will parameters (not served): what the will
 * fragment reads through the SDK's short getters. The defaults are the SDK's usual ones (5 s to
 * start answering, 1.5 s of silence ends the answer).
 */
package com.tencent.cloud.huiyansdkface.facelight.provider;

public class WillParam {
    public String willType;
    public String willText;
    public String willAnswer;
    public String willAudio;
    public boolean passVolumeCheck;
    public boolean recordWillVideo;
    public boolean screenShot = true;
    public float playVolThreshold = 0.5f;
    public float lowestPlayVolume = 0.1f;
    public float screenshotTime = 0.5f;
    public double muteThreshold = 20;
    public long muteTimeout = 5000;
    public long muteWaitTime = 1500;
    public long playModeWaitTime = 2000;
    public int previewWidth = 640;
    public int previewHeight = 480;
    public int cameraOrientation = 270;
    public int viewWidth = 480;
    public int viewHeight = 640;
    public float previewLeft;
    public float previewTop;
    public float borderTop;
    public float scale = 1f;

    public String C() { return willType; }
    public String x() { return willText; }
    public String b() { return willAnswer; }
    public String d() { return willAudio; }
    public boolean D() { return passVolumeCheck; }
    public boolean E() { return recordWillVideo; }
    public boolean F() { return screenShot; }
    public float o() { return playVolThreshold; }
    public float j() { return lowestPlayVolume; }
    public float A() { return screenshotTime; }
    public double k() { return muteThreshold; }
    public long l() { return muteTimeout; }
    public long m() { return muteWaitTime; }
    public long n() { return playModeWaitTime; }
    public int h() { return previewWidth; }
    public int f() { return previewHeight; }
    public int g() { return cameraOrientation; }
    public int w() { return viewWidth; }
    public int p() { return viewHeight; }
    public float i() { return previewLeft; }
    public float B() { return previewTop; }
    public float e() { return borderTop; }
    public float z() { return scale; }
}
