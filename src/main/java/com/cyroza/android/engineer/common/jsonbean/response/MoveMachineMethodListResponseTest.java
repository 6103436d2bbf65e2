/*
 * Models one row of a grouped list for move-and-refrigerant work. Each row has an id, a name, a
 * row type, an expanded flag and three optional child lists: methods, specs and refrigerants. The
 * spec and refrigerant lists reuse the nested types of MoveSpecListResponse, so a change to those
 * types also changes what this row holds.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

public class MoveMachineMethodListResponseTest {
    /**
     * The id is text even though the codes are numbers, so compare it with equals("1"), not ==.
     */
    private String id; //1服务/2规格/3制冷剂
    private String name;
    private int type; //0父项/1子项/2底部
    /**
     * The accessors are isExpand and setExpand, so bean tools name the property expand while the
     * field is named isExpand.
     */
    private boolean isExpand;
    /**
     * All three lists are stored and returned by reference and stay null until set.
     */
    private List<MoveMethodResponse> methodList;
    private List<MoveSpecListResponse.SpecBeansBean> specList;
    private List<MoveSpecListResponse.SpecBeansBean.ColdBeansBean> coldList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<MoveMethodResponse> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<MoveMethodResponse> methodList) {
        this.methodList = methodList;
    }

    public List<MoveSpecListResponse.SpecBeansBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<MoveSpecListResponse.SpecBeansBean> specList) {
        this.specList = specList;
    }

    public List<MoveSpecListResponse.SpecBeansBean.ColdBeansBean> getColdList() {
        return coldList;
    }

    public void setColdList(List<MoveSpecListResponse.SpecBeansBean.ColdBeansBean> coldList) {
        this.coldList = coldList;
    }
}
