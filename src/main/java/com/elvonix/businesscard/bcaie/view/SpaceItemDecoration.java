/*
 * Spaces list items evenly: every item gets the space on its left, right and bottom, and only the
 * first also on top, so two neighbouring rows share one gap rather than two.
 */
package com.elvonix.businesscard.bcaie.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space around every item of a list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // With a space of 16, the item at adapter position 0 gets (16, 16, 16, 16) and every later
        // item gets (16, 0, 16, 16).
        outRect.set(space, parent.getChildAdapterPosition(view) == 0 ? space : 0, space, space);
    }
}
