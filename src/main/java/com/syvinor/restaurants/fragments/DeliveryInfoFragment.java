/*
 * Collects a delivery contact name, phone number, address and fee in a fragment and hands them to
 * the hosting activity through a listener cast in onAttach. The fee is seeded from a fragment
 * argument, and the contact fields from any delivery details already on the shared cart. Pressing
 * the done item in the options menu validates the four inputs. Only when all of them pass does it
 * build a DeliveryDetails and call onDeliveryDoneClick. The view binding exists only between
 * onCreateView and onDestroyView, so every read of the inputs goes through it in that window.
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
import com.syvinor.restaurants.databinding.FragmentDeliveryInfoBinding;
import com.syvinor.restaurants.interfaces.IOrderInfo;
import com.syvinor.restaurants.models.DeliveryDetails;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.Utils;

public class DeliveryInfoFragment extends Fragment {

    private static final String ARG_DELIVERY_CHARGE = "deliveryCharge";

    private IOrderInfo.OnOrderInfoFragmentInterAction.DeliveryFragmentInteractionListener listener;
    private Context context;
    private double deliveryChargeAmount;

    private FragmentDeliveryInfoBinding binding;

    public DeliveryInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the fee in the arguments bundle so it is still there when the fragment is recreated
     * through its empty constructor.
     */
    public static DeliveryInfoFragment newInstance(double deliveryChargeAmount) {
        DeliveryInfoFragment fragment = new DeliveryInfoFragment();
        Bundle args = new Bundle();
        args.putDouble(ARG_DELIVERY_CHARGE, deliveryChargeAmount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            deliveryChargeAmount = getArguments().getDouble(ARG_DELIVERY_CHARGE);
        } else{
            // Without arguments the fee defaults to 0, which onViewCreated treats as nothing to
            // prefill.
            deliveryChargeAmount = 0;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops any items already in the menu so only the items of menu_order_info
        // remain.
        menu.clear();
        inflater.inflate(R.menu.menu_order_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.btn_done)
            handleDoneClick();

        // Reports every item as handled, including ids other than btn_done.
        return true;
    }

    private void handleDoneClick(){
        String contactNo = binding.tvContactNo.getText().toString();
        String deliveryAddress = binding.tvDeliveryAddress.getText().toString();
        String contactName = binding.tvContactName.getText().toString();
        Double deliveryFee = 0.0;

        try{
            // A blank or non-numeric fee throws NumberFormatException, so the catch flags only the
            // fee field and the other three fields go unchecked on that press; e.g. "abc" with an
            // empty name shows just the amount error.
            deliveryFee = Double.parseDouble(binding.tvDeliveryCharge.getText().toString());

            // A fee of 0 passes and only negative fees fail; each failing field gets its own
            // error, so "5" with an empty number and address marks those two inputs and the
            // listener is not called.
            if(deliveryFee < 0 || contactNo.isEmpty() || deliveryAddress.isEmpty() || contactName.isEmpty()){
                if(deliveryFee < 0)
                    binding.ilDeliveryCharge.setError("Please enter a valid amount");

                if(contactNo.isEmpty())
                    binding.ilContactNo.setError("Please enter a phone number");

                if(contactName.isEmpty())
                    binding.ilContactName.setError("Please enter a name");

                if(deliveryAddress.isEmpty())
                    binding.ilDeliveryAddress.setError("Please enter a valid address");
            }else{
                DeliveryDetails deliveryDetails = new DeliveryDetails();
                deliveryDetails.setDeliveryFee(deliveryFee);
                deliveryDetails.setDeliveryAddress(deliveryAddress);
                deliveryDetails.setContactName(contactName);
                deliveryDetails.setContactNo(contactNo);

                listener.onDeliveryDoneClick(deliveryFee, deliveryDetails);
            }
        }catch (NumberFormatException exception){
            exception.printStackTrace();
            binding.ilDeliveryCharge.setError("Please enter a valid amount");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (IOrderInfo.OnOrderInfoFragmentInterAction.DeliveryFragmentInteractionListener) context;
        } catch (Exception e) {
            Log.e("ERROR", "OrderInfoActivity.OnOrderInfoFragmentInterAction.TableFragmentInteractionListener must be implemented in TableSelectionFragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeliveryInfoBinding.inflate(inflater, container, false);

        return  binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a positive fee is written, formatted by prettyDouble; 0 leaves the fee field as the
        // layout defines it.
        if(deliveryChargeAmount > 0){
            binding.tvDeliveryCharge.setText(Utils.getInstance().prettyDouble(deliveryChargeAmount));
        }

        DeliveryDetails details = null;

        // Any exception along this chain, such as a null cart or null items, is swallowed and
        // leaves details null, so the contact fields keep their layout defaults.
        try{
            details = AppData.cart.getItems().getDeliveryDetails();
        }catch (Exception ignored){}

        if(details != null){
            // Each field is filled only when its stored value is non-null and non-empty.
            if(details.getContactName() != null && !details.getContactName().isEmpty())
                binding.tvContactName.setText(details.getContactName());

            if(details.getContactNo() != null && !details.getContactNo().isEmpty())
                binding.tvContactNo.setText(details.getContactNo());

            if(details.getDeliveryAddress() != null && !details.getDeliveryAddress().isEmpty())
                binding.tvDeliveryAddress.setText(details.getDeliveryAddress());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; from here until the next onCreateView,
        // binding is null.
        binding = null;
    }
}
