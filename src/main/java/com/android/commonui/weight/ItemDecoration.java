package com.android.commonui.weight;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the items of a list or grid.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int horizontal;
    private final int vertical;

    /**
     * @param orientation 0 vertical list or grid, 1 horizontal list
     * @param horizontal  space beside each item, dp
     * @param vertical    space below each item, dp
     */
    public ItemDecoration(Context context, int orientation, float horizontal, float vertical) {
        float density = context.getResources().getDisplayMetrics().density;
        this.orientation = orientation;
        // dp to px, rounded to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        this.horizontal = (int) (horizontal * density + 0.5f);
        this.vertical = (int) (vertical * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A horizontal list gets only a right gap; vertical is ignored.
        if (orientation == 1) {
            outRect.set(0, 0, horizontal, 0);
        } else {
            // Half on each side, so neighbours are horizontal apart; an odd value loses a pixel:
            // 27 gives 13 + 13.
            outRect.set(horizontal / 2, 0, horizontal / 2, vertical);
        }
    }
}
