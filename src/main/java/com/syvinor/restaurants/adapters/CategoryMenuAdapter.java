/*
 * Pager adapter with one MenuFragment page for each entry in the shared AppData.categoryList, each
 * titled by its category's title. The count, the pages and the titles all read that static list on
 * every call, so the list should only change together with a refresh of the pager.
 */
package com.syvinor.restaurants.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syvinor.restaurants.fragments.MenuFragment;
import com.syvinor.restaurants.utils.AppData;

public class CategoryMenuAdapter extends FragmentPagerAdapter {

    public CategoryMenuAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return MenuFragment.newInstance(AppData.categoryList.get(position));
    }

    @Override
    public int getCount() {
        return AppData.categoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppData.categoryList.get(position).getTitle();
    }
}
