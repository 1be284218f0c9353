/*
 * Forwards a view click to a shared ClickHandler together with a fixed source id, so one handler
 * can serve several views and tell them apart by that id.
 */
package app.generated.callback;

import android.view.View;

/**
 * A view click listener that tells its handler which of the binding's clickable views was clicked
 * (the source id given when it was made).
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Passes the id fixed at construction, not one read from the view.
        mListener.onClick(mSourceId, view);
    }

    /** Implemented by a binding that handles the clicks of its views. */
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
