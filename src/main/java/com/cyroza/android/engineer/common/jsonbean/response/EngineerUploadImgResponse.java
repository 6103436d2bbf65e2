/*
 * Holds a tips message and a list of image rows, each with an id, an imgType code and a path. The
 * outer class and the nested row only store and return values, with no checks and no logic.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

public class EngineerUploadImgResponse {
    private String tips;
    /**
     * The getter returns this same list reference, so edits made through it change the held state;
     * it stays null until set.
     */
    private List<ListBean> list;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        /**
         * An unset row keeps 0, which is neither listed code.
         */
        private int imgType; //1已上传/2本地待上传
        private String path;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
