package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A MultiTypeAdapter item: shows one item of the adapter's list.
 */
public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position, MultiTypeAdapter<T> adapter);
}
