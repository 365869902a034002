/*
 * Stand-in for the rv_gallery library's GalleryRecyclerView, written from its caller: a horizontal
 * gallery whose centred item is shown whole with its neighbours peeking in at the sides and drawn
 * smaller; it settles on the nearest item, can page on by itself and reports taps on items.
 */
package com.ryan.rv_gallery;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DisplayUtil;
import unnamed.ScrollManager;

public class GalleryRecyclerView extends RecyclerView {
    /** Told the position of a tapped item. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Highest fling speed, in pixels per second. */
    public int mFlingSpeed = 9000;
    /** Whether it pages on by itself. */
    public boolean mAutoPlay;
    /** Interval of the autoplay, in milliseconds. */
    public int mInterval = 2000;
    /** Position that autoPlayGallery() goes to. */
    public int mInitPos;
    public final AnimManager mAnimManager = new AnimManager();
    public final ScrollManager mScrollManager = new ScrollManager(this);
    public final GalleryItemDecoration mDecoration = new GalleryItemDecoration();

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && getAdapter() != null && getAdapter().getItemCount() > 0) {
                int next = (currentPosition() + 1) % getAdapter().getItemCount();
                smoothScrollBy(next * page() - computeHorizontalScrollOffset(), 0);
                postDelayed(this, mInterval);
            }
        }
    };

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addItemDecoration(mDecoration);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (mDecoration.mOnItemClickListener != null && e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        mDecoration.mOnItemClickListener.onItemClick(getChildAdapterPosition(child));
                    }
                }
                return true;
            }
        });
        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
        });
    }

    public GalleryItemDecoration getDecoration() {
        return mDecoration;
    }

    /** Goes to the given position at the next layout. */
    @Override
    public void smoothScrollToPosition(int position) {
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, DisplayUtil.dpToPx(mDecoration.mLeftPageVisibleWidth));
    }

    /** Goes to mInitPos, and pages on every mInterval milliseconds when mAutoPlay is set. */
    public void autoPlayGallery() {
        smoothScrollToPosition(mInitPos);
        removeCallbacks(autoPlay);
        if (mAutoPlay) {
            postDelayed(autoPlay, mInterval);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mScrollManager.consumeX = 0;
        mScrollManager.consumeY = 0;
        super.setAdapter(adapter);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(Math.max(-mFlingSpeed, Math.min(mFlingSpeed, velocityX)), velocityY);
    }

    /** Settles on the nearest item when a scroll stops. */
    @Override
    public void onScrollStateChanged(int state) {
        int delta = currentPosition() * page() - computeHorizontalScrollOffset();
        if (state == SCROLL_STATE_IDLE && delta != 0) {
            smoothScrollBy(delta, 0);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        mScrollManager.consumeX += dx;
        mScrollManager.consumeY += dy;
        scaleItems();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scaleItems();
    }

    /** Distance between the centres of two neighbouring items. */
    private int page() {
        return getWidth() - 2 * DisplayUtil.dpToPx(mDecoration.mLeftPageVisibleWidth);
    }

    private int currentPosition() {
        return page() <= 0 ? 0 : Math.round((float) computeHorizontalScrollOffset() / page());
    }

    /** Draws each item smaller by up to mAnimManager.mAnimFactor the farther it is from the centre. */
    private void scaleItems() {
        if (mAnimManager.mAnimType != 0 || page() <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2F - getWidth() / 2F);
            float scale = 1 - mAnimManager.mAnimFactor * Math.min(1F, distance / page());
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /** How items away from the centre are drawn: mAnimType the kind (0 scales them), mAnimFactor the factor. */
    public static class AnimManager {
        public int mAnimType;
        public float mAnimFactor;
    }

    /**
     * Sizes each item to the gallery's width less both neighbours' visible width mLeftPageVisibleWidth and
     * the margins mPageMargin (both in dp); mOnItemClickListener hears taps.
     */
    public static class GalleryItemDecoration extends ItemDecoration {
        public int mPageMargin;
        public int mLeftPageVisibleWidth;
        public OnItemClickListener mOnItemClickListener;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            int margin = DisplayUtil.dpToPx(mPageMargin);
            int side = DisplayUtil.dpToPx(mLeftPageVisibleWidth);
            int position = parent.getChildAdapterPosition(view);
            view.getLayoutParams().width = Math.max(0, parent.getWidth() - 2 * (margin + side));
            outRect.set(position == 0 ? margin + side : margin, 0, position == parent.getAdapter().getItemCount() - 1 ? margin + side : margin, 0);
        }
    }
}
