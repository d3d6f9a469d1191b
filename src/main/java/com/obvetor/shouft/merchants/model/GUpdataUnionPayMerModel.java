/*
 * Holds a flag string and a message, both bound from JSON by fastjson.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GUpdataUnionPayMerModel {
    /**
     * cupsReuseFlag :
     * msg :
     */

    @JSONField(name = "cupsReuseFlag")
    private String cupsReuseFlag;
    @JSONField(name = "msg")
    private String msg;

    public String getCupsReuseFlag() {
        // Null becomes an empty string, so callers can use String methods on it directly; getMsg
        // keeps null.
        return cupsReuseFlag==null?"":cupsReuseFlag;
    }

    public String getMsg() {
        return msg;
    }

    public void setCupsReuseFlag(String cupsReuseFlag) {
        this.cupsReuseFlag = cupsReuseFlag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
