/*
 * Inflates item_ai_home and fills its image view by loading the Record's file path through
 * GlideManager as a square bitmap, once per bind.
 */
package com.zenvanix.su.ai.camera.base.viewholder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvanix.su.ai.camera.R;

import unnamed.GlideManager;
import unnamed.ItemViewHolder;
import unnamed.MultiTypeAdapter;
import unnamed.Record;

/**
 * A home gallery item: the first frame of a saved GIF.
 */
public class AIHomeViewHolder extends ItemViewHolder<Record> {
    public final ImageView image;

    public AIHomeViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_home, parent, false));
        image = itemView.findViewById(R.id.home_gif);
    }

    /** A file that can't be decoded leaves the placeholder showing. */
    @Override
    public void bind(Record item, int position, MultiTypeAdapter<Record> adapter) {
        // The requested square is half the screen width; for example, a 1080 px wide screen asks
        // for 540 × 540.
        int size = itemView.getResources().getDisplayMetrics().widthPixels / 2;
        Bitmap bitmap = null;
        try {
            // get() waits on the calling thread until the load finishes, and any failure is caught
            // and printed, so bitmap stays null.
            bitmap = GlideManager.with(itemView.getContext()).asBitmap().load(item.getPath()).submit(size, size).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        image.setImageBitmap(bitmap);
    }
}
