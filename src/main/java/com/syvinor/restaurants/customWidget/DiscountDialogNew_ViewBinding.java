/*
 * Connects DiscountDialogNew's @BindView fields to the views of an inflated layout and disconnects
 * them again. The constructor looks up each of the ten ids in the given source view with
 * Utils.findRequiredViewAsType, which throws with the field name in its message when an id is
 * missing or of another type. unbind nulls the same ten fields and its own target reference. It is
 * meant to be called once: a second call finds target null and throws IllegalStateException.
 */
package com.syvinor.restaurants.customWidget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class DiscountDialogNew_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are bound; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private DiscountDialogNew target;

  public DiscountDialogNew_ViewBinding(DiscountDialogNew target, View source) {
    this.target = target;

    target.rvDiscountList = Utils.findRequiredViewAsType(source, R.id.rv_discount_list, "field 'rvDiscountList'", RecyclerView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", AppCompatImageView.class);
    target.containerTitle = Utils.findRequiredViewAsType(source, R.id.container_title, "field 'containerTitle'", CardView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", AppCompatButton.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", AppCompatButton.class);
    target.containerActions = Utils.findRequiredViewAsType(source, R.id.container_actions, "field 'containerActions'", LinearLayout.class);
    target.containerData = Utils.findRequiredViewAsType(source, R.id.container_data, "field 'containerData'", RelativeLayout.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", RelativeLayout.class);
    target.ivNoOffer = Utils.findRequiredViewAsType(source, R.id.iv_no_offer, "field 'ivNoOffer'", AppCompatImageView.class);
    target.containerNoData = Utils.findRequiredViewAsType(source, R.id.container_no_data, "field 'containerNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscountDialogNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the check above.
    this.target = null;

    // Nulling the view fields drops the dialog's references to the destroyed view tree;
    // DiscountDialogNew calls unbind from onDestroyView.
    target.rvDiscountList = null;
    target.btnClose = null;
    target.containerTitle = null;
    target.btnApply = null;
    target.btnCancel = null;
    target.containerActions = null;
    target.containerData = null;
    target.containerLoading = null;
    target.ivNoOffer = null;
    target.containerNoData = null;
  }
}
