package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a list of full-size pages settle on one page: a fling goes one page on from the page the
 * touch began on, and a scroll that stops elsewhere goes to the nearest page.
 */
public class SnapScrollHelper {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /** The page at the list's start when the touch began. */
    public int touchStartPosition;
    public final RecyclerView.OnFlingListener flingListener = new PageFlingListener();
    public final RecyclerView.OnScrollListener scrollListener = new PageScrollListener();
    public final View.OnTouchListener touchListener = new PageTouchListener();

    /** Takes the layout manager of recyclerView, which must be set first. */
    public void setUp() {
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    /** How far a child's start is from the list's start, along the list. */
    public int distance(View child) {
        return layoutManager.canScrollHorizontally() ? child.getLeft() - recyclerView.getPaddingLeft()
                : child.getTop() - recyclerView.getPaddingTop();
    }

    /** The child whose start is nearest the list's start, or null with none. */
    public View nearestChild() {
        View nearest = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (nearest == null || Math.abs(distance(child)) < Math.abs(distance(nearest))) {
                nearest = child;
            }
        }
        return nearest;
    }

    public void snapToNearest() {
        View nearest = nearestChild();
        if (nearest != null && distance(nearest) != 0) {
            boolean horizontal = layoutManager.canScrollHorizontally();
            recyclerView.smoothScrollBy(horizontal ? distance(nearest) : 0, horizontal ? 0 : distance(nearest));
        }
    }

    public final class PageFlingListener extends RecyclerView.OnFlingListener {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
            int last = recyclerView.getAdapter().getItemCount() - 1;
            int target = Math.max(0, Math.min(last, touchStartPosition + (velocity > 0 ? 1 : -1)));
            recyclerView.smoothScrollToPosition(target);
            return true;
        }
    }

    public final class PageScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                snapToNearest();
            }
        }
    }

    /** Notes the page under the list's start when a touch begins; lets the touch go on. */
    public final class PageTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            View nearest = nearestChild();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && nearest != null) {
                touchStartPosition = recyclerView.getChildAdapterPosition(nearest);
            }
            return false;
        }
    }
}
