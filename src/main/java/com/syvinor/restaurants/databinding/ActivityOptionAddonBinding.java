/*
 * Holds typed references to the option and add-on screen: a done button, a LinearLayout with ID
 * option_parent, and a quantity ticker. bind wraps the ticker in its own
 * LayoutAddSubWithoutBorderBinding instead of exposing it as a plain view. inflate builds
 * R.layout.activity_option_addon and routes the root through bind. bind finds the children in
 * order, binds the ticker's subtree, then constructs the instance.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityOptionAddonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final LinearLayout optionParent;

  /**
   * A nested binding rather than a view: it comes from passing the view with ID qty_ticker to
   * LayoutAddSubWithoutBorderBinding.bind.
   */
  @NonNull
  public final LayoutAddSubWithoutBorderBinding qtyTicker;

  private ActivityOptionAddonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull LinearLayout optionParent,
      @NonNull LayoutAddSubWithoutBorderBinding qtyTicker) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.optionParent = optionParent;
    this.qtyTicker = qtyTicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; the addView below attaches only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_option_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionAddonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.option_parent;
      LinearLayout optionParent = ViewBindings.findChildViewById(rootView, id);
      if (optionParent == null) {
        break missingId;
      }

      id = R.id.qty_ticker;
      // Looked up as a plain View because only its subtree matters here; its own class is left for
      // the nested bind to handle.
      View qtyTicker = ViewBindings.findChildViewById(rootView, id);
      if (qtyTicker == null) {
        break missingId;
      }
      // Runs only after qty_ticker was found; whatever this nested bind throws propagates out of
      // this method directly, bypassing the missing-ID message below.
      LayoutAddSubWithoutBorderBinding binding_qtyTicker = LayoutAddSubWithoutBorderBinding.bind(qtyTicker);

      return new ActivityOptionAddonBinding((ConstraintLayout) rootView, btnDone, optionParent,
          binding_qtyTicker);
    }
    // Names the first absent ID, for example com.syvinor.restaurants:id/btn_done, in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
