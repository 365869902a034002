/*
 * Turns off swipe paging on demand by overriding onTouchEvent, which consults the public scroll
 * flag on every touch and otherwise defers to ViewPagerHelper.
 */
package com.zenvanix.su.ai.camera.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.ViewPagerHelper;

/**
 * Pager whose swipes can be switched off; setCurrentItem still works while they are.
 */
public class AINoScrollViewPager extends ViewPagerHelper {

    public boolean scroll = true;

    public AINoScrollViewPager(Context context) {
        super(context);
    }

    public AINoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When scroll is false, the superclass never sees the event and false is returned, so the
        // touch is not consumed here.
        return scroll && super.onTouchEvent(event);
    }
}
