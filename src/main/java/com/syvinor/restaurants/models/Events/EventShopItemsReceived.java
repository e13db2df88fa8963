/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.syvinor.restaurants.models.Events;

public class EventShopItemsReceived {
}
