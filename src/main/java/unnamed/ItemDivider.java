/*
 * Reserves height pixels below every row except the adapter's last in getItemOffsets, then paints
 * that gap with the paint's colour in onDraw, across the list's width inside its left and right
 * padding. Both steps decide with isLast, so the gap and its stripe match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given height and colour between the rows of a list; none after the last.
 */
public final class ItemDivider extends RecyclerView.ItemDecoration {
    public final int height;
    public final Paint paint = new Paint();

    public ItemDivider(Context context, int height, int color) {
        // A pixel height and a colour int, not resource ids.
        this.height = height;
        paint.setColor(color);
    }

    public boolean isLast(View view, RecyclerView parent) {
        // With 5 items, only position 4 is last; a child with no adapter position (-1) counts as
        // last only when the adapter is empty.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                // The stripe covers the gap below the child, e.g. bottom 200 and height 2 fills
                // rows 200 to 202.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + height, paint);
            }
        }
    }
}
