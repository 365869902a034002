/*
 * Tests view lookup, click debouncing and generated resource constants under Robolectric.
 * ViewFinder throws IllegalStateException naming both the id's resource name and the caller's
 * description when a view is missing or has the wrong type. DebouncedClickListener accepts one
 * click, then takes no more until the main looper runs. The last test pins R's numeric values and
 * the order of the ring view's styleable indices.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewFinderNamesTheIdAndDescriptionOfAMissingOrMistypedView() {
        // The root is empty, so the first lookup finds nothing.
        FrameLayout root = new FrameLayout(context);
        try {
            // The description is passed in whole, and the message must contain both it and the
            // id's entry name.
            ViewFinder.findRequiredView(root, R.id.image_back, "field 'imageBack'");
            throw new AssertionError("no failure");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("image_back") && e.getMessage().contains("'imageBack'"));
        }
        View plain = new View(context);
        // A plain View with this id is found, but it is not a TextView, so the typed lookup fails
        // as well.
        plain.setId(R.id.text_title);
        root.addView(plain);
        try {
            ViewFinder.findRequiredViewAsType(root, R.id.text_title, "field 'textTitle'", TextView.class);
            throw new AssertionError("no failure");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("text_title") && e.getMessage().contains("'textTitle'"));
        }
    }

    @Test
    public void debouncedClickDropsASecondClickBeforeTheNextFrame() {
        final int[] clicks = {0};
        View view = new View(context);
        // The view is placed in a live activity so that what it posts to the main looper runs when
        // that looper is idled.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        // The second click comes before the main looper runs and is dropped.
        view.performClick();
        assertEquals(1, clicks[0]);
        // Running the main looper's queued tasks lets the next click through.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void numericIdsKeepTheirValuesAndTheRingStyleableItsOrder() {
        // Each generated id is pinned to its int value, so a change that renumbers the resources
        // fails here.
        assertEquals(2131427359, R.layout.activity_ai_make_layout);
        assertEquals(2131427389, R.layout.layout_loading);
        assertEquals(2131231154, R.id.wheelView);
        assertEquals(2131230888, R.id.frameRate);
        assertEquals(2131230908, R.id.image_back);
        assertEquals(2131230846, R.id.create_btn);
        assertEquals(2131231018, R.id.recyclerView);
        assertEquals(2131231092, R.id.text_title);
        assertEquals(2131689608, R.string.making_gif);
        assertEquals(2131689609, R.string.loading);
        assertEquals(2131689610, R.string.title_make_image);
        assertEquals(2131689613, R.string.pick_at_least_two);
        assertEquals(2131689614, R.string.title_make_video);
        assertEquals(2131689617, R.string.reading_video);
        assertEquals(2131755548, R.style.PickerTheme);
        // Styleable indices 0 to 6 fix the attribute order in the AIRingProgressView array, from
        // currentProgress to ringIndicatorSize.
        assertEquals(R.styleable.AIRingProgressView_currentProgress, 0);
        assertEquals(R.styleable.AIRingProgressView_maxProgress, 1);
        assertEquals(R.styleable.AIRingProgressView_ringBackgroundColor, 2);
        assertEquals(R.styleable.AIRingProgressView_ringProgressColor, 3);
        assertEquals(R.styleable.AIRingProgressView_ringStrokeWidth, 4);
        assertEquals(R.styleable.AIRingProgressView_ringIndicatorColor, 5);
        assertEquals(R.styleable.AIRingProgressView_ringIndicatorSize, 6);
    }
}
