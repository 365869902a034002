/*
 * A ViewGroup pager: setAdapter builds every page as a child, onMeasure sizes each page to the
 * pager, and onLayout places the pages in a row one width apart, so showing a page only means
 * scrolling horizontally to currentItem times the width. Touch drags scroll with the finger, and a
 * release settles through setCurrentItem, which reports to every listener.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager that lays its adapter's pages side by side and shows one at a time; a horizontal swipe of
 * more than a quarter of its width, or setCurrentItem, moves to the next or previous page.
 */
public class ViewPagerHelper extends ViewGroup {

    /** Tells of the pager being dragged and of a newly selected page. */
    public interface OnPageChangeListener {
        /**
         * position is the page at the left edge and offset is the number of pixels scrolled past
         * it, as computed in onTouchEvent.
         */
        void onPageScrolled(int position, int offset);

        void onPageSelected(int position);
    }

    /** Gives the pager its pages. */
    public abstract static class Adapter {
        public abstract int getCount();

        public abstract View createPage(ViewGroup parent, int position);
    }

    public Adapter adapter;
    public int currentItem;
    /**
     * X of the last ACTION_DOWN; dx in every later event is measured from it.
     */
    public float downX;
    public final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPagerHelper(Context context) {
        super(context);
    }

    public ViewPagerHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Every page is built up front and kept as a child; nothing is recycled.
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.createPage(this, i));
        }
        // Resets to the first page without notifying listeners.
        currentItem = 0;
        scrollTo(0, 0);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Clamps to the child range; with no children getChildCount() - 1 is -1, and Math.max
        // turns the result into 0.
        item = Math.max(0, Math.min(item, getChildCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        // Jumps without animation; before the first layout getWidth() is 0, so onLayout applies
        // currentItem * width again later.
        scrollTo(item * getWidth(), 0);
        for (OnPageChangeListener listener : listeners) {
            // Every listener gets onPageScrolled with offset 0 even when the page is unchanged,
            // but gets onPageSelected only when the page changed.
            listener.onPageScrolled(item, 0);
            if (changed) {
                listener.onPageSelected(item);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Computed before the switch, so on ACTION_DOWN it uses the previous downX and is simply
        // not used.
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int width = getWidth();
                // The scroll follows the finger from the current page: with width 400 on page 1, a
                // leftward drag of dx = -100 gives 400 + 100 = 500, clamped to between 0 and
                // (count - 1) * width.
                int scrollX = Math.max(0, Math.min((int) (currentItem * width - dx),
                        (getChildCount() - 1) * width));
                scrollTo(scrollX, 0);
                for (OnPageChangeListener listener : listeners) {
                    // Math.max(1, width) avoids division by zero before layout; scrollX 500 with
                    // width 400 reports page 1 with offset 100.
                    listener.onPageScrolled(scrollX / Math.max(1, width), scrollX % Math.max(1, width));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both release and cancel settle: a move of more than a quarter of the width (over
                // 100 for width 400) goes one page on, to the next page when the finger moved
                // left; otherwise the pager snaps back to the current page. setCurrentItem clamps
                // at both ends.
                if (Math.abs(dx) > getWidth() / 4f) {
                    setCurrentItem(dx < 0 ? currentItem + 1 : currentItem - 1);
                } else {
                    setCurrentItem(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Every page is forced to exactly the pager's own size.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            // Page i spans x from i * width to (i + 1) * width.
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        // Keeps the current page in view after a size change.
        scrollTo(currentItem * width, 0);
    }
}
