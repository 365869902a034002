/*
 * Stand-in for the AndroidX RecyclerView library (androidx.recyclerview.widget.RecyclerView), written
 * from its callers in this project: it lays out one real item view per adapter item (no recycling) as a
 * vertical or horizontal list or a vertical grid, scrolls by drag, fling and smooth scroll, and honours
 * the layout manager's pending position.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    private OnItemTouchListener activeItemTouchListener;
    private OnFlingListener flingListener;
    private OnScrollListener scrollListener;
    private Rect[] insets = new Rect[0];
    /** Start of each item (its decoration included) along the scrolling axis, in content pixels. */
    private int[] starts = new int[0];
    private int offset;
    private int maxOffset;
    private int span = 1;
    /** Size of a grid column (the list's width for a list) across the scrolling axis. */
    private int cell;
    private int scrollState = SCROLL_STATE_IDLE;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private boolean dragging;
    private int lastX;
    private int lastY;
    private final Runnable flinger = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollAlong(scroller.getCurrX() - offset);
                postOnAnimation(this);
            } else {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** A new adapter starts at the top of its content. */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.observers.remove(this);
        }
        this.adapter = adapter;
        offset = 0;
        if (adapter != null) {
            adapter.mObservable.observers.add(this);
        }
        dataChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Adds an item-touch listener: onInterceptTouchEvent() sees each touch, onTouchEvent() the rest of a
     * gesture that onInterceptTouchEvent() claimed.
     */
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void setOnFlingListener(OnFlingListener listener) {
        flingListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    public int getScrollState() {
        return scrollState;
    }

    /**
     * Puts the item's start at the leading edge, clamped to the content, whereas the real
     * LinearLayoutManager scrolls only the least amount that brings the item into view.
     */
    public void scrollToPosition(int position) {
        stopScroll();
        if (layoutManager != null) {
            layoutManager.mPendingScrollPosition = position;
            layoutManager.mPendingScrollPositionOffset = 0;
            requestLayout();
        }
    }

    /**
     * Runs on this view's own scroller and aligns the item's start with the leading edge, whereas
     * the real RecyclerView hands a smooth scroll to its layout manager's smooth scroller.
     */
    public void smoothScrollToPosition(int position) {
        if (starts.length > 0) {
            int index = Math.max(0, Math.min(starts.length - 1, position));
            int delta = starts[index] - offset;
            smoothScrollBy(horizontal() ? delta : 0, horizontal() ? 0 : delta);
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        int delta = clamp(offset + (horizontal() ? dx : dy)) - offset;
        halt();
        if (delta == 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        scroller.startScroll(offset, 0, delta, 0);
        settle();
    }

    /** Scrolls along the layout manager's axis, within the content; the other axis is ignored. */
    @Override
    public void scrollBy(int x, int y) {
        scrollAlong(horizontal() ? x : y);
    }

    /** Flings with the given scroll velocity; the fling listener may take it over first. */
    public boolean fling(int velocityX, int velocityY) {
        int velocity = horizontal() ? velocityX : velocityY;
        if (Math.abs(velocity) < minFlingVelocity) {
            return false;
        }
        if (flingListener != null && flingListener.onFling(horizontal() ? velocityX : 0, horizontal() ? 0 : velocityY)) {
            return true;
        }
        velocity = Math.max(-maxFlingVelocity, Math.min(maxFlingVelocity, velocity));
        halt();
        scroller.fling(offset, 0, velocity, 0, 0, maxOffset, 0, 0);
        settle();
        return true;
    }

    public void stopScroll() {
        halt();
        if (scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void halt() {
        removeCallbacks(flinger);
        scroller.forceFinished(true);
    }

    private void settle() {
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(flinger);
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return horizontal() ? offset : 0;
    }

    /** Called after each scroll by dx, dy pixels. */
    public void onScrolled(int dx, int dy) {
    }

    /** Called when the scroll state changes. */
    public void onScrollStateChanged(int state) {
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            onScrollStateChanged(state);
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    private boolean horizontal() {
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).orientation == 0;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(maxOffset, value));
    }

    private void scrollAlong(int distance) {
        int delta = clamp(offset + distance) - offset;
        if (delta == 0) {
            return;
        }
        offset += delta;
        for (int i = 0; i < getChildCount(); i++) {
            if (horizontal()) {
                getChildAt(i).offsetLeftAndRight(-delta);
            } else {
                getChildAt(i).offsetTopAndBottom(-delta);
            }
        }
        invalidate();
        dispatchScrolled(delta);
    }

    private void dispatchScrolled(int delta) {
        int dx = horizontal() ? delta : 0;
        int dy = horizontal() ? 0 : delta;
        onScrolled(dx, dy);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, dx, dy);
        }
    }

    /** Makes one holder per item again; the next layout places them. */
    void dataChanged() {
        // Every item gets its own view, created and bound here in one pass and never recycled. The
        // real RecyclerView binds only the items it lays out and reuses their holders. In this
        // stub, notifyDataSetChanged() therefore discards and rebuilds all item views.
        removeAllViews();
        holders.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
        requestLayout();
        invalidate();
    }

    /** Measures every item for the given size and returns the content's length along the axis. */
    private int measureItems(int width, int height) {
        boolean horizontal = horizontal();
        span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        int mainSize = horizontal ? width - getPaddingLeft() - getPaddingRight() : height - getPaddingTop() - getPaddingBottom();
        cell = (horizontal ? height - getPaddingTop() - getPaddingBottom() : width - getPaddingLeft() - getPaddingRight()) / span;
        insets = new Rect[holders.size()];
        starts = new int[holders.size()];
        int start = 0;
        int rowLength = 0;
        for (int i = 0; i < holders.size(); i++) {
            View view = holders.get(i).itemView;
            Rect inset = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect part = new Rect();
                decoration.getItemOffsets(part, view, this);
                inset.set(inset.left + part.left, inset.top + part.top, inset.right + part.right, inset.bottom + part.bottom);
            }
            insets[i] = inset;
            LayoutParams params = view.getLayoutParams();
            int mainInset = horizontal ? inset.left + inset.right : inset.top + inset.bottom;
            int mainSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY), mainInset, horizontal ? params.width : params.height);
            int crossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    horizontal ? inset.top + inset.bottom : inset.left + inset.right, horizontal ? params.height : params.width);
            view.measure(horizontal ? mainSpec : crossSpec, horizontal ? crossSpec : mainSpec);
            if (i % span == 0) {
                start += rowLength;
                rowLength = 0;
            }
            starts[i] = start;
            rowLength = Math.max(rowLength, mainInset + (horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight()));
        }
        maxOffset = Math.max(0, start + rowLength - mainSize);
        return start + rowLength;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        if (layoutManager != null && MeasureSpec.getMode(horizontal() ? widthSpec : heightSpec) != MeasureSpec.EXACTLY) {
            int length = measureItems(width, height) + (horizontal() ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom());
            width = horizontal() ? resolveSize(length, widthSpec) : width;
            height = horizontal() ? height : resolveSize(length, heightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChildren();
    }

    /** Lays the items out, then moves to the layout manager's pending position if it has one. */
    void layoutChildren() {
        if (layoutManager == null) {
            return;
        }
        boolean horizontal = horizontal();
        measureItems(getWidth(), getHeight());
        int previous = offset;
        offset = clamp(offset);
        if (layoutManager.mPendingScrollPosition >= 0 && starts.length > 0) {
            offset = clamp(starts[Math.min(layoutManager.mPendingScrollPosition, starts.length - 1)] - layoutManager.mPendingScrollPositionOffset);
            layoutManager.mPendingScrollPosition = -1;
        }
        for (int i = 0; i < holders.size(); i++) {
            View view = holders.get(i).itemView;
            int main = (horizontal ? getPaddingLeft() + insets[i].left : getPaddingTop() + insets[i].top) + starts[i] - offset;
            int cross = (horizontal ? getPaddingTop() + insets[i].top : getPaddingLeft() + insets[i].left) + (i % span) * cell;
            int x = horizontal ? main : cross;
            int y = horizontal ? cross : main;
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
        invalidate();
        if (offset != previous) {
            dispatchScrolled(offset - previous);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Item-touch listeners are asked here, before any child sees the event. The real
        // RecyclerView asks them from its own intercept and touch handlers.
        int action = event.getActionMasked();
        boolean ends = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (activeItemTouchListener != null) {
            activeItemTouchListener.onTouchEvent(this, event);
            if (ends) {
                activeItemTouchListener = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : itemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                activeItemTouchListener = ends ? null : listener;
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /** Follows a drag along the axis; on release it flings or goes idle. Returns whether it drags. */
    private boolean track(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker.clear();
                lastX = x;
                lastY = y;
                dragging = scrollState != SCROLL_STATE_IDLE;
                halt();
                if (dragging) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int distance = horizontal() ? lastX - x : lastY - y;
                if (!dragging && Math.abs(distance) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    lastX = x;
                    lastY = y;
                    scrollAlong(distance);
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                if (dragging && !fling(-(int) velocityTracker.getXVelocity(), -(int) velocityTracker.getYVelocity())) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                dragging = false;
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                dragging = false;
                return false;
        }
        velocityTracker.addMovement(event);
        return dragging;
    }

    /** The adapter: getItemCount() gives the item count, mObservable tells the views that the data changed. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    /** The adapter's data observable. */
    static class AdapterDataObservable {
        final List<RecyclerView> observers = new ArrayList<>();

        /** Tells every attached view that the data changed. */
        void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.dataChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }
    }

    /**
     * Item-touch listener: onInterceptTouchEvent() sees each touch and claims the gesture by returning true;
     * onTouchEvent() then gets the rest.
     */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent) {
        }
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Base of the layout managers; keeps the pending scroll position. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        /** Pending scroll position, -1 for none. */
        public int mPendingScrollPosition = -1;
        /** Offset of the pending position's item from the start edge, in pixels. */
        public int mPendingScrollPositionOffset;
    }
}
