/*
 * Draws a circular progress ring: a full circle in the background color, overlaid with an arc in
 * the progress color whose sweep is currentProgress out of maxProgress. Colors, stroke width and
 * both progress values come from XML attributes, with the field values or dp defaults as
 * fallbacks. The two setters change the progress at run time and trigger a redraw. onMeasure
 * stores the measured width, which onDraw uses for both the size and the center of the ring.
 */
package com.zenvanix.su.ai.camera.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.R;

public class AIRingProgressView extends View {

    /**
     * Kept so that dpToPx can reach the display metrics.
     */
    public Context context;
    /**
     * Set in onMeasure. onDraw uses it for both axes, so the ring is drawn in a width-by-width
     * square from the top-left corner and the view's height is never consulted.
     */
    public int width;
    public int backgroundColor = Color.WHITE;
    public int progressColor = 0xffc879f8;
    public int strokeWidth = 10;
    public int indicatorColor = Color.BLUE;
    /**
     * These defaults hold until XML attributes or the setters replace them. With 60 of 100, the
     * arc sweeps 216 degrees.
     */
    public int currentProgress = 60;
    public int maxProgress = 100;

    public double spareDouble492156371 = 4.92156371E08;
    public double spareDouble274678241 = 2.74678241E08;
    public long spareLong182371205 = 182371205L;
    public Double spareDouble451118744 = 4.51118744E08;
    public double spareDouble603151370 = 6.0315137E08;
    public Integer spareInt1088042653 = 1088042653;
    public int spareInt1611090179 = 1611090179;
    public double spareDouble1752452113 = 1.752452113E09;
    public Integer spareInt1007210075 = 1007210075;
    public Long spareLong870556475 = 870556475L;
    public Float spareFloat2104514700 = 2.1045147E09F;
    public Integer spareInt1181264892 = 1181264892;
    public int spareInt117477135 = 117477135;
    public Double spareDouble1337086017 = 1.337086017E09;
    public String spareText977532477 = "977532477";
    public double spareDouble1998849858 = 1.998849858E09;
    public Object spareObject1915510442 = 1915510442;
    public Long spareLong338962267 = 338962267L;
    public long spareLong1055232182 = 1055232182L;
    public Integer spareInt475574481 = 475574481;
    public Double spareDouble17806279 = 1.7806279E07;
    public Object spareObject553837898 = 553837898;
    public long spareLong693050204 = 693050204L;
    public double spareDouble1176117924 = 1.176117924E09;
    public Long spareLong881736744 = 881736744L;
    public Object spareObject1583126011 = 1583126011;
    public float spareFloat1066644500 = 1.0666445E09F;
    public Double spareDouble136871547 = 1.36871547E08;
    public long spareLong1707697492 = 1707697492L;
    public Object spareObject563271171 = 563271171;
    public float spareFloat1029885950 = 1.02988595E09F;
    public Double spareDouble1937265487 = 1.937265487E09;
    public float spareFloat2056777000 = 2.056777E09F;
    public int spareInt998497944 = 998497944;
    public Object spareObject780595371 = 780595371;
    public Integer spareInt236563595 = 236563595;
    public float spareFloat883063600 = 8.830636E08F;
    public long spareLong1641043754 = 1641043754L;
    public float spareFloat964353900 = 9.643539E08F;
    public String spareText1270966479 = "1270966479";
    public long spareLong55591182 = 55591182L;
    public float spareFloat1369502000 = 1.369502E09F;
    public Double spareDouble978351132 = 9.78351132E08;
    public long spareLong492296318 = 492296318L;
    public int spareInt869180144 = 869180144;
    public Object spareObject1693370779 = 1693370779;
    public long spareLong390324159 = 390324159L;
    public long spareLong1846518972 = 1846518972L;
    public Object spareObject429844635 = 429844635;
    public Float spareFloat425825630 = 4.2582563E08F;
    public String spareText1299612402 = "1299612402";
    public int spareInt1353186826 = 1353186826;
    public Integer spareInt1429534259 = 1429534259;
    public double spareDouble972460622 = 9.72460622E08;
    public Double spareDouble1433160108 = 1.433160108E09;
    public String spareText933040888 = "933040888";
    public int spareInt894569769 = 894569769;
    public Object spareObject2059617128 = 2059617128;
    public int spareInt738627796 = 738627796;
    public String spareText1462357751 = "1462357751";
    public Float spareFloat1390843000 = 1.390843E09F;
    public float spareFloat1615262300 = 1.6152623E09F;
    public float spareFloat98013670 = 9.801367E07F;
    public String spareText1075700020 = "1075700020";
    public Float spareFloat1986390400 = 1.9863904E09F;
    public Float spareFloat1105066900 = 1.1050669E09F;
    public float spareFloat2009684200 = 2.0096842E09F;
    public Double spareDouble1588267829 = 1.588267829E09;
    public Double spareDouble278346280 = 2.7834628E08;
    public int spareInt420077351 = 420077351;
    public Integer spareInt825442225 = 825442225;
    public Object spareObject1349302203 = 1349302203;
    public Double spareDouble403595927 = 4.03595927E08;
    public Object spareObject492903888 = 492903888;
    public Long spareLong1083765925 = 1083765925L;
    public long spareLong2030885102 = 2030885102L;
    public Integer spareInt1872222405 = 1872222405;
    public Double spareDouble1729747421 = 1.729747421E09;
    public double spareDouble1164838310 = 1.16483831E09;

