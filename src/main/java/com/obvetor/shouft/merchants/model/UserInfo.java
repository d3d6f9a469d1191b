/*
 * Keeps one process-wide user record reached through getInstance, which creates an empty UserInfo
 * on first use. setInstance swaps in a whole object, so every caller shares whichever object was
 * stored last, and a setter called on it is seen by all of them.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class UserInfo {
    private String account;
    private List<auth> authList;
    private String id;
    private int isCertify;
    private String lastLoginTime;
    private String realName;
    private String recommendCode;
    private static UserInfo instance = null;

    public static UserInfo getInstance(){
        // The outer check skips the lock once an instance exists. The inner check inside the lock
        // stops two threads that both saw null from each creating an object.
        if(instance == null) {
            synchronized (UserInfo.class) {
                if (instance == null) {
                  instance = new UserInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared object without locking. Passing null makes the next getInstance create a
     * fresh empty record.
     */
    public static void setInstance(UserInfo userInfo) {
        UserInfo.instance = userInfo;
    }

    public String getAccount() {
        return account;
    }

    public List<auth> getAuthList() {
        return authList;
    }

    public String getId() {
        return id;
    }

    public int getIsCertify() {
        return isCertify;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getRealName() {
        return realName;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthList(List<auth> authList) {
        this.authList = authList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCertify(int isCertify) {
        this.isCertify = isCertify;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    /**
     * The fields are public and also have getters and setters, so other code may read or write
     * them either way.
     */
    public static class auth {
        public String authorityId;
        public int switchStatus;

        public String getAuthorityId() {
            return authorityId;
        }

        public int getSwitchStatus() {
            return switchStatus;
        }

        public void setAuthorityId(String authorityId) {
            this.authorityId = authorityId;
        }

        public void setSwitchStatus(int switchStatus) {
            this.switchStatus = switchStatus;
        }
    }
}
