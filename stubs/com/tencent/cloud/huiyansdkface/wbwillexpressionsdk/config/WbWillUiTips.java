/* Stand-in for the Tencent face-verification SDK's will-step texts (not served): the texts the app's files show. */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config;

public class WbWillUiTips {
    public String kyc_will_audio_open = "请打开录音权限";
    public String kyc_will_audio_tip = "意愿表达需要录音权限";
    public String kyc_will_audio_setup = "请前往设置打开录音权限";
    public String kyc_will_play_text_in_frame = "请保持人脸在框内，认真听播报";
    public String kyc_will_listen_and_confirm = "请认真听播报内容";
    public String kyc_will_playing = "正在播报";
    public String kyc_will_answer_question = "请回答问题";
    public String kyc_will_detecting = "正在识别";
    public String kyc_will_detect_finished = "识别完成";
}
