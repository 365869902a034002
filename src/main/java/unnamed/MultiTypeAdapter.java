package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list of items, each shown by a holder that the ViewHolderType builds. The make
 * screens' grid uses it with a Callback that its add slot calls.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<ItemViewHolder<T>> {
    public List<T> items;
    public Callback callback;
    public final ViewHolderType holderType;

    public MultiTypeAdapter(List<T> items, ViewHolderType holderType) {
        this(items, holderType, null);
    }

    public MultiTypeAdapter(List<T> items, ViewHolderType holderType, Callback callback) {
        this.items = items;
        this.holderType = holderType;
        this.callback = callback;
    }

    /** A null list counts as empty. */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ItemViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return (ItemViewHolder<T>) holderType.create(parent);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<T> holder, int position) {
        holder.bind(items.get(position), position, this);
    }
}
