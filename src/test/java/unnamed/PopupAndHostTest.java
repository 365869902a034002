/*
 * Tests OptionsPopupWindow and FrameLayoutHost inside Robolectric activities. An option click
 * reports its index to the listener and closes the popup at once. Cancel closes it only after
 * main-looper time has passed and reports nothing. A host binds when it is attached to a window,
 * except in a ConfigActivity. On detach it unbinds while its children are still there and then
 * removes them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupAndHostTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in each test but
     * collects across both popups shown in one test.
     */
    private final List<Integer> chosen = new ArrayList<>();

    private OptionsPopupWindow showPopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionsPopupWindow popup = new OptionsPopupWindow(activity);
        // The listener adds the reported index: 0 for the first option and 1 for the second.
        popup.listener = chosen::add;
        // Anchored to the decor view of a set-up activity so the popup has a window to show in;
        // the assert after it checks that it did.
        popup.showAsDropDown(activity.getWindow().getDecorView());
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void optionReportsItsIndexAndCloses() {
        OptionsPopupWindow popup = showPopup();
        assertEquals("Second option", popup.secondOption.getText().toString());
        popup.secondOption.performClick();
        assertEquals(List.of(1), chosen);
        assertFalse(popup.isShowing());

        popup = showPopup();
        popup.firstOption.performClick();
        assertEquals(List.of(1, 0), chosen);
        assertFalse(popup.isShowing());
    }

    @Test
    public void cancelClosesAfterTheAnimationWithoutAChoice() {
        OptionsPopupWindow popup = showPopup();
        popup.cancelOption.performClick();
        // Cancel does not close the popup at once; it stays up while the dismissal runs.
        assertTrue(popup.isShowing());
        // Advancing the main looper by a second lets the delayed dismissal finish and clears
        // isDismissing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
        assertFalse(popup.isDismissing);
        assertTrue(chosen.isEmpty());
    }

    static class Host extends FrameLayoutHost {
        final List<String> calls = new ArrayList<>();

        Host(Context context) {
            super(context);
        }

        @Override public void initLayout() {
            // One child view, so unbindContent reports "unbind 1" when it is called before the
            // children are removed.
            addView(new TextView(getContext()));
        }
        @Override public void bindContent() { calls.add("bind"); }
        @Override public void unbindContent() { calls.add("unbind " + getChildCount()); }
    }

    private Host attachAndDetach(Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        Host host = new Host(activity);
        // The host keeps the activity it was created with as its context.
        assertEquals(activity, host.context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Adding the host to the activity's content view attaches it to a window, which triggers
        // binding; removing it detaches it.
        content.addView(host);
        content.removeView(host);
        assertTrue(host.detached);
        assertEquals(0, host.getChildCount());
        return host;
    }

    @Test
    public void hostBindsOnAttachAndUnbindsAndEmptiesOnDetach() {
        assertEquals(List.of("bind", "unbind 1"), attachAndDetach(Activity.class).calls);
    }

    @Test
    public void hostDoesNotBindInAConfigActivity() {
        // Same attach and detach as above, but in a ConfigActivity bindContent is skipped, while
        // unbinding and emptying still happen.
        assertEquals(List.of("unbind 1"), attachAndDetach(ConfigActivity.class).calls);
    }
}
