/*
 * Describes a two-level choice tree. The outer list holds specs, each with an id, a name, a
 * checked flag and its own list of refrigerants, and each refrigerant has an id, a name and a
 * checked flag. The nested types are also used by MoveMachineMethodListResponseTest. Nothing here
 * enforces that only one spec or one refrigerant is checked, so callers that need a single choice
 * must clear the other flags themselves.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

public class MoveSpecListResponse {
    private List<SpecBeansBean> specBeans;

    public List<SpecBeansBean> getSpecBeans() {
        return specBeans;
    }

    public void setSpecBeans(List<SpecBeansBean> specBeans) {
        this.specBeans = specBeans;
    }

    public static class SpecBeansBean {
        /**
         * Integer rather than int, so an id can be null, and unboxing a null id into an int throws
         * NullPointerException.
         */
        private Integer id;
        private String name;
        private boolean isChecked;
        /**
         * Each spec owns its own refrigerant list, which is returned by reference and is null if
         * never set.
         */
        private List<ColdBeansBean> refrigerantBeans; //制冷剂

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public List<ColdBeansBean> getRefrigerantBeans() {
            return refrigerantBeans;
        }

        public void setRefrigerantBeans(List<ColdBeansBean> refrigerantBeans) {
            this.refrigerantBeans = refrigerantBeans;
        }

        public static class ColdBeansBean {
            /**
             * Integer like the spec id, so the same null check applies before unboxing.
             */
            private Integer id;
            private String name;
            private boolean isChecked;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }
        }
    }
}
