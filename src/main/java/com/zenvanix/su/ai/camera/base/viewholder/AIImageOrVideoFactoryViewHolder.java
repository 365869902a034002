package com.zenvanix.su.ai.camera.base.viewholder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvanix.su.ai.camera.R;
import com.zenvanix.su.ai.camera.selectpictures.entity.LocalMedia;

import unnamed.GlideManager;
import unnamed.ItemViewHolder;
import unnamed.MultiTypeAdapter;

/**
 * A make screen's grid cell: the thumbnail of a picked picture or, for the empty LocalMedia (no
 * path), the add slot whose tap asks the adapter's callback for more media.
 */
public class AIImageOrVideoFactoryViewHolder extends ItemViewHolder<LocalMedia> {
    public final ImageView thumbnail;
    public final TextView addSlot;

    public AIImageOrVideoFactoryViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_make_media, parent, false));
        thumbnail = itemView.findViewById(R.id.make_media_thumbnail);
        addSlot = itemView.findViewById(R.id.make_media_add);
    }

    @Override
    public void bind(LocalMedia item, int position, final MultiTypeAdapter<LocalMedia> adapter) {
        if (item.getPath() == null) {
            thumbnail.setImageDrawable(null);
            thumbnail.setVisibility(View.GONE);
            addSlot.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapter.callback.onDone();
                }
            });
            return;
        }
        addSlot.setVisibility(View.GONE);
        thumbnail.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(null);
        itemView.setClickable(false);
        // A third of the screen's width is a grid cell's width.
        int size = itemView.getResources().getDisplayMetrics().widthPixels / 3;
        Bitmap bitmap = null;
        try {
            bitmap = GlideManager.with(itemView.getContext()).asBitmap().load(item.getPath()).submit(size, size).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        thumbnail.setImageBitmap(bitmap);
    }
}
