package unnamed;

import android.view.View;

/**
 * Click listener that passes one click to doClick and drops any other click that comes before the
 * clicked view's next posted frame.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    boolean enabled = true;

    private final Runnable enableAgain = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            view.post(enableAgain);
            doClick(view);
        }
    }

    public abstract void doClick(View view);
}
