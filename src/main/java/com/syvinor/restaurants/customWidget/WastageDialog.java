/*
 * Asks for confirmation before marking the order held in AppData.tempOrderId as wastage. onCreate
 * builds a dialog with no title that back presses and outside touches cannot cancel, finds its
 * buttons and wires default handlers. The Yes handler calls the helper; on success it clears the
 * stored id, reloads MainActivity's ongoing view and closes. The two setters replace those
 * handlers.
 */
package com.syvinor.restaurants.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.interfaces.INetworkCallbacks;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;

import es.dmoral.toasty.Toasty;

public class WastageDialog extends Dialog {

  private AppCompatButton btnYes, btnNo;
  private Context context;
  private ProgressBar progressBar;

  public WastageDialog(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_wastage_confirmation);
    setCancelable(false);

    btnYes = findViewById(R.id.btn_yes);
    btnNo = findViewById(R.id.btn_no);
    progressBar = findViewById(R.id.pbar);

    initViewAndListeners();
  }

  private void initViewAndListeners() {
    btnYes.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        progressBar.setVisibility(View.VISIBLE);
        HelperClass.getInstance().markOrderAsWastage(
            context,
            AppData.tempOrderId,
            new INetworkCallbacks.OnMarkingAsWastage() {
              @Override
              public void onSuccess() {
                progressBar.setVisibility(View.GONE);
                // The id is reset before the call, so loadOngoingFragment always receives -1 here.
                // The context must be a MainActivity, or the cast throws.
                AppData.tempOrderId = -1;
                ((MainActivity)context).loadOngoingFragment(AppData.tempOrderId);
                dismiss();
              }

              @Override
              public void onFailure(String message) {
                progressBar.setVisibility(View.GONE);
                // On failure the dialog stays open with the progress bar hidden, so Yes can be
                // pressed again.
                Toasty.error(context, "Couldn't mark as wastage !").show();
              }
            });
      }
    });

    btnNo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
  }

  /**
   * btnYes is assigned in onCreate, so calling this before the dialog is created throws. Once
   * called, the given listener replaces the default handler, and Yes no longer sends the wastage
   * request.
   */
  public WastageDialog setOnYesClickListener(View.OnClickListener onYesClickListener) {
    btnYes.setOnClickListener(onYesClickListener);
    return this;
  }

  public WastageDialog setOnNoClickListener(View.OnClickListener onNoClickListener) {
    btnNo.setOnClickListener(onNoClickListener);
    return this;
  }

}
