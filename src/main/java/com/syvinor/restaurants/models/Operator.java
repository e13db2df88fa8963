/*
 * Serializable holder of an operator's name, read from the JSON key name.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Operator implements Serializable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
