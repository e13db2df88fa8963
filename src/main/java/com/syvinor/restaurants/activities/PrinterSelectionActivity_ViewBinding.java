/*
 * Fills PrinterSelectionActivity's device list and progress bar from the window's decor view or a
 * given root, requiring each view to exist with the expected type. unbind nulls both fields and
 * throws if called a second time.
 */
package com.syvinor.restaurants.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class PrinterSelectionActivity_ViewBinding implements Unbinder {
  private PrinterSelectionActivity target;

  public PrinterSelectionActivity_ViewBinding(PrinterSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrinterSelectionActivity_ViewBinding(PrinterSelectionActivity target, View source) {
    this.target = target;

    // pbar is the bar that the activity's discovery-finished broadcast hides.
    target.rvBtDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_bt_device_list, "field 'rvBtDeviceList'", RecyclerView.class);
    target.pbar = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'pbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PrinterSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBtDeviceList = null;
    target.pbar = null;
  }
}
