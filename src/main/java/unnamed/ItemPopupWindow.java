/*
 * Full-width popup that lists FolderInfo items in a RecyclerView and animates in and out.
 * showAsDropDown shows the window, starts the show animation and sets the title's arrow drawable.
 * dismiss plays the hide animation first and leaves HideAnimationListener to close the window when
 * it ends, while isDismissing blocks repeated calls in between. Taps on the dimmed background
 * route through onClick to dismiss. titleView is read here but never assigned, so its owner sets
 * it before showing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemPopupWindow extends PopupWindow implements View.OnClickListener
{
    public Drawable dropDownArrow;
    public Drawable dropUpArrow;
    /**
     * True from the start of the hide animation until it ends; showAsDropDown also resets it.
     */
    public boolean isDismissing = false;
    public RecyclerView recyclerView;
    public Animation showAnimation;
    public Animation hideAnimation;
    public LinearLayout cancelView;
    public View contentView;
    /**
     * Copied into the adapter's mode by setItems.
     */
    public int itemType;
    public Context context;
    public FolderAdapter adapter;
    public TextView titleView;

    public ItemPopupWindow(Context context, int type)
    {
        this.context = context;
        itemType = type;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_folder, null);
        setContentView(contentView);
        setWidth(MediaUtils.getScreenWidth(context));
        setHeight(MediaUtils.getAvailableHeight(context));
        setAnimationStyle(R.style.Fade);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Alpha 123 of 255 dims whatever lies behind the list to about half.
        setBackgroundDrawable(new ColorDrawable(Color.argb(123, 0, 0, 0)));
        dropDownArrow = MediaUtils.getThemeDrawable(context, R.attr.triangleDropDown);
        dropUpArrow = MediaUtils.getThemeDrawable(context, R.attr.triangleDropUp);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.playlist_show);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.playlist_hide);
        cancelView = contentView.findViewById(R.id.folder_popup_background);
        adapter = new FolderAdapter(this.context);
        recyclerView = contentView.findViewById(R.id.list_folders_rv);
        // The list takes 60% of the available height, e.g. 1080 px when 1800 px are available.
        recyclerView.getLayoutParams().height = (int)(MediaUtils.getAvailableHeight(this.context) * 0.6);
        // A 0 dp divider in a transparent color, so rows sit flush.
        recyclerView.addItemDecoration(new ItemDivider(this.context, MediaUtils.dpToPx(this.context, 0.0F), ResColors.getColor(this.context, R.color.transparent)));
        recyclerView.setLayoutManager(new LinearLayoutManager());
        recyclerView.setAdapter(adapter);
        cancelView.setOnClickListener(this);
    }

    public final void setItems(List<FolderInfo> items)
    {
        // Mode is set before the data so the full refresh binds every row with the current mode.
        adapter.mode = this.itemType;
        adapter.folders = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void dismiss()
    {
        // Only the first call of a dismissal acts; taps or back presses during the hide animation
        // are ignored.
        if (!isDismissing)
        {
            MediaUtils.setCompoundDrawable(titleView, dropUpArrow, 2);
            isDismissing = true;
            recyclerView.startAnimation(hideAnimation);
            // returns at once since isDismissing is set; the hide listener closes the window
            dismiss();
            // Attached after the animation starts, yet it still receives the end event, which
            // comes on a later frame.
            hideAnimation.setAnimationListener(new HideAnimationListener());
        }
    }

    @Override
    public final void onClick(View view)
    {
        if (view.getId() == R.id.folder_popup_background)
        {
            this.dismiss();
        }
    }

    @Override
    public final void showAsDropDown(View anchor)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                // On Android N and later the height is cut to the space between the anchor's
                // visible bottom and the screen bottom, e.g. 2000 − 300 = 1700 px, so the popup
                // ends at the screen bottom.
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
            // Reset so the next dismiss animates even if an earlier hide animation never reached
            // its end.
            isDismissing = false;
            recyclerView.startAnimation(showAnimation);
            MediaUtils.setCompoundDrawable(titleView, dropDownArrow, 2);
        }
        catch (Exception e)
        {
            // Any failure while showing is only printed, and the flag, animation and arrow are
            // then left unchanged.
            e.printStackTrace();
        }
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
            ItemPopupWindow.super.dismiss();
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
