/*
 * Lets the user point the API client at another server and then restart at login. Two buttons pick
 * a fixed test or live URL. OK builds a URL from the scheme chosen in the spinner and the typed
 * host, which is also saved so the field is pre-filled next time. Every path calls
 * ApiClient.overrideClient before opening LoginActivity in a fresh task.
 */
package com.syvinor.restaurants.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.retrofit.ApiClient;
import com.syvinor.restaurants.utils.SharedPrefUtil;

public class DeveloperOptionsActivity extends AppCompatActivity {

    private String TEST_URL = "http://test-server.example/";
    private String LIVE_URL = "https://live-server.example/";
    @BindView(R.id.et_dev_url)
    AppCompatEditText etDevUrl;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    @BindView(R.id.spn_url_scheme)
    Spinner spnUrlScheme;
    @BindView(R.id.btn_test_server)
    AppCompatButton btnTestServer;
    @BindView(R.id.btn_live_server)
    AppCompatButton btnLiveServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_options);
        // This must follow setContentView, since binding looks views up by id in the inflated
        // layout. Until then the annotated fields are null.
        ButterKnife.bind(this);

        String url = SharedPrefUtil.getInstance().getDeveloperURL(this);
        etDevUrl.setText(url);

        btnLiveServer.setOnClickListener(view -> {
            ApiClient.overrideClient(LIVE_URL);
            launchLoginScreen();
        });

        btnTestServer.setOnClickListener(view -> {
            ApiClient.overrideClient(TEST_URL);
            launchLoginScreen();
        });
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        String devUrl = etDevUrl.getText().toString().trim();
        // The typed value is saved before the emptiness check, so clearing the field and pressing
        // OK also saves an empty URL.
        SharedPrefUtil.getInstance().setDeveloperURL(this, devUrl);
        String urlPrefix = spnUrlScheme.getSelectedItem().toString();
        String finalUrl = String.format("%s%s/", urlPrefix, devUrl);
        if (!devUrl.isEmpty()) {
            ApiClient.overrideClient(finalUrl);
            launchLoginScreen();
        } else {
            Toast.makeText(this, "No Url Provided", Toast.LENGTH_SHORT).show();
        }
    }

    private void launchLoginScreen() {
        Intent intent = new Intent(DeveloperOptionsActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK finishes this task, so back cannot return to this screen.
        // NO_HISTORY drops LoginActivity from the stack once it is left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }
}
