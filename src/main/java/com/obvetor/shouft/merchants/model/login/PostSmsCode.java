package com.obvetor.shouft.merchants.model.login;

/**
 * Request body serialised with Gson, which reads the fields; an unset type is sent as 0.
 */
public class PostSmsCode {

    private String captchaKey;
    private String captcha;
    private String phone;
    /**
     * A primitive int is never null, so this key is always present in the request.
     */
    private int type;

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }
}
