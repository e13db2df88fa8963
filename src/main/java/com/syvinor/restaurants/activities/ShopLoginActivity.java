/*
 * Lists the shops passed in under the "shops" intent extra. onCreate first clears the shared
 * AppData instance, then reads the parcelable list and hands it to a ShopListAdapter shown in a
 * vertical RecyclerView.
 */
package com.syvinor.restaurants.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.ShopListAdapter;
import com.syvinor.restaurants.models.Responses.ResponseShopList;
import com.syvinor.restaurants.utils.AppData;

import java.util.ArrayList;
import java.util.List;

public class ShopLoginActivity extends AppCompatActivity {
    private static final String TAG = "ShopLoginActivity";
    private List<ResponseShopList> shops = new ArrayList<>();
    private RecyclerView rv_shopList;
    private ShopListAdapter shopListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_login);

        // destroying App Data instance
        AppData.destroyAppDataInstance();

        // Replaces the empty default list. If the extra is absent this becomes null, and the
        // adapter receives null.
        shops = getIntent().getParcelableArrayListExtra("shops");
        initRecyclerView(shops);
    }

    public void initRecyclerView(List<ResponseShopList> shops) {
        Log.d(TAG, "Initializing recycler view");

        rv_shopList = findViewById(R.id.rv_shop_list);
        // The adapter and layout manager are given the application context rather than this
        // activity.
        shopListAdapter = new ShopListAdapter(shops, getApplicationContext());
        rv_shopList.setAdapter(shopListAdapter);
        rv_shopList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }
}
