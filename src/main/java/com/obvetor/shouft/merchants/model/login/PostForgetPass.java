package com.obvetor.shouft.merchants.model.login;

/**
 * Request body serialised with Gson, which reads the fields, so only setters are needed.
 */
public class PostForgetPass {

    private String phone;
    private String password;
    /**
     * code is a String, so leading zeros survive serialisation.
     */
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
