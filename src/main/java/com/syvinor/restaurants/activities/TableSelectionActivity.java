/*
 * Activity that shows the table selection screen through view binding and prepares a table list
 * adapter that starts empty. It ties a shift-end receiver to its time in the foreground: the
 * shared ShiftEndReceiverManager registers it on each resume and unregisters it on each pause, so
 * the two calls always come in pairs. It also declares callbacks for fetching the table list and
 * for assigning a table, each with a success and a failure path.
 */
package com.syvinor.restaurants.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.TableListAdapter;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiver;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager;
import com.syvinor.restaurants.databinding.ActivityTableSelectionBinding;
import com.syvinor.restaurants.models.Responses.ResponseTableList;
import com.syvinor.restaurants.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TableSelectionActivity extends AppCompatActivity {

    private Context context;

    private ActivityTableSelectionBinding binding;

    private TableListAdapter adapter;

    private ShiftEndReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_selection);
        binding = ActivityTableSelectionBinding.inflate(getLayoutInflater());
        // The binding root replaces the layout set just above, so the bound view tree is what the
        // screen shows.
        setContentView(binding.getRoot());

        context = TableSelectionActivity.this;
        // The adapter is handed a fresh empty list at creation.
        adapter = new TableListAdapter(context, new ArrayList<>());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Orientation is reapplied on every resume, not only at creation.
        Utils.handleOrientation(TableSelectionActivity.this);
        ShiftEndReceiverManager.getInstance().registerShiftEndReceiver(TableSelectionActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This matches the register call in onResume, so the receiver is registered only while
        // this activity is in the foreground.
        ShiftEndReceiverManager.getInstance().unregisterShiftEndReceiver(TableSelectionActivity.this);
    }

    /**
     * onSuccess receives the table beans from the response, and onFailure receives a message
     * string.
     */
    public interface TableListFetchListener {
        void onSuccess(List<ResponseTableList.TableListBean> tableList);

        void onFailure(String message);
    }

    public interface TableAssignListener {
        void onSuccess();

        void onFailure();
    }
}
