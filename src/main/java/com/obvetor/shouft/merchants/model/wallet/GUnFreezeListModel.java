/*
 * Holds one page of thaw records, made up of a list of rows and a total count, set and read
 * through plain accessors.
 */
package com.obvetor.shouft.merchants.model.wallet;

import java.util.List;

public class GUnFreezeListModel {

    private List<RowsDTO> rows;
    /**
     * Boxed, so it is null until set. It is stored independently of rows and need not equal
     * rows.size().
     */
    private Integer total;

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
        private String id;
        /**
         * Stored as a double that defaults to 0.0, while thawTime stays an unparsed string.
         */
        private double thawAmount;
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