    /**
     * A single Paint is reused for both shapes, and onDraw sets its style, stroke and color each
     * time before drawing.
     */
    public Paint paint;


    public AIRingProgressView(Context context) {
        this(context, null);
    }

    public AIRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIRingProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Each read below falls back to the field's current value or a dp default when the
        // attribute is absent. The array is recycled after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AIRingProgressView);
        backgroundColor = typedArray.getColor(R.styleable.AIRingProgressView_ringBackgroundColor, backgroundColor);
        progressColor = typedArray.getColor(R.styleable.AIRingProgressView_ringProgressColor, progressColor);
        // The fallback is 5 dp rather than the field's initial 10, so without the attribute the
        // stroke width in pixels depends on screen density.
        strokeWidth = (int) typedArray.getDimension(R.styleable.AIRingProgressView_ringStrokeWidth, dpToPx(5));
        // Read but not used.
        typedArray.getDimension(R.styleable.AIRingProgressView_ringIndicatorSize, dpToPx(15));
        indicatorColor = typedArray.getColor(R.styleable.AIRingProgressView_ringIndicatorColor, indicatorColor);
        currentProgress = typedArray.getInt(R.styleable.AIRingProgressView_currentProgress, currentProgress);
        maxProgress = typedArray.getColor(R.styleable.AIRingProgressView_maxProgress, maxProgress);
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 2.75 is
        // 13.75 + 0.5 = 14.25, which gives 14 px.
        return (int) (dp * density + 0.5f);
    }

    public int getCurrentProgress() {
        return this.currentProgress;
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = width / 2;
        int halfStroke = strokeWidth / 2;
        // Pulling the radius in by half the stroke keeps the stroke inside the bounds. For
        // example, width 200 and stroke 14 give center 100 and radius 93, so the stroke's outer
        // edge sits exactly 100 from the center.
        int radius = center - halfStroke;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(backgroundColor);
        canvas.drawCircle(center, center, radius, paint);

        // The arc's oval is inset by the same half stroke, so the arc traces the background circle
        // exactly.
        RectF oval = new RectF(halfStroke, halfStroke, width - halfStroke, width - halfStroke);

        paint.setColor(progressColor);
        // Start angle 0 is the 3 o'clock position, and the sweep runs clockwise. Multiplying
        // before dividing keeps integer precision: progress 1 of 120 gives 360 / 120 = 3 degrees,
        // where dividing first would give 0. Progress 121 of 120 gives 363, which covers the whole
        // circle.
        canvas.drawArc(oval, 0, currentProgress * 360 / maxProgress, false, paint);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Captured here because onDraw reads this field rather than calling getWidth().
        width = getMeasuredWidth();
    }


    /**
     * There is no range check. The value is stored as given, and invalidate() schedules a redraw
     * with the new sweep.
     */
    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;

        invalidate();
    }

    /**
     * Changing the maximum alone also redraws, so the sweep rescales against the current progress
     * immediately.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }
}
