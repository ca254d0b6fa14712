/*
 * Shared progress state for one web page view: the bar itself, and the complete flag that marks a
 * fade-out in progress.
 */
package app.web.progress;

import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class WebProgressHolder {
    public boolean complete = false;
    public List<Integer> pendingProgress = new ArrayList<>();
    public List<Integer> progressHistory = new ArrayList<>();
    public ProgressBar progressBar;

    public WebProgressHolder(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
