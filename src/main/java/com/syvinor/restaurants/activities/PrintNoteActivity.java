/*
 * Lets the user type a free-text note, optionally add the shop's name and grayscale logo as a
 * branding block, preview both inside one container, and print either the plain text or an image
 * of that container. onCreate picks a landscape or portrait layout from a saved preference, binds
 * the views, then attaches three listeners that share the note text and the branding checkbox
 * state. The text watcher and the checkbox listener keep the preview's visibility and the print
 * button's colour in step. The click handler chooses between text-only and image printing when the
 * button is pressed. Views must be bound before any listener is attached.
 */
package com.syvinor.restaurants.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.receipt.PrintHelper;
import com.syvinor.restaurants.receipt.ReceiptBuilder;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

public class PrintNoteActivity extends AppCompatActivity {

    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.cb_branding)
    CheckBox cb_Branding;
    @BindView(R.id.btnPrintNote)
    Button btnPrintNote;
    /**
     * Preview container holding the note and the branding block; in image mode its bitmap is what
     * gets printed, so anything visible inside it ends up on paper.
     */
    @BindView(R.id.iv_printNote)
    ConstraintLayout printNote;
    @BindView(R.id.print_note)
    TextView tvPrintNote;
    @BindView(R.id.iv_branding_logo)
    ImageView ivBrandingLogo;
    @BindView(R.id.tv_branding_title)
    TextView tvBrandingTitle;
    @BindView(R.id.branding_container)
    LinearLayout brandingContainer;
    @BindView(R.id.tv_powered_by)
    TextView tvPoweredBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the landscape branch calls handleOrientation, and it does so before inflating its
        // layout; the portrait branch inflates directly.
        if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(this)) {
            Utils.handleOrientation(this);
            setContentView(R.layout.activity_print_note_landscape);
        } else
            setContentView(R.layout.activity_print_note);
        // Binding needs the inflated layout, so it must follow setContentView, and the attach
        // calls below dereference the bound fields.
        ButterKnife.bind(this);
        attachTextWatcher();
        attachCheckboxListener(this);
        attachPrintButtonListener(this);
    }

    private void attachTextWatcher() {
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit. When the note becomes empty, the text view hides but the
                // container stays visible if branding is checked. For example, clearing the text
                // with the box ticked leaves only the logo and title in the preview.
                enableDisablePrintButton();
                if (editTextFieldIsEmpty()) {
                    tvPrintNote.setVisibility(View.GONE);
                    printNote.setVisibility(cb_Branding.isChecked() ? View.VISIBLE : View.GONE);
                } else {
                    // The whole current text is copied into the preview on each change, not just
                    // the edited part.
                    tvPrintNote.setText(editable.toString());
                    showText();
                }

            }
        });
    }

    private void attachCheckboxListener(Context context) {
        // b is the new checked state. Title and logo are reloaded on every check, so a changed
        // shop name or logo shows up on the next toggle.
        cb_Branding.setOnCheckedChangeListener((compoundButton, b) -> {
            enableDisablePrintButton();
            if (b) {
                printNote.setVisibility(View.VISIBLE);
                tvBrandingTitle.setText(SharedPrefUtil.getInstance().getShopName(context));
                Bitmap originalLogo = Utils.getInstance().getShopLogo(context);
                if (originalLogo != null) {
                    // The logo is desaturated before Glide loads it, so the preview and the
                    // printed image match a monochrome receipt.
                    Bitmap grayscaleLogo = toGrayscale(originalLogo);

                    Glide.with(context)
                            .asBitmap()
                            .load(grayscaleLogo)
                            .into(ivBrandingLogo);
                } else
                    ivBrandingLogo.setVisibility(View.GONE);
                showBranding();
            } else {
                hideBranding();
                // Unchecking keeps the container only while the note has text; an empty note with
                // branding off hides the whole preview.
                printNote.setVisibility(!editTextFieldIsEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Only the background colour changes, and the button is never disabled. Grey marks the single
     * case, empty note with branding off, in which the click handler does nothing.
     */
    private void enableDisablePrintButton() {
        boolean isBrandingEnabled = cb_Branding.isChecked();
        if (editTextFieldIsEmpty() && isBrandingEnabled == false)
            btnPrintNote.setBackgroundColor(getResources().getColor(R.color.border_grey));
        else
            btnPrintNote.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    private void attachPrintButtonListener(Context context) {
        btnPrintNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isBrandingEnabled = cb_Branding.isChecked();
                // The text-only preference is read on each click, so a changed setting applies
                // without reopening the screen.
                boolean textOnlyPreferred= SharedPrefUtil.getInstance().getTextOnlyPrintPreference(context);
                // Same condition as enableDisablePrintButton, so a grey button prints nothing.
                if (!editTextFieldIsEmpty() || isBrandingEnabled) {

                    // start printing job
                    PrintHelper printHelper = new PrintHelper(context);
                    // Text-only mode sends the raw note string and the branding flag to
                    // PrintHelper. Otherwise the preview container is rendered to a bitmap, so the
                    // printout matches what is shown on screen.
                    if (textOnlyPreferred)
                        printHelper.handlePrintNote(6, etNote.getText().toString(), isBrandingEnabled, null);
                    else
                        printHelper.handlePrinting(6, ReceiptBuilder.Companion.getInstance().getBitmapFromView(printNote), null);

                }
            }
        });
    }

    /**
     * Also reports empty when etNote is null, which is the case before binding or after unbind
     * clears the field.
     */
    private boolean editTextFieldIsEmpty() {
        if (etNote == null || etNote.getText().toString().isEmpty() || etNote.getText().toString().equals(""))
            return true;
        else
            return false;
    }

    /**
     * The up arrow goes back. Every item is reported as handled because the method returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return true;
    }

    private void showBranding() {
        brandingContainer.setVisibility(View.VISIBLE);
        tvPoweredBy.setVisibility(View.VISIBLE);
    }

    private void hideBranding() {
        brandingContainer.setVisibility(View.GONE);
        tvPoweredBy.setVisibility(View.GONE);
    }

    /**
     * Hiding the container also hides any branding inside it, not just the note.
     */
    private void hideText() {
        tvPrintNote.setVisibility(View.GONE);
        printNote.setVisibility(View.GONE);
    }

    private void showText() {
        tvPrintNote.setVisibility(View.VISIBLE);
        printNote.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the original onto a new ARGB_8888 bitmap of the same size through a zero-saturation
     * colour matrix. Each pixel's colour becomes gray while its alpha is kept. The original bitmap
     * is not modified, and the method uses no activity state.
     */
    public static Bitmap toGrayscale(Bitmap original) {
        // Create a bitmap that matches the size of the original
        Bitmap gray = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gray);

        // Create a paint with a desaturation filter
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        paint.setColorFilter(filter);

        // Apply the desaturation filter
        canvas.drawBitmap(original, 0, 0, paint);

        return gray;
    }
}
