/*
 * Shows tables as cards that the user toggles between assigned and unassigned. The assigned flag
 * lives on each TableListBean, so a tap changes the caller's list. Assigned cards get the primary
 * colour with white text and no icon. Unassigned cards are white with black text and the dine-in
 * icon. The occupied label follows the table's occupied flag in both cases. getSelectedTable joins
 * the numbers of the tables flagged assigned.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Responses.ResponseTableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableListAdapter extends RecyclerView.Adapter<TableListAdapter.ViewHolder> {

    private List<ResponseTableList.TableListBean> tableList;
    private Context context;
    private Boolean states[];

    public TableListAdapter(Context context, List<ResponseTableList.TableListBean> tableList) {
        this.context = context;
        this.tableList = tableList;
        states = new Boolean[tableList.size()];
        Arrays.fill(states, false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ResponseTableList.TableListBean table = tableList.get(position);

        // "%s" turns the table number into text whatever type getTableNo returns.
        holder.tvTableNo.setText(String.format("%s", table.getTableNo()));

        if (table.isIsAssigned()) {
            // Every colour and visibility is set in both branches, so a recycled card never keeps
            // the look of the table it showed before.
            holder.containerRoot.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvTableNo.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.tokenIcon.setVisibility(View.GONE);
            holder.tvOccupied.setVisibility(table.isIsOccupied() ? View.VISIBLE : View.GONE);
        } else {
            holder.containerRoot.setCardBackgroundColor(context.getResources().getColor(android.R.color.white));
            holder.tvTableNo.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.tokenIcon.setVisibility(View.VISIBLE);
            holder.tokenIcon.setImageResource(R.drawable.ic_dine_in);
            // The occupied label follows the table's occupied flag.
            if (table.isIsOccupied()) {
                holder.tvOccupied.setVisibility(View.VISIBLE);
            } else {
                holder.tvOccupied.setVisibility(View.GONE);
            }
        }
        // The tap flips the assigned flag of the bean at the position captured at bind.
        holder.containerRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean currentState = tableList.get(position).isIsAssigned();
                tableList.get(position).setIsAssigned(!currentState);
                // Rebinds every row, not just the tapped one, so the card's colours follow the new
                // flag.
                notifyDataSetChanged();
            }
        });
    }

    void clearAllEntries() {
        Arrays.fill(states, false);
    }

    @Override
    public int getItemCount() {
        return tableList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.token_icon)
        AppCompatImageView tokenIcon;

        @BindView(R.id.tv_table_no)
        AppCompatTextView tvTableNo;

        @BindView(R.id.tv_occupied)
        AppCompatTextView tvOccupied;

        @BindView(R.id.container_root)
        CardView containerRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through TableListAdapter$ViewHolder_ViewBinding. The
            // fields must stay non-private so that class can assign them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps list order. For example, tables 3 and 7 assigned gives "3, 7", and with none assigned
     * the joined result is empty.
     */
    public String getSelectedTable() {
        ArrayList<String> selectedTableIds = new ArrayList<>();
        for (int i = 0; i < tableList.size(); i++) {
            if (tableList.get(i).isIsAssigned()) {
                selectedTableIds.add(String.valueOf(tableList.get(i).getTableNo()));
            }
        }

        return TextUtils.join(", ",selectedTableIds) ;
    }
}
