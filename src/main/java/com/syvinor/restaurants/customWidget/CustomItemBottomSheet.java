/*
 * Builds a QueryAddBillItemToCart for an item that is not on the menu, sends it for the current
 * order (AppData.tempOrderId) through HelperClass.addBillItemToCart, and then closes. The category
 * spinner is filled from a copy of AppData.categoryList, and the spinner position indexes that
 * same copy to pick the category id. The sales tax field shows only while the tax switch is on and
 * is prefilled from the shop's sales settings. The service charge switch shows only for shops that
 * have service charge enabled.
 */
package com.syvinor.restaurants.customWidget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.databinding.CustomItemBottomsheetBinding;
import com.syvinor.restaurants.models.NewCategory;
import com.syvinor.restaurants.models.Requests.QueryAddBillItemToCart;
import com.syvinor.restaurants.models.Shop;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * Bottom sheet for an on-the-fly item: name, unit price, quantity, menu category, and whether the
 * shop's sales tax and service charge apply to it. The line is added through add-bill-item.
 */
public class CustomItemBottomSheet extends BottomSheetDialogFragment {

    private Context context;
    private Shop shop;
    private CustomItemBottomsheetBinding binding;
    /**
     * Snapshot of AppData.categoryList taken in onViewCreated. Its order matches the spinner
     * titles, so spinner position i means categories.get(i).
     */
    private final List<NewCategory> categories = new ArrayList<>();

    public CustomItemBottomSheet() {

    }

    public CustomItemBottomSheet(Context context, Shop shop) {
        this.context = context;
        this.shop = shop;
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
        binding = CustomItemBottomsheetBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the global list is null, the spinner stays empty and no category id is sent later.
        if (AppData.categoryList != null) categories.addAll(AppData.categoryList);
        List<String> titles = new ArrayList<>();
        for (NewCategory category : categories) titles.add(category.getTitle());
        binding.spCategory.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, titles));

        binding.containerAddServiceCharge.setVisibility(shop.isServiceChargeEnabled() ? View.VISIBLE : View.GONE);
        if (shop.getSalesSettings() != null) binding.etSalesTaxAmt.setText(shop.getSalesSettings().getSalesTax());
        // The visibility is set once from the switch's starting state, and the listener below
        // keeps it in step after that.
        binding.containerEtSalesTax.setVisibility(binding.swAddSalesTax.isChecked() ? View.VISIBLE : View.GONE);
        binding.swAddSalesTax.setOnCheckedChangeListener((button, checked) ->
                binding.containerEtSalesTax.setVisibility(checked ? View.VISIBLE : View.GONE));

        binding.btnAddCustomItem.setOnClickListener(v -> addCustomItem());
    }

    private void addCustomItem() {
        String name = binding.etItemName.getText().toString().trim();
        String price = binding.etPrice.getText().toString().trim();
        String quantity = binding.etQuantity.getText().toString().trim();
        String tax = binding.etSalesTaxAmt.getText().toString().trim();
        // Because || stops early, parseInt runs only after all three fields are non-empty. A
        // quantity of 0 or less shows the hint and sends nothing.
        if (name.isEmpty() || price.isEmpty() || quantity.isEmpty() || Integer.parseInt(quantity) < 1) {
            Toasty.info(context, "Please enter the item name, price and quantity").show();
            return;
        }
        int position = binding.spCategory.getSelectedItemPosition();

        QueryAddBillItemToCart query = new QueryAddBillItemToCart();
        query.setTemporaryOrderId(AppData.tempOrderId);
        query.setName(name);
        query.setUnitPrice(Double.parseDouble(price));
        query.setQuantity(Integer.parseInt(quantity));
        // Even if the switch was left on, the charge is sent as applicable only for shops with
        // service charge enabled, which matches the switch being hidden for the others.
        query.setServiceChargeApplicable(shop.isServiceChargeEnabled() && binding.swAddServiceCharge.isChecked());
        query.setTaxApplicable(binding.swAddSalesTax.isChecked());
        // The tax amount is sent as a whole number: a typed 7.5 is truncated to 7. With the switch
        // off or the box empty, no amount is set.
        if (binding.swAddSalesTax.isChecked() && !tax.isEmpty()) query.setTaxAmount((int) Double.parseDouble(tax));
        // The position is -1 when nothing is selected or the list is empty, and then the query
        // carries no category.
        if (position >= 0 && position < categories.size()) query.setCategoryId(categories.get(position).getMenuCategoryId());

        HelperClass.getInstance().addBillItemToCart(context, query);
        dismiss();
    }
}
