package com.obvetor.shouft.merchants.model.login;

/**
 * Request body serialised with Gson, which reads the fields, so only setters are needed.
 */
public class PostSmsLogin {

    private String phone;
    /**
     * A plain String, so leading zeros are kept exactly as typed.
     */
    private String captcha;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
