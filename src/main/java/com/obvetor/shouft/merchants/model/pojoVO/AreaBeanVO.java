/*
 * Holds one region record and the lower regions nested beneath it as plain mutable beans, filled
 * and read through getters and setters with no validation. The top level carries an id, while the
 * two nested levels carry level and isRegister strings instead, and pid appears at all three
 * levels. Nothing links a child's pid to its parent's id, so the tree shape comes only from the
 * children lists.
 */
package com.obvetor.shouft.merchants.model.pojoVO;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Three-level region tree: this top level holds ChildrenDTO entries, which in turn hold
 * ChildrenDTO2 leaves. Only the top level implements IPickerViewData, so only it can be handed to code that
 * expects that type.
 */
public class AreaBeanVO implements IPickerViewData {

    private String cupRegionCode;
    /**
     * Stays null until setChildren is called. The getter returns this same list reference, so
     * edits made through it change this object.
     */
    private List<ChildrenDTO> children;
    private String id;
    private String pid;
    private String regionName;
    /**
     * Defaults to false. The setter is named setSelect and the getter isSelect, so neither
     * accessor matches the field name exactly.
     */
    private boolean isSelect;

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    /**
     * Returns an empty string instead of null when no code was set, so callers can concatenate or
     * compare without a null check. The other String getters in this class can return null.
     */
    public String getCupRegionCode() {
        if (cupRegionCode == null) {
            return "";
        }
        return cupRegionCode;
    }

    public String getId() {
        return id;
    }

    /**
     * Supplies the label for the picker library's IPickerViewData contract from the region name,
     * so an unset name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return regionName;
    }

    public String getPid() {
        return pid;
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

    public void setCupRegionCode(String cupRegionCode) {
        this.cupRegionCode = cupRegionCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Second level of the tree. It has level and isRegister strings but no id, and its children
     * list holds ChildrenDTO2 leaves.
     */
    public static class ChildrenDTO {
        private String cupRegionCode;
        private String isRegister;
        private String level;
        private String pid;
        private String regionName;
        private List<ChildrenDTO2> children;
        private boolean isSelect;

        /**
         * Follows the same null-until-set rule as the top level, and returns the stored list
         * itself rather than a copy.
         */
        public List<ChildrenDTO2> getChildren() {
            return children;
        }

        /**
         * Uses the same null-to-empty-string rule as the outer getCupRegionCode.
         */
        public String getCupRegionCode() {
            if (cupRegionCode == null) {
                return "";
            }
            return cupRegionCode;
        }

        public String getIsRegister() {
            return isRegister;
        }

        public String getLevel() {
            return level;
        }

        public String getPid() {
            return pid;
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

        public void setCupRegionCode(String cupRegionCode) {
            this.cupRegionCode = cupRegionCode;
        }

        public void setIsRegister(String isRegister) {
            this.isRegister = isRegister;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Leaf level, with the same fields as ChildrenDTO minus the children list, so the nesting
         * stops here. Because it is declared inside ChildrenDTO, outside code names it
         * AreaBeanVO.ChildrenDTO.ChildrenDTO2.
         */
        public static class ChildrenDTO2 {
            private String cupRegionCode;
            private String isRegister;
            private String level;
            private String pid;
            private String regionName;
            private boolean isSelect;

            /**
             * Also maps a null code to an empty string, so all three levels read the same way.
             */
            public String getCupRegionCode() {
                if (cupRegionCode == null) {
                    return "";
                }
                return cupRegionCode;
            }

            public String getIsRegister() {
                return isRegister;
            }

            public String getLevel() {
                return level;
            }

            public String getPid() {
                return pid;
            }

            public String getRegionName() {
                return regionName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setCupRegionCode(String cupRegionCode) {
                this.cupRegionCode = cupRegionCode;
            }

            public void setIsRegister(String isRegister) {
                this.isRegister = isRegister;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setPid(String pid) {
                this.pid = pid;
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
