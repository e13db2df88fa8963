/*
 * Serializable Gson model for one addon group: its id, name, priority, popup display value, addon
 * count and the addons it contains. Each field is bound to the JSON key in its SerializedName
 * annotation. Renaming a Java field therefore keeps deserialization working, but changing an
 * annotation string changes which key is read.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddonGroupItem implements Serializable {

    @SerializedName("groupAddonCount")
    private int groupAddonCount;

    /**
     * Stays null when the JSON omits the key, because Gson leaves unmatched reference fields at
     * their default.
     */
    @SerializedName("addons")
    private List<AddonsItem> addons;

    @SerializedName("groupId")
    private int groupId;

    @SerializedName("name")
    private String name;

    @SerializedName("priority")
    private int priority;

    /**
     * Kept as an int, like the JSON value, rather than a boolean; this class gives the number no
     * further meaning.
     */
    @SerializedName("displayInPopup")
    private int displayInPopup;

    public void setGroupAddonCount(int groupAddonCount) {
        this.groupAddonCount = groupAddonCount;
    }

    public int getGroupAddonCount() {
        return groupAddonCount;
    }

    public void setAddons(List<AddonsItem> addons) {
        this.addons = addons;
    }

    public List<AddonsItem> getAddons() {
        return addons;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setDisplayInPopup(int displayInPopup) {
        this.displayInPopup = displayInPopup;
    }

    public int getDisplayInPopup() {
        return displayInPopup;
    }

    @Override
    public String toString() {
        return
                "AddonGroupItem{" +
                        "groupAddonCount = '" + groupAddonCount + '\'' +
                        ",addons = '" + addons + '\'' +
                        ",groupId = '" + groupId + '\'' +
                        ",name = '" + name + '\'' +
                        ",priority = '" + priority + '\'' +
                        ",displayInPopup = '" + displayInPopup + '\'' +
                        "}";
    }
}
