/*
 * Static helpers for view bindings: findRequiredView looks a view up by id under a source view,
 * findRequiredViewAsType also checks its class and casts it, and both throw IllegalStateException
 * naming the id and the description when the lookup or the cast fails.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

/**
 * Looks up the views that a generated binding needs, failing loudly when one is missing or of
 * another type.
 */
public final class ViewFinder {

    public static View findRequiredView(View source, int id, String description) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + idName(source, id) + "' with ID " + id
                    + " for " + description + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String description, Class<T> type) {
        return castView(findRequiredView(source, id, description), id, description, type);
    }

    public static <T> T castView(View view, int id, String description, Class<T> type) {
        if (!type.isInstance(view)) {
            throw new IllegalStateException("View '" + idName(view, id) + "' with ID " + id + " for "
                    + description + " is a " + view.getClass().getName() + ", not a " + type.getName() + ".");
        }
        return type.cast(view);
    }

    /**
     * Gives the id's resource entry name for the error messages, or the bare number when the id
     * has no resource entry.
     */
    private static String idName(View view, int id) {
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
