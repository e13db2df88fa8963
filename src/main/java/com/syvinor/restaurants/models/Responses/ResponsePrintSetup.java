/*
 * Receipt print settings read by Gson. They cover header, greeting and additional text, a logo as
 * both a URL and a separate string, address, contact, tax and social details, plus int flags for
 * which parts to print. Missing text fields read as null and missing flags as 0, so an absent flag
 * looks the same as one set to 0.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

public class ResponsePrintSetup  {

    /**
     * Keys mix snake_case, as here, with camelCase such as logoUrl and taxRegistrationNumber, so
     * each annotation must match the server's exact spelling.
     */
    @SerializedName("greeting_text")
    private String greetingText;

    @SerializedName("header_text")
    private String headerText;

    @SerializedName("additional_text")
    private String additionalText;

    /**
     * logoUrl and logo come from two separate keys, and neither is derived from the other.
     */
    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("logo")
    private String logo;

    /**
     * The field is named address, but the JSON key is addressText, and its accessors are
     * getAddressText and setAddressText.
     */
    @SerializedName("addressText")
    private String address;

    /**
     * The tax number and its title arrive as separate strings; printTaxReg below is the flag that
     * goes with them.
     */
    @SerializedName("taxRegistrationNumber")
    private String taxRegistrationNumber;

    @SerializedName("taxRegistrationTitle")
    private String taxRegistrationTitle;

    @SerializedName("salesTaxTitle")
    private String salesTaxTitle;

    @SerializedName("contactEmail")
    private String contactEmail;

    @SerializedName("phoneNo")
    private String phoneNo;

    /**
     * Social links are plain strings, with printSocialMedia as their single shared flag.
     */
    @SerializedName("facebook")
    private String facebook;

    @SerializedName("instagram")
    private String instagram;

    @SerializedName("linkedin")
    private String linkedin;

    /**
     * A real boolean, unlike the print flags below, so the JSON must carry true or false for this
     * key.
     */
    @SerializedName("isVatIncluded")
    private boolean isVatIncluded;


    /**
     * Print toggles are ints rather than booleans, and nothing here converts them, so callers
     * decide which values mean print.
     */
    @SerializedName("print_social_media")
    private int printSocialMedia;

    @SerializedName("print_logo")
    private int printLogo;

    @SerializedName("print_address")
    private int printAddress;

    /**
     * printContact sits beside the narrower printContactEmail and printContactNo flags; this class
     * does not combine them, so a caller choosing what to print must read each flag.
     */
    @SerializedName("print_contact")
    private int printContact;

    @SerializedName("print_contact_email")
    private int printContactEmail;

    /**
     * The field printContactNo reads the key print_contact_phone_no.
     */
    @SerializedName("print_contact_phone_no")
    private int printContactNo;

    @SerializedName("print_tax_reg")
    private int printTaxReg;

    /**
     * status and title come from plain keys with no print_ prefix.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("title")
    private String title;

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

    public String getGreetingText() {
        return greetingText;
    }

    public void setGreetingText(String greetingText) {
        this.greetingText = greetingText;
    }

    public int getPrintLogo() {
        return printLogo;
    }

    public void setPrintLogo(int printLogo) {
        this.printLogo = printLogo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getPrintAddress() {
        return printAddress;
    }

    public void setPrintAddress(int printAddress) {
        this.printAddress = printAddress;
    }

    public int getPrintSocialMedia() {
        return printSocialMedia;
    }

    public void setPrintSocialMedia(int printSocialMedia) {
        this.printSocialMedia = printSocialMedia;
    }

    public int getPrintContact() {
        return printContact;
    }

    public void setPrintContact(int printContact) {
        this.printContact = printContact;
    }

    public int getPrintTaxReg() {
        return printTaxReg;
    }

    public void setPrintTaxReg(int printTaxReg) {
        this.printTaxReg = printTaxReg;
    }

    public String getSalesTaxTitle() {
        return salesTaxTitle;
    }

    public void setSalesTaxTitle(String salesTaxTitle) {
        this.salesTaxTitle = salesTaxTitle;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddressText() {
        return address;
    }

    public void setAddressText(String address) {
        this.address = address;
    }

    public String getTaxRegistrationNumber() {
        return taxRegistrationNumber;
    }

    public void setTaxRegistrationNumber(String taxRegistrationNumber) {
        this.taxRegistrationNumber = taxRegistrationNumber;
    }

    public boolean isVatIncluded() {
        return isVatIncluded;
    }

    /**
     * Assigns the field without this because the parameter name vatIncluded differs from the field
     * name isVatIncluded.
     */
    public void setVatIncluded(boolean vatIncluded) {
        isVatIncluded = vatIncluded;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public int getPrintContactEmail() {
        return printContactEmail;
    }

    public void setPrintContactEmail(int printContactEmail) {
        this.printContactEmail = printContactEmail;
    }

    public int getPrintContactNo() {
        return printContactNo;
    }

    public void setPrintContactNo(int printContactNo) {
        this.printContactNo = printContactNo;
    }

    public String getTaxRegistrationTitle() {
        return taxRegistrationTitle;
    }

    public void setTaxRegistrationTitle(String taxRegistrationTitle) {
        this.taxRegistrationTitle = taxRegistrationTitle;
    }
}
