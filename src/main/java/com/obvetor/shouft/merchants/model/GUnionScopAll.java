/*
 * Models a three-level tree of entries parsed by fastjson: GUnionScopAll is the root, its children
 * list holds ChildrenDTO nodes, and their children lists hold ChildrenDTO2 leaves. All three
 * levels share the same fields (id, mcc code and name, level number, parent code and name) plus a
 * select flag that defaults to false when the JSON lacks it. The tree's shape comes only from the
 * nesting of the children lists; mccParent and mccLevel are plain values that nothing here checks
 * against a node's actual position. Selection state is held per node and is never spread to
 * parents or children by this code.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Root node; it does not implement Serializable and has only its implicit no-argument constructor,
 * so it is built by fastjson or through the setters.
 */
public class GUnionScopAll {

    /**
     * children : [{"children":[{"children":[],"id":81,"mcc":"8062","mccLevel":3,"mccName":"医院","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":82,"mcc":"8071","mccLevel":3,"mccName":"医学实验试点","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":83,"mcc":"8099","mccLevel":3,"mccName":"医疗服务","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":84,"mcc":"8011","mccLevel":3,"mccName":"诊所和医生","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":85,"mcc":"8021","mccLevel":3,"mccName":"牙医","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":86,"mcc":"8041","mccLevel":3,"mccName":"保健师","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":87,"mcc":"8042","mccLevel":3,"mccName":"验光师、验光医生","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":88,"mcc":"8043","mccLevel":3,"mccName":"眼镜、配镜","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":89,"mcc":"8049","mccLevel":3,"mccName":"喙师、矫正鞋","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":90,"mcc":"8050","mccLevel":3,"mccName":"医护人员","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":91,"mcc":"8062","mccLevel":3,"mccName":"医院","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":92,"mcc":"8071","mccLevel":3,"mccName":"医学实验试点","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":93,"mcc":"8099","mccLevel":3,"mccName":"医疗服务","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":94,"mcc":"8011","mccLevel":3,"mccName":"诊所和医生","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":95,"mcc":"8021","mccLevel":3,"mccName":"牙医","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":96,"mcc":"8041","mccLevel":3,"mccName":"保健师","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":97,"mcc":"8042","mccLevel":3,"mccName":"验光师、验光医生","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":98,"mcc":"8043","mccLevel":3,"mccName":"眼镜、配镜","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":99,"mcc":"8049","mccLevel":3,"mccName":"喙师、矫正鞋","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":100,"mcc":"8050","mccLevel":3,"mccName":"医护人员","mccParent":"809","mccParentName":"医疗及其相关服务"}],"id":7,"mcc":"809","mccLevel":2,"mccName":"医疗及其相关服务","mccParent":"8","mccParentName":"商业服务"}]
     * id : 6
     * mcc : 8
     * mccLevel : 1
     * mccName : 商业服务
     * mccParent : 0
     * mccParentName : 顶层
     */

    @JSONField(name = "children")
    private List<ChildrenDTO> children;
    /**
     * id reads 0 when absent; nothing here enforces that ids or mcc values are unique within a
     * children list.
     */
    @JSONField(name = "id")
    private int id;
    /**
     * mcc is a String, so codes are compared as text and keep any leading zeros.
     */
    @JSONField(name = "mcc")
    private String mcc;
    @JSONField(name = "mccLevel")
    private int mccLevel;
    @JSONField(name = "mccName")
    private String mccName;
    /**
     * mccParent holds the parent's code as text; to reach the parent object a caller must walk
     * down from the root, because no node keeps a reference upward.
     */
    @JSONField(name = "mccParent")
    private String mccParent;
    @JSONField(name = "mccParentName")
    private String mccParentName;
    //是否选中
    private boolean select;

    /**
     * Returns the live list, so edits through it change this node's subtree.
     */
    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public int getId() {
        return id;
    }

    public String getMcc() {
        return mcc;
    }

    public int getMccLevel() {
        return mccLevel;
    }

    public String getMccName() {
        return mccName;
    }

    public String getMccParent() {
        return mccParent;
    }

