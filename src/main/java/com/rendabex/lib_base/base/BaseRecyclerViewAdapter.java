package com.rendabex.lib_base.base;

import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter that reports item clicks, by position, to an AdapterView listener.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called by a holder when its item is tapped.
     */
    public void onItemHolderClick(VH holder) {
        // The parent argument is always null, so listeners must not use it. A listener must be set
        // before any holder reports a click.
        onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
    }
}
