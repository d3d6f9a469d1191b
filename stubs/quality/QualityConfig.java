/* Stand-in for the Baidu face-liveness sample's quality config (not served; kept under the name the app writes): one level's image-quality thresholds. */
package quality;

public class QualityConfig {
    private final float blurness;
    private final float brightness;
    private final float brightnessMax;
    private final float occlusionLeftEye;
    private final float occlusionRightEye;
    private final float occlusionNose;
    private final float occlusionMouth;
    private final float occlusionLeftContour;
    private final float occlusionRightContour;
    private final float occlusionChin;
    private final int headPitch;
    private final int headYaw;
    private final int headRoll;

    public QualityConfig(float blurness, float brightness, float brightnessMax, float occlusionEyes, float occlusionNose,
                         float occlusionMouth, float occlusionContour, float occlusionChin, int headPitch, int headYaw, int headRoll) {
        this.blurness = blurness;
        this.brightness = brightness;
        this.brightnessMax = brightnessMax;
        this.occlusionLeftEye = occlusionEyes;
        this.occlusionRightEye = occlusionEyes;
        this.occlusionNose = occlusionNose;
        this.occlusionMouth = occlusionMouth;
        this.occlusionLeftContour = occlusionContour;
        this.occlusionRightContour = occlusionContour;
        this.occlusionChin = occlusionChin;
        this.headPitch = headPitch;
        this.headYaw = headYaw;
        this.headRoll = headRoll;
    }

    public float getBlurness() { return blurness; }
    public float getBrightness() { return brightness; }
    public float getBrightnessMax() { return brightnessMax; }
    public float getOcclusionLeftEye() { return occlusionLeftEye; }
    public float getOcclusionRightEye() { return occlusionRightEye; }
    public float getOcclusionNose() { return occlusionNose; }
    public float getOcclusionMouth() { return occlusionMouth; }
    public float getOcclusionLeftContour() { return occlusionLeftContour; }
    public float getOcclusionRightContour() { return occlusionRightContour; }
    public float getOcclusionChin() { return occlusionChin; }
    public int getHeadPitch() { return headPitch; }
    public int getHeadYaw() { return headYaw; }
    public int getHeadRoll() { return headRoll; }
}
