/*
 * Collects customer feedback for an order in a bottom sheet: one of three experience ratings,
 * optional review text and an optional attached file, all sent through
 * HelperClass.addCustomerFeedback. The caller passes the existing CustomerFeedBack and,
 * optionally, the Order. onViewCreated then runs initData to work out the order id, initView to
 * copy any earlier rating, text and file name into the views, and initListeners. File picking is
 * started on the host activity, so its result doesn't arrive here; the static getInstance and
 * onFileSelected provide a way to hand the picked path back to the open sheet. A rating must be
 * chosen before submitting, and the sheet closes when the request fails or succeeds with a
 * response.
 */
package com.syvinor.restaurants.customWidget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.databinding.FeedbackBottomsheetBinding;
import com.syvinor.restaurants.models.CustomerFeedBack;
import com.syvinor.restaurants.models.Order;
import com.syvinor.restaurants.models.Requests.RequestCustomerFeedBack;
import com.syvinor.restaurants.models.Responses.ResponseAddCustomerFeedback;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.ImagePicker;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class FeedbackBottomSheet extends BottomSheetDialogFragment {
    private FeedbackBottomsheetBinding binding;
    /**
     * Holds the last instance built with arguments. getInstance() returns it so the activity can
     * pass a picked file to onFileSelected. It is cleared when that instance is destroyed.
     */
    private static  FeedbackBottomSheet feedbackBottomSheet;
    /**
     * Taken from the constructor. It is used for permission checks, toasts and the token, and it
     * is cast to Activity to start the picker and request permissions.
     */
    private Context context;
    /**
     * Existing feedback read by initData and initView, so it must be non-null before the view is
     * created.
     */
    private CustomerFeedBack feedBack;
    /**
     * Request codes handed to the host activity for the permission request and the picker result.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 5;
    private static final int REQUEST_FILE_CHOOSER = 4;
    /**
     * Rating values that match the numbers the three containers pass to handleExperienceClick and
     * the experience type stored in the feedback.
     */
    private static final int SATISFIED = 1;
    private static final int NEUTRAL = 2;
    private static final int UNSATISFIED = 3;
    /**
     * -1 means no rating has been chosen, and submitting is refused in that state.
     */
    private int currentSelected = -1;
    /**
     * Set by onFileSelected; an empty string means the request carries no file.
     */
    private String filePath = "";
    /**
     * Order id as text, set by initData and sent with the request.
     */
    private String orderId = "";
    private File imageFile = null;
    /**
     * Optional; used only when the feedback has no order id of its own.
     */
    private Order order;
    public FeedbackBottomSheet() {

    }

    public FeedbackBottomSheet(Context context, CustomerFeedBack feedBack, Order order) {
        this.context=  context;
        this.feedBack = feedBack;
        this.order = order;
        feedbackBottomSheet = this;
    }

    /**
     * Like the three-argument constructor but without an order, so initData then relies on the
     * feedback's own positive order id.
     */
    public FeedbackBottomSheet(CustomerFeedBack feedBack, Context context) {
        this.context= context;
        this.feedBack = feedBack;
        feedbackBottomSheet = this;
    }

    public static FeedbackBottomSheet getInstance(){
        return feedbackBottomSheet;
    }


    /**
     * Both factories attach an empty Bundle, so nothing given here survives recreation; the values
     * live only in fields.
     */
    public static FeedbackBottomSheet newInstance(Context context, CustomerFeedBack feedBack) {

        Bundle args = new Bundle();
         FeedbackBottomSheet bottomSheet = new FeedbackBottomSheet(feedBack, context);
        bottomSheet.setArguments(args);
        return bottomSheet;
    }

    public static FeedbackBottomSheet newInstance(Context context, CustomerFeedBack feedBack, Order order) {

        Bundle args = new Bundle();
        FeedbackBottomSheet bottomSheet = new FeedbackBottomSheet(context, feedBack, order);
        bottomSheet.setArguments(args);
        return bottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root has no parent yet, so getRootView returns that root itself.
        binding = FeedbackBottomsheetBinding.inflate(getLayoutInflater());
        return this.binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        initListeners();

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The sheet is forced fully open when shown only if the landscape-mode setting from
        // SharedPrefUtil is on; otherwise the default dialog keeps its collapsed start.
        if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(context)) {
            BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            dialog.setOnShowListener(d -> {
                BottomSheetDialog d1 = (BottomSheetDialog) d;
                FrameLayout sheetView = d1.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behaviour = BottomSheetBehavior.from(sheetView);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            });
            return dialog;

        } else
            return super.onCreateDialog(savedInstanceState);
    }

    public void initData() {
        if (order != null)
            System.out.println(order.getOrderId());
        // A positive order id on the feedback takes precedence; otherwise the Order's id is
        // formatted, so a feedback id of 0 with an order id of 57 gives "57".
        if(feedBack.getOrderId() > 0)
           orderId = Integer.toString(feedBack.getOrderId());
        else
            orderId = String.format("%s", order.getOrderId());
    }

    public void initView(){
        // A stored type of 1 to 3 preselects a rating and counts as chosen, so an edit can be
        // submitted without clicking again; a value above 3 also sets currentSelected but shows no
        // marker.
        if(feedBack.getExperienceType() >= 1) {
            currentSelected = feedBack.getExperienceType();
            showSelected(feedBack.getExperienceType());
        }

        if(feedBack.getFeedbackText() != null){
            binding.etCustomerReview.setText(feedBack.getFeedbackText());
        }

        // Only the stored file text is shown; filePath stays empty, so resubmitting without
        // picking again sends no file.
        if(feedBack.getFeedbackFile() != null){
             binding.tvFileUrl.setText(feedBack.getFeedbackFile());
        }
    }

    /**
     * Shows the marker for the given rating and hides the other two; any other value leaves all
     * markers unchanged.
     */
    public void showSelected(int position){
        if(position == SATISFIED){
            binding.satisfiedSelected.setVisibility(View.VISIBLE);
            binding.neutralSelected.setVisibility(View.GONE);
            binding.unsatisfiedSelected.setVisibility(View.GONE);
        }else if(position == NEUTRAL){
            binding.satisfiedSelected.setVisibility(View.GONE);
            binding.neutralSelected.setVisibility(View.VISIBLE);
            binding.unsatisfiedSelected.setVisibility(View.GONE);
        }else if (position == UNSATISFIED){
            binding.satisfiedSelected.setVisibility(View.GONE);
            binding.neutralSelected.setVisibility(View.GONE);
            binding.unsatisfiedSelected.setVisibility(View.VISIBLE);
        }
    }

    public void initListeners(){
        // Each click passes the value of SATISFIED, NEUTRAL or UNSATISFIED, in that order.
        binding.satisfiedContainer.setOnClickListener(v -> {
            handleExperienceClick(1);
        });
        binding.neutralContainer.setOnClickListener(v -> {
            handleExperienceClick(2);
        });

        binding.unsatisfiedContainer.setOnClickListener(v -> {
            handleExperienceClick(3);
        });

        binding.etCustomerReview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer index, so lifting the finger lets the parent
                // scroll again; returning false leaves the text field's own touch handling intact.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        binding.uploadContainer.setOnClickListener(v -> {
            // All three permissions must be granted before the picker opens. If any one is
            // missing, all three are requested and this click opens nothing.
            int readExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (readExternalStorage == PackageManager.PERMISSION_GRANTED &&
                    cameraPermission == PackageManager.PERMISSION_GRANTED &&
                    writeExternalStorage == PackageManager.PERMISSION_GRANTED) {
                Intent chooseFile = ImagePicker.getInstance().getPickImageIntent(context);
                chooseFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ((Activity) context).startActivityForResult(chooseFile, REQUEST_FILE_CHOOSER);
            } else {
                ActivityCompat.requestPermissions(((Activity)context), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            }
        });

        binding.btnAddFeedback.setOnClickListener(v -> {
            // Without a rating, only an info toast appears. With one, the button is swapped for
            // the progress bar so it can't be pressed again while the request runs.
            if (currentSelected != -1) {
                binding.pbar.setVisibility(View.VISIBLE);
                binding.btnAddFeedback.setVisibility(View.GONE);
                RequestCustomerFeedBack request = RequestCustomerFeedBack.requestCustomerFeedBack(orderId, currentSelected);
                // Empty text and an empty path are left out, so the request carries only what the
                // user filled in.
                if (!(binding.etCustomerReview.getText() == null || binding.etCustomerReview.getText().toString().equals("")))
                    request.withFeedBackText(binding.etCustomerReview.getText().toString());
                if (!filePath.isEmpty())
                    request.withFeedbackFile(filePath);
                String token = SharedPrefUtil.getInstance().getApiToken(context);
                HelperClass.getInstance().addCustomerFeedback(token, request, new HelperClass.ResponseListener<ResponseAddCustomerFeedback>() {
                    @Override
                    public void onSuccess(ResponseAddCustomerFeedback data) {
                        // A null response leaves the progress bar showing and the sheet open.
                        if (data != null) {
                            binding.btnAddFeedback.setVisibility(View.VISIBLE);
                            binding.pbar.setVisibility(View.GONE);
                            Toasty.success(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        binding.pbar.setVisibility(View.GONE);
                        binding.btnAddFeedback.setVisibility(View.VISIBLE);
                        Toasty.error(context, message, Toast.LENGTH_SHORT).show();
                        // A failed request still closes the sheet after the error toast,
                        // discarding what was entered.
                        dismiss();
                    }
                });
            } else {
                Toasty.info(context, "Please select an option for customer experience", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points here, so destroying an older sheet
        // doesn't drop a newer one.
        if (feedbackBottomSheet == this)
            feedbackBottomSheet = null;
    }

    public void handleExperienceClick(int position){
        currentSelected = position;
        showSelected(position);
    }

    /**
     * Stores the picked path for the next submit and displays it; the view binding must still
     * exist when this is called.
     */
    public void onFileSelected(String filePath){
        this.filePath = filePath;
        binding.tvFileUrl.setText(this.filePath);

    }
}
