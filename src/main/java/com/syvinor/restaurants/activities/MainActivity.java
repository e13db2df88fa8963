/*
 * Runs the main screen: a navigation drawer, one fragment container, and the shift and terminal
 * header for cash-counter users. onCreate reads the intent flags and the stored role, builds the
 * drawer header and menu in init, then picks the first fragment from intent extras. Shift state is
 * kept in the AppData singleton and SharedPrefUtil; getShiftAndTerminals fetches it through
 * HelperClass, binds it to the header, and then either shows a start sheet or passes the shift end
 * to handleShiftStartClose, which shows a close sheet or sets an alarm. Network and UI callbacks
 * either act here (toasts, return to the ongoing list with an empty back stack) or are forwarded
 * to the fragment in the container. EventBus registration lasts from onStart to onStop, and the
 * shift-end receiver from onResume to onPause.
 */
package com.syvinor.restaurants.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager;
import com.syvinor.restaurants.customWidget.CommentBottomSheet;
import com.syvinor.restaurants.customWidget.DiscountDialogNew;
import com.syvinor.restaurants.customWidget.FeedbackBottomSheet;
import com.syvinor.restaurants.customWidget.OptionAddOnBottomSheet;
import com.syvinor.restaurants.customWidget.PromoDialog;
import com.syvinor.restaurants.customWidget.ShiftCloseBottomSheet;
import com.syvinor.restaurants.customWidget.ShiftStartBottomSheet;
import com.syvinor.restaurants.customWidget.ShiftStartListener;
import com.syvinor.restaurants.customWidget.SwitchUserBottomSheet;
import com.syvinor.restaurants.fragments.CartFragment;
import com.syvinor.restaurants.fragments.LandScapeFragment;
import com.syvinor.restaurants.fragments.MenuListFragment;
import com.syvinor.restaurants.fragments.NewReservationFragment;
import com.syvinor.restaurants.fragments.OngoingListFragment;
import com.syvinor.restaurants.fragments.ReservationListFragment;
import com.syvinor.restaurants.interfaces.INetworkCallBack;
import com.syvinor.restaurants.interfaces.UICallbacks;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.Discount;
import com.syvinor.restaurants.models.FreeItem;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Others.BTDevice;
import com.syvinor.restaurants.models.Responses.LoginResponse;
import com.syvinor.restaurants.models.Responses.ResponseCloseShift;
import com.syvinor.restaurants.models.Responses.ResponseMenuCategory;
import com.syvinor.restaurants.models.Responses.ResponseTempOrderId;
import com.syvinor.restaurants.models.Responses.ResponseUserShiftTerminalList;
import com.syvinor.restaurants.models.Shift;
import com.syvinor.restaurants.models.Terminal;
import com.syvinor.restaurants.models.TransactionItem;
import com.syvinor.restaurants.screens.order_close_success.OrderCloseSuccessActivity;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.DateTimeUtils;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.ImagePicker;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.ShiftManager;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, INetworkCallBack, UICallbacks {


    /**
     * Fragment tags for the sheets and dialogs shown below. The sheet methods look a tag up first,
     * so a second copy is not opened while one with the same tag is visible.
     */
    private static final String OPTION_ADDON = "OPTION_ADD_ON_BOTTOM_SHEET";
    private static final String SHIFT_CLOSE="SHIFT_CLOSE_BOTTOMSHEET";
    private static final String SHIFT_START="SHIFT_START_BOTTOMSHEET";
    private static final String DISCOUNT_DIALOG = "DISCOUNT_DIALOG";
    Context context;
    private TextView userName, userEmail;
    private TextView tvUserRole;
    private ImageView btnLogout;
    private ImageView shopLogo;
    private TextView tvShopTitle, tvShopAddress;
    /**
     * Set by the first back press on an empty back stack and cleared by a Runnable posted 2000 ms
     * later. A second press inside that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    DrawerLayout drawer;
    private NavigationView navigationView;
    private boolean fromOrderCloseScreen = false;
    private LinearLayout containerRestaurantInfo;
    private View seperator;
    private  RelativeLayout shiftContainer;
    /**
     * Comes from the launching intent and decides the first header state and which drawer menu
     * init inflates.
     */
    private boolean isShiftAssigned = false;
    /**
     * Consumed once by initShifts, which clears it after showing the start sheet, so a later call
     * fetches from the server instead.
     */
    private boolean fromLogin=false;
    /**
     * Read from preferences in onCreate. Drives header visibility, the role label and the choice
     * of drawer menu.
     */
    private boolean isCashCounter=false;
    /**
     * Date-only pattern. handleShiftStartClose uses it to supply today's date when no sale date is
     * stored.
     */
    private SimpleDateFormat sdf;
    private ShiftEndReceiverManager shiftEndReceiverManager;
    TextView shiftName;
    TextView terminalName;
    TextView shiftTime;
    SwitchCompat shiftSwitcher;
    private boolean shiftAndTerminalRetrived=false;
    private boolean activityResumedFirstTime=true;
    private TextView versionName;
    private CommentBottomSheet commentBottomSheet;
    private DiscountDialogNew discountDialog;
    private TextView shopAddress;
    private ImageView userProfileImg;
    private TextView userProfileImgLetter;
    private Toast exit_toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;
        sdf=new SimpleDateFormat("yyyy-MM-dd");
        shiftEndReceiverManager=ShiftEndReceiverManager.getInstance();

        // These extras are read before init() because init uses isShiftAssigned and isCashCounter
        // to build the header and menu.
        isShiftAssigned=getIntent().getBooleanExtra("isShiftAssigned",false);
        fromLogin=getIntent().getBooleanExtra("fromLogin",false);
        isCashCounter= SharedPrefUtil.getInstance().isCashCounter(this);

        // Assigned before init() so the field is set when init, initShifts or the switch handler
        // pass it on. The switch handler reads the field when it is clicked, not when the handler
        // is made.
        shiftStartListener=new ShiftStartListener() {
            @Override
            public void onShiftStarted() {
                // Reads the shift and terminal back from AppData, so whatever calls onShiftStarted
                // must have stored both there first. bindShiftDataToView dereferences each of
                // them.
                bindShiftDataToView(
                        AppData.getInstance().getCurrentShift(),
                        AppData.getInstance().getCurrentTerminal()
                );
                refreshNavigationMenu();
            }

            @Override
            public void onShiftStartFailed() {
                // A failed start puts the cash counter into host mode. refreshNavigationMenu then
                // inflates the waiter menu instead of the manager menu.
                AppData.getInstance().setCashCounterChangedToHost(true);
                refreshNavigationMenu();
                showNoShiftAssignedState();
            }
        };


        init();

        // Runs after init() because every load method sets the action bar title, which needs the
        // toolbar installed by setSupportActionBar in init.
        handleCurrentFragment(getIntent());

        Utils.getInstance().showUpdateDialog(context);

    }

    /**
     * Checks the extras in a fixed order, and the first true one wins. For example, if both
     * loadMenuFragment and loadCartFragment are true, the menu loads. The reservation extra is
     * honoured only for a cash counter not switched to host mode. Otherwise the ongoing list loads
     * with page -1.
     */
    private void handleCurrentFragment(Intent intent) {
        boolean startFromReservation=intent.getBooleanExtra("showReservationList",false);
        boolean startFromMenuFragment=intent.getBooleanExtra("loadMenuFragment",false);
        boolean startFromLandscapeFragment=intent.getBooleanExtra("loadLandscapeFragment",false);
        boolean startFromCartFragment=intent.getBooleanExtra("loadCartFragment",false);

        if(startFromReservation && isCashCounter && !AppData.getInstance().isCashCounterChangedToHost()){
            loadReservationFragment();
        } else if(startFromMenuFragment){
            loadMenuFragment();
        } else if(startFromLandscapeFragment){
            loadLandscapeFragment();
        } else if (startFromCartFragment){
            loadCartFragment();
        } else
            loadOngoingFragment(-1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here is paired with unregister in onStop, so the @Subscribe method only
        // gets Cart events while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is active only while this
        // activity is in the foreground.
        this.shiftEndReceiverManager.unregisterShiftEndReceiver(MainActivity.this);
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Home");
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        context = this;
        // Header view 0 is the drawer header. The user labels and every shift widget used later
        // are found inside it, not in the activity layout.
        userName = navigationView.getHeaderView(0).findViewById(R.id.tv_name_of_user);
        userName.setText(SharedPrefUtil.getInstance().getUserName(this));
        userEmail = navigationView.getHeaderView(0).findViewById(R.id.tv_user_email);
        userEmail.setText(SharedPrefUtil.getInstance().getEmail(this));
        tvUserRole = navigationView.getHeaderView(0).findViewById(R.id.tv_user_role);
        tvShopTitle = findViewById(R.id.tv_shop_title);
        tvShopAddress = findViewById(R.id.tv_shop_address);
        containerRestaurantInfo = findViewById(R.id.container_restaurant_info);
        seperator=navigationView.getHeaderView(0).findViewById(R.id.sep1);
        shiftName = navigationView.getHeaderView(0).findViewById(R.id.tv_shift_title);
        shiftTime = navigationView.getHeaderView(0).findViewById(R.id.tv_shift_time);
        terminalName=navigationView.getHeaderView(0).findViewById(R.id.tv_terminal);
        shiftSwitcher = navigationView.getHeaderView(0).findViewById(R.id.sw_close_shift);
        shiftContainer=navigationView.getHeaderView(0).findViewById(R.id.container_shift);

        // Only cash-counter users see the shift block. For everyone else the container and its
        // separator are removed from the layout.
        if(!isCashCounter){
            shiftContainer.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);
        }

        // The header shows a shift only when AppData holds both a shift and a terminal and the
        // intent said one is assigned. Any missing piece gives the "No Shift Assigned" state.
        if(
                AppData.getInstance().getCurrentShift()!=null &&
                AppData.getInstance().getCurrentTerminal()!=null &&
                isShiftAssigned
        ){
            bindShiftDataToView(
                    AppData.getInstance().getCurrentShift(),
                    AppData.getInstance().getCurrentTerminal()
            );
        } else{
            showNoShiftAssignedState();
        }

        // Sets the switch again from the intent flag after the header binding above, so the flag
        // decides the starting position.
        shiftSwitcher.setChecked(isShiftAssigned);
        shiftSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the switch blocks overlapping requests from repeated taps. The
                // callbacks below turn it back on.
                shiftSwitcher.setEnabled(false);
                // By the time onClick runs, the switch has already toggled. Checked here means the
                // user is turning a shift on.
                if(shiftSwitcher.isChecked()){
                    // Clears the continued-as-host preference first, because getShiftAndTerminals
                    // only makes its request when that preference is false.
                    SharedPrefUtil.getInstance().saveContinuedAsHost(context,false);
                    Log.d("SHIFT_RETRIEVE","Called From Switch");
                    getShiftAndTerminals(shiftStartListener,true);
                } else{

                    // Turning the shift off needs confirmation. The tap has already unchecked the
                    // switch, so choosing No or a failed close sets it back to checked.
                    new AlertDialog.Builder(context).setTitle("End Shift")
                            .setMessage(getResources().getString(R.string.shift_warning))
                            .setPositiveButton("Yes",(dialog, which) -> {
                                HelperClass.getInstance().closeShiftSession(context, new HelperClass.ResponseListener<ResponseCloseShift>() {
                                    @Override
                                    public void onSuccess(ResponseCloseShift response) {
                                        // On success the header reset matches
                                        // showNoShiftAssignedState but leaves the switch alone,
                                        // since it is already unchecked.
                                        shiftSwitcher.setEnabled(true);
                                        drawer.closeDrawer(Gravity.START);
                                        shiftName.setText("No Shift Assigned");
                                        shiftTime.setVisibility(View.GONE);
                                        terminalName.setVisibility(View.GONE);
                                        Fragment currentFragment=getCurrentFragment();
                                        if(currentFragment instanceof OngoingListFragment){
                                            ((OngoingListFragment)currentFragment).removeShiftTerminalName();
                                        }
                                        refreshNavigationMenu();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        shiftSwitcher.setEnabled(true);
                                        refreshNavigationMenu();
                                        Toasty.error(context,message).show();
                                        shiftSwitcher.setChecked(true);
                                    }
                                });
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    shiftSwitcher.setEnabled(true);
                                    shiftSwitcher.setChecked(true);
                                }
                            }).setCancelable(false)
                            .show();

                }
            }
        });

        // The same rule as refreshNavigationMenu, with one extra condition: the waiter menu is
        // used only when no shift is assigned and the cash counter has switched to host mode.
        if(isCashCounter) {
            if (!isShiftAssigned && AppData.getInstance().isCashCounterChangedToHost()) {
                navigationView.inflateMenu(R.menu.menu_nav_home_waiter);
            } else {
                navigationView.inflateMenu(R.menu.menu_nav_home_manager);
            }
            tvUserRole.setText(getString(R.string.cash_counter));
        } else {
            navigationView.inflateMenu(R.menu.menu_nav_home_waiter);
            shiftContainer.setVisibility(View.GONE);
            tvUserRole.setText(getString(R.string.attendant));
        }


        String mShopName=SharedPrefUtil.getInstance().getShopName(this);
        String mShopAddress=SharedPrefUtil.getInstance().getShopAddress(this);

        tvShopTitle.setText(mShopName);
        // The address line is hidden when the stored address is empty, so no blank row is left in
        // the layout.
        if(tvShopAddress!=null && !mShopAddress.isEmpty())
            tvShopAddress.setText(mShopAddress);
        else
            tvShopAddress.setVisibility(View.GONE);

        shopLogo = findViewById(R.id.iv_shop_logo);

        // Glide loads the stored logo asynchronously and shows the placeholder until it arrives or
        // if loading fails.
        Glide.with(this).load(SharedPrefUtil.getInstance().getLogo(this))
                .fitCenter()
                .placeholder(R.drawable.default_profile_pic)
                .into(shopLogo);

        userProfileImg = navigationView.getHeaderView(0).findViewById(R.id.iv_user_profile_img);
        userProfileImgLetter = navigationView.getHeaderView(0).findViewById(R.id.iv_user_profile_img_letter);

        Glide.with(this).load(SharedPrefUtil.getInstance().getUserProfileImagePath(this))
                .fitCenter()
                .placeholder(R.drawable.ic_user_default)
                .into(userProfileImg);

        versionName = findViewById(R.id.tv_versionName);
        versionName.setText(String.format("Version : %s",HelperClass.getInstance().getVersionName(this)));

        // A long press on the toolbar forces a logout. Returning false leaves the long click
        // unconsumed.
        toolbar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HelperClass.getInstance().forceLogout(context);
                return false;
            }
        });


        // Add the saved kitchen printer to the printer list if it is not there yet
        String kitchenMAC=SharedPrefUtil.getInstance().getKitchenPrinterMAC(context);
        String kitchenPrinterName=SharedPrefUtil.getInstance().getKitchenPrinterName(context);
        List<BTDevice> kitchenPrinterList=SharedPrefUtil.getInstance().getKitchenPrinterList(context);

        // An empty MAC means no kitchen printer is saved, so the list is left unchanged.
        if(!kitchenMAC.isEmpty()){
            boolean hasItem=false;
            // Matching is by MAC address only. A saved printer whose name differs but whose MAC
            // matches is treated as already present.
            for(BTDevice item:kitchenPrinterList){
                if(kitchenMAC.equals(item.getMacAddress())){
                    hasItem=true;
                    break;
                }
            }

            if(!hasItem){
                BTDevice printerDevice=new BTDevice();
                printerDevice.setDeviceName(kitchenPrinterName);
                printerDevice.setCustomDeviceName(kitchenPrinterName);
                printerDevice.setMacAddress(kitchenMAC);
                // The new device is appended and the whole list is written back to preferences.
                kitchenPrinterList.add(printerDevice);
                SharedPrefUtil.getInstance().setKitchenPrinterList(context,kitchenPrinterList);
            }

        }

        // The toast is built once so the second back press can cancel the same instance that the
        // first press showed.
        exit_toast=Toasty.info(this,"Please click BACK again to exit",Toast.LENGTH_SHORT);
    }

    /**
     * Both arguments are dereferenced without null checks. The time line reads "start - end" using
     * the shift's formatted times. The switch is set to checked, and the names are pushed to the
     * ongoing list if it is the current fragment.
     */
    private void bindShiftDataToView(Shift shift,Terminal terminal) {

        shiftName.setText(shift.getTitle());
        String startTime=shift.getStartTimeFormatted();
        String endTime=shift.getEndTimeFormatted();
        shiftTime.setText(String.format("%s - %s",startTime,endTime));
        shiftTime.setVisibility(View.VISIBLE);
        terminalName.setVisibility(View.VISIBLE);
        terminalName.setText(terminal.getTitle());
        shiftSwitcher.setChecked(true);
        setShiftTerminalName();

    }

    /**
     * Resets the header to its no-shift look and unchecks the switch. It also clears the names
     * from the ongoing list when that list is showing.
     */
    public void showNoShiftAssignedState(){
        shiftName.setText("No Shift Assigned");
        shiftTime.setVisibility(View.GONE);
        terminalName.setVisibility(View.GONE);
        shiftSwitcher.setChecked(false);
        Fragment currentFragment=getCurrentFragment();
        if(currentFragment instanceof OngoingListFragment){
            ((OngoingListFragment)currentFragment).removeShiftTerminalName();
        }
    }

    /**
     * Created in onCreate and reused by every shift fetch and start sheet, so all of them report
     * back to the same header and menu refresh.
     */
    ShiftStartListener shiftStartListener;

    /**
     * An assigned shift is bound and its end handled; AppData must hold a current shift, since its
     * end time is read directly. A freshly logged-in cash counter gets the start sheet once,
     * filled from AppData. Every other case fetches from the server.
     */
    public void initShifts(){
        if(isShiftAssigned){
            String mSaleDate=AppData.getInstance().getCurrentShiftSaleDate();
            String mEndTime=AppData.getInstance().getCurrentShift().getEndTime();

            bindShiftDataToView(
                    AppData.getInstance().getCurrentShift(),
                    AppData.getInstance().getCurrentTerminal()
            );

            handleShiftStartClose(mSaleDate,mEndTime);
        } else {
            if(fromLogin && isCashCounter){
                fromLogin=false;
                showShiftStartBottomSheet(
                        AppData.getInstance().getCurrentShift(),
                        AppData.getInstance().getTerminals(),
                        shiftStartListener,false
                );
            } else
                getShiftAndTerminals(shiftStartListener,false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("MAIN_ACTIVITY","Main Activity Resumed");
        // Re-applied on each resume, so a change to the orientation setting made in another screen
        // takes effect on return.
        Utils.handleOrientation(this);

        this.shiftEndReceiverManager.registerShiftEndReceiver(MainActivity.this);

    }

    @Override
    public void onBackPressed() {

        // An open drawer takes the back press first, and nothing else happens on that press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }

        // With an empty back stack the first press shows the toast and arms the flag. A second
        // press within 2000 ms cancels the toast and finishes every activity in the task. Example:
        // presses at 0 s and 1 s exit; presses at 0 s and 3 s do not, because the reset ran at 2
        // s. Each press posts its own reset.
        if(getSupportFragmentManager().getBackStackEntryCount()==0) {
            exit_toast.show();

            if (doubleBackToExitPressedOnce) {
                exit_toast.cancel();
                finishAffinity();
            }

            this.doubleBackToExitPressedOnce = true;
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        } else {
            try{
                // After the pop, the title is set from whichever fragment is now in the container.
                // Any exception is logged to Crashlytics and not rethrown.
                super.onBackPressed();
                Fragment currentFragment=getCurrentFragment();
                if(currentFragment instanceof MenuListFragment){
                    getSupportActionBar().setTitle("Menu");
                } else if(currentFragment instanceof CartFragment){
                    getSupportActionBar().setTitle("Order");
                } else if(currentFragment instanceof OngoingListFragment){
                    getSupportActionBar().setTitle("Ongoing");
                }
            }
            catch (Exception e){
                FirebaseCrashlytics.getInstance().log(e.toString());
            }

        }

    }

    /**
     * payable_with_charge is the user net payable plus the payment charges not already included.
     * Example: net 100, one transaction with charge 2 not included and one with charge 3 included
     * gives 102. The clear-task flags make the success screen the only activity in a new task.
     */
    private void moveToOrderCloseActivity(Cart cart) {
        double payableByCash = cart.getItems().getUserNetPayable();
        double payableWithCharge = 0;
        for (TransactionItem transactionItem : cart.getItems().getTransactionList())
            if (!transactionItem.isPaymentChargeIncluded()) {
                payableWithCharge += transactionItem.getPaymentCharge();
            }

        Intent intent = new Intent(this, OrderCloseSuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("non_cash_received", payableByCash);
        intent.putExtra("payable_with_charge", payableWithCharge + payableByCash);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 opens the option add-on sheet on success. Request 4 passes the picked image
        // path to the FeedbackBottomSheet instance, and a failure to resolve it shows an error
        // toast. Other request codes and cancelled results are ignored.
        if(requestCode==100){
            if(resultCode==RESULT_OK)
               Utils.showOptionAddOnBottomSheet(context);
        } else if(requestCode==4){
            if(resultCode==RESULT_OK){
                try{
                    String imagePath=ImagePicker.getInstance().getImageUrl(data,this);
                    FeedbackBottomSheet.getInstance().onFileSelected(imagePath);
                } catch (Exception e){
                    Toasty.error(context,"Failed to insert Image",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //Using the navigation drawer to navigate to diffrent activities

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // The drawer starts closing now and the chosen action runs 200 ms later. Returning true
        // marks the item as selected.
        new Handler().postDelayed(() -> handleNavigationClick(item.getItemId()),200);

        return true;
    }

    /**
     * Maps a drawer item id to an action; an id not listed does nothing. Fragment items replace
     * the container, and report and settings items start separate activities. Logout asks first
     * and then sends the stored API token to logoutFromServer.
     */
    private void handleNavigationClick(int itemId) {
        if (itemId == R.id.menu_home) {
            loadOngoingFragment(-1);
        } else if (itemId == R.id.menu_reservation) {
            loadReservationFragment();
        } else if (itemId == R.id.menu_new_reservation) {
            loadNewReservationFragment(false,-1);
        } else if (itemId == R.id.menu_sales_status) {
            navigateToSalesStatus();
        } else if (itemId == R.id.menu_order_history) {
            navigateOrderHistory();
        } else if (itemId == R.id.menu_item_wise_sales) {
            navigateToItemWiseSales();
        } else if (itemId == R.id.menu_new_order) {
            handleOrderClick();
        } else if (itemId == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (itemId == R.id.help_n_support) {
            startActivity(new Intent(this, HelpActivity.class));
        } else if (itemId == R.id.print_anything) {
            startActivity(new Intent(this, PrintNoteActivity.class));
        } else if (itemId == R.id.menu_logout) {
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to logout ?")
                    .setPositiveButton("Yes", (dialog, which) -> HelperClass.getInstance().logoutFromServer(context, SharedPrefUtil.getInstance().getApiToken(context)))
                    .setNegativeButton("No", null).show();
        } else if (itemId == R.id.switch_user) {

            // A new SwitchUserBottomSheet is built on every selection and shown with its own tag.
            SwitchUserBottomSheet switchUserBottomSheet=new SwitchUserBottomSheet(context);
            switchUserBottomSheet.show(getSupportFragmentManager(),switchUserBottomSheet.getTag());
        }
    }

    private void navigateToItemWiseSales() {
        startActivity(new Intent(this, ActivityItemWiseSales.class));
    }

    private void navigateOrderHistory() {
        startActivity(new Intent(this, PreviousOrderActivity.class));
    }

    private void navigateToSalesStatus() {
        startActivity(new Intent(this, SalesStatusActivity.class));
    }



    @Override
    public void OnNewOrderCreated(ResponseTempOrderId response, boolean ignorePhonePopUp) {
        try {

            AppData.cart = null;
            AppData.tempOrderId = response.getTemporaryOrderId();
            AppData.isBillGenerated =false;
            SharedPrefUtil.getInstance().setTempOrderId(getApplicationContext(), response.getTemporaryOrderId());
            boolean isTableType = SharedPrefUtil.getInstance().isOrderIdentificationTypeTable(context);

            if(!ignorePhonePopUp){
                if (isTableType) {
                    Intent intent = new Intent(this, OrderInfoActivity.class);
                    intent.putExtra("setServiceTypeMandatory", true);
                    startActivity(intent);
                } else {
                    loadMenuFragment();
                }
            }
        } catch (Exception e) {
            Log.d("DEBUG#13", e.toString());
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
    }


    ///////////////////////////////////////////////////////////////Buttons and icons click handle/////////////////////////////////////////////////////////////////////

    public void handleOrderClick() {

        if (AppData.tempOrderId == -1) {
            HelperClass.getInstance().createRegularOrder(context);
        } else if (AppData.cart == null && AppData.tempOrderId != 0) {
            HelperClass.getInstance().createRegularOrder(context);
        } else if (AppData.cart != null && AppData.cart.getItems().getOrderItemList().size() == 0) {
            HelperClass.getInstance().createRegularOrder(context);
        } else if (AppData.cart == null && AppData.tempOrderId == 0) {
            HelperClass.getInstance().createRegularOrder(context);
        } else {
            HelperClass.getInstance().createRegularOrder(context);

        }

    }

    /**
     * Replaces the container without adding to the back stack, so back from here reaches the
     * exit-toast logic. Exceptions are caught and dropped.
     */
    public void loadReservationFragment() {
        try{
            ReservationListFragment fragment = ReservationListFragment.newInstance(context);
            getSupportActionBar().setTitle("Reservation/Pre-Order");
            invalidateOptionsMenu();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_fragment, fragment, "Reservations");
            fragmentTransaction.commit();
        }
        catch (Exception e){

        }

    }

    /**
     * resId and showAsDialog pass straight to the fragment; the drawer passes false and -1. Like
     * the reservation list, this replaces the container without adding to the back stack.
     */
    public void loadNewReservationFragment(boolean showAsDialog,int resId) {
        try {
            NewReservationFragment fragment = NewReservationFragment.newInstance(context,showAsDialog,resId);
            getSupportActionBar().setTitle("Reservation/Pre-Order");
            invalidateOptionsMenu();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_fragment, fragment, "Reservation");
            fragmentTransaction.commit();
        }
        catch (Exception e){

        }

    }

    /**
     * With landscape mode on, this delegates to loadLandscapeFragment. Otherwise the list fragment
     * replaces the container under tag "menu" and is pushed onto the back stack, so back returns
     * to the previous screen. OnShopItemsReceived and OnShopCategoryReceived find the fragment by
     * that tag.
     */
    public void loadMenuFragment() {

        try{

            boolean isLandscapeModeEnabled=SharedPrefUtil.getInstance().isLandscapeModeEnabled(this);

            if(isLandscapeModeEnabled)
                loadLandscapeFragment();
            else {
                MenuListFragment fragment = MenuListFragment.newInstance(context);
                getSupportActionBar().setTitle("Menu");
                invalidateOptionsMenu();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.container_fragment, fragment, "menu");
                fragmentTransaction.addToBackStack("menu");
                fragmentTransaction.commit();
            }
        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
    }

    public void loadLandscapeFragment(){
        try{
            // Uses the same "menu" tag and back-stack name as the portrait menu list, so lookups
            // by tag find whichever of the two is showing.
            LandScapeFragment fragment=LandScapeFragment.newInstance();
            getSupportActionBar().setTitle("Menu");
            invalidateOptionsMenu();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.anim.fade_out);
            fragmentTransaction.replace(R.id.container_fragment, fragment, "menu");
            fragmentTransaction.addToBackStack("menu");
            fragmentTransaction.commit();
        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
    }

    /**
     * Landscape mode also routes the cart to the landscape fragment. Portrait pushes CartFragment
     * under tag "cart" onto the back stack. Exceptions are caught and dropped.
     */
    public void loadCartFragment() {

        try{
            boolean isLandscapeModeEnabled=SharedPrefUtil.getInstance().isLandscapeModeEnabled(this);

            if(isLandscapeModeEnabled)
                loadLandscapeFragment();
            else {
                CartFragment fragment = CartFragment.newInstance();
                getSupportActionBar().setTitle("Order");
                invalidateOptionsMenu();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_fragment, fragment, "cart");
                fragmentTransaction.addToBackStack("cart");
                fragmentTransaction.commit();
            }
        }
        catch (Exception e){

        }
    }

    /**
     * commitAllowingStateLoss lets this run after the activity state is saved, for example from a
     * network callback, where plain commit would throw IllegalStateException. The ongoing list is
     * never added to the back stack.
     */
    public void loadOngoingFragment(int page) {
        try{
            OngoingListFragment fragment = OngoingListFragment.newInstance(page);
            getSupportActionBar().setTitle("Ongoing");
            invalidateOptionsMenu();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_fragment, fragment, "Ongoing");
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (Exception e){

        }
    }

    //////////////////////////////////////////////////////////////////////////////Network Callbacks////////////////////////////////////////////////////////////////

    /////Main Activity

    public void getShiftAndTerminals(ShiftStartListener shiftStartListener,boolean fromShiftSwitched){
        // Reads the role again from preferences instead of the field. The request is made only for
        // a cash counter that has not chosen to continue as host.
        boolean isCashCounter=SharedPrefUtil.getInstance().isCashCounter(context);
        boolean isContinuedAsHost= SharedPrefUtil.getInstance().hasContinuedAsHost(context);
        if(isCashCounter && !isContinuedAsHost) {
            HelperClass.getInstance().getUserShiftAndTerminalLists(context, new HelperClass.ResponseListener<ResponseUserShiftTerminalList>() {
                @Override
                public void onSuccess(ResponseUserShiftTerminalList responsePackage) {

                    if(fromShiftSwitched)
                        shiftSwitcher.setEnabled(true);

                    // With no shift assigned and a switch tap, missing shift or terminals switch
                    // the user to host mode, store that choice and uncheck the switch. When the
                    // fetch is not from the switch, the start sheet opens even with no terminals.
                    if(!responsePackage.isShiftAssigned()){ // If no shift assigned

                        if(fromShiftSwitched){
                            if(
                                    responsePackage.getShift() == null ||
                                    responsePackage.getTerminals() == null ||
                                    responsePackage.getTerminals().isEmpty()
                            ){
                                AppData.getInstance().setCashCounterChangedToHost(true);
                                Toasty.error(context,"No Shift or Terminal available at the moment!").show();
                                SharedPrefUtil.getInstance().saveContinuedAsHost(context,true);
                                shiftSwitcher.setChecked(false);
                                refreshNavigationMenu();
                            }  else {
                                showShiftStartBottomSheet(
                                        responsePackage.getShift(),
                                        responsePackage.getTerminals(),
                                        shiftStartListener,false
                                );
                            }
                        } else {
                            if(responsePackage.getShift()!=null)
                                AppData.getInstance().setCurrentShift(responsePackage.getShift());

                            showShiftStartBottomSheet(responsePackage.getShift(),responsePackage.getTerminals(),shiftStartListener,false);
                        }

                    } else {
                        // An assigned shift is stored with its terminal and sale date before the
                        // header is bound. handleShiftStartClose reads the start and end times
                        // back from AppData, so the shift must be stored first.
                        Shift shift=responsePackage.getShift();
                        Terminal terminal=responsePackage.getTerminal();
                        AppData.getInstance().setCurrentShift(shift);
                        AppData.getInstance().setCurrentTerminal(terminal);
                        AppData.getInstance().setCurrentShiftSaleDate(responsePackage.getSaleDate());
                        bindShiftDataToView(shift,terminal);
                        handleShiftStartClose(
                                AppData.getInstance().getCurrentShiftSaleDate(),
                                AppData.getInstance().getCurrentShift().getEndTime()
                        );
                    }
                    // The menu and options refresh run on every success path, after the host-mode
                    // flag may have changed above.
                    refreshNavigationMenu();
                    invalidateOptionsMenu();
                }

                @Override
                public void onFailure(String errorMessage) {
                    if(fromShiftSwitched)
                        shiftSwitcher.setEnabled(true);
                    // On failure the cached AppData shift is reused when both a shift and a
                    // terminal exist. The alarm is then set from the stored sale date string as it
                    // is, and host mode is cleared. With nothing cached the user is put in host
                    // mode.
                    if(AppData.getInstance().getCurrentShift()!=null && AppData.getInstance().getCurrentTerminal()!=null){
                        bindShiftDataToView(
                                AppData.getInstance().getCurrentShift(),
                                AppData.getInstance().getCurrentTerminal()
                        );

                        /////Also start the shift timer////
                        String saleDate=AppData.getInstance().getCurrentShiftSaleDate();
                        if(saleDate!=null && !saleDate.isEmpty())
                            setAlarm(saleDate,true);

                        AppData.getInstance().setCashCounterChangedToHost(false);
                    } else {
                        AppData.getInstance().setCashCounterChangedToHost(true);
                        showNoShiftAssignedState();
                    }

                    refreshNavigationMenu();

                    Toasty.error(context,errorMessage).show();
                }
            });
        }
    }


    /////////////////////////////////////////Shift Timer Start

    private void handleShiftStartClose(String saleDate, String endTime){

        // Builds the shift end as "yyyy-MM-dd HH:mm:ss" by joining the sale date and the shift end
        // time. A missing sale date falls back to the current date, or to the current date-time
        // when there is no end time. An end time before the
        // start time means the shift runs overnight, so the end moves one day on. For example, a
        // shift from 18:00:00 to 02:00:00 on sale date D ends at D+1 02:00:00.
        String extendedDate=SharedPrefUtil.getInstance().getLastExtendedTime(context);
        // The current time uses the same pattern as the joined shift end, so every compareDate
        // call below parses both strings with "yyyy-MM-dd HH:mm:ss".
        String currentTime=new SimpleDateFormat("yyyy-MM-dd" +" "+"HH:mm:ss").format(new Date());
        if(saleDate==null || saleDate.isEmpty())
            saleDate=(endTime!=null && !endTime.isEmpty()) ? sdf.format(new Date()) : currentTime;

        try{
            if(endTime!=null && !endTime.isEmpty())
                saleDate=String.format("%s %s",saleDate,endTime);
        } catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            HelperClass.getInstance().saveExceptionToErrorLog(e);
        }

        // The overnight check reads the start and end from AppData's current shift, not from the
        // endTime argument, so a current shift must be stored before this call.
        if(DateTimeUtils.compareTime(AppData.getInstance().getCurrentShift().getStartTime(),AppData.getInstance().getCurrentShift().getEndTime())>0)
            saleDate= DateTimeUtils.addTimeByDay(saleDate,1,"yyyy-MM-dd HH:mm:ss",true);

        //Check condition for extended Date
        if(extendedDate.isEmpty()){

            // With no extension saved, the comparison of now against the computed end chooses
            // between showing the close sheet and scheduling the shift alarm through ShiftManager.
            boolean isShiftEnded=DateTimeUtils.compareDate(currentTime,saleDate,"yyyy-MM-dd HH:mm:ss");
            if(isShiftEnded){
                showShiftEndBottomSheet(AppData.getInstance().getCurrentShift());
            } else
                ShiftManager.setAlarmForShift(context,AppData.getInstance().getCurrentShift());

        } else {
            // With an extension saved, the extension is compared against the computed end. If the
            // extension wins, it either opens the close sheet when it has passed or sets the alarm
            // for it. Otherwise the alarm is set for the computed end.
            boolean isEndDateNearerThanSaleDate=DateTimeUtils.compareDate(extendedDate,saleDate,"yyyy-MM-dd HH:mm:ss");
            boolean isExtendedDateEnded=DateTimeUtils.compareDate(currentTime,extendedDate,"yyyy-MM-dd HH:mm:ss");
            if(isEndDateNearerThanSaleDate){
                if(isExtendedDateEnded)
                    showShiftEndBottomSheet(AppData.getInstance().getCurrentShift());
                else
                    ///Start the Shift End Alarm////
                    setAlarm(extendedDate,true);
            } else{

                setAlarm(saleDate,true);
            }
        }

    }


    /**
     * Converts the end string to epoch milliseconds through DateTimeUtils and passes that to
     * ShiftManager.startShift. Every caller in this class passes true for debug.
     */
    private void setAlarm(String saleEndDate,boolean debug){

        long timeInMillis = DateTimeUtils.getTimeInMillis(saleEndDate,debug);
        ShiftManager.startShift(context,timeInMillis);


    }
    /////////////////////////////////////////Shift Timer End


    private void showShiftEndBottomSheet(Shift shift){
        // Returns early while a close sheet with the same tag is visible. A null shift shows
        // nothing.
        Fragment existingSheet=getSupportFragmentManager().findFragmentByTag(SHIFT_CLOSE);

        if(existingSheet!=null && existingSheet.isVisible())
            return;

        if(shift!=null){
            ShiftCloseBottomSheet shiftCloseBottomSheet=new ShiftCloseBottomSheet(this,shift);
            shiftCloseBottomSheet.show(getSupportFragmentManager(),SHIFT_CLOSE);
        }
    }

    /**
     * Every caller in this class passes false for isFromStartUp, so the sheet opens even with a
     * null shift or empty terminal list. Only the startup path requires a shift and at least one
     * terminal, and shows a toast otherwise.
     */
    private void showShiftStartBottomSheet(Shift shift, List<Terminal> terminalList, ShiftStartListener shiftStartListener, boolean isFromStartUp){

        Log.d("SHIFT_START","CHECKING IF VISIBLE");

        Fragment startSheet=getSupportFragmentManager().findFragmentByTag(SHIFT_START);

        if(startSheet!=null && startSheet.isVisible())
            return;

        Log.d("SHIFT_START","CHECKING IF VISIBLE");

        if(!isFromStartUp){
            Log.d("SHIFT_START","SHOWING SHIFT START");
            ShiftStartBottomSheet shiftStartBottomSheet=new ShiftStartBottomSheet(this,shift,terminalList,shiftStartListener);
            shiftStartBottomSheet.show(getSupportFragmentManager(), SHIFT_START);
        }
        else {
            if(shift!=null && terminalList!=null && !terminalList.isEmpty()) {
                Log.d("SHIFT_START","SHOWING SHIFT START");
                ShiftStartBottomSheet shiftStartBottomSheet = new ShiftStartBottomSheet(this, shift, terminalList, shiftStartListener);
                shiftStartBottomSheet.show(getSupportFragmentManager(), SHIFT_START);
            } else
                Toasty.error(this,"No Shift or Terminal Available at the moment!").show();
        }
    }



    /**
     * The connectivity and login callbacks have no effect on this screen.
     */
    @Override
    public void OnConnectivityError() {

    }

    @Override
    public void OnLoginFailed(LoginResponse message) {

    }

    @Override
    public void OnLoginSuccessful(LoginResponse message) {

    }

    ////Menu Fragment

    @Override
    public void OnShopItemsReceived(List<MenuListItem> shopItems) {
        // The items are cached in AppData before being forwarded. If no fragment carries the
        // "menu" tag, or it is not a MenuListFragment, the exception is caught and only the cache
        // is updated.
        AppData.menuListItems = shopItems;

        try {
            MenuListFragment mf = (MenuListFragment) getSupportFragmentManager().findFragmentByTag("menu");
            ((INetworkCallBack) mf).OnShopItemsReceived(shopItems);
        } catch (Exception e) {

        }


    }

    @Override
    public void OnCartItemsReceived(Cart cart) {
        // Forwards to whatever fragment is in the container. A fragment that does not implement
        // INetworkCallBack makes the cast throw, and the catch drops the call.
        Fragment fragment=getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        try {
            INetworkCallBack mf = (INetworkCallBack) fragment;
            mf.OnCartItemsReceived(cart);
        } catch (Exception e) {

        }
    }

    /**
     * Called on the main thread for Cart events posted to the default EventBus. Only status 1 or 2
     * with at least one free item resets AppData.freeItems and offers add-on sheets. Only index 0
     * gets isFirst true, and each item is shown only while no sheet with the OPTION_ADDON tag is
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartItemsReceived(Cart cart){

        if((cart.getStatus()==1 || cart.getStatus()==2) && cart.getFreeItems()!=null && cart.getFreeItems().size()>0){

            AppData.freeItems = new ArrayList<>();

            for(int i=0;i<cart.getFreeItems().size();i++){
                boolean isFirst=i==0;
                FreeItem freeItem=cart.getFreeItems().get(i);
                Fragment existingSheet= getSupportFragmentManager().findFragmentByTag(OPTION_ADDON);
                if(existingSheet==null || !existingSheet.isVisible())
                    OptionAddOnBottomSheet.newInstance(this,freeItem,isFirst).show(getSupportFragmentManager(),OPTION_ADDON);
            }
        }
    }

    /**
     * A non-null discount with a non-empty list opens a DiscountDialogNew under the tag "Hello".
     * The dialog is not given the discount itself. A null discount or an empty list shows the same
     * info toast.
     */
    public void OnDiscountListReceived(Discount discount) {

        Log.d("DISC",("OnDiscountListReceived: "+discount));
        if (discount != null){
            if (discount.getDiscountList().size()!=0){
                DiscountDialogNew discountDialogNew = new DiscountDialogNew(this);
                discountDialogNew.show(getSupportFragmentManager(),"Hello");
            } else {
                Toasty.info(this, "No Discount Available at this moment", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toasty.info(this, "No Discount Available at this moment", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the DISCOUNT_DIALOG tag but does not check for an existing dialog, so each call opens a
     * new one.
     */
    public void showDiscountDialog() {
        DiscountDialogNew discountDialog = new DiscountDialogNew(this);
        discountDialog.show(getSupportFragmentManager(),DISCOUNT_DIALOG);

    }

    public void showPromoDialog(){
        PromoDialog promoDialog=new PromoDialog(this);
        promoDialog.show();
    }

    @Override
    public void OnShopCategoryReceived(List<ResponseMenuCategory> responseMenuCategories) {
        // The categories are cached in AppData and then forwarded to the fragment tagged "menu".
        // Either menu fragment works if it implements INetworkCallBack; otherwise the exception is
        // caught.
        AppData.categories = responseMenuCategories;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("menu");
        try {
            INetworkCallBack mf = (INetworkCallBack) fragment;
            mf.OnShopCategoryReceived(responseMenuCategories);
        } catch (Exception e) {

        }
    }

    ////Cart Fragment

    @Override
    public void OnOrderProcessSuccess(boolean isFinished) {
        // A finished order clears the back stack and returns to the ongoing list. An unfinished
        // one only dismisses the CommentBottomSheet instance.
        if (isFinished) {
            Toasty.success(this, "Order Sent to Queue", Toast.LENGTH_SHORT).show();
            clearFragmentBackStack();
            loadOngoingFragment(-1);
        } else {
            CommentBottomSheet cf=CommentBottomSheet.getInstance();
            cf.dismiss();
        }
    }

    @Override
    public void onOrderComplete() {
        // The order-complete, kitchen and finish callbacks all end the same way: back stack
        // cleared, then the ongoing list loaded with page -1.
        clearFragmentBackStack();
        loadOngoingFragment(-1);
    }

    @Override
    public void onSendToKitchen() {
        Toasty.success(this, "Order Sent to Kitchen", Toast.LENGTH_SHORT).show();
        clearFragmentBackStack();
        loadOngoingFragment(-1);
    }

    @Override
    public void OnOrderProcessFailed(String errorMessage) {
        Toasty.error(this,errorMessage,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnOrderFinishSuccess() {
        Toasty.success(this, "Order Closed", Toast.LENGTH_SHORT).show();
        clearFragmentBackStack();
        loadOngoingFragment(-1);
    }

    @Override
    public void OnOrderFinishFailed() {
        try{
            // The failure is handed to the fragment in the container. If that fragment is null or
            // does not implement INetworkCallBack, the stack trace is printed and nothing else
            // happens.
            INetworkCallBack uiCallbacks = (INetworkCallBack)getCurrentFragment();
            uiCallbacks.OnOrderFinishFailed();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the fragment currently in the container, or null when none has been added.
     */
    Fragment getCurrentFragment(){
        return getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    @Override
    public void OnPrintIconClicked() {

    }

    @Override
    public void OnSearchIconClicked() {

    }

    @Override
    public void OnCartIconClicked() {
        loadCartFragment();
    }

    @Override
    public void OnActionBarPlusIconClicked() {

    }

    @Override
    public void OnOngoingOrdersRefreshed() {
        // Each refresh of the ongoing list fetches the shift state again with fromShiftSwitched
        // false, so the switch's enabled state is not touched. The tag check in
        // showShiftStartBottomSheet keeps a visible start sheet from being opened twice.
        getShiftAndTerminals(this.shiftStartListener,false);
    }


    /**
     * Only the ongoing list shows the shift and terminal names, so other fragments are left alone.
     */
    private void setShiftTerminalName(){
        Fragment currentFragment=getCurrentFragment();
        if(currentFragment instanceof OngoingListFragment){
            ((OngoingListFragment)currentFragment).setShiftTerminalName();
        }
    }


    public void refreshNavigationMenu(){
        // inflateMenu adds items to the existing menu, so the menu is cleared first to avoid
        // duplicate entries. The choice depends only on the role and the host-mode flag, not on
        // isShiftAssigned.
        this.navigationView.getMenu().clear();
        if(isCashCounter){
            if(AppData.getInstance().isCashCounterChangedToHost()){
                navigationView.inflateMenu(R.menu.menu_nav_home_waiter);
            } else {
                navigationView.inflateMenu(R.menu.menu_nav_home_manager);
            }
        } else
            navigationView.inflateMenu(R.menu.menu_nav_home_waiter);
    }


    public void clearFragmentBackStack(){
        FragmentManager fm=getSupportFragmentManager();
        // popBackStack only queues a pop, so the count does not drop during the loop and one pop
        // is queued per entry. Example: two entries give two iterations and two queued pops, which
        // run later.
        for(int i=0;i<fm.getBackStackEntryCount();i++){
            fm.popBackStack();
        }
    }

    public void hideKeyboard(){
        // Hides the soft keyboard using the focused view's window token. When nothing has focus, a
        // newly created View is used so the call still gets a view.
        InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        View view=getCurrentFocus();
        if(view==null)
            view=new View(this);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

}
