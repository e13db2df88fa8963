/*
 * Order-info page for automatic tokens. It shows a fixed layout, replaces the toolbar menu with
 * its own Done item, and on Done passes the service id to the host activity, which must implement
 * AutoTokenFragmentInteractionListener. newInstance stores the id in the arguments bundle under
 * "serviceId", and it is read back when the view is created, so it survives re-creation of the
 * fragment.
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
import com.syvinor.restaurants.databinding.FragmentAutoTokenBinding;
import com.syvinor.restaurants.interfaces.IOrderInfo;

/**
 * Dine-in/takeaway page for shops whose tokens are given out automatically: nothing to choose, so
 * Done only hands the service id to the host.
 */
public class AutoTokenFragment extends Fragment {

    private IOrderInfo.OnOrderInfoFragmentInterAction.AutoTokenFragmentInteractionListener listener;
    private int serviceId;

    public AutoTokenFragment() {
        // Required empty public constructor
    }

    public static AutoTokenFragment newInstance(int service_id) {
        AutoTokenFragment fragment = new AutoTokenFragment();
        Bundle args = new Bundle();
        args.putInt("serviceId", service_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment and Done never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops any items that the activity or an earlier page added, so only this
        // page's menu shows.
        menu.clear();
        inflater.inflate(R.menu.menu_order_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.btn_done) {
            listener.onAutoTokenDoneClick(serviceId);
        }
        // Returns true for every item, so all selections are consumed here, not only Done.
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This needs an instance made by newInstance, because the no-argument constructor sets no
        // arguments. A bundle without the key yields 1.
        serviceId = getArguments().getInt("serviceId", 1);
        return FragmentAutoTokenBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, the cast fails and is only logged, and
            // listener stays null.
            listener = (IOrderInfo.OnOrderInfoFragmentInterAction.AutoTokenFragmentInteractionListener) context;
        } catch (Exception e) {
            Log.e("ERROR", "AutoTokenFragmentInteractionListener must be implemented by the host of AutoTokenFragment");
        }
    }
}
