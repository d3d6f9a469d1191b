package com.obvetor.shouft.merchants.model.login;

/**
 * code is a boxed Integer, so a reply without it leaves null, and unboxing it then throws
 * NullPointerException.
 */
public class GSmsCodeModel {

    /**
     * Compare with Integer.valueOf or check for null first. A bare code == 1 unboxes and can
     * throw.
     */
    private Integer code;
    private String message;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * These names match PostSmsCode's captchaKey and captcha fields. Each is null when the
         * reply lacks it.
         */
        private String captchaKey;
        private String captcha;

        public String getCaptchaKey() {
            return captchaKey;
        }

        public String getCaptcha() {
            return captcha;
        }

        public void setCaptchaKey(String captchaKey) {
            this.captchaKey = captchaKey;
        }

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }
    }
}
