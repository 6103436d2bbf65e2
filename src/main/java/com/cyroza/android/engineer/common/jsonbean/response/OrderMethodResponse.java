/*
 * Holds one repair method row: a text id, a ref id, a group id, a type code, a name, a solution
 * text and a price text, with plain accessors and no logic.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

public class OrderMethodResponse {
    /**
     * The id is text while refId and groupId are ints, so matching the id against them needs a
     * conversion.
     */
    private String id;
    private int refId;
    private int groupId;
    /**
     * Other values, including the default 0, are not listed, and nothing here checks the value.
     */
    private int type; //2自定义/4加减钱
    private String name;
    private String solution;
    /**
     * The price is text, so parse it before adding it to a total.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
