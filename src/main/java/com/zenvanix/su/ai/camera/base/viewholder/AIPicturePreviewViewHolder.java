/*
 * Inflates item_ai_picture_preview and, on each bind, decodes the Record's file into a Drawable
 * sized to the screen, sets it and starts it if it can animate. The decoder is picked by API
 * level.
 */
package com.zenvanix.su.ai.camera.base.viewholder;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvanix.su.ai.camera.R;

import java.io.File;
import java.io.IOException;

import unnamed.GlideManager;
import unnamed.ItemViewHolder;
import unnamed.MultiTypeAdapter;
import unnamed.Record;

/**
 * A history page: a saved GIF, full screen and playing (its first frame before Android 9).
 */
public class AIPicturePreviewViewHolder extends ItemViewHolder<Record> {
    public final ImageView image;

    public AIPicturePreviewViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_picture_preview, parent, false));
        image = itemView.findViewById(R.id.preview_gif);
    }

    /** A file that can't be decoded leaves the page empty. */
    @Override
    public void bind(Record item, int position, MultiTypeAdapter<Record> adapter) {
        // The screen's pixel size bounds the decode only on the pre-Android 9 path.
        DisplayMetrics metrics = itemView.getResources().getDisplayMetrics();
        Drawable drawable = null;
        try {
            // ImageDecoder exists from API 28 (P) on; below that, GlideManager.decode gives a
            // still bitmap no larger than the screen, while decodeDrawable returns an animated
            // drawable for an animated file.
            drawable = Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                    ? new BitmapDrawable(itemView.getResources(), GlideManager.decode(item.getPath(), metrics.widthPixels, metrics.heightPixels))
                    : ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(item.getPath())));
        } catch (IOException e) {
            // Only IOException is caught, and it leaves drawable null, so the view is cleared.
            e.printStackTrace();
        }
        image.setImageDrawable(drawable);
        // An animated drawable stays on its first frame until start() is called; a BitmapDrawable
        // or null skips this.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
