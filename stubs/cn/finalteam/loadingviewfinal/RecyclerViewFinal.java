// Stand-in for cn.finalteam:loadingviewfinal, which no registry serves: a RecyclerView that asks its
// OnLoadMoreListener for the next page when, in SCROLL mode with more to load, its last item comes
// into view; it asks once, then waits for onLoadMoreComplete(). The library's footer view
// ("loading more..." / "no more") is not drawn.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

public class RecyclerViewFinal extends RecyclerView {
    private LoadMoreMode loadMoreMode = LoadMoreMode.CLICK;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean hasLoadMore;
    private boolean loadingMore;
    private boolean noLoadMoreHideView;

    public RecyclerViewFinal(Context context) {
        super(context);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreMode(LoadMoreMode mode) {
        loadMoreMode = mode;
    }

    public void setNoLoadMoreHideView(boolean hide) {
        noLoadMoreHideView = hide;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (loadMoreMode != LoadMoreMode.SCROLL || !hasLoadMore || loadingMore || onLoadMoreListener == null) {
            return;
        }
        Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || lastVisiblePosition() < adapter.getItemCount() - 1) {
            return;
        }
        loadingMore = true;
        // not during the layout pass that may have scrolled us: the listener may change the adapter
        post(new Runnable() {
            @Override
            public void run() {
                if (onLoadMoreListener != null) onLoadMoreListener.loadMore();
            }
        });
    }

    private int lastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return manager == null || manager.getChildCount() == 0
                ? NO_POSITION : getChildAdapterPosition(manager.getChildAt(manager.getChildCount() - 1));
    }
}
