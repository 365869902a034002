/*
 * Binds FolderInfo rows into item_folder views for the picker's folder list: each row shows the
 * folder's name, a count string chosen by mode, and a thumbnail of the folder's first media loaded
 * through PictureSelectorActivity.THUMBNAILS. Tapping a row passes that row's FolderInfo to
 * whatever listener is set at the time of the tap. The folders list and mode are public and read
 * only when a row binds, so after replacing them the caller has to notify the adapter before rows
 * show the new values.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvanix.su.ai.camera.selectpictures.PictureSelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the picker's folder popup: the first item's thumbnail, the folder's name and its count.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    public final Context context;
    /** 1 pictures, 2 videos: what the counts are counting. */
    public int mode;
    public List<FolderInfo> folders = new ArrayList<>();
    public OnFolderClickListener listener;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        FolderInfo folder = folders.get(position);
        holder.name.setText(folder.name);
        // folder.count fills the format argument, e.g. mode 2 and count 12 gives
        // picker_folder_videos formatted with 12.
        holder.count.setText(context.getString(mode == 2 ? R.string.picker_folder_videos : R.string.picker_folder_pictures, folder.count));
        // A folder with no first media sets a null bitmap, which clears a recycled holder's
        // earlier thumbnail.
        holder.first.setImageBitmap(folder.first == null ? null : PictureSelectorActivity.THUMBNAILS.load(folder.first));
        // A new listener per bind captures this position's folder, and the adapter's listener is
        // read on click, so a null listener drops the tap.
        holder.itemView.setOnClickListener(new FolderClickListener(folder));
    }

    public interface OnFolderClickListener {
        void onFolderClick(FolderInfo folder);
    }

    public static final class FolderHolder extends RecyclerView.ViewHolder {
        public final ImageView first;
        public final TextView name;
        public final TextView count;

        public FolderHolder(View itemView) {
            super(itemView);
            first = itemView.findViewById(R.id.folder_first);
            name = itemView.findViewById(R.id.folder_name);
            count = itemView.findViewById(R.id.folder_count);
        }
    }

    public final class FolderClickListener implements View.OnClickListener {
        public final FolderInfo folder;

        public FolderClickListener(FolderInfo folder) {
            this.folder = folder;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onFolderClick(folder);
            }
        }
    }
}
