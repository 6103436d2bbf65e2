package com.cyroza.android.engineer.common.jsonbean.response;

/**
 * One spec row under a clean method: an id, a numeric specId, a name, a count and a price as text.
 */
public class CleanMethodResponse {
    private String id;
    private int specId;
    private String name;
    /**
     * num is an Integer, so an unset count is null rather than 0, and unboxing it then throws.
     */
    private Integer num;
    /**
     * The price is text and must be parsed before any arithmetic.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
