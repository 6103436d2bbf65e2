/*
 * Holds an engineer's wallet figures, with each amount stored as a String next to the engineer id.
 * No field is derived from another here. For example, monthTotalIncome is whatever value was set,
 * not a sum computed from the other fields.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class MyWalletResponse {

    /**
     * monthIncome : 本月已打款
     * monthTotalIncome : 本月总收入
     * expectedToBeBooked : 预计待打款
     * mayWithdrawalAmount : 可提现金额
     * alreadyWithdrawAmount : 已提现金额
     * yearlyIncome : 总收入元
     */

    private String engineerId;
    /**
     * The only amount with no entry in the field notes above. Like the rest, it is text and is
     * null while unset.
     */
    private String weekIncome;
    /**
     * The amounts are Strings, so comparing them as text gives the wrong order:
     * "10.00".compareTo("9.00") is negative because '1' sorts before '9'. Parse them to numbers,
     * for example with BigDecimal, before comparing or adding.
     */
    private String monthIncome;
    private String monthTotalIncome;
    private String expectedToBeBooked;
    private String mayWithdrawalAmount;
    private String alreadyWithdrawAmount;
    private String yearlyIncome;

    public String getEngineerId() {
        return engineerId;
    }

    public void setEngineerId(String engineerId) {
        this.engineerId = engineerId;
    }

    public String getWeekIncome() {
        return weekIncome;
    }

    public void setWeekIncome(String weekIncome) {
        this.weekIncome = weekIncome;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getMonthTotalIncome() {
        return monthTotalIncome;
    }

    public void setMonthTotalIncome(String monthTotalIncome) {
        this.monthTotalIncome = monthTotalIncome;
    }

    public String getExpectedToBeBooked() {
        return expectedToBeBooked;
    }

    public void setExpectedToBeBooked(String expectedToBeBooked) {
        this.expectedToBeBooked = expectedToBeBooked;
    }

    public String getMayWithdrawalAmount() {
        return mayWithdrawalAmount;
    }

    public void setMayWithdrawalAmount(String mayWithdrawalAmount) {
        this.mayWithdrawalAmount = mayWithdrawalAmount;
    }

    public String getAlreadyWithdrawAmount() {
        return alreadyWithdrawAmount;
    }

    public void setAlreadyWithdrawAmount(String alreadyWithdrawAmount) {
        this.alreadyWithdrawAmount = alreadyWithdrawAmount;
    }

    public String getYearlyIncome() {
        return yearlyIncome;
    }

    public void setYearlyIncome(String yearlyIncome) {
        this.yearlyIncome = yearlyIncome;
    }
}
