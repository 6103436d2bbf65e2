/*
 * Holds one engineer's profile and figures: name, level, years of service, id, good rating rate,
 * completion rate, service count, star value, cashback income and picture. It is a flat holder
 * with one getter and setter per field and no validation, so whatever value is set is returned
 * unchanged.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class MineDataResponse {
    private String name;
    /**
     * An int, so an unset level reads 0.
     */
    private int level;
    private int age; //工龄
    private String engineerid;
    /**
     * Kept as text, like success, so any numeric comparison needs parsing first.
     */
    private String goodJudge; //好评率
    private String success; //完成率
    /**
     * An int, so an unset count reads 0 rather than null.
     */
    private int repaired; //服务次数
    private String star;
    /**
     * Text like the rates above, so any arithmetic on it needs parsing first; it is null if never
     * set.
     */
    private String cashbackIncome;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getEngineerid() {
        return engineerid;
    }

    public void setEngineerid(String engineerid) {
        this.engineerid = engineerid;
    }

    public String getGoodJudge() {
        return goodJudge;
    }

    public void setGoodJudge(String goodJudge) {
        this.goodJudge = goodJudge;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getRepaired() {
        return repaired;
    }

    public void setRepaired(int repaired) {
        this.repaired = repaired;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getCashbackIncome() {
        return cashbackIncome;
    }

    public void setCashbackIncome(String cashbackIncome) {
        this.cashbackIncome = cashbackIncome;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
