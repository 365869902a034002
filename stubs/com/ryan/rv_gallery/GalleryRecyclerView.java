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
    public interface a {
        void c(int position);
    }

    /** Highest fling speed, in pixels per second. */
    public int O = 9000;
    /** Whether it pages on by itself. */
    public boolean P;
    /** Interval of the autoplay, in milliseconds. */
    public int Q = 2000;
    /** Position that j() goes to. */
    public int R;
    public final ItemAnimation S = new ItemAnimation();
    public final ScrollManager T = new ScrollManager(this);
    public final PageDecoration U = new PageDecoration();

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (P && getAdapter() != null && getAdapter().a() > 0) {
                int next = (currentPosition() + 1) % getAdapter().a();
                smoothScrollBy(next * page() - computeHorizontalScrollOffset(), 0);
                postDelayed(this, Q);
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
        b(U);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (U.e != null && e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        U.e.c(getChildAdapterPosition(child));
                    }
                }
                return true;
            }
        });
        a(new l() {
            @Override
            public boolean a(MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }

            @Override
            public void b(MotionEvent e) {
            }
        });
    }

    public PageDecoration getDecoration() {
        return U;
    }

    /** Goes to the given position at the next layout. */
    public void d(int position) {
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, DisplayUtil.dpToPx(U.b));
    }

    /** Goes to R, and pages on every Q milliseconds when P is set. */
    public void j() {
        d(R);
        removeCallbacks(autoPlay);
        if (P) {
            postDelayed(autoPlay, Q);
        }
    }

    @Override
    public void setAdapter(RecyclerView.a adapter) {
        T.consumeX = 0;
        T.consumeY = 0;
        super.setAdapter(adapter);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(Math.max(-O, Math.min(O, velocityX)), velocityY);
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
        T.consumeX += dx;
        T.consumeY += dy;
        scaleItems();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scaleItems();
    }

    /** Distance between the centres of two neighbouring items. */
    private int page() {
        return getWidth() - 2 * DisplayUtil.dpToPx(U.b);
    }

    private int currentPosition() {
        return page() <= 0 ? 0 : Math.round((float) computeHorizontalScrollOffset() / page());
    }

    /** Draws each item smaller by up to S.b the farther it is from the centre. */
    private void scaleItems() {
        if (S.a != 0 || page() <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2F - getWidth() / 2F);
            float scale = 1 - S.b * Math.min(1F, distance / page());
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /** How items away from the centre are drawn: a the kind (0 scales them), b the factor. */
    public static class ItemAnimation {
        public int a;
        public float b;
    }

    /**
     * Sizes each item to the gallery's width less both neighbours' visible width b and the margins a
     * (both in dp); e hears taps.
     */
    public static class PageDecoration extends ItemDecoration {
        public int a;
        public int b;
        public a e;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            int margin = DisplayUtil.dpToPx(a);
            int side = DisplayUtil.dpToPx(b);
            int position = parent.getChildAdapterPosition(view);
            view.getLayoutParams().width = Math.max(0, parent.getWidth() - 2 * (margin + side));
            outRect.set(position == 0 ? margin + side : margin, 0, position == parent.getAdapter().a() - 1 ? margin + side : margin, 0);
        }
    }
}