    public String getMccParentName() {
        return mccParentName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Stores the given list reference; null is accepted, so readers of getChildren must allow for
     * null as well as empty.
     */
    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMccLevel(int mccLevel) {
        this.mccLevel = mccLevel;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMccParent(String mccParent) {
        this.mccParent = mccParent;
    }

    public void setMccParentName(String mccParentName) {
        this.mccParentName = mccParentName;
    }

    /**
     * Changes only this node; children keep their own select values, so selecting a whole branch
     * means setting each node.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Second-level node, static so it can be created without an enclosing root object; its fields
     * mirror the root's, but its children are typed as ChildrenDTO2.
     */
    public static class ChildrenDTO {
        /**
         * children : [{"children":[],"id":81,"mcc":"8062","mccLevel":3,"mccName":"医院","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":82,"mcc":"8071","mccLevel":3,"mccName":"医学实验试点","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":83,"mcc":"8099","mccLevel":3,"mccName":"医疗服务","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":84,"mcc":"8011","mccLevel":3,"mccName":"诊所和医生","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":85,"mcc":"8021","mccLevel":3,"mccName":"牙医","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":86,"mcc":"8041","mccLevel":3,"mccName":"保健师","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":87,"mcc":"8042","mccLevel":3,"mccName":"验光师、验光医生","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":88,"mcc":"8043","mccLevel":3,"mccName":"眼镜、配镜","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":89,"mcc":"8049","mccLevel":3,"mccName":"喙师、矫正鞋","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":90,"mcc":"8050","mccLevel":3,"mccName":"医护人员","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":91,"mcc":"8062","mccLevel":3,"mccName":"医院","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":92,"mcc":"8071","mccLevel":3,"mccName":"医学实验试点","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":93,"mcc":"8099","mccLevel":3,"mccName":"医疗服务","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":94,"mcc":"8011","mccLevel":3,"mccName":"诊所和医生","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":95,"mcc":"8021","mccLevel":3,"mccName":"牙医","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":96,"mcc":"8041","mccLevel":3,"mccName":"保健师","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":97,"mcc":"8042","mccLevel":3,"mccName":"验光师、验光医生","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":98,"mcc":"8043","mccLevel":3,"mccName":"眼镜、配镜","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":99,"mcc":"8049","mccLevel":3,"mccName":"喙师、矫正鞋","mccParent":"809","mccParentName":"医疗及其相关服务"},{"children":[],"id":100,"mcc":"8050","mccLevel":3,"mccName":"医护人员","mccParent":"809","mccParentName":"医疗及其相关服务"}]
         * id : 7
         * mcc : 809
         * mccLevel : 2
         * mccName : 医疗及其相关服务
         * mccParent : 8
         * mccParentName : 商业服务
         */

        @JSONField(name = "children")
        private List<ChildrenDTO2> children;
        /**
         * Same defaults as the root: ints read 0 and strings null when keys are missing.
         */
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "mcc")
        private String mcc;
        @JSONField(name = "mccLevel")
        private int mccLevel;
        @JSONField(name = "mccName")
        private String mccName;
        @JSONField(name = "mccParent")
        private String mccParent;
        @JSONField(name = "mccParentName")
        private String mccParentName;
        //是否选中
        private boolean select;

        /**
         * The ChildrenDTO2 element type in this generic signature is what fastjson uses to bind
         * the nested array; the list may be null or empty.
         */
        public List<ChildrenDTO2> getChildren() {
            return children;
        }

        public int getId() {
            return id;
        }

        public String getMcc() {
            return mcc;
        }

        public int getMccLevel() {
            return mccLevel;
        }

        public String getMccName() {
            return mccName;
        }

        public String getMccParent() {
            return mccParent;
        }

        public String getMccParentName() {
            return mccParentName;
        }

        /**
         * Independent of the root's select and of the children's; nothing here computes a partial
         * or combined state.
         */
        public boolean isSelect() {
            return select;
        }

        public void setChildren(List<ChildrenDTO2> children) {
            this.children = children;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccLevel(int mccLevel) {
            this.mccLevel = mccLevel;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMccParent(String mccParent) {
            this.mccParent = mccParent;
        }

        public void setMccParentName(String mccParentName) {
            this.mccParentName = mccParentName;
        }

        /**
         * As at the root, setting this flag leaves the ChildrenDTO2 entries unchanged.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Third-level node with the same fields, static nested inside ChildrenDTO; its children
         * list has no element type, which ends the typed part of the tree here.
         */
        public static class ChildrenDTO2 {
            /**
             * children : []
             * id : 81
             * mcc : 8062
             * mccLevel : 3
             * mccName : 医院
             * mccParent : 809
             * mccParentName : 医疗及其相关服务
             */

            @JSONField(name = "children")
            private List<?> children;
            /**
             * For these leaves the same defaults apply: id and mccLevel read 0, strings null when
             * absent.
             */
            @JSONField(name = "id")
            private int id;
            @JSONField(name = "mcc")
            private String mcc;
            @JSONField(name = "mccLevel")
            private int mccLevel;
            @JSONField(name = "mccName")
            private String mccName;
            @JSONField(name = "mccParent")
            private String mccParent;
            @JSONField(name = "mccParentName")
            private String mccParentName;
            //是否选中
            private boolean select;

            /**
             * Elements are not bound to any class, so whatever fastjson produces for deeper JSON
             * comes back untyped and must be cast or converted by the caller.
             */
            public List<?> getChildren() {
                return children;
            }

            public int getId() {
                return id;
            }

            public String getMcc() {
                return mcc;
            }

            public int getMccLevel() {
                return mccLevel;
            }

            public String getMccName() {
                return mccName;
            }

            public String getMccParent() {
                return mccParent;
            }

            public String getMccParentName() {
                return mccParentName;
            }

            /**
             * The leaf's own flag; as at the other levels, it is false after parsing unless the
             * JSON includes select.
             */
            public boolean isSelect() {
                return select;
            }

            /**
             * Accepts a list of any element type, since the field is List<?>; nothing checks that
             * entries look like tree nodes.
             */
            public void setChildren(List<?> children) {
                this.children = children;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMcc(String mcc) {
                this.mcc = mcc;
            }

            public void setMccLevel(int mccLevel) {
                this.mccLevel = mccLevel;
            }

            public void setMccName(String mccName) {
                this.mccName = mccName;
            }

            public void setMccParent(String mccParent) {
                this.mccParent = mccParent;
            }

            public void setMccParentName(String mccParentName) {
                this.mccParentName = mccParentName;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
