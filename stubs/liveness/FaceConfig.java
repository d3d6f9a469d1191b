/* Stand-in for the Baidu face-liveness SDK's FaceConfig (not served; kept under the name the app writes): holds the detection settings; the stand-in's liveness screen reads the actions, their order and the crop size. */
package liveness;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceConfig {
    // quality thresholds (kept; the stand-in has no image-quality engine that would apply them)
    private float blurnessValue = 0.7F;
    private float brightnessValue = 30F;
    private float brightnessMaxValue = 220F;
    private float occlusionLeftEyeValue = 0.8F;
    private float occlusionRightEyeValue = 0.8F;
    private float occlusionNoseValue = 0.8F;
    private float occlusionMouthValue = 0.8F;
    private float occlusionLeftContourValue = 0.8F;
    private float occlusionRightContourValue = 0.8F;
    private float occlusionChinValue = 0.6F;
    private int headPitchValue = 20;
    private int headYawValue = 18;
    private int headRollValue = 20;
    private int minFaceSize = 200;
    private float notFaceValue = 0.6F;
    private float eyeClosedValue = 0.7F;
    private int cacheImageNum = 3;
    private float scale = 1.0F;
    private float enlargeRatio = 1.5F;
    private float faceFarRatio = 0.4F;
    private float faceClosedRatio = 1.0F;
    private boolean sound = true;
    private long timeDetectModule = 15000L;
    // what the stand-in's liveness screen uses
    private List<LivenessType> livenessTypeList = new ArrayList<>(Collections.singletonList(LivenessType.Eye));
    private boolean livenessRandom;
    private int cropWidth = 480;
    private int cropHeight = 640;

    public void setBlurnessValue(float v) { blurnessValue = v; }
    public void setBrightnessValue(float v) { brightnessValue = v; }
    public void setBrightnessMaxValue(float v) { brightnessMaxValue = v; }
    public void setOcclusionLeftEyeValue(float v) { occlusionLeftEyeValue = v; }
    public void setOcclusionRightEyeValue(float v) { occlusionRightEyeValue = v; }
    public void setOcclusionNoseValue(float v) { occlusionNoseValue = v; }
    public void setOcclusionMouthValue(float v) { occlusionMouthValue = v; }
    public void setOcclusionLeftContourValue(float v) { occlusionLeftContourValue = v; }
    public void setOcclusionRightContourValue(float v) { occlusionRightContourValue = v; }
    public void setOcclusionChinValue(float v) { occlusionChinValue = v; }
    public void setHeadPitchValue(int v) { headPitchValue = v; }
    public void setHeadYawValue(int v) { headYawValue = v; }
    public void setHeadRollValue(int v) { headRollValue = v; }
    public void setMinFaceSize(int v) { minFaceSize = v; }
    public void setNotFaceValue(float v) { notFaceValue = v; }
    public void setEyeClosedValue(float v) { eyeClosedValue = v; }
    public void setCacheImageNum(int v) { cacheImageNum = v; }
    public void setScale(float v) { scale = v; }
    public void setEnlargeRatio(float v) { enlargeRatio = v; }
    public void setFaceFarRatio(float v) { faceFarRatio = v; }
    public void setFaceClosedRatio(float v) { faceClosedRatio = v; }
    public void setSound(boolean v) { sound = v; }

    /** The actions asked for, in this order unless random order is on; a copy is kept. */
    public void setLivenessTypeList(List<LivenessType> list) {
        livenessTypeList = new ArrayList<>(list);
    }

    public List<LivenessType> getLivenessTypeList() {
        return livenessTypeList;
    }

    public void setLivenessRandom(boolean v) { livenessRandom = v; }
    public boolean isLivenessRandom() { return livenessRandom; }
    public void setCropWidth(int v) { cropWidth = v; }
    public int getCropWidth() { return cropWidth; }
    public void setCropHeight(int v) { cropHeight = v; }
    public int getCropHeight() { return cropHeight; }
    public void setTimeDetectModule(long v) { timeDetectModule = v; }
}
