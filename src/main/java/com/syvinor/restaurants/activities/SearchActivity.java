/*
 * Shows one searchable list of every menu item across the categories held in AppData, filtering as
 * the user types and showing a not-found panel when nothing matches. onCreate flattens
 * AppData.categoryList into one list and hands it to SearchAdapter, whose filter the SearchView
 * drives. Between onStart and onStop the activity listens on EventBus: a refresh message redraws
 * the list, and a cart update can open add-on bottom sheets for free items. A shift-end receiver
 * is registered in onResume and released in onPause.
 */
package com.syvinor.restaurants.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Filter;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.SearchAdapter;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiver;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager;
import com.syvinor.restaurants.customWidget.OptionAddOnBottomSheet;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.FreeItem;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.NewCategory;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.EventTransport;
import com.syvinor.restaurants.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends AppCompatActivity {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rview_searchItems)
    RecyclerView rviewSearchItems;
    SearchAdapter adapter;

    @BindView(R.id.iv_not_found)
    AppCompatImageView ivNotFound;
    @BindView(R.id.container_not_found)
    RelativeLayout containerNotFound;
    /**
     * Fragment tag used to find an add-on sheet that is already open, so that another is not
     * stacked on top while it is visible.
     */
    private static final String OPTION_ADDON = "OPTION_ADD_ON_BOTTOM_SHEET";
    private ShiftEndReceiver receiver;
    private ShiftEndReceiverManager shiftEndReceiverManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shiftEndReceiverManager= ShiftEndReceiverManager.getInstance();
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);
        Utils.handleOrientation(SearchActivity.this);
        searchView = findViewById(R.id.searchView);
        rviewSearchItems = findViewById(R.id.rview_searchItems);
        List<MenuListItem> allMenuItems = new ArrayList<>();
        // A null category list yields an empty adapter, and categories with a null item list are
        // skipped.
        if (AppData.categoryList != null) {

            for (NewCategory category : AppData.categoryList) {
                if (category.getMenuListItems() != null)
                    for (MenuListItem item : category.getMenuListItems()) {
                        // This sets the title on the item objects held in AppData itself, so the
                        // title stays on them after this screen closes.
                        item.setCategoryTitle(category.getTitle());
                        allMenuItems.add(item);
                    }
            }
        }

        adapter = new SearchAdapter(SearchActivity.this, allMenuItems);
        rviewSearchItems.setAdapter(adapter);
        rviewSearchItems.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        // Keeps the search field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Android's Filter runs the match off the main thread and reports the result count
                // back through the listener. A query matching nothing gives count 0 and shows the
                // panel; the next query that matches hides it.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (count == 0) {
                            showNotFoundState();
                        } else {
                            hideNotFoundState();
                        }
                    }
                });
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so events posted while the screen is stopped are
        // not delivered here.
        EventBus.getDefault().register(SearchActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(SearchActivity.this);

    }

    private void hideNotFoundState() {
        containerNotFound.setVisibility(View.GONE);
    }

    private void showNotFoundState() {
        containerNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.handleOrientation(SearchActivity.this);
        shiftEndReceiverManager.registerShiftEndReceiver(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        shiftEndReceiverManager.unregisterShiftEndReceiver(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventTransport message) {
        // Only this message code refreshes the list; every other code is ignored.
        if (message.MSG_CODE == 101) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onCartItemsReceived(Cart cart) {
        if (cart.getStatus() == 1
                || cart.getStatus() == 2) {
            if (cart.getFreeItems() != null && cart.getFreeItems().size() > 0) {
                // AppData.freeItems is replaced with a new empty list before any sheet is shown;
                // this method does not fill it.
                AppData.freeItems = new ArrayList<>();
                for (int i = 0; i < cart.getFreeItems().size(); i++) {
                    // Only the first free item opens its sheet with isNew set to true.
                    boolean isNew = i == 0;
                    FreeItem item = cart.getFreeItems().get(i);
                    Fragment fragment = getSupportFragmentManager().
                            findFragmentByTag(OPTION_ADDON);
                    // A sheet opens only when no fragment with the tag is found or the one found
                    // is not visible.
                    if (fragment == null || !fragment.isVisible()){
                        OptionAddOnBottomSheet bottomSheet = OptionAddOnBottomSheet.newInstance(
                                this, item, isNew);
                        bottomSheet.show(getSupportFragmentManager(), OPTION_ADDON);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with RESULT_OK shows the add-on sheet and refreshes the list;
        // other results just reach the base class.
        if (resultCode == RESULT_OK && requestCode == 100) {
            Utils.showOptionAddOnBottomSheet(SearchActivity.this);
            adapter.notifyDataSetChanged();
        }
    }

    public void OnCartReceived() {
    }

}
