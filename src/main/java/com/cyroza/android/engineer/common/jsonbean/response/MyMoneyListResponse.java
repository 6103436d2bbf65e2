/*
 * Holds one page of money records plus the total page count. Each record has a kind code, an
 * amount, a tax amount and a time, and every field except the kind is kept as text.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

public class MyMoneyListResponse {
    /**
     * Defaults to 0 when unset, which a paging loop would read as no pages at all.
     */
    private int totalPage;
    private List<AlistBean> alist;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<AlistBean> getAlist() {
        return alist;
    }

    public void setAlist(List<AlistBean> alist) {
        this.alist = alist;
    }

    public static class AlistBean {
        /**
         * An unset record keeps 0 and so reads as the first listed kind.
         */
        private int extOrderType; //0返现/1收入/2汇款
        private String amount;
        /**
         * Text like amount, so any sum or difference of the two needs each one parsed first.
         */
        private String revenueAmount; //扣税
        private String time;

        public int getExtOrderType() {
            return extOrderType;
        }

        public void setExtOrderType(int extOrderType) {
            this.extOrderType = extOrderType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRevenueAmount() {
            return revenueAmount;
        }

        public void setRevenueAmount(String revenueAmount) {
            this.revenueAmount = revenueAmount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
