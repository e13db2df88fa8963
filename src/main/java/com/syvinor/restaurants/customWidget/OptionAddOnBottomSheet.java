/*
 * Lets the user configure a free item in a bottom sheet. It builds one radio group per option, a
 * check box per addon and per group addon, and records the chosen ids and display text in fields
 * as the controls change. Options are read back from the radio groups only when Add is pressed; if
 * any group yields no selection, a toast asks for the required options. On success the id lists
 * are written into the free item and handed to HelperClass. When addToServer is set, the free
 * items held in AppData are then sent to the server cart with the current temporary order id, and
 * Skip sends them without recording this item's choices.
 */
package com.syvinor.restaurants.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.databinding.OptionAddonBottomsheetBinding;
import com.syvinor.restaurants.models.AddonsItem;
import com.syvinor.restaurants.models.ChoiceItem;
import com.syvinor.restaurants.models.FreeItem;
import com.syvinor.restaurants.models.ItemAddOn;
import com.syvinor.restaurants.models.ItemGroupAddon;
import com.syvinor.restaurants.models.ItemOptions;
import com.syvinor.restaurants.models.Requests.QueryAddFreeItemsToCart;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionAddOnBottomSheet extends BottomSheetDialogFragment {

    private Context context;
    private OptionAddonBottomsheetBinding binding;
    private FreeItem freeItem;
    /**
     * Text lines built for display, one "   + name (price)" line per selection; options is filled
     * from the radio groups when Add is pressed, the other two by the check-box listeners.
     */
    private String options = "", addons = "", groupAddons = "";
    /**
     * Id given to the first radio button of each option group; it rises by one per group, so
     * groups built in order get 600, 601, 602 and so on.
     */
    private int defaultRadioButtonId = 600;
    /**
     * Ids of the current selections, copied into the free item by finishOrderTask; clearing a box
     * removes every entry of its id from the list.
     */
    List<Integer> optionsIds = new ArrayList<>(), addonIds = new ArrayList<>(), groupAddonIds = new ArrayList<>();
    /**
     * When true, confirming or skipping also posts AppData's free items to the server cart.
     */
    private boolean addToServer;


    /**
     * freeItem and addToServer are set only by the three-argument constructor; context is also
     * taken from the host on attach. The arguments bundle is left empty.
     */
    public OptionAddOnBottomSheet() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Refreshes context from the host, which covers instances whose constructor received no
        // context.
        this.context = context;
    }

    public OptionAddOnBottomSheet(Context context, FreeItem freeItem, boolean addToServer) {
        this.context = context;
        this.freeItem = freeItem;
        this.addToServer = addToServer;
    }

    public static OptionAddOnBottomSheet newInstance(Context context, FreeItem freeItem, boolean addToServer) {
        Bundle args = new Bundle();
        OptionAddOnBottomSheet fragment = new OptionAddOnBottomSheet(context, freeItem, addToServer);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Radio groups in the order displayChoices created them; getSelectedOptionsName pairs the i-th
     * group with the i-th entry of freeItem.getOptions().
     */
    private List<RadioGroup> optionRadioGroups = new ArrayList<>();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's own layout inflater; the inflater and container passed
        // in are not used.
        binding = OptionAddonBottomsheetBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no free item there is nothing to show, so the sheet closes before any view is
        // filled.
        if (freeItem == null) {
            dismiss();
            return;
        }
        int count = freeItem.getQuantity();
        // The header states the quantity, e.g. a quantity of 3 reads "You have got 3 free items";
        // 1 or less uses the singular text.
        if (count > 1)
            binding.tvFreeItemHeader.setText(String.format("You have got %d free items :    ", count));
        else
            binding.tvFreeItemHeader.setText("You have got a free item  :    ");
        binding.tvFreeItem.setText(freeItem.getTitle());
        // Each section is built only when its list is present; options come first, so their radio
        // groups sit above the addons.
        if (freeItem.getOptions() != null) displayOptions();
        if (freeItem.getAddon() != null) displayAddOns();
        if (freeItem.getAddonGroup() != null) displayGroupAddOns();

        binding.btnAddFreeItem.setOnClickListener(view1 -> {
            if (!isRequiredSelected()) {
                // Sets the info colour in Toasty's shared configuration, so later info toasts use
                // the primary colour too.
                Toasty.Config.getInstance().setInfoColor(getResources().getColor(R.color.colorPrimary)).apply();
                Toasty.info(context, "You must select all the required options !").show();
                return;
            }
            // Reached only after isRequiredSelected has filled optionsIds from the radio groups.
            finishOrderTask();
        });


        binding.btnSkip.setOnClickListener(view1 -> {
            // Skipping records nothing for this item; the request goes out only if AppData already
            // holds free items.
            if (addToServer && !AppData.freeItems.isEmpty()) addItemsToServerCart();
            dismiss();
        });

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // In landscape mode the sheet is forced to the expanded state once shown, so its full
        // content is visible at once.
        if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(context)) {
            BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            dialog.setOnShowListener(dialogInterface -> {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            });
            return dialog;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    public void displayOptions() {
        List<ItemOptions> itemOptionsArrayList = freeItem.getOptions();
        // The list is reordered in place before views are built, so the option with price setting
        // 2 gets the first header and radio group.
        swapBasePriceIndex(itemOptionsArrayList);
        for (int i = 0; i < itemOptionsArrayList.size(); i++) {
            binding.parentLayoutOptionAddon.addView(getOptionTextView(itemOptionsArrayList.get(i).getName()));
            binding.parentLayoutOptionAddon.addView(getSeparatorView());
            // Each option adds a header, a separator and a radio group, in that order.
            displayChoices(itemOptionsArrayList.get(i), itemOptionsArrayList.get(i).getPriceSetting());
        }
    }


    // Moves the first option with price setting 2 to the front of the list.
    void swapBasePriceIndex(List<ItemOptions> itemOptions) {
        // For settings [0, 1, 2, 2] the option at index 2 swaps with index 0, giving [2, 1, 0, 2];
        // the former first option moves to the found position, and a list without setting 2 is
        // left unchanged.
        for (int k = 0; k < itemOptions.size(); k++) {
            if (itemOptions.get(k).getPriceSetting() == 2) {
                Collections.swap(itemOptions, k, 0);
                break;
            }
        }
    }


    public void displayAddOns() {
        List<ItemAddOn> itemAddOns = freeItem.getAddon();
        // The header and separator appear only for a non-empty list.
        if (itemAddOns.size() > 0) {
            binding.parentLayoutOptionAddon.addView(getAddOnTextView("Addons : "));
            binding.parentLayoutOptionAddon.addView(getSeparatorView());
        }

        if (itemAddOns.size() > 0) {
            for (ItemAddOn itemAddOn : itemAddOns) {
                CheckBox checkBox = new CheckBox(context);
                String nametoDisplay = String.format(" %s (%s)", itemAddOn.getName(), itemAddOn.getPrice());
                checkBox.setText(nametoDisplay);

                checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    // The same text is used to add and to remove, so clearing a box deletes its
                    // line; e.g. checking Cheese priced 1.5 appends "   + Cheese (1.5)" and a
                    // newline.
                    final String addonText = "   +" + nametoDisplay + "\n";
                    if (isChecked) {
                        addons = addons + addonText;
                        addonIds.add(itemAddOn.getAddonId());
                    } else {
                        addons = addons.replace(addonText, "");
                        addonIds.removeAll(Collections.singletonList(itemAddOn.getAddonId()));
                    }

                });

                binding.parentLayoutOptionAddon.addView(checkBox);
            }
        }

    }

    public void displayGroupAddOns() {
        List<ItemGroupAddon> itemGroupAddons = freeItem.getAddonGroup();

        // Each group gets its own bold header and separator; a group whose addon list is null
        // shows the header only.
        for (ItemGroupAddon groupAddon : itemGroupAddons) {
            binding.parentLayoutOptionAddon.addView(getAddOnTextView(groupAddon.getName()));
            binding.parentLayoutOptionAddon.addView(getSeparatorView());

            List<AddonsItem> addonsItemList = groupAddon.getAddons();
            if (addonsItemList != null) {
                for (AddonsItem addonsItem : addonsItemList) {
                    CheckBox checkBox = new CheckBox(context);
                    final String nametoDisplay = String.format(" %s (%s)", addonsItem.getName(), addonsItem.getPrice());
                    checkBox.setText(nametoDisplay);

                    // Works like the plain addon boxes but writes to groupAddons and
                    // groupAddonIds.
                    checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        final String addonText = "   +" + nametoDisplay + "\n";
                        if (isChecked) {
                            groupAddons = groupAddons + addonText;
                            groupAddonIds.add(addonsItem.getAddonId());
                        } else {
                            groupAddons = groupAddons.replace(addonText, "");
                            groupAddonIds.removeAll(Collections.singletonList(addonsItem.getAddonId()));
                        }

                    });

                    binding.parentLayoutOptionAddon.addView(checkBox);
                }
            }
        }
    }

    public void displayChoices(ItemOptions itemOption, int priceSetting) {
        List<ChoiceItem> choiceItems = itemOption.getChoices();
        RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(LinearLayout.VERTICAL);
        // The group is registered before it is filled, keeping optionRadioGroups in the same order
        // as the options.
        optionRadioGroups.add(radioGroup);

        for (ChoiceItem choiceItem : choiceItems) {
            RadioButton radioButton = new RadioButton(context);
            // Setting 0 shows only the name, setting 2 shows the price as an extra such as " Large
            // (+2)", and any other setting shows it as " Large (2)".
            if (priceSetting == 0)
                radioButton.setText(String.format(" %s", choiceItem.getName()));
            else if (priceSetting == 2)
                radioButton.setText(String.format(" %s (+%s)", choiceItem.getName(), choiceItem.getPrice()));
            else
                radioButton.setText(String.format(" %s (%s)", choiceItem.getName(), choiceItem.getPrice()));
            // Only the first choice gets the counter id, which the lookup below uses to find it.
            if (choiceItems.indexOf(choiceItem) == 0) {
                radioButton.setId(defaultRadioButtonId);
            }
            radioGroup.addView(radioButton);
        }
        // The lookup searches only this group, so its first choice starts checked and a selection
        // is present from the start.
        RadioButton radioButton = radioGroup.findViewById(defaultRadioButtonId);
        radioButton.setChecked(true);
        // Advances the id so the next group's first button gets a different one.
        defaultRadioButtonId = defaultRadioButtonId + 1;
        binding.parentLayoutOptionAddon.addView(radioGroup);
    }

    public TextView getOptionTextView(String string) {
        TextView textView = new TextView(context);
        // Option headers carry the "(Required)" suffix, e.g. "Size (Required)"; addon headers use
        // the text as passed.
        textView.setText(String.format("%s (Required)", string));
        textView.setLayoutParams(getTextViewParams());
        // Size 16 is in sp, the default unit of setTextSize.
        textView.setTextSize(16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    public TextView getAddOnTextView(String string) {
        TextView textView = new TextView(context);
        textView.setText(string);
        textView.setLayoutParams(getTextViewParams());
        textView.setTextSize(16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    public View getSeparatorView() {
        View separatorView = new View(context);
        // A full-width grey line one pixel high, with 10-pixel margins above and below.
        separatorView.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
        separatorView.setLayoutParams(getSeparatorLayoutParams());
        return separatorView;
    }

    public LinearLayout.LayoutParams getTextViewParams() {
        LinearLayout.LayoutParams textViewLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 12 above and below each header.
        textViewLayoutParam.setMargins(0, 12, 0, 12);
        return textViewLayoutParam;
    }

    public LinearLayout.LayoutParams getSeparatorLayoutParams() {
        LinearLayout.LayoutParams separatorLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                1);
        separatorLayoutParam.topMargin = 10;
        separatorLayoutParam.bottomMargin = 10;
        return separatorLayoutParam;
    }

    private String getSelectedOptionsName() {
        // Clears the ids so each press rebuilds them, then walks the groups in step with
        // freeItem.getOptions() through index i.
        optionsIds.clear();
        int selectedRadioButtonResourceId, radioButtonIndex;
        int i = 0;

        for (RadioGroup r : optionRadioGroups) {
            int settings = freeItem.getOptions().get(i).getPriceSetting();
            selectedRadioButtonResourceId = r.getCheckedRadioButtonId();
            // If a group had nothing checked, getCheckedRadioButtonId gives -1, the lookup returns
            // null and getText throws; isRequiredSelected relies on that exception.
            RadioButton radioButton = r.findViewById(selectedRadioButtonResourceId);
            // The button's position in its group is also the index of its choice, since buttons
            // were added in choice order.
            radioButtonIndex = r.indexOfChild(radioButton);
            options = options + "   +" + radioButton.getText() + "\n";
            ChoiceItem selectedOption = freeItem.getOptions().get(i).getChoices().get(radioButtonIndex);
            optionsIds.add(selectedOption.getChoiceId());
            i++;
        }
        return options;
    }

    public boolean isRequiredSelected() {
        // A missing selection surfaces as an exception from getSelectedOptionsName; any exception
        // counts as not selected, resets the option text and returns false.
        try {
            getSelectedOptionsName();
            return true;

        } catch (Exception e) {
            options = "";
            return false;
        }
    }

    private void finishOrderTask() {
        // The id lists are put into freeItem before HelperClass receives it.
        freeItem.setOptionsChoiceIds(optionsIds);
        freeItem.setAddonIds(addonIds);
        freeItem.setAddonGroupChoiceIds(groupAddonIds);
        HelperClass.getInstance().FreeItemToQuery(freeItem);
        // With addToServer false the selections stay local and the sheet just closes.
        if (addToServer) addItemsToServerCart();
        dismiss();
    }

    private void addItemsToServerCart() {
        // The request carries every free item in AppData.freeItems, not only this one, with the
        // offer id taken from this item.
        QueryAddFreeItemsToCart queryAddFreeItemsToCart = new QueryAddFreeItemsToCart();
        queryAddFreeItemsToCart.setTemporaryOrderId(AppData.tempOrderId);
        queryAddFreeItemsToCart.setOfferId(freeItem.getOfferId());
        queryAddFreeItemsToCart.setFreeItems(AppData.freeItems);
        HelperClass.getInstance().addFreeItemToCart(context, queryAddFreeItemsToCart);
    }
}
