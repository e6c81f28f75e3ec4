/*
 * Shows color swatches in a grid, each with a circular image, an ad badge and a selection mark.
 * Only one position at a time is marked, held in currentPosition. setPosition changes it and
 * requests a payload rebind of every item, so the partial bind path only toggles the mark. Item
 * clicks are passed to the base adapter through onItemHolderClick.
 */
package com.elvonix.businesscard.bcaie.view.dialog;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendabex.lib_base.base.BaseRecyclerViewAdapter;
import com.rendabex.lib_base.view.bitmap.GlideProxy;
import com.elvonix.businesscard.bcaie.R;
import com.elvonix.businesscard.bcaie.bean.ColorBean;

import java.util.List;

public class ColorAdapter extends BaseRecyclerViewAdapter<ColorAdapter.ViewHolder> {
  private List<ColorBean> list;
  /**
   * -1 marks no item selected.
   */
  private int currentPosition = -1;

  public ColorAdapter(List<ColorBean> list) {
    this.list = list;
  }

  @NonNull
  @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
    return new ViewHolder(itemView, this);
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    ColorBean colorBean = list.get(position);
    GlideProxy.circle(holder.image.getContext(), colorBean.getColorID(), holder.image);
    // INVISIBLE rather than GONE, so the badge and mark keep their space and items stay the same
    // size.
    holder.ad.setVisibility(colorBean.isShowAd() ? View.VISIBLE : View.INVISIBLE);
    holder.select.setVisibility(currentPosition != position ? View.INVISIBLE : View.VISIBLE);
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position, List<Object> payloads) {
    super.onBindViewHolder(holder,position,payloads);
    // An empty payload list means a full rebind; a non-empty one comes from setPosition and only
    // updates the mark.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      holder.select.setVisibility(currentPosition == position ? View.VISIBLE : View.INVISIBLE);
    }
  }

  @Override public int getItemCount() {
    return list.size();
  }

  public void setPosition(int currentPosition) {
    this.currentPosition = currentPosition;
    Log.d("setPosition", "setPosition: " + currentPosition);
    // Example: with 10 items, setPosition(2) notifies positions 0 to 9; item 2 shows its mark and
    // the rest hide theirs.
    notifyItemRangeChanged(0, getItemCount(), R.id.img_select);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    ImageView image, ad, select;

    public ViewHolder(@NonNull View itemView, final ColorAdapter adapter) {
      super(itemView);
      image = itemView.findViewById(R.id.image);
      ad = itemView.findViewById(R.id.ad);
      select = itemView.findViewById(R.id.img_select);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          adapter.onItemHolderClick(ViewHolder.this);
        }
      });
    }
  }
}
