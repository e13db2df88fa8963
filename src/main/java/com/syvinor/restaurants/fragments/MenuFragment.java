/*
 * Shows the items of one NewCategory in a vertical RecyclerView through MenuListAdapter. It
 * registers with the default EventBus on attach and unregisters on detach. While registered, event
 * codes 101 and 102 redraw the adapter's rows on the main thread.
 */
package com.syvinor.restaurants.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.MenuListAdapter;
import com.syvinor.restaurants.models.NewCategory;
import com.syvinor.restaurants.utils.EventTransport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuFragment extends Fragment{
	private HashSet<Integer> dishInCart;
	private MenuListAdapter adapter;
	private RecyclerView itemListView;

	/**
	 * Set only by the category constructor; newInstance(int) stores a "cid" argument that this
	 * class never reads, so in that case category stays null.
	 */
	private NewCategory category;

	public MenuFragment() {

	}

	public MenuFragment(NewCategory category) {
		this.category = category;
	}

	public static MenuFragment newInstance(int cid) {
		MenuFragment fragment = new MenuFragment();

		Bundle args = new Bundle();
		args.putInt("cid", cid);
		fragment.setArguments(args);
		return fragment;
	}

	public static MenuFragment newInstance(NewCategory category) {
	    MenuFragment fragment=new MenuFragment(category);
	    return fragment;
    }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps category through configuration changes, because category is
		// held in a field and not in the arguments.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View myView = 	inflater.inflate(R.layout.fragment_menu_items, container, false);
		itemListView = (RecyclerView) myView.findViewById(R.id.menu_list);
		itemListView.setLayoutManager(new LinearLayoutManager(getContext()));

		// With no category the adapter gets an empty list, so nothing is shown.
		List items = new ArrayList<>();

		if(category!=null){
			 items=category.getMenuListItems();
		}

			adapter= new MenuListAdapter(getActivity(),items);
			itemListView.setAdapter(adapter);


		return myView;
	}


	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventTransport eventTransport) {
		// Codes 101 and 102 fall through to the same refresh, and any other code is ignored. The
		// catch covers an event that arrives before onCreateView has built the adapter.
		switch (eventTransport.MSG_CODE){
			case 101: 
			case 102: 
				try {
					adapter.notifyDataSetChanged();
				} catch(Exception e) {
					e.printStackTrace();
				}
		}
	}
}
