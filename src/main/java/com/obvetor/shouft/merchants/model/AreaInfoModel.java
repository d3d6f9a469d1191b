/*
 * Models a region tree three levels deep for a picker wheel: the outer type holds a list of
 * ChildrenDTO, and each of those holds a list of ChildrenDTO2, which has no children list, so the
 * nesting stops there. Only the outer type implements IPickerViewData, and its getPickerViewText
 * returns regionName as the label the picker shows. Each level also carries a selection flag that
 * the listed keys do not include, read through isSelect() and changed through setSelect().
 */
package com.obvetor.shouft.merchants.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AreaInfoModel implements IPickerViewData {
    /**
     * regionCode : string
     * regionLevel : 0
     * regionName : string
     * id : 0
     */

    private String regionCode;
    private int regionLevel;
    private String regionName;
    private int id;
    /**
     * Defaults to false; isSelect() and setSelect() follow bean naming for a boolean, so the bean
     * property is select while the field is isSelect.
     */
    private boolean isSelect;
    /**
     * Stays null when the JSON has no children key, so callers that iterate it must handle null as
     * well as an empty list.
     */
    private List<ChildrenDTO> children;


    public String getRegionCode() {
        return regionCode;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getId() {
        return id;
    }


    public List<ChildrenDTO> getChildren() {
        return children;
    }


    public boolean isSelect() {
        return isSelect;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns regionName unchanged, so a null name reaches the picker as null.
     */
    @Override
    public String getPickerViewText() {
        return regionName;
    }

    /**
     * Static nested so a JSON mapper can create it without an outer AreaInfoModel instance; it
     * mirrors the outer fields but does not implement IPickerViewData.
     */
    public static class ChildrenDTO {
        /**
         * regionCode : string
         * regionLevel : 0
         * regionName : string
         * id : 0
         */

        private String regionCode;
        private int regionLevel;
        private String regionName;
        private int id;
        private boolean isSelect;
        private List<ChildrenDTO2> children;


        public String getRegionCode() {
            return regionCode;
        }

        public int getRegionLevel() {
            return regionLevel;
        }

        public String getRegionName() {
            return regionName;
        }

        public int getId() {
            return id;
        }


        public List<ChildrenDTO2> getChildren() {
            return children;
        }



        public boolean isSelect() {
            return isSelect;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setChildren(List<ChildrenDTO2> children) {
            this.children = children;
        }



        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Leaf level with the same region fields plus isRegister, and no children list.
         */
        public static class ChildrenDTO2 {
            /**
             * regionCode : string
             * regionLevel : 0
             * regionName : string
             * id : 0
             * isRegister : string
             */

            private String regionCode;
            private int regionLevel;
            private String regionName;
            private int id;
            private boolean isSelect;
            /**
             * Held as a String rather than a boolean, so any truth test on it must compare text;
             * this class attaches no meaning to its values.
             */
            private String isRegister;

            public String getRegionCode() {
                return regionCode;
            }

            public int getRegionLevel() {
                return regionLevel;
            }

            public String getRegionName() {
                return regionName;
            }

            public int getId() {
                return id;
            }



            public String getIsRegister() {
                return isRegister;
            }



            public boolean isSelect() {
                return isSelect;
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

            public void setId(int id) {
                this.id = id;
            }

            public void setIsRegister(String isRegister) {
                this.isRegister = isRegister;
            }


            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
