/*
 * Holds a temporary order id and a status code, both read by Gson as ints from keys of the same
 * names.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

public class ResponseTempOrderId {

    
    /**
     * Declared as an int, so a JSON value outside int range or with a fraction fails to parse
     * rather than being truncated.
     */
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;
    @SerializedName("status")
    private int status;

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    @Override
    public String toString() {
        // Shows only temporaryOrderId; status is left out of the text.
        return
                "ResponseTempOrderId{" +
                        "temporaryOrderId = '" + temporaryOrderId + '\'' +
                        "}";
    }
}
