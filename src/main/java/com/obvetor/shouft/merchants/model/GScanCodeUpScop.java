/*
 * Models a three-level tree of entries decoded from JSON. The top-level object holds a list of
 * ChildrenDTO, each ChildrenDTO holds a list of ChildrenDTO2, and ChildrenDTO2 keeps its own
 * children untyped. Every level carries the same id, code, name, parent and level fields, mapped
 * from the same JSON keys. Each level also has a select flag without a JSON annotation that starts
 * false. Code that walks the tree calls getChildren at each level and must handle null lists,
 * since a missing children key leaves the field null.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Nothing here checks that businessLevel matches the real depth or that children name this entry
 * in businessParentCode; the values are whatever the JSON supplied.
 */
public class GScanCodeUpScop {

    /**
     * Stays 0 when the key is missing.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "channelCode")
    private String channelCode;
    @JSONField(name = "businessCode")
    private String businessCode;
    @JSONField(name = "apiBusinessCode")
    private String apiBusinessCode;
    @JSONField(name = "businessName")
    private String businessName;
    /**
     * The parent is stored as a code and name pair, independent of the nested children lists,
     * which are the structure the getters actually expose.
     */
    @JSONField(name = "businessParentCode")
    private String businessParentCode;
    @JSONField(name = "businessParentName")
    private String businessParentName;
    /**
     * Read from the JSON and never derived from nesting, so it holds what the source sent, or 0 if
     * absent.
     */
    @JSONField(name = "businessLevel")
    private int businessLevel;
    private boolean select;

    /**
     * Typed as ChildrenDTO so the decoder builds the second level; null if the key is missing,
     * empty if the array is empty.
     */
    @JSONField(name = "children")
    private List<ChildrenDTO> children;

    public String getApiBusinessCode() {
        return apiBusinessCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public int getBusinessLevel() {
        return businessLevel;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessParentCode() {
        return businessParentCode;
    }

    public String getBusinessParentName() {
        return businessParentName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Returns the live list, so adding or removing entries through it edits this tree directly.
     */
    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public int getId() {
        return id;
    }

    /**
     * Named isSelect, the bean-style form for a boolean property, which is how the select property
     * is found.
     */
    public boolean isSelect() {
        return select;
    }

    public void setApiBusinessCode(String apiBusinessCode) {
        this.apiBusinessCode = apiBusinessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBusinessLevel(int businessLevel) {
        this.businessLevel = businessLevel;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessParentCode(String businessParentCode) {
        this.businessParentCode = businessParentCode;
    }

    public void setBusinessParentName(String businessParentName) {
        this.businessParentName = businessParentName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets only this node's flag; each child keeps its own value unless the caller walks
     * getChildren and sets each one.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Second level, static so it can be built without a GScanCodeUpScop instance; its fields match
     * the top level except that children is typed as ChildrenDTO2.
     */
    public static class ChildrenDTO {

        @JSONField(name = "id")
        private int id;
        @JSONField(name = "channelCode")
        private String channelCode;
        @JSONField(name = "businessCode")
        private String businessCode;
        @JSONField(name = "apiBusinessCode")
        private String apiBusinessCode;
        @JSONField(name = "businessName")
        private String businessName;
        @JSONField(name = "businessParentCode")
        private String businessParentCode;
        @JSONField(name = "businessParentName")
        private String businessParentName;
        @JSONField(name = "businessLevel")
        private int businessLevel;
        /**
         * Same unannotated flag as the top level, false until set, and not linked to the parent's
         * or children's flags.
         */
        private boolean select;
        /**
         * Typed as ChildrenDTO2, which gives the tree its third level; null when the key is
         * absent.
         */
        @JSONField(name = "children")
        private List<ChildrenDTO2> children;

        public String getApiBusinessCode() {
            return apiBusinessCode;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public int getBusinessLevel() {
            return businessLevel;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessParentCode() {
            return businessParentCode;
        }

        public String getBusinessParentName() {
            return businessParentName;
        }

        public String getChannelCode() {
            return channelCode;
        }

        /**
         * Live list or null, as with the top-level getChildren.
         */
        public List<ChildrenDTO2> getChildren() {
            return children;
        }

        public int getId() {
            return id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setApiBusinessCode(String apiBusinessCode) {
            this.apiBusinessCode = apiBusinessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public void setBusinessLevel(int businessLevel) {
            this.businessLevel = businessLevel;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessParentCode(String businessParentCode) {
            this.businessParentCode = businessParentCode;
        }

        public void setBusinessParentName(String businessParentName) {
            this.businessParentName = businessParentName;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChildren(List<ChildrenDTO2> children) {
            this.children = children;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Third and last typed level; because it is nested inside ChildrenDTO, code elsewhere
         * refers to it as GScanCodeUpScop.ChildrenDTO.ChildrenDTO2.
         */
        public static class ChildrenDTO2{

            @JSONField(name = "id")
            private int id;
            @JSONField(name = "channelCode")
            private String channelCode;
            @JSONField(name = "businessCode")
            private String businessCode;
            @JSONField(name = "apiBusinessCode")
            private String apiBusinessCode;
            @JSONField(name = "businessName")
            private String businessName;
            @JSONField(name = "businessParentCode")
            private String businessParentCode;
            @JSONField(name = "businessParentName")
            private String businessParentName;
            @JSONField(name = "businessLevel")
            private int businessLevel;
            private boolean select;
            /**
             * The wildcard element type means deeper entries are not mapped to these classes;
             * callers get whatever objects the decoder produced.
             */
            @JSONField(name = "children")
            private List<?> children;

            public String getApiBusinessCode() {
                return apiBusinessCode;
            }

            public String getBusinessCode() {
                return businessCode;
            }

            public int getBusinessLevel() {
                return businessLevel;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessParentCode() {
                return businessParentCode;
            }

            public String getBusinessParentName() {
                return businessParentName;
            }

            public String getChannelCode() {
                return channelCode;
            }

            /**
             * Elements can be read only as Object, and because of the wildcard nothing but null
             * can be added through this reference.
             */
            public List<?> getChildren() {
                return children;
            }

            public int getId() {
                return id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setApiBusinessCode(String apiBusinessCode) {
                this.apiBusinessCode = apiBusinessCode;
            }

            public void setBusinessCode(String businessCode) {
                this.businessCode = businessCode;
            }

            public void setBusinessLevel(int businessLevel) {
                this.businessLevel = businessLevel;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setBusinessParentCode(String businessParentCode) {
                this.businessParentCode = businessParentCode;
            }

            public void setBusinessParentName(String businessParentName) {
                this.businessParentName = businessParentName;
            }

            public void setChannelCode(String channelCode) {
                this.channelCode = channelCode;
            }

            /**
             * Accepts a list of any element type, with no check on what it holds.
             */
            public void setChildren(List<?> children) {
                this.children = children;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
