/*
 * Order-info page for food delivery services. It shows a fixed layout, replaces the toolbar menu
 * with its own Done item, and reports Done to the host activity through
 * FoodDeliveryServiceInteractionListener. The listener is taken from the Context in onAttach, so
 * the host must implement that interface before Done can be handled.
 */
package com.syvinor.restaurants.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.databinding.FragmentFoodDeliveryServiceBinding;
import com.syvinor.restaurants.interfaces.IOrderInfo;

/**
 * Food delivery service page: it asks for nothing, so Done only tells the host.
 */
public class FoodDeliveryServiceFragment extends Fragment {

    private IOrderInfo.OnOrderInfoFragmentInterAction.FoodDeliveryServiceInteractionListener listener;

    public FoodDeliveryServiceFragment() {
        // Required empty public constructor
    }

    public static FoodDeliveryServiceFragment newInstance() {
        return new FoodDeliveryServiceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that the menu callbacks below run for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Earlier items are removed before inflating, so Done is not added twice when the menu is
        // rebuilt.
        menu.clear();
        inflater.inflate(R.menu.menu_order_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.btn_done) {
            listener.onFoodServiceDoneClick();
        }
        // Consumes every item, not only Done.
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentFoodDeliveryServiceBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A failed cast is caught and logged, which leaves listener null.
            listener = (IOrderInfo.OnOrderInfoFragmentInterAction.FoodDeliveryServiceInteractionListener) context;
        } catch (Exception e) {
            Log.e("ERROR", "FoodDeliveryServiceInteractionListener must be implemented by the host of FoodDeliveryServiceFragment");
        }
    }
}
