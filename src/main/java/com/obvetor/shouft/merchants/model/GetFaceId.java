package com.obvetor.shouft.merchants.model;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;

/**
 * Holder of the request body for getting a face id.
 */
public class GetFaceId {

    /**
     * Request body with public fields assigned directly by the caller; there are no getters or
     * setters, so it is serialised from the fields.
     */
    public static class GetFaceIdParam {

        /**
         * Every value is a String, even version and speed. None has a default, so any field left
         * unassigned stays null.
         */
        public String orderNo;
        public String appId;
        public String version;
        public String userId;
        public String nonce;
        public String sign;
        public String sourcePhotoType;
        public String sourcePhotoStr;
        public String name;
        public String idNo;
        public String liveService;
        public String willType;
        public String speed;
        public String willLanguage;
        /**
         * An array of the face SDK's own type, so its JSON shape follows that class.
         */
        public WbFaceWillContent[] willContentList;
    }
}
