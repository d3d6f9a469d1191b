package com.obvetor.shouft.merchants.model;

/**
 * One notice page built in code from a GNoticeModel.DataDTO; it is never parsed from JSON. msg is
 * the pop-up text and details the full notice text.
 */
public class NoticeDTO {

    private String msg;
    private String id;
    private String title;
    private String time;
    private String details;

    /**
     * The fields are fixed here and have no setters. Nulls are kept as given. The argument order
     * is msg, id, title, time, details.
     */
    public NoticeDTO(String msg, String id, String title, String time, String details) {
        this.msg = msg;
        this.id = id;
        this.title = title;
        this.time = time;
        this.details = details;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getDetails() {
        return details;
    }
}
