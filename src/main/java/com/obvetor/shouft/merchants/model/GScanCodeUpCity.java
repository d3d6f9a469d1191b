/*
 * Holds a three-level region tree: each top-level entry lists ChildrenDTO entries, and each of
 * those lists ChildrenDTO2 leaves, which have no children list. Every level has a region code, a
 * name and a select flag; the two lower levels add a level string and drop the id. Only the top
 * level implements IPickerViewData, so only it can be handed to the picker as an item directly.
 */
package com.obvetor.shouft.merchants.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class GScanCodeUpCity implements IPickerViewData {

    private String id;
    private String regionCode;
    private String regionName;
    private List<ChildrenDTO> children;

    /**
     * The field is named isSelect while its accessors are isSelect and setSelect, so under
     * JavaBeans naming the property is called select.
     */
    private boolean isSelect;

    /**
     * The picker shows regionName as the row text; if regionName was never set this returns null.
     */
    @Override
    public String getPickerViewText() {
        return regionName;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * The parameter is named select, so the bare name isSelect here already means the field and
     * needs no this prefix.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public static class ChildrenDTO {

        private String regionCode;
        private String regionName;
        /**
         * level is a String, not a number, so comparing levels means comparing text.
         */
        private String level;
        private boolean isSelect;
        /**
         * Null until set; a caller must check it before walking down to the third level.
         */
        private List<ChildrenDTO2> children;

        public List<ChildrenDTO2> getChildren() {
            return children;
        }

        public String getLevel() {
            return level;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionName() {
            return regionName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setChildren(List<ChildrenDTO2> children) {
            this.children = children;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public static class ChildrenDTO2 {

            private String regionCode;
            private String regionName;
            private String level;
            private boolean isSelect;

            public String getLevel() {
                return level;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public String getRegionName() {
                return regionName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
