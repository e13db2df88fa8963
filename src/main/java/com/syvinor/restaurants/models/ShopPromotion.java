/*
 * Data model for one shop promotion, filled from JSON by Gson through the SerializedName keys and
 * also Serializable for Java object streams. It stores fifteen values as plain fields: ids, limits
 * and amounts as numbers, names and descriptions as text, and dates, the dish selection and the
 * delivery charge as unparsed strings. It does no validation or calculation: each setter assigns
 * one field and each getter returns it. toString writes every field in a fixed order for logging.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the freeDish list and its elements, so the list and every
 * FreeDishItem in it must be serializable, or writing fails with NotSerializableException.
 */
public class ShopPromotion implements Serializable{

	/**
	 * Each SerializedName is an exact, case-sensitive JSON key. A key missing from the JSON leaves
	 * a number field at 0 and a String or List field null.
	 */
	@SerializedName("offerPriceLimit")
	private int offerPriceLimit;

	@SerializedName("freeDish")
	private List<FreeDishItem> freeDish;

	@SerializedName("offerName")
	private String offerName;

	/**
	 * Both dates are kept as the raw JSON text; any comparison with the current date must parse
	 * them first.
	 */
	@SerializedName("endDate")
	private String endDate;

	@SerializedName("dishSelected")
	private String dishSelected;

	/**
	 * Held as a string even though the offer amounts are doubles, so it needs parsing before any
	 * arithmetic.
	 */
	@SerializedName("deliveryCharge")
	private String deliveryCharge;

	@SerializedName("forDish")
	private String forDish;

	@SerializedName("offerDiscount")
	private double offerDiscount;

	/**
	 * offerType and offerMode are plain integers whose meanings are not defined here, and nothing
	 * in this class limits them to a range.
	 */
	@SerializedName("offerType")
	private int offerType;

	@SerializedName("offerDescription")
	private String offerDescription;

	@SerializedName("offerId")
	private int offerId;

	@SerializedName("offerAmount")
	private double offerAmount;

	@SerializedName("shopId")
	private int shopId;

	@SerializedName("offerMode")
	private int offerMode;

	@SerializedName("startDate")
	private String startDate;

	public void setOfferPriceLimit(int offerPriceLimit){
		this.offerPriceLimit = offerPriceLimit;
	}

	public int getOfferPriceLimit(){
		return offerPriceLimit;
	}

	public void setFreeDish(List<FreeDishItem> freeDish){
		this.freeDish = freeDish;
	}

	public List<FreeDishItem> getFreeDish(){
		return freeDish;
	}

	public void setOfferName(String offerName){
		this.offerName = offerName;
	}

	public String getOfferName(){
		return offerName;
	}

	public void setEndDate(String endDate){
		this.endDate = endDate;
	}

	public String getEndDate(){
		return endDate;
	}

	public void setDishSelected(String dishSelected){
		this.dishSelected = dishSelected;
	}

	public String getDishSelected(){
		return dishSelected;
	}

	public void setDeliveryCharge(String deliveryCharge){
		this.deliveryCharge = deliveryCharge;
	}

	public String getDeliveryCharge(){
		return deliveryCharge;
	}

	public void setForDish(String forDish){
		this.forDish = forDish;
	}

	public String getForDish(){
		return forDish;
	}

	public void setOfferDiscount(double offerDiscount){
		this.offerDiscount = offerDiscount;
	}

	public double getOfferDiscount(){
		return offerDiscount;
	}

	public void setOfferType(int offerType){
		this.offerType = offerType;
	}

	public int getOfferType(){
		return offerType;
	}

	public void setOfferDescription(String offerDescription){
		this.offerDescription = offerDescription;
	}

	public String getOfferDescription(){
		return offerDescription;
	}

	public void setOfferId(int offerId){
		this.offerId = offerId;
	}

	public int getOfferId(){
		return offerId;
	}

	public void setOfferAmount(double offerAmount){
		this.offerAmount = offerAmount;
	}

	public double getOfferAmount(){
		return offerAmount;
	}

	public void setShopId(int shopId){
		this.shopId = shopId;
	}

	public int getShopId(){
		return shopId;
	}

	public void setOfferMode(int offerMode){
		this.offerMode = offerMode;
	}

	public int getOfferMode(){
		return offerMode;
	}

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	@Override
 	public String toString(){
		// Lists all fifteen fields in declaration order as name = 'value'. For offerId 7, part of
		// the output reads ",offerId = '7'", and freeDish is printed through the list's own
		// toString.
		return 
			"ShopPromotionItem{" + 
			"offerPriceLimit = '" + offerPriceLimit + '\'' + 
			",freeDish = '" + freeDish + '\'' + 
			",offerName = '" + offerName + '\'' + 
			",endDate = '" + endDate + '\'' + 
			",dishSelected = '" + dishSelected + '\'' + 
			",deliveryCharge = '" + deliveryCharge + '\'' + 
			",forDish = '" + forDish + '\'' + 
			",offerDiscount = '" + offerDiscount + '\'' + 
			",offerType = '" + offerType + '\'' + 
			",offerDescription = '" + offerDescription + '\'' + 
			",offerId = '" + offerId + '\'' + 
			",offerAmount = '" + offerAmount + '\'' + 
			",shopId = '" + shopId + '\'' + 
			",offerMode = '" + offerMode + '\'' + 
			",startDate = '" + startDate + '\'' + 
			"}";
		}
}
