package unnamed;

import android.view.ViewGroup;

/**
 * Builds the holders of one class through their public (ViewGroup parent) constructor, which
 * inflates the item layout.
 */
public class ViewHolderType {
    public final Class<? extends ItemViewHolder> holderClass;

    public ViewHolderType(Class<? extends ItemViewHolder> holderClass) {
        this.holderClass = holderClass;
    }

    public ItemViewHolder create(ViewGroup parent) {
        try {
            return holderClass.getConstructor(ViewGroup.class).newInstance(parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create " + holderClass.getName(), e);
        }
    }
}
