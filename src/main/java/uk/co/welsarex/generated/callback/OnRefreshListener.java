/*
 * Relays a SwipeRefreshLayout pull-to-refresh gesture to a shared Listener as one call. The
 * refresh event carries no arguments, so that call holds only the source id fixed at construction.
 */
package uk.co.welsarex.generated.callback;

public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    final uk.co.welsarex.generated.callback.OnRefreshListener.Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }

    public OnRefreshListener(uk.co.welsarex.generated.callback.OnRefreshListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }
}
