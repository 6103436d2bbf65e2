/*
 * Holds one row of the repair method list: an id, a name, a row type, an expanded flag and child
 * method rows of type OrderMethodResponse.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

public class RepairMethodListResponse {
    private String id;
    private String name;
    private int type; //0父项/1子项/2底部
    /**
     * Defaults to false, so a row starts collapsed, and isExpand and setExpand name the bean
     * property expand.
     */
    private boolean isExpand;
    /**
     * The child list is returned by reference and is null until set.
     */
    private List<OrderMethodResponse> child;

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

    public List<OrderMethodResponse> getChild() {
        return child;
    }

    public void setChild(List<OrderMethodResponse> child) {
        this.child = child;
    }
}
