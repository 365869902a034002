/*
 * Base screen that fixes the setup order in onCreate: optional full screen, then
 * setContentView(getLayoutId()), then view binding by reflection, then handleIntent, then
 * setupViews. Subclasses supply the layout id and setupViews and may override handleIntent and
 * usesTranslucentStatusBar. onDestroy undoes the binding, and showLoading and hideLoading manage a
 * single non-cancelable LoadingDialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds it through the screen's generated _ViewBinding,
 * hands over the intent and then sets the views up.
 */
public abstract class AppActivity extends Activity {
    public DisplayMetrics displayMetrics;
    public LoadingDialog loadingDialog;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void setupViews();

    public boolean usesTranslucentStatusBar() {
        return false;
    }

    public void handleIntent(Intent intent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the window flags are in place when the content is laid
        // out.
        if (usesTranslucentStatusBar()) {
            MediaUtils.setFullScreen(this, true, false);
        }
        setContentView(getLayoutId());
        View root = getWindow().getDecorView();
        try {
            // Looks for a class named after the concrete screen plus _ViewBinding with a
            // (ThatScreenClass, View) constructor; getConstructor needs that exact parameter type,
            // so a subclass of a bound screen needs its own binding class.
            unbinder = (Unbinder) Class.forName(getClass().getName() + "_ViewBinding")
                    .getConstructor(getClass(), View.class).newInstance(this, root);
        } catch (ReflectiveOperationException e) {
            // A missing binding class aborts onCreate with this exception before handleIntent or
            // setupViews run.
            throw new IllegalStateException("Unable to bind views for " + getClass().getName(), e);
        }
        // The intent is handled first, so setupViews can use whatever handleIntent stored.
        handleIntent(getIntent());
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null only when onCreate did not get as far as a binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String message) {
        // At most one loading dialog is kept: a new call dismisses the old one before showing
        // another.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Inflated with no parent, so the layout root's own layout params are dropped.
        View loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
        ((TextView) loadingView.findViewById(R.id.message_tv)).setText(message);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setContentView(loadingView);
        // Not cancelable, so Back does not close it; only hideLoading or the next showLoading
        // does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void afterInitData() {
    }

    public void afterSetupViews() {
    }

    public void beforeInitData() {
    }

    public void beforeSetupViews() {
    }

    public void bindViews() {
    }

    public void initAdapter() {
    }

    public void initData() {
    }

    public void initHud() {
    }

    public void initLayout() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void initLogging() {
    }

    public void initNetwork() {
    }

    public void initZoom() {
    }

    public void onViewPaused() {
    }

    public void onViewResumed() {
    }

    public void onViewStarted() {
    }

    public void onViewStopped() {
    }

    public void prepareData() {
    }

    public void prepareViews() {
    }

    public void releaseResources() {
    }

    public void reloadData() {
    }
}
