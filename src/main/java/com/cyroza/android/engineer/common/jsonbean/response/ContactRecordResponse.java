package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

/**
 * Wraps the list of contact records, each a mobile number and a creation time.
 */
public class ContactRecordResponse {
    /**
     * This stays null until it is set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String mob;
        /**
         * The timestamp is kept as a String and must be parsed before it is formatted.
         */
        private String createTime; //时间戳

        public String getMob() {
            return mob;
        }

        public void setMob(String mob) {
            this.mob = mob;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
