package com.syvinor.restaurants.models;

/**
 * An addon inside an addon group; the same fields as ItemAddOn.
 */
public class AddonsItem extends ItemAddOn {
}
