/*
 * Gathers customer feedback for an order: an order id and an experience rating, with optional
 * text, an encoded file string and an image File. Callers start from the static factory and chain
 * the with… methods, each of which sets one field and returns the same instance.
 */
package com.syvinor.restaurants.models.Requests;

import java.io.File;

public class RequestCustomerFeedBack {

  /**
   * These fields carry no Gson annotations, so any JSON mapping relies on the field names as
   * written.
   */
  private String orderId;
  private int experience;
  private String feedback_text;
  private String feedback_file;
  private File feedback_image_file;

  /**
   * Package-private, so code in other packages has to go through requestCustomerFeedBack.
   */
  RequestCustomerFeedBack(String orderId, int experience) {
    this.orderId = orderId;
    this.experience = experience;
  }

  public static RequestCustomerFeedBack requestCustomerFeedBack(String orderId, int experience) {
    return new RequestCustomerFeedBack(orderId, experience);
  }

  /**
   * Changes this instance in place and returns it, so requestCustomerFeedBack("12",
   * 4).withFeedBackText("ok") gives one object holding all three values.
   */
  public RequestCustomerFeedBack withFeedBackText(String text){
    this.feedback_text = text;
    return this;
  }

  public RequestCustomerFeedBack withFeedbackFile(String encodedFile){
    this.feedback_file = encodedFile;
    return this;
  }

  /**
   * Stores only the File reference; it neither reads the file nor checks that it exists.
   */
  public RequestCustomerFeedBack withFeedBackImageFile(File feedbackImageFile){
      this.feedback_image_file = feedbackImageFile;
      return this;
  }

  public int getExperience() {
    return experience;
  }

  public void setExperience(int experience) {
    this.experience = experience;
  }

  public String getFeedback_text() {
    return feedback_text;
  }

  public void setFeedback_text(String feedback_text) {
    this.feedback_text = feedback_text;
  }

  public String getFeedback_file() {
    return feedback_file;
  }

  public void setFeedback_file(String feedback_file) {
    this.feedback_file = feedback_file;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public File getFeedback_image_file() {
    return feedback_image_file;
  }

  public void setFeedback_image_file(File feedback_image_file) {
    this.feedback_image_file = feedback_image_file;
  }
}
