/*
 * Routes the user at startup to the update screen, home, no-internet or login. onCreate sets toast
 * colours and remote config, then on Android 12 and later asks for any missing Bluetooth and
 * exact-alarm permissions. The update check runs either at once or from the permission callback,
 * whatever was granted. It compares the server version with the installed version name. A newer
 * version marked as a forced update opens UpdateActivity. Otherwise chooseNextScreen picks the
 * destination from the stored token and the network state, passing on whether an optional update
 * exists.
 */
package com.syvinor.restaurants.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Responses.ResponseUpdateInfo;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.NetworkUtil;
import com.syvinor.restaurants.utils.PermissionsManager;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import es.dmoral.toasty.Toasty;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SplashScreenActivity extends AppCompatActivity {

    FirebaseRemoteConfig mFirebaseRemoteConfig;
    Context context;
    private static final int PERMISSION_REQUEST_CODE = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        initConfigs();
        handlePermissions();
    }

    private void handlePermissions() {

        // Below API 31 nothing is requested and the update check starts at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){

            boolean btScanPermitted     = PermissionsManager.btScanIsPermitted(this);
            boolean btConnectPermitted  = PermissionsManager.btConnectIsPermitted(this);
            boolean isAlarmPermitted    = PermissionsManager.isExactAlarmPermitted(this);
            boolean isBluetoothPermitted = PermissionsManager.isBluetoothPermitted(this);
            // This flag comes from the Bluetooth admin check and decides the BLUETOOTH_ADMIN
            // request below.
            boolean isScanPermitted = PermissionsManager.isBluetoothAdminPermissionProvided(context);

            List<String> permissions = new ArrayList<>();

            String[] notPermittedPermissions;

            if(!btScanPermitted) {
                permissions.add(Manifest.permission.BLUETOOTH_SCAN);
            }

            if(!btConnectPermitted) {
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }

            if(!isAlarmPermitted){
                permissions.add(Manifest.permission.SCHEDULE_EXACT_ALARM);
            }

            if(!isBluetoothPermitted) {
                permissions.add(Manifest.permission.BLUETOOTH);
            }

            if(!isScanPermitted){
                permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
            }

            // Holds only the permissions not yet granted. When it is empty, the request is skipped
            // and the update check is called directly, because onRequestPermissionsResult would
            // never fire to continue the flow.
            notPermittedPermissions = permissions.toArray(new String[0]);

            for (int i = 0; i < permissions.size(); i++) {
                System.out.println(notPermittedPermissions[i]);
            }

            if(notPermittedPermissions.length >0) {

                ActivityCompat.requestPermissions(this, notPermittedPermissions, PERMISSION_REQUEST_CODE);
            } else {
                handleUpdateInformation();
            }

        } else {
            handleUpdateInformation();
        }
    }

    private void goToNoInternet(boolean showUpdateDialog) {

        Intent intent = new Intent(SplashScreenActivity.this, NoInternetActivity.class);
        intent.putExtra("showUpdateDialog", showUpdateDialog);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    boolean isLoggedIn(){
        // Counts as logged in whenever any API token is stored; the token itself is not checked
        // here.
        return SharedPrefUtil.getInstance().getApiToken(this) != null;
    }

    private void handleUpdateInformation(){

        HelperClass.getInstance().getUpdateInfo(new HelperClass.ResponseListener<ResponseUpdateInfo>() {
            @Override
            public void onSuccess(ResponseUpdateInfo response) {

                String versionName = HelperClass.getInstance().getVersionName(context);
                // A part-by-part comparison. The result is positive only when the server's
                // version is later than the installed version name.
                int versionCompareTo = compareVersions(response.getVersion(), versionName);
                boolean updateAvailable =  versionCompareTo > 0 ? true : false;

                if(updateAvailable) {
                    // A forced update takes precedence and skips home and login entirely. An
                    // optional update passes true on, so the next screen learns an update exists.
                    if(response.shouldForceUpdateApp()) {
                        // goto update activity
                        Intent intent = new Intent(context, UpdateActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        // goto next screen as usual
                        chooseNextScreen(true);
                    }
                } else {
                    // goto next screen as usual
                    chooseNextScreen(false);
                }
            }

            // A failed update check is treated like no update, so startup continues without the
            // server.
            @Override
            public void onFailure(String message) {
                // go to next screen as usual
                chooseNextScreen(false);
            }

        });

    }

    /**
     * Splits both strings on dots and compares them part by part, padding the shorter one with
     * "0". All-digit parts are compared as BigIntegers, so long parts cannot overflow and 10 ranks
     * above 9. Other parts are compared as strings. The first nonzero comparison decides the sign.
     * For example, "1.10" vs "1.9" is positive, "1.2" vs "1.2.0" is 0, and "1.2a" vs "1.2"
     * compares "2a" with "2" as strings and is positive.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c = x.matches("\\d+") && y.matches("\\d+")
                    ? new BigInteger(x).compareTo(new BigInteger(y)) : x.compareTo(y);
            if (c != 0) return c;
        }
        return 0;
    }

    private void chooseNextScreen(boolean showUpdateDialog){
        if(isLoggedIn()){
            // Copies the stored token and shop details into AppData before leaving, so later
            // screens find them set.
            AppData.token = SharedPrefUtil.getInstance().getApiToken(context);
            AppData.shopName = SharedPrefUtil.getInstance().getShopName(context);
            AppData.shopAddress = SharedPrefUtil.getInstance().getShopAddress(context);

            // The network is checked only for logged-in users; login opens whatever the
            // connectivity.
            if(NetworkUtil.isNetworkAvailable(context)) {
                goToHome(showUpdateDialog);
            } else {
                goToNoInternet(showUpdateDialog);
            }

        } else {
            goToLogin(showUpdateDialog);
        }
    }

    void goToHome(boolean showUpdateDialog){
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("showUpdateDialog", showUpdateDialog);
        startActivity(intent);
    }

    void goToLogin(boolean showUpdateDialog){
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("showUpdateDialog", showUpdateDialog);
        startActivity(intent);
    }

    void initConfigs(){
        int color = getResources().getColor(R.color.colorPrimary);
        // Info, error and success toasts all share the primary colour.
        Toasty.Config.getInstance().setInfoColor(color).setErrorColor(color).setSuccessColor(color).apply();

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched remote config values are reused for up to 3600 seconds. Defaults from the XML
        // resource apply to any key with no fetched value.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults); //set default xml
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (String permission :permissions
             ) {
            System.out.println(permission);
        }

        // The update check continues whatever the grant results are, so denied permissions do not
        // stop startup.
        if(requestCode == PERMISSION_REQUEST_CODE) {
            handleUpdateInformation();
        }
    }
}
