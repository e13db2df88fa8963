/*
 * Kitchen log reply read by Gson: a message under message_bag and a data object that pairs a
 * KitchenWiseCart with a KitchenChangeList.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.KitchenWiseCart;

public class ResponseKitchenLog {
    /**
     * The field msg is filled from the JSON key message_bag, not from a key named msg.
     */
    @SerializedName("message_bag")
    private String msg;
    @SerializedName("data")
    private ResponseKitchenLogData data;

    public ResponseKitchenLogData getData() {
        return data;
    }

    public void setData(ResponseKitchenLogData data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResponseKitchenLogData {

        /**
         * The JSON key order fills a KitchenWiseCart here, not an Order.
         */
        @SerializedName("order")
        private KitchenWiseCart kitchenWiseCart;

        @SerializedName("changeList")
        private KitchenChangeList kitchenChangeList;

        public KitchenChangeList getKitchenChangeList() {
            return kitchenChangeList;
        }

        public void setKitchenChangeList(KitchenChangeList kitchenChangeList) {
            this.kitchenChangeList = kitchenChangeList;
        }

        public KitchenWiseCart getKitchenWiseCart() {
            return kitchenWiseCart;
        }

        public void setKitchenWiseCart(KitchenWiseCart kitchenWiseCart) {
            this.kitchenWiseCart = kitchenWiseCart;
        }
    }
}
