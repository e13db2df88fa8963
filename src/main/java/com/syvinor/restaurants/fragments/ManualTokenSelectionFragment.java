/*
 * Lets the user choose a token from the list of available tokens fetched through HelperClass. The
 * list appears in a RecyclerView, or an empty-state container appears when no tokens come back.
 * Each tap stores the chosen token, and the Done menu action passes that token and the service id
 * to the host activity. The host must implement ManualTokenInteractionListener, which is cast from
 * the context in onAttach, and the service id comes from the arguments set by newInstance.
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

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.TokenListAdapter;
import com.syvinor.restaurants.databinding.FragmentTokenSelectionBinding;
import com.syvinor.restaurants.interfaces.IOrderInfo;
import com.syvinor.restaurants.models.Responses.ResponseTokenList;
import com.syvinor.restaurants.utils.HelperClass;

import java.util.List;

public class ManualTokenSelectionFragment extends Fragment implements TokenListAdapter.TokenSelectionListener {
    private FragmentTokenSelectionBinding binding;

    private IOrderInfo.OnOrderInfoFragmentInterAction.ManualTokenInteractionListener listener;
    /**
     * Starts empty, so pressing Done before any tap passes an empty string.
     */
    private String selectedToken = "";
    /**
     * Read from the arguments in onCreateView; it defaults to 1 if the key is absent.
     */
    private int serviceId;
    Context context;

    public ManualTokenSelectionFragment() {
        // Required empty public constructor
    }


    public static ManualTokenSelectionFragment newInstance(int service_id) {
        ManualTokenSelectionFragment fragment = new ManualTokenSelectionFragment();
        Bundle args = new Bundle();
        args.putInt("serviceId", service_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first leaves only the order-info menu items in the bar.
        menu.clear();
        inflater.inflate(R.menu.menu_order_info, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.btn_done) {
            handleDoneClick();
        }
        // Returns true for every item, not only Done.
        return true;
    }


    private void handleDoneClick() {
        // Relies on onAttach having cast the host activity to the listener.
        listener.onManualTokenDoneClick(selectedToken, serviceId);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments come from newInstance, where the service id is stored under "serviceId".
        serviceId = getArguments().getInt("serviceId", 1);
        binding = FragmentTokenSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // If the host does not implement the interface, the cast failure is only logged and
            // listener stays unset.
            listener = (IOrderInfo.OnOrderInfoFragmentInterAction.ManualTokenInteractionListener) context;
        } catch (Exception e) {
            Log.e("ERROR", "OrderInfoActivity.OnOrderInfoFragmentInterAction.TableFragmentInteractionListener must be implemented in TableSelectionFragment");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-empty result shows the list and hides the empty state, and an empty result does
        // the reverse. A failure does nothing, so the views stay as the layout inflated them.
        HelperClass.getInstance().getTokenList(context, new TokenListFetchListener() {
            @Override
            public void onSuccess(ResponseTokenList result) {
                List<String> tokenList = result.getAvailableTokenList();
                if (tokenList.size() > 0) {
                    binding.containerNoToken.setVisibility(View.GONE);
                    binding.rvToken.setVisibility(View.VISIBLE);
                    // The adapter reports taps back through a method reference to onTokenSelected.
                    TokenListAdapter listAdapter = new TokenListAdapter(context, ManualTokenSelectionFragment.this::onTokenSelected, tokenList);
                    binding.rvToken.setAdapter(listAdapter);
                } else {
                    binding.containerNoToken.setVisibility(View.VISIBLE);
                    binding.rvToken.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    @Override
    public void onTokenSelected(String selectedToken) {
        // Each tap replaces the earlier choice, so only the latest token is sent on Done.
        this.selectedToken = selectedToken;
    }


    /**
     * Callback type passed to HelperClass.getTokenList to deliver the token list or an error
     * message.
     */
    public interface TokenListFetchListener {
        void onSuccess(ResponseTokenList result);

        void onFailure(String errorMessage);
    }
}
