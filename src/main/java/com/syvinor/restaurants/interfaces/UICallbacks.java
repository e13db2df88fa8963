/*
 * Callbacks for screen and action-bar events: refresh, cart, print, plus and search.
 */
package com.syvinor.restaurants.interfaces;

public interface UICallbacks {
    void OnOngoingOrdersRefreshed();
    void OnCartIconClicked();
    void OnPrintIconClicked();
    void OnActionBarPlusIconClicked();
    void OnSearchIconClicked();
}
