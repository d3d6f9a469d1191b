/*
 * Models an upload reply: an outer code and message, plus a nested DataDTO with its own code and
 * msg and with image and video file ids and URLs. The nested getters for imageFileId, imageUrl and
 * videoFileId turn null into an empty string, while msg and videoUrl come back as stored, so null
 * checks can be skipped only for the first three.
 */
package com.obvetor.shouft.merchants.model;

public class SindModel {

    /**
     * code : 0
     * data : {"code":0,"imageFileId":"5?UCMA=","imageUrl":"SVTLPNGLOCC\\receipt_20220805.png","msg":"上传成功"}
     * message : success
     */

    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The inner code and msg are separate from the outer code and message and can differ.
     */
    public static class DataDTO {
        /**
         * code : 0
         * imageFileId : 5?UCMA=
         * imageUrl : SVTLPNGLOCC\receipt_20220805.png
         * msg : 上传成功
         */

        private int code;
        private String imageFileId;
        private String imageUrl;
        private String msg;
        private String videoFileId;
        private String videoUrl;

        public int getCode() {
            return code;
        }

        public String getImageFileId() {
            // Returns "" rather than null, so this getter cannot tell a missing id from an empty
            // one.
            return imageFileId==null?"":imageFileId;
        }

        public String getImageUrl() {
            return imageUrl==null?"":imageUrl;
        }

        public String getMsg() {
            return msg;
        }
        public String getVideoFileId() {
            return videoFileId==null?"":videoFileId;
        }

        public String getVideoUrl() {
            // Unlike the video id getter, this one may return null.
            return videoUrl;
        }
        public void setCode(int code) {
            this.code = code;
        }

        public void setImageFileId(String imageFileId) {
            this.imageFileId = imageFileId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setVideoFileId(String videoFileId) {
            this.videoFileId = videoFileId;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
