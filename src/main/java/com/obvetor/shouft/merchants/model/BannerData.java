package com.obvetor.shouft.merchants.model;

import com.obvetor.shouft.merchants.model.pojo.BannerBean;
import java.util.List;

public class BannerData {

    private int code;
    private String message;
    private List<BannerBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BannerBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<BannerBean> data) {
        this.data = data;
    }
}
