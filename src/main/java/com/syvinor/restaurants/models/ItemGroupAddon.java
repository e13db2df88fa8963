/*
 * Models one named group of addons for a dish as Gson maps it from JSON: an id, a name, a
 * priority, a display setting, a count and the list of AddonsItem entries. Accessors pass values
 * straight through with no checks.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemGroupAddon implements Serializable {
    @SerializedName("groupAddonCount")
    private int groupAddonCount;
    /**
     * Because the class is Serializable, Java serialization of a group also writes this list, so
     * its elements must be serializable too. groupAddonCount is stored apart from the list and is
     * not derived from its size.
     */
    @SerializedName("addons")
    private List<AddonsItem> addons;
    @SerializedName("groupId")
    private int groupId;
    @SerializedName("name")
    private String name;
    @SerializedName("priority")
    private int priority;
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
    public String toString(){
        return
                "ItemGroupAddon{" +
                        "groupAddonCount = '" + groupAddonCount + '\'' +
                        ",addons = '" + addons + '\'' +
                        ",groupId = '" + groupId + '\'' +
                        ",name = '" + name + '\'' +
                        ",priority = '" + priority + '\'' +
                        ",displayInPopup = '" + displayInPopup + '\'' +
                        "}";
    }
}
