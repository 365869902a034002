/*
 * An abstract FrameLayout base that runs a fixed series of overridable setup hooks while it is
 * being built, keeps its Context in a public field, and ties binding and unbinding of subclass
 * content to window attach and detach. All three constructors call the hooks in the same order:
 * initLayout, initListeners, initData, initState, and finally initContext. When the view is
 * attached to a window, bindContent runs unless the stored context is a ConfigActivity. On detach,
 * the view sets a flag, calls unbindContent and drops every child view. Subclasses must supply
 * bindContent and unbindContent, and may override the four init hooks, which do nothing here.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A subclass only adds its content logic: children are built in the hooks or in bindContent, and
 * they are released in unbindContent, because the detach path removes them anyway.
 */
public abstract class FrameLayoutHost extends FrameLayout {

    /**
     * Filled by initContext as the last step of each constructor, so it is still null inside every
     * init hook. Code in those hooks should call getContext() instead.
     */
    public Context context;
    public long token = 7092317L;
    public boolean attached;
    /**
     * Becomes true in onDetachedFromWindow. Nothing in this class sets it back to false, so after
     * the first detach it stays true through any later attach.
     */
    public boolean detached;

    /**
     * Used when the view is created in code; the hooks run in the same order as in the other two
     * constructors.
     */
    public FrameLayoutHost(Context context) {
        super(context);
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        // The hooks run from this superclass constructor, so an override in a subclass runs before
        // that subclass's own field initializers and constructor body. Fields the subclass sets
        // there are still default (null, 0, false) inside the override.
        initLayout();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        initListeners();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        initData();
        new StringBuilder();
        initState();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        // Comes after the hooks, which is why context is unset while they run; moving this call
        // earlier would make the field usable inside them.
        initContext();
    }

    /**
     * Used when the view is inflated from XML; attrs goes only to FrameLayout, and no hook
     * receives it.
     */
    public FrameLayoutHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        initLayout();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        initListeners();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        initData();
        new StringBuilder();
        initState();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        initContext();
    }

    /**
     * Same as the other constructors, with defStyleAttr also passed up to FrameLayout for default
     * styling.
     */
    public FrameLayoutHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        initLayout();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        initListeners();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        initData();
        new StringBuilder();
        initState();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        new StringBuilder();
        initContext();
    }

    /**
     * getContext() returns the Context the view was built with, so the field holds the same object
     * the constructor received.
     */
    private void initContext() {
        context = getContext();
    }

    /**
     * Called from onAttachedToWindow, which can run again each time the view is attached, so the
     * code here may run more than once over the view's life.
     */
    public abstract void bindContent();

    /**
     * Called on every detach, including when bindContent was skipped because the context is a
     * ConfigActivity. The code here therefore has to cope with being called without a matching
     * bind.
     */
    public abstract void unbindContent();

    /**
     * The fourth and last hook of construction, run after initData.
     */
    public void initState() {
        new StringBuilder();
    }

    /**
     * The second hook, run after initLayout, so views created there already exist when listeners
     * are attached.
     */
    public void initListeners() {
        new StringBuilder();
    }

    /**
     * The third hook, run after initListeners and before initState.
     */
    public void initData() {
        new StringBuilder();
    }

    /**
     * The first hook of construction. The view's layout parameters from XML are not yet known to
     * it.
     */
    public void initLayout() {
        new StringBuilder();
    }

    @Override
    public void onAttachedToWindow() {
        // The FrameLayout attach work runs before any subclass content is bound.
        super.onAttachedToWindow();

        // The check is on the exact object held in the context field. For example, a context that
        // wraps a ConfigActivity, rather than being one itself, does not match, so bindContent
        // still runs.
        if(!(context instanceof ConfigActivity)) {
            bindContent();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The flag is set before unbindContent runs, so code in unbindContent already sees
        // detached as true.
        detached = true;
        // Runs before removeAllViews, so unbindContent can still reach the child views it bound.
        unbindContent();
        // Every child is removed on each detach, so a view that is attached again starts with no
        // children unless bindContent or the subclass adds them again.
        removeAllViews();

    }
}
