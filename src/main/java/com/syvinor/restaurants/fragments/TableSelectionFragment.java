/*
 * Shows the tables for one service, fetched through HelperClass, and sends the chosen table back
 * to the host activity when the Done menu item is tapped. newInstance stores the service id in the
 * arguments bundle, and onCreateView reads it back before it inflates the view binding. onAttach
 * casts the host context to the table listener, and onViewCreated starts the fetch. If the fetch
 * returns at least one table, a populated adapter replaces the placeholder; otherwise the
 * empty-state container is shown. handleDoneClick reads the adapter and calls the listener, so it
 * depends on onAttach and onViewCreated having run first.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.TableListAdapter;
import com.syvinor.restaurants.databinding.FragmentTableSelectionBinding;
import com.syvinor.restaurants.interfaces.IOrderInfo;
import com.syvinor.restaurants.models.Responses.ResponseTableList;
import com.syvinor.restaurants.utils.HelperClass;

import java.util.ArrayList;
import java.util.List;

public class TableSelectionFragment extends Fragment {
    private Context context;
    private FragmentTableSelectionBinding binding;
    /**
     * Stays null when the host context does not implement the interface, because onAttach only
     * logs the failed cast.
     */
    private IOrderInfo.OnOrderInfoFragmentInterAction.TableFragmentInteractionListener listener;
    /**
     * Read from the arguments in onCreateView and passed back unchanged with the selected table
     * name.
     */
    private int serviceId;
    private TableListAdapter adapter;

    /**
     * Puts the id under the key "serviceId", which is the same key onCreateView reads back with
     * getArguments().
     */
    public static TableSelectionFragment newInstance(int serviceId) {
        TableSelectionFragment fragment = new TableSelectionFragment();
        Bundle args = new Bundle();
        args.putInt("serviceId", serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment manager never calls onCreateOptionsMenu or
        // onOptionsItemSelected on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items already added by the host or by other fragments, so only the
        // menu_order_info items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_order_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_done) {
            handleDoneClick();
        }
        // Returns true for every item, not only btn_done, so every selection is treated as handled
        // and is not passed on.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        serviceId = getArguments().getInt("serviceId");
        binding = FragmentTableSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // A host that does not implement the interface makes this cast throw
            // ClassCastException, which the catch below logs.
            listener = (IOrderInfo.OnOrderInfoFragmentInterAction.TableFragmentInteractionListener) context;
        } catch (Exception e) {
            Log.e("ERROR", "OrderInfoActivity.OnOrderInfoFragmentInterAction.TableFragmentInteractionListener must be implemented in TableSelectionFragment");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives adapter a non-null value before the fetch finishes; this placeholder is never set
        // on rvTable.
        adapter = new TableListAdapter(context, new ArrayList<>());
        HelperClass.getInstance().getTableList(context, new TableListFetchListener() {
            @Override
            public void onSuccess(List<ResponseTableList.TableListBean> tables) {
                // binding becomes null in onDestroyView, so a result that arrives after the view
                // is gone throws here and is only logged to Crashlytics.
                try {
                    // With 3 tables the list is shown, the empty container is hidden and the
                    // adapter is replaced. With 0 tables the reverse happens, and the adapter
                    // stays the empty placeholder from onViewCreated.
                    if (tables.size() > 0) {
                        binding.rvTable.setVisibility(View.VISIBLE);
                        binding.containerNoTable.setVisibility(View.GONE);
                        adapter = new TableListAdapter(context, tables);
                        binding.rvTable.setAdapter(adapter);
                    } else {
                        binding.rvTable.setVisibility(View.GONE);
                        binding.containerNoTable.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding's references to the destroyed view hierarchy; any later use of
        // binding must happen while a view exists.
        binding = null;
    }

    /**
     * Reads the selection from whichever adapter is current, the placeholder or the populated one,
     * and forwards it together with serviceId.
     */
    void handleDoneClick() {
        String selectedTable = adapter.getSelectedTable();
        listener.onTableDoneClick(selectedTable, serviceId);
    }

    /**
     * Passed to HelperClass.getTableList; onSuccess receives the fetched list, which onViewCreated
     * uses to choose between the list and the empty state.
     */
    public interface TableListFetchListener {
        void onSuccess(List<ResponseTableList.TableListBean> tables);
        void onFailure(String errorMessage);
    }


    public interface TableAssignListener {
        void onSuccess();
        void onFailure();
    }

}
