package app.media.grid;

import android.view.View;

/**
 * Shared listener that consumes clicks so the covered item below does not get them.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public final void onClick(View view) {
        // Intentionally empty: swallows clicks on the item overlay
    }
}
