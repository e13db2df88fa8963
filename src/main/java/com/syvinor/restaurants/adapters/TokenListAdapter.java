/*
 * Shows token strings as cards, at most one of them highlighted, with states holding a highlight
 * flag per position. A tap clears all flags, sets the tapped one, rebinds every row and passes the
 * token to TokenSelectionListener. Highlighted cards use the primary colour with white text and no
 * icon. The others are white with black text and a note icon.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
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

import java.util.Arrays;
import java.util.List;

public class TokenListAdapter extends RecyclerView.Adapter<TokenListAdapter.ViewHolder> {

    private Context context;
    private List<String> tokenList;
    private TokenSelectionListener listener;
    /**
     * Its length is fixed from the list size in the constructor, so the list must not grow
     * afterwards or states[position] would go out of range.
     */
    private Boolean states[];


    public TokenListAdapter(Context context, TokenSelectionListener listener, List<String> tokenList) {
        this.context = context;
        this.listener = listener;
        this.tokenList = tokenList;
        states = new Boolean[tokenList.size()];
        // Filled with false so the unboxing in onBindViewHolder never meets null.
        Arrays.fill(states, false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_token, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTokenNo.setText(String.format("%s", tokenList.get(position)));
        // Both branches set colour, text colour and icon visibility, so a recycled card drops the
        // previous token's look.
        if (states[position]) {
            holder.containerRoot.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvTokenNo.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.tokenIcon.setVisibility(View.GONE);
        } else {
            holder.containerRoot.setCardBackgroundColor(context.getResources().getColor(android.R.color.white));
            holder.tvTokenNo.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.tokenIcon.setVisibility(View.VISIBLE);
            holder.tokenIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_paper_note_primary));
        }
        holder.containerRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first keeps the highlight on a single card. The full rebind repaints
                // the card that lost its highlight, and the listener runs last with the token at
                // the bound position.
                clearAllEntries();
                states[position] = true;
                notifyDataSetChanged();
                listener.onTokenSelected(tokenList.get(position));
            }
        });
    }

    private void clearAllEntries() {
        Arrays.fill(states, false);
    }

    @Override
    public int getItemCount() {
        return tokenList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.token_icon)
        AppCompatImageView tokenIcon;

        @BindView(R.id.tv_table_no)
        AppCompatTextView tvTokenNo;

        @BindView(R.id.container_root)
        CardView containerRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through TokenListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TokenSelectionListener {
        void onTokenSelected(String token);
    }
}
