package unnamed;

import android.app.Application;

import java.util.List;

/**
 * Plain stand-in for the ad SDK's setup call: it keeps what it is given and shows no ads.
 */
public final class AdsBootstrap {
    public static Application application;
    public static String channel;
    public static Class<?> splashClass;
    public static List<ConfigItem> configItems;
    public static Integer[] layouts;
    public static Class<?>[] activityClasses;

    public static void init(Application app, String channelName, Class<?> splash, List<ConfigItem> items,
                            Integer[] layoutIds, Class<?>[] activities) {
        application = app;
        channel = channelName;
        splashClass = splash;
        configItems = items;
        layouts = layoutIds;
        activityClasses = activities;
    }
}
