/*
 * Models one row of the recovery method list: id, name, a selection type, attribute and category
 * ids, a row display type, an expanded flag, and a list of attribute values, each with its own
 * selected flag. The display type defaults to the parent row constant of
 * RecyclerAdapter_Recover_Method, which ties this bean to that adapter's row types.
 */
package com.cyroza.android.engineer.common.jsonbean.response;

import com.cyroza.android.engineer.adapter.clean.RecyclerAdapter_Recover_Method;

import java.util.List;

public class RecoverMethodResponse {
    /**
     * Integer, so the id may be null, and unboxing a null id throws NullPointerException.
     */
    private Integer id;
    private String name;
    /**
     * Other values, including the default 0, fall outside the listed code, and nothing here limits
     * how many values are selected.
     */
    private int type; //2可多选
    /**
     * The attribute ids are held as one text value, and nothing here keeps it in step with the
     * isSelect flags of the values below.
     */
    private String attributeIds;
    private String categoryId;
    /**
     * A row built without setShowType is treated as a parent row, so child rows must set their
     * type explicitly.
     */
    private int showType = RecyclerAdapter_Recover_Method.ITEM_TYPE_PARENT; //列表行类型，默认父项
    /**
     * Defaults to false, and the accessors name the bean property expand.
     */
    private boolean isExpand;
    private List<DeviceRecycleAttributeBeanBean> deviceRecycleAttributeBean;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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

    public String getAttributeIds() {
        return attributeIds;
    }

    public void setAttributeIds(String attributeIds) {
        this.attributeIds = attributeIds;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<DeviceRecycleAttributeBeanBean> getDeviceRecycleAttributeBean() {
        return deviceRecycleAttributeBean;
    }

    public void setDeviceRecycleAttributeBean(List<DeviceRecycleAttributeBeanBean> deviceRecycleAttributeBean) {
        this.deviceRecycleAttributeBean = deviceRecycleAttributeBean;
    }

    public static class DeviceRecycleAttributeBeanBean {
        private int id;
        private String attributeValue;
        /**
         * Defaults to false; where only one choice is allowed, callers must clear the other
         * values' flags themselves.
         */
        private boolean isSelect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
