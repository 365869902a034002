/*
 * Contract for a component that owns a WebView: expose its views, bind an activity, inject script
 * for a URL and release its resources.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

public interface WebViewController {

    View getContentView();

    WebView getWebView();

    /**
     * 绑定activity
     */
    void bindActivity(Activity activity);
    //注入js
    void injectScript(String url, String js);

    /**
     * 释放资源
     */
    void release();
}
