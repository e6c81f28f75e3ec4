/*
 * Binds a list of logo entries to RecyclerView items and marks one selected entry. Entries with
 * resource ID 0 show an add-photo placeholder; others show their image on the shape_blue
 * background. The selected position lives in currentPosition; setPosition changes it and sends a
 * payload change over every item, so the payload bind redraws only the selection mark. Position 0
 * never shows the mark. Item clicks go to the base adapter's onItemHolderClick.
 */
package com.elvonix.businesscard.bcaie.view.dialog;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rendabex.lib_base.base.BaseRecyclerViewAdapter;
import com.elvonix.businesscard.bcaie.R;
import com.elvonix.businesscard.bcaie.bean.LogoBean;

import java.util.List;

public class LogoAdapter extends BaseRecyclerViewAdapter<LogoAdapter.ViewHolder> {
    private List<LogoBean> list;

    /**
     * -1 means nothing selected, since no position matches it.
     */
    private int currentPosition = -1;

    public LogoAdapter(List<LogoBean> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo, ad, select;
        public ViewHolder(@NonNull View itemView, final LogoAdapter adapter) {
            super(itemView);
            logo = itemView.findViewById(R.id.img_logo);
            ad = itemView.findViewById(R.id.ad);
            select = itemView.findViewById(R.id.select);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder itself is passed so the base adapter can read its position.
                    adapter.onItemHolderClick(ViewHolder.this);

                }
            });

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logo, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LogoBean bean = list.get(position);
        // Resource ID 0 marks the placeholder entry.
        if (bean.getResID() == 0) {
            holder.logo.setImageResource(R.mipmap.photo_add);
            holder.logo.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.color_999));

        } else {
            holder.logo.setImageResource(bean.getResID());
            holder.logo.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                    com.rendabex.lib_base.R.drawable.shape_blue));
        }

        // INVISIBLE, not GONE, keeps the item layout the same size either way.
        holder.ad.setVisibility(bean.isShowAd() ? View.VISIBLE : View.INVISIBLE);

        // E.g. with currentPosition 2 only item 2 shows the mark; with 0 no item does.
        holder.select.setVisibility(currentPosition == position && currentPosition != 0 ?
                View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBindViewHolder(@NonNull LogoAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // With no payload the base path does a full bind through the two-argument
        // onBindViewHolder; with a payload only the selection mark is updated, leaving images
        // untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.select.setVisibility(currentPosition == position && currentPosition != 0 ?
                    View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setPosition(int position) {
        this.currentPosition = position;
        Log.d("setPosition", "setPosition: " + currentPosition);


        // Rebinds every item, e.g. 0 to 7 for eight items, so the old mark clears and the new one
        // shows; the payload routes each rebind to the light update path.
        notifyItemRangeChanged(0, getItemCount(), R.id.select);
    }
}
