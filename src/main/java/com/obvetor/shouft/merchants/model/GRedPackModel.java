/*
 * Holds one page of thaw records decoded by fastjson: a total and a list of RowsDTO, each with an
 * id, an amount and a time string.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GRedPackModel {

    /**
     * Boxed Integer, so it stays null when the key is missing; unboxing it into an int then throws
     * NullPointerException.
     */
    @JSONField(name = "total")
    private Integer total;
    @JSONField(name = "rows")
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RowsDTO {

        @JSONField(name = "id")
        private String id;
        /**
         * Kept as a double, so decimal amounts may not be exact; thawTime stays an unparsed
         * string.
         */
        @JSONField(name = "thawAmount")
        private double thawAmount;
        @JSONField(name = "thawTime")
        private String thawTime;

        public String getId() {
            return id;
        }

        public double getThawAmount() {
            return thawAmount;
        }

        public String getThawTime() {
            return thawTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setThawAmount(double thawAmount) {
            this.thawAmount = thawAmount;
        }

        public void setThawTime(String thawTime) {
            this.thawTime = thawTime;
        }
    }
}
