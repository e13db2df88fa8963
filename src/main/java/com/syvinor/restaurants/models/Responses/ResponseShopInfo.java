/*
 * Wraps a shop-info reply as an envelope: the payload in data (ResponseShopInfoData), a boolean
 * flag, a message_bag string and an int status. Gson reads each field from the key of the same
 * name.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

public class ResponseShopInfo {

    @SerializedName("data")      private ResponseShopInfoData data;
    @SerializedName("flag")      private boolean flag;
    @SerializedName("message_bag")      private String message_bag;
    @SerializedName("status")      private int status;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public ResponseShopInfoData getData() {
        return data;
    }

    public void setData(ResponseShopInfoData data) {
        this.data = data;
    }

    public String getMessage_bag() {
        return message_bag;
    }

    public void setMessage_bag(String message_bag) {
        this.message_bag = message_bag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
