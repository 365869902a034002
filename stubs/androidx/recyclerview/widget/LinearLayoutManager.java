/*
 * Stand-in for the AndroidX RecyclerView library's LinearLayoutManager: a list along one axis. The
 * RecyclerView stand-in does the layout; this keeps the orientation and the pending position.
 */
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** 0 horizontal, 1 vertical. */
    public final int orientation;
    /** State saved by an earlier instance; null when none. */
    public SavedState mPendingSavedState;

    public LinearLayoutManager() {
        this(VERTICAL);
    }

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = offset;
        requestLayout();
    }

    /** Asks the attached view to lay out again. */
    public void requestLayout() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    /** With true, lays out at once (taking the pending position) when the view already has its size. */
    public void a(boolean now) {
        if (now && recyclerView != null && recyclerView.getWidth() > 0) {
            recyclerView.layoutChildren();
        }
    }

    public static class SavedState {
        /** Its anchor position, -1 for none. */
        public int mAnchorPosition = -1;
    }
}
