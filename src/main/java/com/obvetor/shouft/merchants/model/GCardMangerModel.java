/*
 * Models a response envelope: an int code and a String message beside a DataDTO that sorts card
 * records into five separate lists, one per nested card class. The card classes share bankName,
 * cardBelongType, cardNumber and cardType, and only SettleCardQueryVOSDTO adds channelType. No
 * field carries an annotation, so any JSON mapping follows the getter and setter names. Values
 * move only by being set and read, and nothing here checks or links them.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class GCardMangerModel {
    /**
     * code is a primitive int, so a response lacking it reads as 0, while message and data stay
     * null in that case.
     */
    private int code;
    /**
     * data may be null, so a caller must check it before reaching any of the lists inside.
     */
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

    /**
     * Stores the given DataDTO by reference, so changes made afterwards through that object are
     * visible through getData.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is a static nested class, so it and the card types nested in it can be created on their
     * own, without a GCardMangerModel instance.
     */
    public static class DataDTO {
        /**
         * Each list is null until set, which is not the same as empty. Iterate only after a null
         * check, since an absent list is never replaced by an empty one.
         */
        private List<CreditCardQueryVOSDTO> creditCardQueryVOS;
        private List<IndustryCardQueryVOSDTO> industryCardQueryVOS;
        private List<MagneticCardQueryVOSDTO> magneticCardQueryVOS;
        private List<SettleCardQueryVOSDTO> settleCardQueryVOS;
        private List<TransCardQueryVOSDTO> transCardQueryVOS;

        /**
         * Creates a DataDTO with all five lists null.
         */
        public DataDTO() {
        }

        public List<CreditCardQueryVOSDTO> getCreditCardQueryVOS() {
            return creditCardQueryVOS;
        }

        public List<IndustryCardQueryVOSDTO> getIndustryCardQueryVOS() {
            return industryCardQueryVOS;
        }

        public List<MagneticCardQueryVOSDTO> getMagneticCardQueryVOS() {
            return magneticCardQueryVOS;
        }

        public List<SettleCardQueryVOSDTO> getSettleCardQueryVOS() {
            return settleCardQueryVOS;
        }

        public List<TransCardQueryVOSDTO> getTransCardQueryVOS() {
            return transCardQueryVOS;
        }

        /**
         * List setters store the caller's list itself, not a copy, so adding to that list later
         * also changes what the getter returns.
         */
        public void setCreditCardQueryVOS(List<CreditCardQueryVOSDTO> creditCardQueryVOS) {
            this.creditCardQueryVOS = creditCardQueryVOS;
        }

        public void setIndustryCardQueryVOS(List<IndustryCardQueryVOSDTO> industryCardQueryVOS) {
            this.industryCardQueryVOS = industryCardQueryVOS;
        }

        public void setMagneticCardQueryVOS(List<MagneticCardQueryVOSDTO> magneticCardQueryVOS) {
            this.magneticCardQueryVOS = magneticCardQueryVOS;
        }

        public void setSettleCardQueryVOS(List<SettleCardQueryVOSDTO> settleCardQueryVOS) {
            this.settleCardQueryVOS = settleCardQueryVOS;
        }

        public void setTransCardQueryVOS(List<TransCardQueryVOSDTO> transCardQueryVOS) {
            this.transCardQueryVOS = transCardQueryVOS;
        }

        /**
         * Four of the five card classes have identical fields but are distinct types. A
         * List<CreditCardQueryVOSDTO> therefore cannot be assigned to a
         * List<TransCardQueryVOSDTO>, and moving records between them means copying each field.
         */
        public static class CreditCardQueryVOSDTO {
            private String bankName;
            private int cardBelongType;
            /**
             * cardNumber is a String, so every digit, including leading zeros, is kept as
             * received.
             */
            private String cardNumber;
            /**
             * cardBelongType and cardType are ints that default to 0 when unset, and no range is
             * enforced.
             */
            private int cardType;

            public String getBankName() {
                return bankName;
            }

            public int getCardBelongType() {
                return cardBelongType;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public int getCardType() {
                return cardType;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setCardBelongType(int cardBelongType) {
                this.cardBelongType = cardBelongType;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }
        }

        /**
         * Same shape as CreditCardQueryVOSDTO, but held in its own list in DataDTO.
         */
        public static class IndustryCardQueryVOSDTO {
            private String bankName;
            private int cardBelongType;
            private String cardNumber;
            private int cardType;

            public String getBankName() {
                return bankName;
            }

            public int getCardBelongType() {
                return cardBelongType;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public int getCardType() {
                return cardType;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setCardBelongType(int cardBelongType) {
                this.cardBelongType = cardBelongType;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }
        }

        /**
         * The same four fields again, kept as a separate type for the magneticCardQueryVOS list.
         */
        public static class MagneticCardQueryVOSDTO {
            private String bankName;
            private int cardBelongType;
            private String cardNumber;
            private int cardType;

            public String getBankName() {
                return bankName;
            }

            public int getCardBelongType() {
                return cardBelongType;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public int getCardType() {
                return cardType;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setCardBelongType(int cardBelongType) {
                this.cardBelongType = cardBelongType;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }
        }

        /**
         * The only card class with a fifth field, channelType. Code that treats all card lists
         * alike must handle this extra value separately.
         */
        public static class SettleCardQueryVOSDTO {
            private String bankName;
            private int cardBelongType;
            private String cardNumber;
            private int cardType;
            /**
             * An int channelType defaults to 0, so a settle card with no channel in the data reads
             * as 0.
             */
            private int channelType;

            public String getBankName() {
                return bankName;
            }

            public int getCardBelongType() {
                return cardBelongType;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public int getCardType() {
                return cardType;
            }

            public int getChannelType() {
                return channelType;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setCardBelongType(int cardBelongType) {
                this.cardBelongType = cardBelongType;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public void setChannelType(int channelType) {
                this.channelType = channelType;
            }
        }

        /**
         * The same four fields as CreditCardQueryVOSDTO, used for the transCardQueryVOS list.
         */
        public static class TransCardQueryVOSDTO {
            private String bankName;
            private int cardBelongType;
            private String cardNumber;
            private int cardType;

            public String getBankName() {
                return bankName;
            }

            public int getCardBelongType() {
                return cardBelongType;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public int getCardType() {
                return cardType;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setCardBelongType(int cardBelongType) {
                this.cardBelongType = cardBelongType;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            /**
             * Like every setter in this file, it replaces the field with no check, so the last
             * value set is the one read back.
             */
            public void setCardType(int cardType) {
                this.cardType = cardType;
            }
        }
    }
}
