package unnamed;

import com.ryan.rv_gallery.GalleryRecyclerView;

/**
 * The distance the gallery has scrolled along each axis, kept up to date as it scrolls.
 */
public class ScrollManager {
    public final GalleryRecyclerView recyclerView;
    public int consumeX;
    public int consumeY;

    public ScrollManager(GalleryRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
