package com.obvetor.shouft.merchants.model;

/**
 * Envelope of code, message and one card result. data is null when the reply omits it.
 */
public class TransactionCardModel {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * scene 1 means the card is already bound, 2 means a signing code was sent; a missing scene
     * reads 0.
     */
    public static class DataDTO {

        /**
         * Check for 1 and 2 explicitly. Any other value, including 0, means neither case applies.
         */
        private int scene;
        /**
         * A String that is null when the reply has no signFlowNo key.
         */
        private String signFlowNo;

        public int getScene() {
            return scene;
        }

        public String getSignFlowNo() {
            return signFlowNo;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public void setSignFlowNo(String signFlowNo) {
            this.signFlowNo = signFlowNo;
        }
    }
}
