/*
 * Holds a table-list reply: a status code and one TableListBean per table with its number and its
 * occupied and assigned flags. No @SerializedName is used, so Gson matches JSON keys to the field
 * names exactly: status, tableList, tableNo, isOccupied and isAssigned.
 */
package com.syvinor.restaurants.models.Responses;

import java.util.List;

public class ResponseTableList {

    private int status;
    private List<TableListBean> tableList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TableListBean> getTableList() {
        return tableList;
    }

    public void setTableList(List<TableListBean> tableList) {
        this.tableList = tableList;
    }

    public static class TableListBean {

        private String tableNo;
        /**
         * The getter and setter names repeat the "is" prefix, as in isIsOccupied, because they
         * follow the field name. Renaming the field also changes the JSON key that Gson expects.
         */
        private boolean isOccupied;
        private boolean isAssigned;

        public String getTableNo() {
            return tableNo;
        }

        public void setTableNo(String tableNo) {
            this.tableNo = tableNo;
        }

        public boolean isIsOccupied() {
            return isOccupied;
        }

        public void setIsOccupied(boolean isOccupied) {
            this.isOccupied = isOccupied;
        }

        public boolean isIsAssigned() {
            return isAssigned;
        }

        public void setIsAssigned(boolean isAssigned) {
            this.isAssigned = isAssigned;
        }
    }
}
