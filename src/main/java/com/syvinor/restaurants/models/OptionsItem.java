/*
 * Models a dish option with its choices, as Gson binds them from JSON. Its fields and accessors
 * match the first five of ItemOptions, without the priority and display settings.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no toString override, so printing an instance shows only the class name and hash code,
 * unlike ItemOptions.
 */
public class OptionsItem implements Serializable {
    @SerializedName("priceSetting")
    private int priceSetting;
    @SerializedName("name")
    private String name;
    /**
     * optionChoiceCount is held apart from the choices list and is not derived from its size.
     */
    @SerializedName("optionChoiceCount")
    private int optionChoiceCount;
    @SerializedName("optionId")
    private int optionId;
    @SerializedName("choices")
    private List<ChoiceItem> choices;

    public void setPriceSetting(int priceSetting) {
        this.priceSetting = priceSetting;
    }

    public int getPriceSetting() {
        return priceSetting;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOptionChoiceCount(int optionChoiceCount) {
        this.optionChoiceCount = optionChoiceCount;
    }

    public int getOptionChoiceCount() {
        return optionChoiceCount;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setChoices(List<ChoiceItem> choices) {
        this.choices = choices;
    }

    public List<ChoiceItem> getChoices() {
        return choices;
    }
}
