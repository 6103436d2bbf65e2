/*
 * Pairs a MethodData holder (a list of MoveMethodResponse) with a PartData holder (a list of
 * MoveMachineTestResponse), each tagged with an int type and an expanded flag. The two nested
 * classes are built the same way and each keeps its own copy of the same type codes, 0, 1 and 2,
 * while the static getters return those codes to callers that use methods rather than the
 * constants. Nothing ties the two outer fields together, and either stays null until its setter
 * runs.
 */
package com.cyroza.android.engineer.common.jsonbean;

import com.cyroza.android.engineer.common.jsonbean.response.MoveMachineTestResponse;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMethodResponse;

import java.util.List;

public class AddMoveMethodDataBean {

    private MethodData methodData;
    private PartData partData;

    public MethodData getMethodData() {
        return methodData;
    }

    public void setMethodData(MethodData methodData) {
        this.methodData = methodData;
    }

    public PartData getPartData() {
        return partData;
    }

    public void setPartData(PartData partData) {
        this.partData = partData;
    }

    public static class PartData {

        /**
         * Type codes for setType: PARENT_ITEM 0, CHILD_ITEM 1, BOTTOM_ITEM 2. They equal
         * MethodData's values, so comparing a PartData type against MethodData.CHILD_ITEM works
         * only while both sets stay equal.
         */
        public static final int PARENT_ITEM = 0;
        public static final int CHILD_ITEM = 1;
        public static final int BOTTOM_ITEM = 2;

        /**
         * Starts as PARENT_ITEM, with isExpand false. setType accepts any int, so a value outside
         * 0 to 2 is stored without a check.
         */
        private int type = PARENT_ITEM;
        private boolean isExpand;
        private List<MoveMachineTestResponse> partList;

        public List<MoveMachineTestResponse> getPartList() {
            return partList;
        }

        public void setPartList(List<MoveMachineTestResponse> partList) {
            this.partList = partList;
        }

        public static int getParentItem() {
            return PARENT_ITEM;
        }

        public static int getChildItem() {
            return CHILD_ITEM;
        }

        public static int getBottomItem() {
            return BOTTOM_ITEM;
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
    }

    /**
     * Same layout as PartData but over MoveMethodResponse entries. Its list is null until
     * setMethodList is called.
     */
    public static class MethodData {
        public static final int PARENT_ITEM = 0;
        public static final int CHILD_ITEM = 1;
        public static final int BOTTOM_ITEM = 2;

        private int type = PARENT_ITEM;
        private boolean isExpand;
        private List<MoveMethodResponse> methodList;


        public List<MoveMethodResponse> getMethodList() {
            return methodList;
        }

        public void setMethodList(List<MoveMethodResponse> methodList) {
            this.methodList = methodList;
        }

        public static int getParentItem() {
            return PARENT_ITEM;
        }

        public static int getChildItem() {
            return CHILD_ITEM;
        }

        public static int getBottomItem() {
            return BOTTOM_ITEM;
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
    }
}
