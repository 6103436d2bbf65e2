/*
 * Holds a user's profile and bank-card details as plain fields with getter and setter pairs, with
 * no logic of its own. It implements Serializable, so an instance can be written by Java
 * serialization, for example into an Intent extra. No serialVersionUID is declared, so the default
 * one is computed from the class shape, and adding or removing a field changes it;
 * already-serialized copies then no longer read back.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.io.Serializable;

public class UserInfoResponse implements Serializable {
    private String username;
    private String mobile;
    private String email;
    private String name;
    private String nickname;
    /**
     * Age is kept as text, so any arithmetic on it needs a parse by the caller that copes with
     * null and non-numeric values.
     */
    private String age;
    /**
     * As a primitive, gender reads 0 until it is set, and that cannot be told apart from an
     * explicit 0.
     */
    private int gender; //1男
    private String idNumber;
    private String cityName;
    private String serviceCenter;
    /**
     * Stored as a String, so it must be parsed to a long before it can go to DateUtil's
     * formatters, which take a long; this class does not fix the unit.
     */
    private String serverStartTime; //时间戳
    private String pic;
    /**
     * The bank fields from here to cardholderName describe one card; nothing in this class keeps
     * them consistent with each other.
     */
    private String bankCard;
    private String bankName;
    private String bankSpecies;
    private String bankIcon;
    private String cardholderName;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getServiceCenter() {
        return serviceCenter;
    }

    public void setServiceCenter(String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public String getServerStartTime() {
        return serverStartTime;
    }

    public void setServerStartTime(String serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankSpecies() {
        return bankSpecies;
    }

    public void setBankSpecies(String bankSpecies) {
        this.bankSpecies = bankSpecies;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }
}
