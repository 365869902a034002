/*
 * Full-screen popup offering two options and a cancel entry over a tappable backdrop, with
 * animated show and hide. Option taps report 0 or 1 to OptionListener. Every tap then goes through
 * the animated dismiss, where isDismissing blocks repeats and HideAnimationListener closes the
 * window when the hide animation ends.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class OptionsPopupWindow extends PopupWindow implements View.OnClickListener
{
    public LinearLayout container;
    public boolean isDismissing = false;
    public TextView cancelOption;
    public TextView secondOption;
    public TextView firstOption;
    public FrameLayout backdrop;

    public Animation showAnimation;
    public Animation hideAnimation;
    /**
     * Set by the owner; while it is null, the two options act like cancel.
     */
    public OptionListener listener;

    public OptionsPopupWindow(Context context)
    {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.popup_options, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable());
        setContentView(view);

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.backdrop_show);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.backdrop_hide);

        container = view.findViewById(R.id.menu_options_main_container);
        backdrop = view.findViewById(R.id.menu_backdrop_empty_container);
        firstOption = view.findViewById(R.id.menu_first_option);
        cancelOption = view.findViewById(R.id.menu_cancel);
        secondOption = view.findViewById(R.id.menu_second_option);

        secondOption.setOnClickListener(this);
        cancelOption.setOnClickListener(this);
        firstOption.setOnClickListener(this);
        backdrop.setOnClickListener(this);
    }

    @Override
    public final void dismiss()
    {
        // Only the first call of a dismissal acts; further taps during the hide animation are
        // ignored.
        if (!isDismissing)
        {
            isDismissing = true;
            container.startAnimation(hideAnimation);
            // returns at once since isDismissing is set; the hide listener closes the window
            dismiss();
            hideAnimation.setAnimationListener(new HideAnimationListener());
        }
    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();

        // A chosen option closes the window at once through the superclass, skipping the
        // animation.
        if (id == R.id.menu_first_option && listener != null)
        {
            listener.onOptionSelected(0);
            super.dismiss();
        }
        if (id == R.id.menu_second_option && listener != null)
        {
            listener.onOptionSelected(1);
            super.dismiss();
        }

        // Cancel and backdrop taps reach only this animated dismiss; option taps reach it too,
        // after the window has already closed.
        dismiss();
    }

    @Override
    public final void showAsDropDown(View anchor)
    {
        try
        {
            // On Android N and later the window sits at bottom gravity with x at the anchor's left
            // edge and y offset equal to the anchor's screen top plus its height, e.g. 400 + 120 =
            // 520 px; older versions use offsets 0, 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                int[] anchorLocation = new int[2];
                anchor.getLocationOnScreen(anchorLocation);
                showAtLocation(anchor, Gravity.BOTTOM, anchorLocation[0], anchorLocation[1] + anchor.getHeight());
            }
            else
            {
                showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
            // Reset so the next dismiss animates even if an earlier hide animation never reached
            // its end.
            isDismissing = false;
            container.startAnimation(showAnimation);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Receives 0 for the first option and 1 for the second.
     */
    public interface OptionListener
    {
        void onOptionSelected(int option);
    }

    /**
     * Closes the window through the superclass once the hide animation ends, since the overridden
     * dismiss never does.
     */
    public final class HideAnimationListener implements Animation.AnimationListener
    {
        @Override
        public final void onAnimationEnd(Animation animation)
        {
            isDismissing = false;
            int sdkVersion = Build.VERSION.SDK_INT;
            OptionsPopupWindow.super.dismiss();
        }

        @Override
        public final void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public final void onAnimationStart(Animation animation)
        {
        }
    }
}
