/*
 * A horizontal row of text items that keeps the selected index at the centre, lets a tap or a drag
 * move the selection one whole item at a time within the selectable range, and calls the listener
 * with the new index on each such move.
 */
package com.lantouzi.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the horizontal wheel picker library's WheelView, written from its callers: a row of
 * text items with the selected one in the middle; a tap or a drag selects an item inside the
 * selectable range and tells the listener.
 */
public class WheelView extends View {
    /** Told when a touch selects an item. */
    public interface OnWheelItemSelectedListener {
        void onWheelItemSelected(WheelView wheelView, int position);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemWidth;
    private final int touchSlop;
    private List<String> items = new ArrayList<>();
    private int minSelectableIndex = 0;
    private int maxSelectableIndex = -1;
    private int selectedPosition = 0;
    private OnWheelItemSelectedListener listener;
    private float downX;
    private int downPosition;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemWidth = 40 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        markPaint.setColor(0xFFFFC107);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        maxSelectableIndex = this.items.size() - 1;
        minSelectableIndex = Math.min(minSelectableIndex, Math.max(maxSelectableIndex, 0));
        selectedPosition = clamp(selectedPosition);
        invalidate();
    }

    public void setMinSelectableIndex(int index) {
        minSelectableIndex = Math.max(0, Math.min(index, maxSelectableIndex));
        selectedPosition = clamp(selectedPosition);
        invalidate();
    }

    public void setMaxSelectableIndex(int index) {
        maxSelectableIndex = Math.max(minSelectableIndex, Math.min(index, items.size() - 1));
        selectedPosition = clamp(selectedPosition);
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Moves the selection to index, kept inside the selectable range. */
    public void selectIndex(int index) {
        selectedPosition = clamp(index);
        invalidate();
    }

    private int clamp(int index) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(minSelectableIndex, Math.min(index, maxSelectableIndex));
    }

    private void selectByTouch(int index) {
        selectIndex(index);
        if (listener != null) {
            listener.onWheelItemSelected(this, selectedPosition);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = selectedPosition;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Dragging to the left brings the items on the right into the middle.
                    int index = clamp(downPosition + Math.round((downX - event.getX()) / itemWidth));
                    if (index != selectedPosition) {
                        selectByTouch(index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A tap selects the item drawn under the finger.
                    selectByTouch(selectedPosition + Math.round((event.getX() - getWidth() / 2f) / itemWidth));
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < items.size(); i++) {
            float x = centerX + (i - selectedPosition) * itemWidth;
            if (x < -itemWidth || x > getWidth() + itemWidth) {
                continue;
            }
            if (i == selectedPosition) {
                textPaint.setColor(0xFFFFC107);
                textPaint.setFakeBoldText(true);
            } else if (i < minSelectableIndex || i > maxSelectableIndex) {
                textPaint.setColor(Color.GRAY);
                textPaint.setFakeBoldText(false);
            } else {
                textPaint.setColor(Color.WHITE);
                textPaint.setFakeBoldText(false);
            }
            canvas.drawText(items.get(i), x, baseline, textPaint);
        }
        // Marks above and below the middle item.
        canvas.drawLine(centerX, 0, centerX, getHeight() / 6f, markPaint);
        canvas.drawLine(centerX, getHeight() * 5 / 6f, centerX, getHeight(), markPaint);
    }
}
