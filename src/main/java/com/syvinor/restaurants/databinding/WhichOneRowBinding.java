/*
 * Wraps one inflated which_one_row layout and exposes its root RelativeLayout and four TextViews
 * as typed fields. Callers either inflate the layout through one of the two inflate overloads or
 * hand an existing view to bind. Both routes end in bind, which looks up each child by id and
 * builds the immutable holder. The root itself doubles as parentVariant, so rootView and
 * parentVariant point at the same RelativeLayout.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class WhichOneRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentVariant;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemTitle;

  private WhichOneRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentVariant, @NonNull TextView tvCurrencySymbol,
      @NonNull TextView tvDetails, @NonNull TextView tvItemPrice, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.parentVariant = parentVariant;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvDetails = tvDetails;
    this.tvItemPrice = tvItemPrice;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhichOneRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhichOneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so parent may be null only
    // when attachToParent is false; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.which_one_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhichOneRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    RelativeLayout parentVariant = (RelativeLayout) rootView;

    // id holds the last id tried, so after a break it names the missing child; e.g. if tv_details
    // is absent, the tv_currency_symbol lookup succeeded and id is R.id.tv_details when control
    // leaves the block.
    int id;
    missingId: {
      id = R.id.tv_currency_symbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new WhichOneRowBinding((RelativeLayout) rootView, parentVariant, tvCurrencySymbol,
          tvDetails, tvItemPrice, tvItemTitle);
    }
    // Reached only through a break, so a partial binding is never returned; the failed id's
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
