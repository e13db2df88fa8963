/*
 * Collects the customer's contact details for the order held in the shared AppData cart, looks the
 * customer up by phone, and then opens payment selection with the amount that is due. Each time
 * the screen resumes it refills the fields from the cart's customer, and a known phone number
 * starts a lookup. A successful lookup stores the customer's remaining credit in creditLimit,
 * which both the proceed and the redeem actions pass on to the payment screen. The shift-end
 * receiver is registered in onResume and unregistered in onPause.
 */
package com.syvinor.restaurants.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager;
import com.syvinor.restaurants.customWidget.DeletedOrderDialogV2;
import com.syvinor.restaurants.databinding.ActivityCustomerInfoBinding;
import com.syvinor.restaurants.models.Customer;
import com.syvinor.restaurants.models.Requests.RequestProceedCart;
import com.syvinor.restaurants.models.Responses.ResponseCustomerInfo;
import com.syvinor.restaurants.models.Responses.ResponseProceedCart;
import com.syvinor.restaurants.models.Responses.ResponseRedeemAndProceed;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

public class CustomerInfoActivity extends AppCompatActivity {

    Activity activity;
    ActivityCustomerInfoBinding binding;
    /**
     * Only a successful getCustomerInfo sets this, so proceeding before a lookup has finished, or
     * without any lookup, passes 0.00 to the payment screen.
     */
    private double creditLimit = 0.00;
    private ShiftEndReceiverManager shiftEndReceiverManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        shiftEndReceiverManager = ShiftEndReceiverManager.getInstance();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.handleOrientation(this);
        shiftEndReceiverManager.registerShiftEndReceiver(this);
        // This runs on every resume, not once, so coming back from the payment screen re-reads the
        // cart and repeats the customer lookup.
        handleData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        shiftEndReceiverManager.unregisterShiftEndReceiver(this);
    }

    private void init() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        activity = CustomerInfoActivity.this;
        //look up the customer when Enter is pressed in the phone field
        binding.etCustomerPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Checking ACTION_DOWN means a single Enter press triggers one lookup, not a
                // second one on key-up. Returning true consumes Enter so the field does not handle
                // it too.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    Utils.getInstance().hideKeyboard(CustomerInfoActivity.this);
                    getCustomerInfo();
                    return true;
                }
                return false;
            }
        });
        // These run back to back, so the loading container is hidden again at once and the data
        // container is what the screen shows.
        showLoadingState();
        showDataState();

        binding.btnProceed.setOnClickListener(view -> handleProceedClick());
        binding.btnRedeem.setOnClickListener(view -> handleRedeemClick());

    }

    private void showDeletedDialog() {
        // Leaving from the dialog goes back to MainActivity through moveToMainActivity, which
        // clears the activities stacked above it.
        new DeletedOrderDialogV2(activity, new DeletedOrderDialogV2.ClickListener() {
            @Override
            public void onQueueClickListener() {
                moveToMainActivity();
            }
        }).show();
    }

    private void handleData() {
        String orderNo = String.valueOf(AppData.cart.getItems().getOrderNo());
        binding.tvOrderNo.setText(getString(R.string.order_id, orderNo));
        // The remaining amount is shown only when it is positive. For example, remaining 40 with
        // net payable 100 shows 40, while remaining 0 shows 100.
        String totalAmount = (AppData.cart.getItems().getRemainingAmount() > 0)
                ? Utils.getInstance().prettyDouble(AppData.cart.getItems().getRemainingAmount())
                : Utils.getInstance().prettyDouble(AppData.cart.getItems().getUserNetPayable());
        binding.tvTotalAmt.setText(getString(R.string.currency_with_symbol, AppData.shopCurrency, totalAmount));

        Customer customer = AppData.cart.getItems().getCustomer();
        if (customer != null) {
            // A stored phone number locks the fields and starts a server lookup straight away.
            if (!customer.getPhoneNo().isEmpty()) {
                binding.etCustomerPhone.setText(customer.getPhoneNo());
                // disableTextField makes all four fields non-focusable, so any single non-empty
                // value locks all of them. A later empty field then reopens only itself.
                disableTextField();
                getCustomerInfo();
            } else {
                binding.etCustomerPhone.setFocusable(true);
                binding.etCustomerPhone.requestFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }

            if (!customer.getName().isEmpty()) {
                binding.etCustomerName.setText(customer.getName());
                disableTextField();
            } else {
                binding.etCustomerName.setFocusable(true);
            }

            // Email is the only customer value checked for null here. The phone, name and address
            // are expected to be non-null.
            if (customer.getEmail() != null && !customer.getEmail().isEmpty()) {
                binding.etCustomerEmail.setText(customer.getEmail());
                disableTextField();
            } else {
                binding.etCustomerEmail.setFocusable(true);
            }
            if (!customer.getAddress().isEmpty()) {
                binding.etCustomerAddress.setText(customer.getAddress());
                disableTextField();
            } else {
                binding.etCustomerAddress.setFocusable(true);
            }
        } else {
            binding.etCustomerPhone.setFocusable(true);
            binding.etCustomerName.setFocusable(true);
            binding.etCustomerEmail.setFocusable(true);
            binding.etCustomerAddress.setFocusable(true);
            binding.etCustomerPhone.requestFocus();
        }

        // The redeem button is shown only when the shop's loyalty status is exactly 1.
        boolean isEnabled = AppData.cart.getItems().getShop().getCustomerLoyaltyStatus() == 1;
        if (isEnabled) {
            binding.btnRedeem.setVisibility(View.VISIBLE);
        } else {
            binding.btnRedeem.setVisibility(View.GONE);
        }
    }

    private void moveToPaymentSelection(double netPayable, String orderId, double creditLimit) {
        Intent paymentSelectionIntent = new Intent(activity, PaymentMethodSelectionActivity.class);
        paymentSelectionIntent.putExtra("netPayable", netPayable);
        paymentSelectionIntent.putExtra("orderId", orderId);
        paymentSelectionIntent.putExtra("creditLimit", creditLimit);
        startActivity(paymentSelectionIntent);
    }

    /**
     * A non-empty phone is required before any request is sent. Otherwise the user only sees a
     * hint toast.
     */
    private void handleRedeemClick() {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(activity);
        RequestProceedCart data = getCustomerData();
        if (!data.getContactNo().isEmpty()) {
            HelperClass.getInstance().redeemAndProceed(apiToken, data, new HelperClass.ResponseListener<ResponseRedeemAndProceed>() {
                @Override
                public void onSuccess(ResponseRedeemAndProceed response) {
                    // The server's customer replaces the one in the cart, so the next handleData
                    // shows it.
                    AppData.cart.getItems().setCustomer(response.getCustomer());
                    // Unlike handleData, a remaining amount of exactly 0 is used here when its
                    // formatted form is present. So an order that redemption has fully covered
                    // goes to payment with 0, not with the net payable.
                    if (response.getRemainingAmountFormatted() != null && response.getRemainingAmount() >= 0) {
                        moveToPaymentSelection(response.getRemainingAmount(),response.getOrderId(), creditLimit);
                    } else {
                        moveToPaymentSelection(response.getUserNetPayable(),response.getOrderId(), creditLimit);
                    }
                }

                @Override
                public void onFailure(String message) {
                    Toasty.error(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toasty.info(this, "Please enter a valid phone number", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * With a phone number the cart is sent to the server first. Without one, the server call is
     * skipped and payment opens using the amounts and order id already in the cart.
     */
    private void handleProceedClick() {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(activity);
        RequestProceedCart data = getCustomerData();
        if (!data.getContactNo().isEmpty()) {
            HelperClass.getInstance().proceedCart(apiToken, data, new HelperClass.ProceedCartListener() {
                @Override
                public void onSuccess(ResponseProceedCart response) {
                    if (response.getRemainingAmountFormatted() != null && response.getRemainingAmount() >= 0) {
                        moveToPaymentSelection(response.getRemainingAmount(), response.getOrderId(), creditLimit);
                    } else {
                        moveToPaymentSelection(response.getUserNetPayable(), response.getOrderId(), creditLimit);
                    }
                }

                @Override
                public void onFailure(String message) {
                    Toasty.error(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            double netPayable = (AppData.cart.getItems().getRemainingAmountFormatted() != null && AppData.cart.getItems().getRemainingAmount() >= 0)
                    ? AppData.cart.getItems().getRemainingAmount() : AppData.cart.getItems().getUserNetPayable();
            moveToPaymentSelection(netPayable, Integer.toString(AppData.cart.getItems().getOrderId()), creditLimit);
        }

    }

    /**
     * An empty phone number does nothing at all: no request is made and no message is shown.
     */
    private void getCustomerInfo() {
        String phone = binding.etCustomerPhone.getText().toString();
        if (!phone.isEmpty()) {
            String apiToken = SharedPrefUtil.getInstance().getApiToken(activity);
            HelperClass.getInstance().getCustomerInfo(apiToken, phone, AppData.tempOrderId, new HelperClass.CustomerInfoListener() {
                @Override
                public void onSuccess(ResponseCustomerInfo response) {

                    String customerName, customerEmail = "", customerAddress = "";
                    // The credit limit and the credit label are updated even when the response has
                    // no customer info.
                    creditLimit = response.getCreditLimitLeft();
                    double payable = response.getUserNetPayable();
                    if (response.getCustomerInfo() != null) {
                        customerName = response.getCustomerInfo().getContactName();
                        customerEmail = response.getCustomerInfo().getContactEmail();
                        customerAddress = response.getCustomerInfo().getAddress();

                        int rewardPoint = response.getCustomerInfo().getRewardPoints();
                        String equivalentAmount = Utils.getInstance().prettyDouble(response.getCustomerInfo().getEquivalentAmount());
                        String currency = AppData.shopCurrency;
                        // The plural form is picked by rewardPoint. The same count, the currency
                        // and the amount then fill the format arguments.
                        String equivalentAmountWithHint = getResources().getQuantityString(R.plurals.loyalty_point_hint, rewardPoint, rewardPoint, currency, equivalentAmount);
                        // 0 points hides the hint.
                        if (rewardPoint > 0) {
                            binding.tvRewardPoint.setText(equivalentAmountWithHint);
                            binding.tvRewardPoint.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRewardPoint.setVisibility(View.GONE);
                        }
                        // The name is always overwritten by the response, while email and address
                        // below are replaced only when they are non-empty, so what the user typed
                        // in those stays otherwise.
                        binding.etCustomerName.setText("");
                        binding.etCustomerName.append(customerName);
                        // This is an exact double comparison. If the server's payable differs, for
                        // example cart 100 against response 90, the total shows 90 and the
                        // membership label appears.
                        if (payable == AppData.cart.getItems().getUserNetPayable()) {
                            binding.tvMembership.setVisibility(View.GONE);
                        } else {
                            binding.tvTotalAmt.setText(getString(R.string.currency_with_symbol, AppData.shopCurrency, Utils.getInstance().prettyDouble(payable)));
                            binding.tvMembership.setVisibility(View.VISIBLE);
                        }

                        if (customerEmail != null && !customerEmail.equals("")) {
                            binding.etCustomerEmail.setText(customerEmail);
                        }

                        if (customerAddress != null && !customerAddress.equals("")) {
                            binding.etCustomerAddress.setText(customerAddress);
                        }
                    }
                    binding.tvCredit.setVisibility(View.VISIBLE);
                    // The pattern gives two decimals, so a limit of 12.5 shows as "Credit Limit:
                    // 12.50".
                    binding.tvCredit.setText(String.format("Credit Limit: %.02f", creditLimit));
                }

                @Override
                public void onFailure(String message) {
                    // A failed lookup clears only the name. Phone, email and address keep their
                    // text.
                    binding.etCustomerName.setText("");
                }
            });
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button acts as back. The method returns true for every item, so no menu click is
        // passed on.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Phone and name are always set, even when empty. Email and address are set only when
     * non-empty and otherwise stay unset on the request.
     */
    RequestProceedCart getCustomerData() {
        String customerPhone = binding.etCustomerPhone.getText().toString();
        String customerName = binding.etCustomerName.getText().toString();
        String customerEmail = binding.etCustomerEmail.getText().toString();
        String customerAddress = binding.etCustomerAddress.getText().toString();
        RequestProceedCart data = new RequestProceedCart();
        data.setContactName(customerName);
        data.setContactNo(customerPhone);
        data.setTemporaryOrderId(AppData.tempOrderId);

        if (customerEmail != null && !customerEmail.equals("")) {
            data.setContactEmail(customerEmail);
        }
        if (customerAddress != null && !customerAddress.equals("")) {
            data.setAddress(customerAddress);
        }
        return data;

    }

    void moveToMainActivity() {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP makes an existing MainActivity in the task come forward and finishes every
        // activity above it.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
    }

    void disableTextField() {
        Utils.getInstance().hideKeyboard(activity);
        binding.etCustomerName.setFocusable(false);
        binding.etCustomerPhone.setFocusable(false);
        binding.etCustomerAddress.setFocusable(false);
        binding.etCustomerEmail.setFocusable(false);
    }

    void showLoadingState() {
        binding.containerData.setVisibility(View.GONE);
        binding.containerLoading.setVisibility(View.VISIBLE);
    }

    void showDataState() {
        binding.containerData.setVisibility(View.VISIBLE);
        binding.containerLoading.setVisibility(View.GONE);
    }

}
