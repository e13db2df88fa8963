/*
 * Supplies the four ViewPager2 pages of the order information flow. Pages 0 and 1 each show the
 * fragment for the cart's reference type (auto token, manual token or table selection) and pass it
 * 1 or 2 to say which page it is. Page 2 shows delivery information built with the delivery charge
 * given to the constructor. Page 3 shows the food delivery service fragment. The reference type is
 * worked out again from AppData.cart each time a page is created.
 */
package com.syvinor.restaurants.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syvinor.restaurants.fragments.AutoTokenFragment;
import com.syvinor.restaurants.fragments.DeliveryInfoFragment;
import com.syvinor.restaurants.fragments.FoodDeliveryServiceFragment;
import com.syvinor.restaurants.fragments.ManualTokenSelectionFragment;
import com.syvinor.restaurants.fragments.TableSelectionFragment;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.Utils;

public class OrderInfoPagerAdapter extends FragmentStateAdapter {
    private boolean setServiceTypeMandatory;
    private double deliveryCharge;

    public OrderInfoPagerAdapter(@NonNull FragmentActivity fragmentActivity, boolean setServiceTypeMandatory, double deliveryCharge) {
        super(fragmentActivity);
        this.setServiceTypeMandatory = setServiceTypeMandatory;
        this.deliveryCharge = deliveryCharge;
    }

    @Override
    public Fragment createFragment(int position) {
        int referenceType;
        try {
            // If working out the type from the cart throws, the code falls back to 3 (table
            // selection) when a service type is mandatory and to 1 (auto token) otherwise.
            referenceType = Utils.getInstance().handleReferenceType(AppData.cart);
        } catch (Exception e) {
            if (setServiceTypeMandatory) {
                referenceType = 3;
            } else {
                referenceType = 1;
            }
        }
        // For example, type 2 on position 1 returns ManualTokenSelectionFragment.newInstance(2). A
        // type other than 1, 2 or 3 on page 0 or 1 falls through to FoodDeliveryServiceFragment,
        // as does position 3.
        if (position == 0) {
            if (referenceType == 1) {
                return AutoTokenFragment.newInstance(1);
            } else if (referenceType == 2) {
                return ManualTokenSelectionFragment.newInstance(1);
            } else if (referenceType == 3) {
                return TableSelectionFragment.newInstance(1);
            }
        } else if (position == 1) {
            if (referenceType == 1) {
                return AutoTokenFragment.newInstance(2);
            } else if (referenceType == 2) {
                return ManualTokenSelectionFragment.newInstance(2);
            } else if (referenceType == 3) {
                return TableSelectionFragment.newInstance(2);
            }
        } else if (position == 2) {
            return DeliveryInfoFragment.newInstance(deliveryCharge);
        }
        return FoodDeliveryServiceFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at four, matching positions 0 to 3 in createFragment.
        return 4;
    }
}
