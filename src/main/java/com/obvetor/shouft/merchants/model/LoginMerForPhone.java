/*
 * Models a reply containing an int code, a message and a DataDTO that carries an accountType and a
 * list of merchant entries, each with a business name, phone, dmCode and merchantType. fastjson
 * @JSONField annotations pin each field to a JSON key, so renaming a Java field leaves its JSON
 * key unchanged. All three levels implement Serializable, so a whole reply can pass through Java
 * serialization.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class LoginMerForPhone implements Serializable {

    /**
     * Each annotated name matches its field name exactly. Changing a name string here changes the
     * JSON key fastjson reads and writes, not the Java field.
     */
    @JSONField(name = "code")
    private int code;
    @JSONField(name = "data")
    private DataDTO data;
    @JSONField(name = "message")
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

    public static class DataDTO implements Serializable {

        @JSONField(name = "accountType")
        private int accountType;
        /**
         * Null until set, and an empty list is a separate case, so callers iterating it must
         * handle both. Java serialization also requires the stored list implementation to be
         * serializable.
         */
        @JSONField(name = "merchantInfoByPhoneQueryVOS")
        private List<MerchantInfoByPhoneQueryVOSDTO> merchantInfoByPhoneQueryVOS;

        public int getAccountType() {
            return accountType;
        }

        public List<MerchantInfoByPhoneQueryVOSDTO> getMerchantInfoByPhoneQueryVOS() {
            return merchantInfoByPhoneQueryVOS;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setMerchantInfoByPhoneQueryVOS(List<MerchantInfoByPhoneQueryVOSDTO> merchantInfoByPhoneQueryVOS) {
            this.merchantInfoByPhoneQueryVOS = merchantInfoByPhoneQueryVOS;
        }

        /**
         * A static class nested two levels deep, so entries can be created without any enclosing
         * DataDTO instance.
         */
        public static class MerchantInfoByPhoneQueryVOSDTO implements Serializable {

            @JSONField(name = "businessName")
            private String businessName;
            @JSONField(name = "businessPhone")
            private String businessPhone;
            @JSONField(name = "dmCode")
            private String dmCode;
            /**
             * A primitive int, so an entry with no merchantType reads as 0.
             */
            @JSONField(name = "merchantType")
            private int merchantType;

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessPhone() {
                return businessPhone;
            }

            public String getDmCode() {
                return dmCode;
            }

            public int getMerchantType() {
                return merchantType;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setBusinessPhone(String businessPhone) {
                this.businessPhone = businessPhone;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            public void setMerchantType(int merchantType) {
                this.merchantType = merchantType;
            }
        }
    }
}
