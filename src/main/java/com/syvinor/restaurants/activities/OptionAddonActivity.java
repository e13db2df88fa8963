/*
 * Builds a screen where the user customises one menu item before adding it to the cart: one radio
 * group per option with its first choice preselected, checkboxes for plain and grouped addons, and
 * a quantity stepper. Checkbox listeners keep running label text, price totals and id lists up to
 * date as boxes are ticked. On Done, the checked radio buttons are read back by position, and the
 * chosen id lists are written onto the item. The item is then matched against the cart to find any
 * quantity already held, and an add or update request is sent to the server; the screen closes
 * with RESULT_OK on success.
 */
package com.syvinor.restaurants.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager;
import com.syvinor.restaurants.models.AddonsItem;
import com.syvinor.restaurants.models.ChoiceItem;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.ItemAddOn;
import com.syvinor.restaurants.models.ItemGroupAddon;
import com.syvinor.restaurants.models.ItemOptions;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Requests.QueryAddToCart;
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateToCart;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionAddonActivity extends AppCompatActivity {

    private MenuListItem menuListItem;
    private String details = "";
    private String options = "";
    private String addons = "";
    private String groupAddons = "";
    /**
     * Running totals changed by the checkbox listeners and by option reading; price keeps the
     * item's price as it was when the screen opened.
     */
    private Double optionPrice = 0D, addonPrice = 0D, groupAddonPrice = 0D, price = 0D;
    /**
     * Each radio group's first button gets the current value of this counter as its view id, and
     * the counter rises by one per group, so groups get 500, 501 and so on. qty is later replaced
     * by the quantity of a matching cart entry.
     */
    private int defaultRadioButtonId = 500, qty;
    List<Integer> optionsIds = new ArrayList<>();
    List<Integer> addonIds = new ArrayList<>();
    List<Integer> groupAddonIds = new ArrayList<>();

    /**
     * Kept in the same order as menuListItem.getOptions(), so position n in this list always
     * refers to option n of the item.
     */
    private List<RadioGroup> optionRadioGroups = new ArrayList<>();
    private LinearLayout parentLinearLayout;
    private Context context;
    private ImageView btnPlus, btnMinus;
    private TextView tvQty;
    private int selectedQty = 1;
    private Button btn_done;
    private ShiftEndReceiverManager shiftEndReceiverManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_addon);

        context = this;

        shiftEndReceiverManager = ShiftEndReceiverManager.getInstance();

        init();
    }

    private void init() {
        // The caller must supply a MenuListItem under "item"; the cast and the title call below
        // need it to be present.
        Serializable serializableExtra = getIntent().getSerializableExtra("item");
        qty=getIntent().getIntExtra("quantity",0);
        menuListItem = (MenuListItem) serializableExtra;
        getSupportActionBar().setTitle(menuListItem.getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btnPlus = findViewById(R.id.btn_plus);
        btnMinus = findViewById(R.id.btn_minus);
        tvQty = findViewById(R.id.tv_qty);

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedQty = selectedQty + 1;
                tvQty.setText(String.valueOf(selectedQty));
            }
        });

        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the quantity at 1 or more; the plus button has no upper limit.
                if (selectedQty > 1) {
                    selectedQty = selectedQty - 1;
                    tvQty.setText(String.valueOf(selectedQty));
                }
            }
        });

        View sv = findViewById(R.id.option_parent);
        // findViewById on a view returns that view itself when its own id matches, so this yields
        // the option_parent view found just above.
        parentLinearLayout = sv.findViewById(R.id.option_parent);

        btn_done = (Button) findViewById(R.id.btn_done);

        btn_done.setOnClickListener(view -> {

            // The check reads every radio group; a failure anywhere shows a toast and sends
            // nothing.
            if (!isRequiredSelected()) {
                Toasty.Config.getInstance().setInfoColor(getResources().getColor(R.color.colorPrimary)).apply();
                Toasty.info(getApplicationContext(), "You must select all the required options !").show();
            } else {
                finishOrderTask();
            }
        });

        // Read before any option is applied, because reading a base-price option later overwrites
        // the item's own price.
        price = menuListItem.getPrice();

        if (menuListItem.getOptions() != null) {
            displayOptions();
        }

        if (menuListItem.getAddon() != null) {
            displayAddOns();
        }

        if (menuListItem.getAddonGroup() != null) {
            displayGroupAddOns();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar up arrow behaves like the system back button.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shift-end receiver is registered here and unregistered in onPause, so it listens
        // only while this screen is in the foreground.
        Utils.handleOrientation(this);
        shiftEndReceiverManager.registerShiftEndReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        shiftEndReceiverManager.unregisterShiftEndReceiver(this);
    }

    /**
     * Options are drawn in the list's order after the swap. Each one gets a heading, a separator
     * and its radio group.
     */
    public void displayOptions() {
        List<ItemOptions> options = menuListItem.getOptions();
        swapBasePriceIndex(options);
        for (int i = 0; i < options.size(); i++) {
            parentLinearLayout.addView(getOptionTextView(options.get(i).getName()));
            parentLinearLayout.addView(getSeparatorView());
            displayChoices(options.get(i), options.get(i).getPriceSetting());
        }
    }

    /**
     * Swaps the first option whose price setting is 2 into index 0, so it is drawn first. For
     * example, settings [0, 3, 2] become [2, 3, 0]. The item's own list is changed in place, which
     * keeps the radio group order and the later index lookups in step.
     */
    void swapBasePriceIndex(List<ItemOptions> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPriceSetting() == 2) {
                Collections.swap(list, i, 0);
                break;
            }
        }
    }

    public void displayAddOns() {
        List<ItemAddOn> addon = menuListItem.getAddon();
        if (addon.size() > 0) {
            parentLinearLayout.addView(getAddOnTextView("Addons : "));
            parentLinearLayout.addView(getSeparatorView());
        }
        if (addon.size() > 0) {
            for (ItemAddOn item : addon) {
                CheckBox box = new CheckBox(this);

                String nametoDisplay = String.format(" %s (%s)", item.getName(), item.getPrice());
                box.setText(nametoDisplay);

                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // This exact string is appended on check and removed by replace on
                        // uncheck. Two addons with the same name and price share a string, and
                        // replace removes every copy.
                        String temp = "   +" + nametoDisplay + "\n";
                        if (b) {
                            addons += temp;
                            addonPrice += item.getPrice();
                            addonIds.add(item.getAddonId());
                        } else {
                            addons = addons.replace(temp, "");
                            addonPrice -= item.getPrice();
                            // removeAll with a one-element list removes ids by value, never by
                            // list position, and drops every equal copy.
                            addonIds.removeAll(Collections.singletonList(item.getAddonId()));
                        }
                    }
                });

                parentLinearLayout.addView(box);
            }
        }
    }

    public void displayGroupAddOns() {
        List<ItemGroupAddon> addonGroups = menuListItem.getAddonGroup();
        for (ItemGroupAddon addonGroup : addonGroups) {
            parentLinearLayout.addView(getAddOnTextView(addonGroup.getName()));
            parentLinearLayout.addView(getSeparatorView());

            List<AddonsItem> addonsItems = addonGroup.getAddons();
            // A group with a null addon list still gets its heading and separator but no
            // checkboxes.
            if (addonsItems != null)
                for (AddonsItem addons : addonsItems) {
                    CheckBox box = new CheckBox(this);
                    String nametoDisplay = String.format(" %s (%s)", addons.getName(), addons.getPrice());
                    box.setText(nametoDisplay);
                    // Works like the plain addon listener but feeds the group totals and
                    // groupAddonIds.
                    box.setOnCheckedChangeListener((compoundButton, b) -> {
                        String temp = "   +" + nametoDisplay + "\n";
                        if (b) {
                            groupAddons += temp;
                            groupAddonPrice += addons.getPrice();
                            groupAddonIds.add(addons.getAddonId());
                        } else {
                            groupAddons = groupAddons.replace(temp, "");
                            groupAddonPrice -= addons.getPrice();
                            groupAddonIds.removeAll(Collections.singletonList(addons.getAddonId()));
                        }
                    });
                    parentLinearLayout.addView(box);
                }
        }
    }

    public void displayChoices(ItemOptions options, int pricesetting) {
        List<ChoiceItem> choiceItems = options.getChoices();
        RadioGroup radioGroup = new RadioGroup(this);
        radioGroup.setOrientation(RadioGroup.VERTICAL);

        optionRadioGroups.add(radioGroup);

        for (ChoiceItem choiceItem : choiceItems) {

            RadioButton radioButton = new RadioButton(this);


            // Setting 0 shows the name only, setting 2 shows the price with a plus sign, and any
            // other setting shows the bare price in brackets.
            if (pricesetting == 0) {
                radioButton.setText(String.format(" %s", choiceItem.getName()));
            } else if (pricesetting == 2) {
                radioButton.setText(String.format(" %s (+%s)", choiceItem.getName(), choiceItem.getPrice()));
            } else {
                radioButton.setText(String.format(" %s (%s)", choiceItem.getName(), choiceItem.getPrice()));
            }


            // indexOf compares with equals, so the first choice, and any later choice equal to it,
            // receives the group's default id.
            if (choiceItems.indexOf(choiceItem) == 0) {
                radioButton.setId(defaultRadioButtonId);
            }


            radioGroup.addView(radioButton);
        }

        // The search is limited to this group, so the shared counter value finds its own first
        // button. The group needs at least one choice; otherwise the lookup returns null and
        // setChecked fails.
        RadioButton checkedRadioButton = radioGroup.findViewById(defaultRadioButtonId);
        checkedRadioButton.setChecked(true);
        defaultRadioButtonId++;
        parentLinearLayout.addView(radioGroup);
    }

    public TextView getOptionTextView(String nameOption) {
        // Every option heading is labelled Required, since each radio group always starts with a
        // choice checked.
        String txt = String.format("%s (Required)", nameOption);
        TextView view = new TextView(this);
        view.setText(txt);
        view.setLayoutParams(getTextViewParams());
        view.setTextSize(16);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    public TextView getAddOnTextView(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setLayoutParams(getTextViewParams());
        view.setTextSize(16);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    public View getSeparatorView() {
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
        view.setLayoutParams(getSeparatorLayoutParams());
        return view;
    }

    public LinearLayout.LayoutParams getTextViewParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margin values are raw pixels, not density-independent units.
        params.setMargins(0, 12, 0, 12);
        return params;
    }


    public LinearLayout.LayoutParams getSeparatorLayoutParams() {
        // A full-width line one pixel high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.topMargin = 10;
        params.bottomMargin = 10;
        return params;
    }

    /**
     * Uses counter to pair each radio group with the option at the same index. It finds the
     * checked button's position among the group's children and uses that position to pick the
     * ChoiceItem. Setting 1 resets optionPrice to zero, setting 2 copies the choice price onto the
     * item as its new price, and setting 3 adds the choice price to optionPrice.
     */
    private void getSelectedOptionsName() {
        optionsIds.clear();
        int counter = 0;
        for (RadioGroup radioGroup : optionRadioGroups) {
            int pricesetting = menuListItem.getOptions().get(counter).getPriceSetting();
            int id = radioGroup.getCheckedRadioButtonId();
            // With no checked button the id is -1, the lookup gives null, and the getText call
            // below throws; isRequiredSelected turns that into false.
            RadioButton radioButton = radioGroup.findViewById(id);
            int idx = radioGroup.indexOfChild(radioButton);
            String name = String.valueOf(radioButton.getText());
            options += "   +" + name + "\n";
            ChoiceItem item = menuListItem.getOptions().get(counter).getChoices().get(idx);
            optionsIds.add(item.getChoiceId());
            if (pricesetting == 1) {
                optionPrice = 0.0;
            } else if (pricesetting == 2) {
                menuListItem.setPrice(item.getPrice());
            } else if (pricesetting == 3) {
                optionPrice += item.getPrice();
            }

            counter += 1;
        }
    }

    public boolean isRequiredSelected() {
        // Selection is judged by whether reading every group completes without an exception, not
        // by a separate check.
        try {
            getSelectedOptionsName();
            return true;
        } catch (Exception e) {
            options = "";
            return false;
        }
    }

    private void finishOrderTask() {

        // These lists are kept in click order, and List.equals compares order too, so the same
        // addons ticked in a different order will not match a cart entry below.
        menuListItem.setOptionsChoiceIds(optionsIds);
        menuListItem.setAddonIds(addonIds);
        menuListItem.setAddonGroupChoiceIds(groupAddonIds);


        try {
            if(AppData.cart!=null){
                // Stops at the first cart line with the same dish id and equal id lists, and takes
                // its quantity; a non-matching line sets qty to 0 before moving on. With no cart
                // at all, qty keeps the value passed in the intent.
                for (Dish dish : AppData.cart.getItems().getOrderItemList()) {
                    //Check if any dishId,optionsChoiceIds,addonIds,addonGroupChoiceIds matches with any item in cart
                    if(menuListItem.getOptionsChoiceIds().equals(dish.getOptionsChoiceIds()) && menuListItem.getAddonIds().equals(dish.getAddonIds()) && menuListItem.getAddonGroupChoiceIds().equals(dish.getAddonGroupChoiceIds()) && menuListItem.getDishId()==dish.getDishId()){
                        qty=dish.getQuantity();
                        break;
                    }else {
                        qty=0;
                    }
                }
            }
        } catch (Exception e) {
            qty=0;
        }

        Intent backIntent = new Intent();
        //Call API


       QueryAddToCart queryAddToCart = HelperClass.getInstance().MenuItemToQuery(menuListItem, AppData.tempOrderId ,qty+selectedQty);

       boolean isCartEmpty=false;
        try {
            if(AppData.queryProcessOrder!=null){
                // The cart counts as empty when no matching line was found or the cart has no
                // items. The qty check comes first, so a null cart never reaches the later calls
                // when qty is below 1.
                if(qty<1 || AppData.cart.getItems().getOrderItemList()==null || AppData.cart.getItems().getOrderItemList().isEmpty()) {
                    isCartEmpty=true;
                }
            }
        } catch (Exception e) {

        }
        // The screen closes only after the server confirms the change. On failure nothing happens
        // and the screen stays open, so the user can try again.
        HelperClass.getInstance().addOrUpdateCartToServer(context, queryAddToCart, true, isCartEmpty, new HelperClass.ResponseListener<ResponseAddUpdateToCart>() {
            @Override
            public void onSuccess(ResponseAddUpdateToCart result) {
                Toasty.success(context,"Cart Updated",Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK, backIntent);
                finish();
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });

    }


}
