/*
 * Static helpers for screen and status-bar metrics, theme attribute lookups, MIME-type
 * classification into media categories 1, 2 and 3, toasts and a click sound, system UI flags,
 * background task dispatch through RxJava, reflective decryption and output-file naming. Many
 * helpers catch exceptions and return a fixed fallback value instead of throwing. A few keep state
 * in public static fields that every caller shares: the reused toast, the lazily built sound pool
 * with its sound id, and the last accepted click time.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvanix.su.ai.camera.selectpictures.entity.LocalMedia;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.security.Key;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableTimeInterval;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Description:通用工具类（内部使用）.
 */

public final class MediaUtils {

    /**
     * Single toast reused by showCenteredToast, so repeated calls replace its text instead of
     * queueing new toasts. It keeps a reference to the context passed on first use.
     */
    public static Toast sToast;
    /**
     * Built lazily on the first playSound call with room for one stream on the alarm stream type.
     * soundId holds the id returned by its load call, and that load completes asynchronously.
     */
    public static SoundPool soundPool;
    public static int soundId;

    /**
     * Usable height in pixels is the display height minus the status bar height, e.g. 2340 - 72 =
     * 2268. The context must be an Activity or the cast throws, and if the status bar lookup fails
     * it counts as 0, so the full height is returned.
     */
    public static int getAvailableHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels - getStatusBarHeight(context);
    }


    /**
     * Rounds dp to the nearest pixel by adding 0.5 before truncating: at density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28.0, so 28. Truncation goes toward zero, so negative values are not rounded
     * the same way.
     */
    public static int dpToPx(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    public static int getThemeColor(Context context, int attr) {
        int[] attrs = new int[]{attr};
        TypedValue tv = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(tv.resourceId, attrs);
        // Falls back to opaque white when the attribute holds no color.
        int color = a.getColor(0, Color.WHITE);
        a.recycle();
        return color;
    }

    /**
     * Maps a file name to one of three MIME strings by suffix, checking video suffixes first, then
     * image, then audio. Matching is case-sensitive, so "clip.MP4" matches none of them and falls
     * through to the final default of image/jpeg, as does any unknown suffix.
     */
    public static String getMimeType(File file) {
        String fileName = file.getName();
        if (fileName.endsWith(".mp4")
                || fileName.endsWith(".avi")
                || fileName.endsWith(".3gpp")
                || fileName.endsWith(".3gp")
                || fileName.endsWith(".mov")) {
            // Every listed video container, including .avi and .mov, reports video/mp4.
            return  "video/mp4";
        } else {
            if (fileName.endsWith(".PNG")
                    || fileName.endsWith(".png")
                    || fileName.endsWith(".jpeg")
                    || fileName.endsWith(".gif")
                    || fileName.endsWith(".GIF")
                    || fileName.endsWith(".jpg")
                    || fileName.endsWith(".webp")
                    || fileName.endsWith(".WEBP")
                    || fileName.endsWith(".JPEG")
                    || fileName.endsWith(".bmp")) {
                // All image suffixes, including .png and .gif, collapse to image/jpeg.
                return "image/jpeg";
            } else if (fileName.endsWith(".mp3")
                    || fileName.endsWith(".amr")
                    || fileName.endsWith(".aac")
                    || fileName.endsWith(".war")
                    || fileName.endsWith(".flac")
                    || fileName.endsWith(".lamr")) {
                // All listed audio suffixes collapse to audio/mpeg.
                return "audio/mpeg";
            } else{
                return "image/jpeg";
            }
        }
    }


    /**
     * Check if zoom levels are in correct order
     */
    public static void checkZoomLevels(float minZoom, float mediumZoom,
                                       float maxZoom)
            throws IllegalArgumentException {
        // The levels must be strictly increasing and equal levels also fail, so (1, 1, 3) throws
        // on the first check and (1, 3, 3) on the second.
        if (minZoom >= mediumZoom) {
            throw new IllegalArgumentException(
                    "Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        } else if (mediumZoom >= maxZoom) {
            throw new IllegalArgumentException(
                    "Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * 设置布局延伸到状态栏及状态栏文字颜色
     *
     * @param activity      当前activity
     * @param isFullScreen  设为true设置铺满全屏，false让屏幕状态栏区域显示黑色
     * @param isWindowTrans 在状态栏区域文字常常不容易看清，需要自己设置成和背景一致才可以，若decorView设置为false时
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setFullScreen(Activity activity, boolean isFullScreen, boolean isWindowTrans) {
        // Full-screen mode lets content draw behind the status bar while keeping insets stable,
        // and any exception here is printed and ignored.
        if (isFullScreen) {
            try {
                Window window = activity.getWindow();
                // The light status bar flag, which gives dark status bar icons, is applied only
                // from Android M (API 23), where the flag exists.
                if (isWindowTrans && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Outside full screen every other UI flag is cleared, and only the light status bar
            // flag is kept when the same conditions hold.
            int uiFlags = 0;
            if (isWindowTrans && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uiFlags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        }
    }

    public static void showToast(Context context, String text) {
        // Uses the application context, so no activity is retained, and each call shows a new long
        // toast.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * 播放声音
     */
    public static void playSound(Context context, boolean enableVoice) {
        // The pool and sound are created only once and later calls reuse them, so the context from
        // the first call is the one used to load the sound. The delayed play is posted through a
        // new Handler, which requires the calling thread to have a Looper.
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
            soundId = soundPool.load(context, R.raw.na, 1);
        }
        //延迟20毫秒播放
        new Handler().postDelayed(new SoundPlayer(enableVoice), 20L);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void setCompoundDrawable(TextView tv, Drawable drawable, int directionType) {
        // setCompoundDrawables uses the drawable's bounds as they stand, so the bounds are set to
        // its minimum size first; without this the drawable may not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 0 places the drawable on the left, 1 on top, 2 on the right, and any other value on the
        // bottom.
        switch (directionType) {
            case 0:
                tv.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                tv.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                tv.setCompoundDrawables(null, null, drawable, null);
                break;
            default:
                tv.setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }

    /**
     * Runs a BackgroundTask off the main thread. TaskOnSubscribe produces the stream,
     * ObservableTimeInterval pairs each emission with the milliseconds elapsed since the previous
     * one using the computation scheduler's clock, and the chain is subscribed immediately.
     */
    public static void subscribeAsync(BackgroundTask task) {
        Observable source = Observable.create(new TaskOnSubscribe(task));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler timerScheduler = Schedulers.computation();
        // These null and positive-size checks guard the operator objects, which are constructed
        // directly below rather than through the fluent operators.
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(timerScheduler, "scheduler is null");
        // The task is subscribed on Schedulers.io() and observed on
        // AndroidSchedulers.mainThread(); TaskObserver gets the results.
        Observable subscribed = RxJavaPlugins.onAssembly(new ObservableTimeInterval(source, unit, timerScheduler))
                .subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // delayError is false, so an error from the task is delivered on the main thread without
        // waiting for queued items, and the default buffer size is used.
        RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribed, mainScheduler, false, bufferSize))
                .subscribe(new TaskObserver(task));
    }

    /**
     * Time of the last click accepted by isFastDoubleClick, in epoch milliseconds; it stays 0
     * until the first accepted click.
     */
    public static long lastClickTime;

    /**
     * 防止快速双击
     */
    public static boolean isFastDoubleClick() {
        // A click within 800 ms of the last accepted one is reported as a double click and does
        // not move the timestamp. E.g. clicks at 1000, 1500 and 1900 ms give false, true, false,
        // because 1900 - 1000 = 900 is measured from the accepted click at 1000, not from the
        // rejected one.
        long time = System.currentTimeMillis();
        long elapsed = time - lastClickTime;
        if (elapsed < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isLongImage(LocalMedia media) {
        // Null media is never long.
        if(media == null){
            return false;
        }
        int imageHeight = media.getHeight();
        int imageWidth = media.getWidth();
        // Long means height strictly greater than three times width: 1000 wide by 3001 tall is
        // long, while 1000 by 3000 is not.
        if (imageHeight > imageWidth * 3) {
            return true;
        }
        return false;
    }
    public static boolean isCameraRollName(String albumName) {
        // True only for non-empty names that start with one of the fixed album-name prefixes; the
        // test is prefix-based and case-sensitive.
        return (!TextUtils.isEmpty(albumName)
                && (albumName.startsWith("相机胶卷") || albumName.startsWith("CameraRoll")
                || albumName.startsWith("所有音频")|| albumName.startsWith("All audio")));
    }

    public static boolean isSameMediaType(String originSrcMimeType, String compareMime) {
        // Compares categories, not exact types: video/mp4 and video/avi both give 2 and match, and
        // any two unlisted types both default to 1 and match too.
        return getMediaType(originSrcMimeType) == getMediaType(compareMime);
    }

    public static final byte[] decryptAes(byte[] encdata, String key) {
        // Base64-decodes the input with NO_WRAP and decrypts it in DECRYPT_MODE, using the
        // algorithm named by CipherConstants.algorithm and the key string's bytes in the platform
        // default charset. Every cipher and Base64 call is made reflectively by class and method
        // name.
        try {
            Object keySecret = ReflectionHelper.newInstance("javax.crypto.spec.SecretKeySpec",
                    new Object[]{key.getBytes(), CipherConstants.algorithm},
                    new Class[]{byte[].class, String.class});
            Object instance = ReflectionHelper.invokeMethod("javax.crypto.Cipher",
                    null,
                    "getInstance",
                    new Object[]{CipherConstants.algorithm},
                    String.class);
            ReflectionHelper.invokeMethod("javax.crypto.Cipher",
                    instance,
                    "init",
                    new Object[]{Cipher.DECRYPT_MODE, keySecret},
                    int.class, Key.class);

            // The innermost call runs first, so doFinal receives the decoded bytes, not the Base64
            // text.
            return (byte[]) ReflectionHelper.invokeMethod("javax.crypto.Cipher",
                    instance,
                    "doFinal",
                    new Object[]{
                            ReflectionHelper.invokeMethod("android.util.Base64",
                                    null,
                                    "decode",
                                    new Object[]{encdata, Base64.NO_WRAP},
                                    byte[].class, int.class)
                    },
                    byte[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If any step throws, the original input bytes are returned unchanged, and by type alone
        // callers cannot tell them apart from decrypted output.
        return encdata;
    }

    /**
     * The context must be an Activity or the cast throws; the result is the default display's
     * width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static Drawable getThemeDrawable(Context context, int attr) {
        int[] attrs = new int[]{attr};
        TypedValue tv = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(tv.resourceId, attrs);
        // Returns null when the attribute does not resolve to a drawable.
        Drawable imageDrawable = a.getDrawable(0);
        a.recycle();
        return imageDrawable;
    }

    public static void showCenteredToast(Context context, String tips) {
        // The first call creates the toast with a short duration, and later calls only change its
        // text.
        if (sToast == null) {
            sToast = Toast.makeText(context, tips, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(tips);
        }
        // Gravity is reapplied on each call so the toast always shows centred.
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

    public static boolean isAndroidQOrLater() {
        // Q is API level 29.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isGifMime(String resourceType) {
        // Exact, case-sensitive comparison against two spellings; a null type throws.
        return resourceType.equals("image/gif") || resourceType.equals("image/GIF");
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Class<?> dimenClass = null;
        Object dimens = null;
        Field field = null;
        try {
            // Reads the status bar height resource id from the platform's internal dimension class
            // by reflection and converts it to pixels for the current display. Any failure, such
            // as the class or field being absent, leaves the height at 0.
            dimenClass = Class.forName("com.android.internal.R$dimen");
            dimens = dimenClass.newInstance();
            field = dimenClass.getField("status_bar_height");
            int id = Integer.parseInt(field.get(dimens).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Reads the MediaStore DURATION column, in milliseconds, from the first row for a content
     * path. An empty path or a null cursor gives 0, and so does an empty cursor or a missing
     * column, because the resulting exception is caught.
     */
    public static int getVideoDuration(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        int duration = 0;
        try {
            ContentResolver cr = context.getApplicationContext().getContentResolver();
            Cursor cursor = cr.query(Uri.parse(path), null, null, null);
            if (cursor == null) {
                return 0;
            }
            try {
                cursor.moveToFirst();
                duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            } finally {
                // Closing in finally releases the cursor even when reading the column throws.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    public static final String generateUuid() {
        // Joins the 32 hex digits of a random UUID, with its dashes removed, to the current time
        // in decimal milliseconds, so two calls in the same millisecond still differ by their
        // random part.
        return UUID.randomUUID().toString().replaceAll("-", "") + System.currentTimeMillis();
    }


    /**
     * Picks a label string by media type: 2 and 3 have their own strings, while 1 and any other
     * value share the same default string.
     */
    public static String getStringByType(Context context, int pictureType) {
        Context mContext = context.getApplicationContext();
        if (pictureType == 1) {
            return mContext.getString(R.string.compress_strategy_default_compress);
        } else if (pictureType == 2) {
            return mContext.getString(R.string.all_audio);
        } else if (pictureType == 3) {
            return mContext.getString(R.string.vidture);
        }
        return mContext.getString(R.string.compress_strategy_default_compress);
    }

    /**
     * 是否http网址
     */
    public static boolean isHttpUrl(String path) {
        // Case-sensitive prefix test: a null or empty path is false, and any path beginning with
        // http, including https, is true.
        return !TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("https"));
    }

    /**
     * Classifies a MIME type as 2 for the listed video types, 3 for the listed audio types and 1
     * for everything else, images included. Matching is exact and case-sensitive, so "video/MP4"
     * gives 1, and a null type throws because switching on a null string does.
     */
    public static int getMediaType(String resourceType) {

        switch (resourceType) {
            case "video/mp4":
            case "video/3gp":
            case "video/3gpp":
            case "video/webm":
            case "video/x-matroska":
            case "video/mp2ts":
            case "video/3gpp2":
            case "video/x-msvideo":
            case "video/quicktime":
            case "video/mpeg":
            case "video/avi":
                return 2;
            case "audio/mpeg":
            case "audio/quicktime":
            case "audio/aac":
            case "audio/3gpp":
            case "audio/x-wav":
            case "audio/wav":
            case "audio/amr":
            case "audio/x-ms-wma":
            case "audio/lamr":
                return 3;
            default:
                return 1;
        }
    }

    /**
     * Names a new file in a subfolder of the public DCIM directory, creating the subfolder if
     * absent, as a generated unique id plus fileExt; the file itself is not created. When DCIM is
     * unavailable, or anything throws, the result is null.
     */
    public static final File createOutputFile(Context context, String fileExt) {
        try {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File tempPath;
            if (externalStoragePublicDirectory != null && externalStoragePublicDirectory.exists()) {
                tempPath = new File(externalStoragePublicDirectory.getAbsolutePath(), "SuperAICamera");
                if (!tempPath.exists()) {
                    tempPath.mkdirs();
                }

                try {
                    return new File(tempPath.getAbsolutePath(), generateUuid() + fileExt);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            externalStoragePublicDirectory = context.getFilesDir();
            tempPath = new File(externalStoragePublicDirectory.getAbsolutePath(), "SuperAICamera");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads one boolean theme attribute and defaults to false when it is absent.
     */
    public static boolean getThemeBoolean(Context context, int attr) {
        int[] attrs = new int[]{attr};
        TypedValue tv = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(tv.resourceId, attrs);
        boolean value = a.getBoolean(0, false);
        a.recycle();
        return value;
    }

    /**
     * Builds "video/" plus the text after the last dot of the file name, e.g. /x/clip.mkv gives
     * video/mkv. From Android Q the path is first resolved to a file path through UriPathResolver.
     * An empty path or any exception gives video/mp4, and a name without a dot yields the whole
     * name, since lastIndexOf returns -1 and the substring starts at 0.
     */
    public static String getVideoMimeType(Context context, String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return "video/mp4";
            }
            File file;
            if (isAndroidQOrLater()) {
                file = new File(UriPathResolver.getPath(context.getApplicationContext(), Uri.parse(path)));
            } else {
                file = new File(path);
            }
            String fileName = file.getName();
            return "video/" + fileName.substring(fileName.lastIndexOf(".") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "video/mp4";
    }

    public static boolean isVideoMime(String resourceType) {
        // Accepts the same video list as category 2 of getMediaType, so the two lists must be kept
        // in step or the helpers disagree; a null type throws.
        switch (resourceType) {
            case "video/mp4":
            case "video/3gp":
            case "video/3gpp":
            case "video/webm":
            case "video/x-matroska":
            case "video/mp2ts":
            case "video/3gpp2":
            case "video/x-msvideo":
            case "video/quicktime":
            case "video/mpeg":
            case "video/avi":
                return true;
        }
        return false;
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty(String propName) {
        // Runs the getprop command for the property and returns the first line of its output, or
        // null if the command cannot start, reading fails or the output is empty. Once the command
        // has started, the reader is closed and the process destroyed in finally.
        String line;
        BufferedReader input;
        Process process;
        try {
            process = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
        } catch (IOException ex) {
            return null;
        }
        try {
            line = input.readLine();
            input.close();
        } catch (Throwable ex) {
            return null;
        } finally {
            try {
                input.close();
            } catch (IOException e) {
            }
            process.destroy();
        }
        return line;
    }

    /**
     * 获取图片后缀名
     */
    public static String getImageSuffix(String path) {
        // Returns the path's extension when it is one of the listed image suffixes and .png
        // otherwise. The dot must come after the first character, so ".png" alone or a name with
        // no dot gives .png. GIF is not listed, so "a.gif" gives .png, and a null path is caught
        // and gives .png.
        try {
            String suffix = ".png";
            int index = path.lastIndexOf(".");
            if (index > 0) {
                suffix = path.substring(index);
                switch (suffix) {
                    case ".png":
                    case ".PNG":
                    case ".jpg":
                    case ".jpeg":
                    case ".JPEG":
                    case ".webp":
                    case ".WEBP":
                    case ".BMP":
                    case ".bmp":
                        break;
                    default:
                        suffix = ".png";
                        break;
                }
            }
            return suffix;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ".png";
    }

    /**
     * 获取视频时长
     */
    public static int getVideoDurationMs(String videoPath) {
        // Reads the duration metadata, in milliseconds, from the file. Missing metadata makes
        // parseInt fail on null, which, like any other failure, gives 0, and the retriever is
        // released in finally.
        if (TextUtils.isEmpty(videoPath)) {
            return 0;
        }
        int duration;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(videoPath);
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Integer.parseInt(time);
        } catch (Exception e) {
            e.printStackTrace();
            duration = 0;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
            }
        }
        return duration;
    }

    /**
     * Same suffix rule as getVideoMimeType under the image/ prefix, without URI resolution:
     * photo.PNG gives image/PNG, and an empty path or an exception gives image/jpeg.
     */
    public static String getImageMimeType(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return "image/jpeg";
            }
            String fileName = new File(path).getName();

            return "image/" + fileName.substring(fileName.lastIndexOf(".") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "image/jpeg";
    }

}
