/*
 * Loads the restaurant menu through HelperClass.getMenu. A returned menu and its timestamp are
 * cached in preferences, and a missing menu or a failure falls back to the cached list. Categories
 * without items are dropped, and the rest are stored in AppData.categoryList. Each category
 * becomes one tab of a ViewPager whose pages are MenuFragments built from that shared list. An
 * empty list shows an instruction panel instead, and the options menu is offered only when
 * landscape mode is off.
 */
package com.syvinor.restaurants.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.SearchActivity;
import com.syvinor.restaurants.interfaces.UICallbacks;
import com.syvinor.restaurants.models.NewCategory;
import com.syvinor.restaurants.models.Responses.ResponseGetMenu;
import com.syvinor.restaurants.retrofit.ApiClient;
import com.syvinor.restaurants.retrofit.ApiInterface;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class MenuListFragment extends Fragment {

	private ViewPager viewPager;
	private TabLayout categoryTab;
	/**
	 * Assigned in initViews.
	 */
	private ApiInterface retrofit;
	private PagerAdapter pagerAdapter;
	private Context context;
	LinearLayout emptyStateContainer;
	private ViewGroup containerMenuState;


	public MenuListFragment() {

	}

	/**
	 * Sets context until onAttach sets it to the activity the fragment attaches to, which is also
	 * the one a fragment rebuilt by the system gets.
	 */
	public MenuListFragment(Context context) {
		// Lets newInstance supply a context before attachment, since onViewCreated passes context
		// to HelperClass.
		this.context = context;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.context = context;
	}

	public static MenuListFragment newInstance(Context context) {
		MenuListFragment fragment = new MenuListFragment(context);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// In landscape mode this fragment supplies no options menu; LandScapeFragment shows its
		// own.
		if (!SharedPrefUtil.getInstance().isLandscapeModeEnabled(getActivity()))
			setHasOptionsMenu(true);
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_menu_list, container, false);

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		// The views must already be found by initViews, because the callback toggles
		// containerMenuState and emptyStateContainer.
		HelperClass.getInstance().getMenu(context, new HelperClass.ResponseListener<ResponseGetMenu>() {
			@Override
			public void onSuccess(ResponseGetMenu result) {
            	List<NewCategory> categoryList;
				// A server menu updates both the cached timestamp and the cached category list; a
				// null menu means the cached list is used instead.
				if(result.getMenu()!=null){
					String timeStamp=result.getMenu().getLastUpdatedTimeStamp();
					SharedPrefUtil.getInstance().setMenuLastUpdated(context,timeStamp);
					categoryList = result.getMenu().getMenuList();
					SharedPrefUtil.getInstance().cacheMenu(context, categoryList);
				}else {
					categoryList=SharedPrefUtil.getInstance().getCachedMenu(context);
				}

				// Drop categories without items; walk backwards so removals don't skip entries
				for (int i=categoryList.size()-1; i>=0;i--){
					if(categoryList.get(i).getMenuListItems()==null || categoryList.get(i).getMenuListItems().isEmpty())
						categoryList.remove(i);
				}
			        setCategoryAdapter(categoryList);

            }

			@Override
			public void onFailure(String errorMessage) {
				try {
					// On failure the cached menu is shown; if that throws, the exception is
					// swallowed and the screen is left unchanged.
					List<NewCategory> categoryList=SharedPrefUtil.getInstance().getCachedMenu(getActivity());
					setCategoryAdapter(categoryList);
				}catch(Exception e){
					List<NewCategory> categoryList=new ArrayList<>();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v("RESUME", "Menu OnResume Called");
		((MainActivity) requireActivity()).initShifts();

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		inflater.inflate(R.menu.menu_menuoptions, menu);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void initViews(View view) {
		categoryTab = (TabLayout) view.findViewById(R.id.category_tabs);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		retrofit=ApiClient.getInstance();
		emptyStateContainer = view.findViewById(R.id.empty_state_container);
		containerMenuState = view.findViewById(R.id.container_menu_items);

		TextView tvInstructions=view.findViewById(
				R.id.tv_instruction_details);

		// The instructions are HTML with one link, and LinkMovementMethod makes that link respond
		// to taps.
		tvInstructions.setText(Html.fromHtml(
				"1. <a href=\"https://portal.example/account/login\">Log </a>into the portal<br>" +
						"2. Choose Menu From Navigation bar<br>" +
						"3. Create Categories<br>" +
						"4. Create Items<br>"));
		tvInstructions.setClickable(true);
		tvInstructions.setMovementMethod(LinkMovementMethod.getInstance());
	}


	private void setCategoryAdapter(List<NewCategory> categoryList) {
		// For example, three non-empty categories show the menu container and a pager with three
		// tabs, while an empty list shows only the empty-state panel.
		if(categoryList.size()>0) {
			containerMenuState.setVisibility(View.VISIBLE);
			emptyStateContainer.setVisibility(View.GONE);
			// Must be set before the adapter is built, because CategoryMenuAdapter reads its
			// count, pages and titles from AppData.categoryList.
			AppData.categoryList = categoryList;
			// The menu response can arrive after the fragment is detached, when
			// getChildFragmentManager would throw.
			if (isAdded()) {
				pagerAdapter = new CategoryMenuAdapter(getChildFragmentManager());
				viewPager.setAdapter(pagerAdapter);
				categoryTab.setupWithViewPager(viewPager, true);
			}
		}else{
			emptyStateContainer.setVisibility(View.VISIBLE);
			containerMenuState.setVisibility(View.GONE);
		}

	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		if (item.getItemId() == R.id.btn_order_list) {
			// Saves the current tab position in AppData before asking the host, which must
			// implement UICallbacks, to open the cart.
			AppData.selected_tab = categoryTab.getSelectedTabPosition();
			((UICallbacks) getActivity()).OnCartIconClicked();

		} else if (item.getItemId() == R.id.btn_search) {
			startActivity(new Intent(getActivity(), SearchActivity.class));
		}
		return true;
	}


	@Override
	public void onPrepareOptionsMenu(@NonNull Menu menu) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			item.setVisible(true);
		}
		super.onPrepareOptionsMenu(menu);
	}
	/**
	 * Menu items categories Adapter
	 */
	public class CategoryMenuAdapter extends FragmentPagerAdapter {
		public CategoryMenuAdapter(@NonNull FragmentManager fm) {
			super(fm);

		}
		@NonNull
		@Override
		public Fragment getItem(int position) {
			// Reads AppData.categoryList at call time, so the list must not shrink while the pager
			// is showing it.
			return MenuFragment.newInstance(AppData.categoryList.get(position));
		}

		@Override
		public int getCount() {
			return AppData.categoryList.size();
		}

		@NonNull
		@Override
		public CharSequence getPageTitle(int position) {
			return AppData.categoryList.get(position).getTitle();
		}
	}
}
