/*
 * Holds one region entry parsed by fastjson: its own code, name and level plus a parent code, with
 * the codes kept twice, once as regionCode and regionParentCode and once as cupRegionCode and
 * cupRegionParentCode, and a select flag beside them.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GMerArea {
    @JSONField(name = "cupRegionCode")
    private String cupRegionCode;
    @JSONField(name = "cupRegionParentCode")
    private String cupRegionParentCode;
    @JSONField(name = "regionCode")
    private String regionCode;
    /**
     * An int, so an entry without "regionLevel" reads 0.
     */
    @JSONField(name = "regionLevel")
    private int regionLevel;
    @JSONField(name = "regionName")
    private String regionName;
    @JSONField(name = "regionParentCode")
    private String regionParentCode;
    private boolean select;

    public String getCupRegionCode() {
        return cupRegionCode;
    }

    public String getCupRegionParentCode() {
        return cupRegionParentCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionParentCode() {
        return regionParentCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCupRegionCode(String cupRegionCode) {
        this.cupRegionCode = cupRegionCode;
    }

    public void setCupRegionParentCode(String cupRegionParentCode) {
        this.cupRegionParentCode = cupRegionParentCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionLevel(int regionLevel) {
        this.regionLevel = regionLevel;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionParentCode(String regionParentCode) {
        this.regionParentCode = regionParentCode;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
