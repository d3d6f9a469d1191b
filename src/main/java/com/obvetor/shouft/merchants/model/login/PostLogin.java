package com.obvetor.shouft.merchants.model.login;

/**
 * Request body serialised with Gson, which reads the fields; getUsername is kept for the
 * password-check request that is sent before logging in.
 */
public class PostLogin {

    private String username;
    /**
     * password has no getter, yet Gson still sends it because Gson reads fields.
     */
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
