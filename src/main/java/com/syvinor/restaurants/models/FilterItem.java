/*
 * Plain in-memory filter entry holding an id, a display name and whether it is selected; it has no
 * Gson annotations.
 */
package com.syvinor.restaurants.models;

public class FilterItem {

    private String filterName;
    private int filterId;
    private boolean isFilterSelected;

    public FilterItem(int filterId, String filterName, boolean isFilterSelected){
        this.filterId = filterId;
        this.filterName = filterName;
        this.isFilterSelected = isFilterSelected;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getFilterId() {
        return filterId;
    }

    /**
     * Assigns the given value to filterId; apart from the constructor, it is the only way to
     * change the id.
     */
    public void getFilterId(int filterId) {
        this.filterId = filterId;
    }

    public boolean isFilterSelected() {
        return isFilterSelected;
    }

    public void setFilterSelected(boolean filterSelected) {
        isFilterSelected = filterSelected;
    }
}
