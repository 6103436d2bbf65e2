package com.cyroza.android.engineer.common.jsonbean.response;

import java.util.List;

/**
 * Holds one clean-method entry from the server, with its descriptive fields, its spec rows and two
 * fields for the list's state. type marks the entry as a parent or a child row, and isExpand
 * records whether its children are shown. The children are CleanMethodResponse rows kept in
 * maintenanceSpecBeanList. Most values are strings, including the ids and the times.
 */
public class CleanMethodListResponse {
    private String id;
    private String name;
    private String categoryId;
    private String srvType;
    private String pic;
    private String srvCode;
    private String digest;
    /**
     * sequence and status are ints, so both read as 0 when absent.
     */
    private int sequence;
    private String desc;
    private int status;
    /**
     * The times are kept as text and must be parsed before they are compared or formatted.
     */
    private String createTime;
    private String updateTime;
    private String operatorId;
    private String picDetail;
    private int type; //0父项/1子项
    /**
     * The accessors are isExpand() and setExpand(), so tools that follow JavaBean naming see this
     * property as "expand".
     */
    private boolean isExpand;
    /**
     * This stays null until it is set, so check it before reading.
     */
    private List<CleanMethodResponse> maintenanceSpecBeanList;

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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSrvType() {
        return srvType;
    }

    public void setSrvType(String srvType) {
        this.srvType = srvType;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getPicDetail() {
        return picDetail;
    }

    public void setPicDetail(String picDetail) {
        this.picDetail = picDetail;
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

    public List<CleanMethodResponse> getMaintenanceSpecBeanList() {
        return maintenanceSpecBeanList;
    }

    public void setMaintenanceSpecBeanList(List<CleanMethodResponse> maintenanceSpecBeanList) {
        this.maintenanceSpecBeanList = maintenanceSpecBeanList;
    }
}
