/*
 * Shows a no-connection screen whose retry button moves on to MainActivity only when NetworkUtil
 * reports a network, passing on the showUpdateDialog flag it was started with, or false if that
 * extra is absent.
 */
package com.syvinor.restaurants.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.utils.NetworkUtil;

public class NoInternetActivity extends AppCompatActivity  {

    @BindView(R.id.btn_retry)
    AppCompatButton btnRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_retry)
    public void onViewClicked() {
        // While offline the tap does nothing, so the user stays here and can try again.
        if (NetworkUtil.isNetworkAvailable(this) ) {
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("showUpdateDialog", getIntent().getBooleanExtra("showUpdateDialog", false));
            // CLEAR_TOP brings an existing MainActivity in the task to the front and finishes the
            // activities above it, instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NoInternetActivity.this.startActivity(intent);
        }
    }


}
