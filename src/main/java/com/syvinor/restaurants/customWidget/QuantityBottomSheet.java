/*
 * Lets the user pick how many of a menu item to put in the cart, using an on-screen digit keypad
 * in a bottom sheet. newInstance puts the item into the arguments; onCreateView reads it back,
 * expands the sheet on show and binds the views through ButterKnife. onViewCreated pre-fills the
 * quantity already in the cart and wires the add button, which validates the number and calls
 * HelperClass.addOrUpdateToCart; the sheet closes on both success and failure. onViewClicked
 * appends digits or removes the last one. Between onStart and onStop the sheet is registered on
 * the EventBus, and either cart event it subscribes to closes it.
 */
package com.syvinor.restaurants.customWidget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Responses.ResponseAddToCart;
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateToCart;
import com.syvinor.restaurants.utils.EventTransport;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuantityBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.btn_1)
    AppCompatTextView btn1;
    @BindView(R.id.btn_2)
    AppCompatTextView btn2;
    @BindView(R.id.btn_3)
    AppCompatTextView btn3;
    @BindView(R.id.btn_4)
    AppCompatTextView btn4;
    @BindView(R.id.btn_5)
    AppCompatTextView btn5;
    @BindView(R.id.btn_6)
    AppCompatTextView btn6;
    @BindView(R.id.btn_7)
    AppCompatTextView btn7;
    @BindView(R.id.btn_8)
    AppCompatTextView btn8;
    @BindView(R.id.btn_9)
    AppCompatTextView btn9;
    @BindView(R.id.btn_0)
    AppCompatTextView btn0;
    @BindView(R.id.btn_clear)
    AppCompatImageView btnClear;
    @BindView(R.id.btn_add_to_cart)
    AppCompatButton btnAddToCart;
    @BindView(R.id.et_qty)
    TextInputEditText etQty;
    @BindView(R.id.til_quantity)
    TextInputLayout tilQuantity;

    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView; the bound view
     * fields are null before binding and again after unbinding.
     */
    Unbinder unbinder;
    /**
     * The dish being ordered. It is read from the arguments and may be replaced in the add handler
     * by an item rebuilt from a variant already in the cart.
     */
    MenuListItem item;

    public QuantityBottomSheet() {
    }

    /**
     * The item is stored as a Serializable argument so that onCreateView can read it back.
     */
    public static QuantityBottomSheet newInstance(MenuListItem item) {
        QuantityBottomSheet quantityBottomSheet =  new QuantityBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item",item);
        quantityBottomSheet.setArguments(bundle);
        return quantityBottomSheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reads the item before the view is built, because onViewCreated and the add handler rely
        // on it.
        if(getArguments() != null) {
            item = (MenuListItem) getArguments().getSerializable("item");
        }

        // The dialog already exists here, since the dialog fragment creates it before
        // onCreateView. Unlike the other sheets, this one always expands on show, whatever the
        // landscape preference.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

                 /* open the sheet fully expanded */
                FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        final View view = inflater.inflate(R.layout.quantity_picker_bottom_sheet, container, false);
        // Fills the annotated fields and routes keypad clicks to onViewClicked and long clicks on
        // clear to onViewLongClicked.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so cart events close the sheet only while it
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the host activity's window, not the dialog's, to keep the soft keyboard hidden once
        // the sheet pauses.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and keypad listeners; it must run once per bind, because a
        // second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int iQtyInCart;
        // If the dish already has 2 in the cart, the field shows "2"; when the count is 0 or less,
        // the field starts empty.
        if ((iQtyInCart = Utils.qtyInCart(item.getDishId())) > 0)
            etQty.setText(String.valueOf(iQtyInCart));
        else
            etQty.setText("");

        etQty.requestFocus();
        etQty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Passing the event to the view keeps normal focus and cursor handling. Returning
                // true stops the view's default touch handling from running a second time.
                v.onTouchEvent(motionEvent);
                // Keep the soft keyboard hidden; digits come from the on-screen keypad
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return true;
            }
        });
        btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.qtyInCart(item.getDishId());
                String s = etQty.getText().toString();
                if (!s.isEmpty()) {
                    // The keypad enters only digits, but a value above 2147483647, such as ten
                    // nines, makes parseInt throw; the field then shows an error.
                    int qty;
                    try {
                        qty = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        tilQuantity.setError("Please input a valid quantity");
                        return;
                    }

                    // Input such as "0" or "00" parses to 0 and lands in the else branch with an
                    // error.
                    if (qty > 0) {

                        // When the dish already has variants in the cart, the first one's id,
                        // title and addon and option choices replace item, so the request carries
                        // that entry's choices. Because the field itself is reassigned, a later
                        // tap uses the rebuilt item.
                        ArrayList<Dish> dishes = Utils.variantsInCart(item.getDishId());
                        if (dishes.size() > 0) {
                            Dish d = dishes.get(0);
                            item = new MenuListItem();
                            item.setDishId(d.getDishId());
                            item.setTitle(d.getTitle());
                            item.setAddonIds(d.getAddonIds());
                            item.setAddonGroupChoiceIds(d.getAddonGroupChoiceIds());
                            item.setOptionsChoiceIds(d.getOptionsChoiceIds());
                        }

                        // Both callbacks close the sheet, and whether dishes was empty decides the
                        // success wording.
                        HelperClass.getInstance().addOrUpdateToCart(getContext(), item, qty, true, Utils.shouldSetServiceType(), new HelperClass.ResponseListener<ResponseAddUpdateToCart>() {
                            @Override
                            public void onSuccess(@Nullable ResponseAddUpdateToCart responseAddToCart) {
                                // An empty variant list is reported as a new addition; any
                                // existing variant is reported as an update.
                                if (dishes.size() == 0) {
                                    Toasty.success(getContext(), "Added To Cart", Toasty.LENGTH_SHORT).show();
                                } else {
                                    Toasty.success(getContext(), "Cart Updated", Toasty.LENGTH_SHORT).show();
                                }
                                dismiss();
                            }

                            @Override
                            public void onFailure(String errorMessage) {
                                Toasty.error(getContext(), "Failed to Add to Cart", Toasty.LENGTH_SHORT).show();
                                dismiss();
                            }
                        });
                    } else {
                        tilQuantity.setError("Quantity should be greater than zero");
                    }
                } else {
                    tilQuantity.setError("Please input quantity");
                }
            }
        });
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
            R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_0, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_0:
            case R.id.btn_1:
            case R.id.btn_2:
            case R.id.btn_3:
            case R.id.btn_4:
            case R.id.btn_5:
            case R.id.btn_6:
            case R.id.btn_7:
            case R.id.btn_8:
            case R.id.btn_9:
                //set text
                appendDigit(view);
                break;
            case R.id.btn_clear:
                clearOneStep();
                break;
        }
    }

    @OnLongClick(R.id.btn_clear)
    public void onViewLongClicked(View view) {
        // A long press on clear empties the field at once, and the cursor goes to position 0.
        etQty.setText("");
        etQty.setSelection(etQty.getText().length());
    }

    private void appendDigit(View view) {
        String textToAppend = ((AppCompatTextView) view).getText().toString();
        // Appends the button's label: for example, "1" followed by a tap on 2 gives "12". The
        // cursor is then moved to the end, and since nothing caps the length, long entries reach
        // the parse error path.
        etQty.setText(String.format("%s%s", etQty.getText(), textToAppend));
        etQty.setSelection(etQty.getText().length());
    }

    private void clearOneStep() {
        String currentText = etQty.getText().toString();
        if (!currentText.isEmpty()) {
            // Drops the last character, so "125" becomes "12"; an empty field stays unchanged.
            String updatedText = currentText.substring(0, currentText.length() - 1);
            etQty.setText(updatedText);
            etQty.setSelection(etQty.getText().length());
        }
    }

    /**
     * Either event closes the sheet on the main thread, and the payload is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAddedToCart(ResponseAddToCart restaurant) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCartReceived(EventTransport res) {
        dismiss();
    }
}
