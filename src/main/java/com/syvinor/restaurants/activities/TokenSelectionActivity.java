/*
 * Activity that shows the token selection layout, reapplies orientation on each resume, and acts
 * as TokenListAdapter's selection listener by keeping the token it reports. It also declares
 * callbacks for fetching a token list, which hand over the whole response, and for assigning a
 * token.
 */
package com.syvinor.restaurants.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.TokenListAdapter;
import com.syvinor.restaurants.models.Responses.ResponseTokenList;
import com.syvinor.restaurants.utils.Utils;

public class TokenSelectionActivity extends AppCompatActivity
        implements TokenListAdapter.TokenSelectionListener {

    private Context context;
    private String selectedToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_selection);
    }

    @Override
    public void onTokenSelected(String tokenSelected) {
        // Each selection overwrites the last one, so only the latest token is kept.
        this.selectedToken = tokenSelected;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.handleOrientation(TokenSelectionActivity.this);
    }

    public interface TokenListFetchListener {
        void onSuccess(ResponseTokenList responseTokenList);

        void onFailure(String message);
    }

    public interface TokenAssignListener {
        void onSuccess();

        void onFailure();
    }
}
