/*
 * Describes where an image comes from: a resource id, an in-memory Bitmap or a Uri, exactly one of
 * which is set per constructor. Only the Bitmap form knows its size up front; the other forms
 * leave width and height at 0 and sizeKnown false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class ImageSource {

    public final Uri uri;
    public final Bitmap bitmap;
    public final Integer resourceId;
    public boolean isResource;

    public int width;
    public int height;
    public boolean sizeKnown;
    public Rect clipRect;

    public ImageSource(int resourceId) {
        this.bitmap = null;
        this.uri = null;
        this.resourceId = resourceId;
        this.isResource = true;
    }

    public ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.uri = null;
        this.resourceId = null;
        this.isResource = false;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.sizeKnown = true;
    }

    public ImageSource(Uri uri) {
        // If the file doesn't exist, use the URL-decoded URI instead
        String uriString = uri.toString();
        if (uriString.startsWith("file:///") && !new File(uriString.substring(7)).exists()) {
            try {
                uri = Uri.parse(URLDecoder.decode(uriString, "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
                // keep the encoded URI
            }
        }
        this.bitmap = null;
        this.uri = uri;
        this.resourceId = null;
        this.isResource = true;
    }
}
