/*
 * Runs the sign-in screen. Saved credentials from SharedPrefUtil prefill the form, and the login
 * button stores the typed ones and asks HelperClass for the account's shops. HelperClass answers
 * through onSuccess or onFailure, because this activity is its RetrieveShopListListener. While a
 * request is pending the form is hidden behind the progress bar; onFailure or the next onResume
 * shows it again. The number of shops picks the next step: none is an error, several go to
 * ShopLoginActivity, and exactly one is passed to LoginHelper. Views are reached both through
 * ActivityLoginBinding and through ButterKnife fields bound to the same layout.
 */
package com.syvinor.restaurants.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.databinding.ActivityLoginBinding;
import com.syvinor.restaurants.models.Responses.ResponseShopList;
import com.syvinor.restaurants.models.Responses.ResponseUserShopData;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.LoginHelper;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity implements HelperClass.RetrieveShopListListener {

    private static final String FORGOT_PASSWORD_URL = "https://dashboard.vendor-portal.example/account/forget-password";

    @BindView(R.id.email)
    EditText emailField;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.container_login)
    RelativeLayout containerLogin;

    @BindView(R.id.pbar)
    ProgressBar progressBar;

    @BindView(R.id.field_container)
    RelativeLayout fieldContainer;

    @BindView(R.id.tvRegister)
    TextView tvRegister;

    @BindView(R.id.nested_container_login)
    RelativeLayout nestedContainer;

    @BindView(R.id.password)
    AppCompatEditText passwordField;

    @BindView(R.id.iv_quickly_logo)
    AppCompatImageView ivQuicklyLogo;

    /**
     * Built once in initViewAndListeners and reused, so the second back press can cancel the same
     * toast the first one showed.
     */
    Toast exit_toast;
    /**
     * True only during the 2000 ms after a back press; a second press inside that window closes
     * the app.
     */
    boolean doubleBackToExitPressedOnce = false;

    private Context context;

    /**
     * Starts at 1, so the first window after launch needs only nine taps to reach 10; after the
     * timer resets it to 0, a window needs ten.
     */
    int logoPressCount = 1;
    /**
     * Stops each tap from starting another reset timer while one is already pending.
     */
    boolean timerRunning = false;

    private ActivityLoginBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come after setContentView, because ButterKnife looks the views up in the window's
        // view tree; binding the layout first lets both access paths share the same view objects.
        ButterKnife.bind(this);
        // Kept so the anonymous listeners below can reach the activity, since inside them this is
        // the listener.
        context = this;
        Utils.getInstance().showUpdateDialog(this);
        initViewAndListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoginField();
        AppData.destroyAppDataInstance();

    }

    private void initViewAndListeners() {

        // If Toasty cannot build its styled toast, a plain Toast with the same text is used, so
        // exit_toast is set before onBackPressed can use it.
        try {
            exit_toast = Toasty.info(LoginActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT);
        }catch (Exception e){
            exit_toast = Toast.makeText(LoginActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT);
        }
        String email = SharedPrefUtil.getInstance().getEmail(this);
        String password = SharedPrefUtil.getInstance().getPassword(this);
        binding.pbar.setVisibility(View.INVISIBLE);
        // Prefill happens only when both values are stored; if one is missing, both fields stay
        // empty.
        if (email != null && password != null) {
            binding.email.setText(email);
            binding.password.setText(password);
        }

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = binding.email.getText().toString().trim();
                // Only the user name is trimmed, so a password made only of spaces counts as
                // filled in.
                String password = binding.password.getText().toString();
                if (!userName.isEmpty() && !password.isEmpty()) {
                    // The credentials are saved before the request is sent, so they prefill the
                    // form next time whatever the outcome.
                    SharedPrefUtil.getInstance().setEmail(getApplicationContext(), userName);
                    SharedPrefUtil.getInstance().setPassword(getApplicationContext(), password);
                    HelperClass.getInstance().getShops(LoginActivity.this, userName, password);
                    // The reply comes later through onSuccess or onFailure; until then only the
                    // progress bar is visible.
                    showProgressbar();
                } else {
                    // Each empty field gets its own error, so both are marked when both are blank.
                    if (userName.isEmpty()) binding.email.setError("Required");
                    if (password.isEmpty()) binding.password.setError("Required");
                }
            }
        });

        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s",
                        "https://vendor-portal.example/restaurant")));
                startActivity(intent);
            }
        });

        binding.tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s",
                        FORGOT_PASSWORD_URL)));
                startActivity(intent);
            }
        });

        // Ten taps on the logo within the timer window open the developer options
        binding.ivQuicklyLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoPressCount++;
                if (!timerRunning) {
                // Tap 1 raises the count and starts a 4000 ms window; when it ends, the count
                // returns to 0 and the next tap starts a new window.
                new Handler().postDelayed(() -> {
                    logoPressCount = 0;
                    timerRunning = false;
                }, 4000);
                timerRunning = true;
                }
                // Equality, not >=: the count rises only by one per tap and is reset at 10.
                if (logoPressCount == 10) {
                    startActivity(new Intent(context,DeveloperOptionsActivity.class));
                    logoPressCount = 0;
                }

            }
        });

        binding.pwdToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null transformation shows the password as plain text; the unchecked state
                // masks it again.
                if (isChecked) {
                    binding.password.setTransformationMethod(null);
                } else {
                    binding.password.setTransformationMethod(new PasswordTransformationMethod());
                }

                // Set the cursor location to end of text
                binding.password.setSelection(binding.password.getText().length());
            }
        });


    }


    @Override
    public void onBackPressed() {
        // On the second press within 2000 ms, the pending toast is dismissed and every activity in
        // this task is finished.
        if (doubleBackToExitPressedOnce) {
            exit_toast.cancel();
            finishAffinity();

        }
        this.doubleBackToExitPressedOnce = true;
        exit_toast.show();
        // Clears the flag after 2000 ms, so two presses further apart each only show the toast.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }


    private void showProgressbar() {
        binding.nestedContainerLogin.setVisibility(View.GONE);
        binding.pbar.setVisibility(View.VISIBLE);
    }

    private void showLoginField() {
        binding.nestedContainerLogin.setVisibility(View.VISIBLE);
        binding.pbar.setVisibility(View.GONE);
    }


    /**
     * Chooses the next screen from the shop count: 0 gives an error, 2 or more open
     * ShopLoginActivity with the list, and exactly 1 logs straight into that shop.
     */
    @Override
    public void onSuccess(ResponseUserShopData response) {
        // Expects the response to have data and a non-null shop list; a null there throws here.
        List<ResponseShopList> shopsList = response.getData().getShops();
        if (shopsList.isEmpty()) {
            onFailure("No shop is linked to this account");
        } else if (shopsList.size() > 1) {
            Intent intent = new Intent(LoginActivity.this, ShopLoginActivity.class);
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only that type.
            intent.putParcelableArrayListExtra("shops", new ArrayList<>(shopsList));
            startActivity(intent);
        } else {
            String shopId = shopsList.get(0).getShopId();
            // Passes the ButterKnife-bound progressBar and nestedContainer, which are the same
            // views as binding.pbar and binding.nestedContainerLogin.
            new LoginHelper(this, progressBar, nestedContainer).onLogin(shopId, true);
        }
    }

    /**
     * Also called from onSuccess when no shop is linked; in both cases the message shows as a long
     * toast and the form comes back.
     */
    @Override
    public void onFailure(String message) {
        Toasty.error(context, message, Toast.LENGTH_LONG).show();
        showLoginField();
    }

}
