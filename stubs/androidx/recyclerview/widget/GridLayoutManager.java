/*
 * Stand-in for the AndroidX RecyclerView library's GridLayoutManager: a vertical grid of spanCount
 * columns, laid out by the RecyclerView stand-in.
 */
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(int spanCount) {
        super(VERTICAL);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
