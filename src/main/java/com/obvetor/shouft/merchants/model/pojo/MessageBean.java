package com.obvetor.shouft.merchants.model.pojo;

import com.obvetor.shouft.merchants.model.GNoticeDetails;
import java.util.List;

/**
 * Envelope of a notice list; each element is read for its title and createTime.
 */
public class MessageBean {

    private int code;
    private String message;
    /**
     * GNoticeDetails has the same keys as GNoticeModel.DataDTO. data stays null when the reply has
     * no data key.
     */
    private List<GNoticeDetails> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<GNoticeDetails> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<GNoticeDetails> data) {
        this.data = data;
    }
}
