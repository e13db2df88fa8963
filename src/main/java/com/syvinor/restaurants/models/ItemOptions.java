/*
 * Models one option of a dish, with its list of ChoiceItem choices and several integer settings,
 * as Gson binds them from the annotated JSON keys. It carries the same first five fields as
 * OptionsItem plus priority, isMandatory, displayInPopup and displayAsButton. The two classes are
 * unrelated types, so one cannot be assigned to the other. FreeItem and MenuListItem hold their
 * options as lists of this type.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemOptions implements Serializable {
    @SerializedName("priceSetting")
    private int priceSetting;
    @SerializedName("name")
    private String name;
    /**
     * optionChoiceCount is read from JSON on its own. It is not computed from choices and may
     * differ from choices.size().
     */
    @SerializedName("optionChoiceCount")
    private int optionChoiceCount;
    @SerializedName("optionId")
    private int optionId;
    @SerializedName("choices")
    private List<ChoiceItem> choices;
    @SerializedName("priority")
    private int priority;
    /**
     * isMandatory, displayInPopup and displayAsButton are ints rather than booleans, so they match
     * numeric JSON values, and no code here limits them to particular numbers.
     */
    @SerializedName("isMandatory")
    private int isMandatory;
    @SerializedName("displayInPopup")
    private int displayInPopup;
    @SerializedName("displayAsButton")
    private int displayAsButton;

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

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public void setDisplayInPopup(int displayInPopup) {
        this.displayInPopup = displayInPopup;
    }

    public int getDisplayInPopup() {
        return displayInPopup;
    }

    public void setDisplayAsButton(int displayAsButton) {
        this.displayAsButton = displayAsButton;
    }

    public int getDisplayAsButton() {
        return displayAsButton;
    }

    @Override
    public String toString(){
        return
                "ItemOptions{" +
                        "priceSetting = '" + priceSetting + '\'' +
                        ",name = '" + name + '\'' +
                        ",optionChoiceCount = '" + optionChoiceCount + '\'' +
                        ",optionId = '" + optionId + '\'' +
                        ",choices = '" + choices + '\'' +
                        ",priority = '" + priority + '\'' +
                        ",isMandatory = '" + isMandatory + '\'' +
                        ",displayInPopup = '" + displayInPopup + '\'' +
                        ",displayAsButton = '" + displayAsButton + '\'' +
                        "}";
    }
}
