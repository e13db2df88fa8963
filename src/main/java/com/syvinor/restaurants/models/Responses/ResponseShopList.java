/*
 * Describes one shop in a list, read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel writes the four strings, and the Parcel constructor reads them back
 * through CREATOR in the same order. The two methods must therefore change together.
 */
package com.syvinor.restaurants.models.Responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseShopList implements Parcelable {
    @SerializedName("shopId")
    private String shopId;
    @SerializedName("shopTitle")
    private String shopTitle;
    @SerializedName("shopLogoUrl")
    private String shopLogoUrl;
    @SerializedName("address")
    private String address;

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Swapping two reads would put,
     * for example, the title into shopId with no error.
     */
    protected ResponseShopList(Parcel in) {
        shopId = in.readString();
        shopTitle = in.readString();
        shopLogoUrl = in.readString();
        address = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays when unparcelling. Every slot
     * in the array that newArray returns starts as null.
     */
    public static final Creator<ResponseShopList> CREATOR = new Creator<ResponseShopList>() {
        @Override
        public ResponseShopList createFromParcel(Parcel in) {
            return new ResponseShopList(in);
        }

        @Override
        public ResponseShopList[] newArray(int size) {
            return new ResponseShopList[size];
        }
    };

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public void setShopLogoUrl(String shopLogoUrl) {
        this.shopLogoUrl = shopLogoUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // The text includes shopId, shopTitle and shopLogoUrl; address does not appear in it.
        return "ResponseShopList{" +
                "shopId='" + shopId + '\'' +
                ", shopTitle='" + shopTitle + '\'' +
                ", shopLogoUrl='" + shopLogoUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and comes back as null from readString.
        dest.writeString(shopId);
        dest.writeString(shopTitle);
        dest.writeString(shopLogoUrl);
        dest.writeString(address);
    }
}
