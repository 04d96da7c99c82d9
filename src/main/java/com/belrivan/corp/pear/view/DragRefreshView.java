/*
 * A SwipeRefreshLayout that adds paging to its RecyclerView child through two gestures. While
 * scrolling, once the last item shows and the finger has moved up by the touch slop, it calls
 * onLoadMore and appends a footer item. On finger release with the last item fully visible, it
 * calls onPullLoad and flags the existing last item as loading. Touch positions come from
 * dispatchTouchEvent, and the RecyclerView, layout manager and adapter are cached at first layout.
 * Footers are written into the owner's data provider, so setDataProvider must come before any
 * load.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.dataProvider.BaseAbstractDataProvider;
import com.belrivan.corp.pear.bean.dataProvider.SignFragmentBlankData;
import com.belrivan.corp.pear.util.NetworkUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;

public class DragRefreshView extends SwipeRefreshLayout {

    static final String tag = DragRefreshView.class.getSimpleName();


    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    /**
     * Y of the latest ACTION_MOVE. It is zeroed along with downY when a load starts, so the pull
     * distance reads zero until the next gesture.
     */
    private float moveY = 0;
    private float downY = 0;
    /**
     * Set while the appended scroll footer is present; blocks further scroll loads.
     */
    private boolean loading = false;
    /**
     * Set while the last item shows its release-loading flag; blocks further release loads.
     */
    private boolean loadingBottom = false;
    boolean hasNextPage = false;
    private int touchSlop;
    private BaseAbstractDataProvider dataProvider;
    EventListener eventListener;

    public DragRefreshView(Context context) {
        // This constructor leaves touchSlop at 0, so any upward move counts as a pull.
        super(context);
    }

    public DragRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    final boolean shouldLoadOnScroll() {
        return isFirstVisibleAtEnd() && isPulledEnough() && !loading;
    }

    private boolean shouldLoadOnRelease() {
        return isLastVisibleAtEnd() && isPulledEnough() && !loadingBottom;
    }

    private boolean isFirstVisibleAtEnd() {
        if (recyclerView == null) {
            return false;
        }
        // Uses the partially visible last item, so scroll loading starts as soon as the final item
        // comes into view.
        return layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1;
    }

    private boolean isLastVisibleAtEnd() {
        if (recyclerView == null) {
            return false;
        }
        // Requires the final item to be fully on screen.
        return (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1);
    }

    private boolean isPulledEnough() {
        // Dragging upward lowers Y. With downY 500, moveY 480 and touchSlop 16, the difference of
        // 20 passes.
        boolean result = (downY - moveY >= touchSlop);
        return result;
    }

    /**
     * Requires the last provider item to be a SignFragmentBlankData; its selected flag drives the
     * footer's loading display.
     */
    private void setmLoadingBottom(boolean loading) {
        this.loadingBottom = loading;
        if (loading) {
            moveY = 0;
            downY = 0;
            //显示底部滚动条
            if (dataProvider != null) {
                ((SignFragmentBlankData) dataProvider.getItem(dataProvider.size() - 1)).setSelectedFlag(new ObservableBoolean(true));
                adapter.notifyItemChanged(dataProvider.size() - 1);
            }
        }
    }

    /**
     * Requires setDataProvider to have been called, and the last item to be a
     * SignFragmentBlankData.
     */
    public void hideBottomLoading() {
        if (loadingBottom) {
            loadingBottom = false;
        }
        //隐藏底部滚动条

        ((SignFragmentBlankData) dataProvider.getItem(dataProvider.size() - 1)).setSelectedFlag(new ObservableBoolean(false));
        adapter.notifyItemChanged(dataProvider.size() - 1);
    }

    public void onLoadOver() {
        // Adds a type-4 footer with the expanded flag false. Every footer in this class uses view
        // type 4 and the same id.
        SignFragmentBlankData emptyData = new SignFragmentBlankData(4, 1073741821L);
        emptyData.setExpandedFlag(new ObservableBoolean(false));
        Log.d(tag, "LOAD DATA IS OVER!");
        dataProvider.insertItem(dataProvider.size(), emptyData);
        adapter.notifyItemInserted(dataProvider.size() - 1);
    }

    public void showNoMoreData() {
        // The provider must hold at least one item. A type-4 last item means a footer is already
        // present, so no second one is added.
        if (dataProvider.getItem(dataProvider.size() - 1).getViewType() == 4) {
            return;
        }
        SignFragmentBlankData noMoreData = new SignFragmentBlankData(4, 1073741821L);
        dataProvider.insertItem(dataProvider.size(), noMoreData);
        if (adapter != null) {
            adapter.notifyItemInserted(dataProvider.size() - 1);
        }
    }

    public void showLoadFailed() {
        if (loading) {
            // The scroll footer is removed only when one was appended, so real items are not
            // removed.
            setmLoading(false);
        }
        ShowToastUtil.showToastMessage(getContext(), getContext().getString(R.string.prompt_load_failed));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (shouldLoadOnRelease()) {
                    Log.d(tag, "LOAD DATA WHEN NEAR TO BOTTOM!");
                    if (hasNextPage) {
                        //无网络情况就不显示转圈和加载数据了
                        if (NetworkUtil.getNetworkType(getContext()) != 0) {
                            if (null != eventListener) {
                                eventListener.onPullLoad();
                            }
                            //显示脚部loading
                            setmLoadingBottom(true);
                        }

                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = ev.getY();
                break;
        }
        // Always forwards the event, so the refresh gesture keeps working alongside paging.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (recyclerView == null) {
            // Runs until the first layout. If several children are RecyclerViews, the last one
            // wins. At least one must exist by then, with its adapter and a LinearLayoutManager
            // already set, since both are cached here. The scroll listener is therefore added
            // once.
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof RecyclerView) {
                    recyclerView = (RecyclerView) getChildAt(i);
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    adapter = recyclerView.getAdapter();
                }
            }

            //设置监听
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (shouldLoadOnScroll()) {
                        Log.d(tag, "LOAD DATA WHILE SCROLL!");

                        if (hasNextPage) {
                            if (null != eventListener) {
                                eventListener.onLoadMore();
                            }

                            //显示脚部loading
                            setmLoading(true);
                        }
                    }
                }
            });
        }
    }

    public void setDataProvider(BaseAbstractDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setmHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Passing true appends a footer with both flags set and notifies its insertion. Passing false
     * removes the last item, which must be that footer.
     */
    public void setmLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            moveY = 0;
            downY = 0;
            if (dataProvider == null)
                throw new NullPointerException("you haven't set provider for recyclerView!");
            if (dataProvider != null) {
                SignFragmentBlankData emptyData = new SignFragmentBlankData(4, 1073741821L);
                dataProvider.insertItem(dataProvider.size(), emptyData);
                emptyData.setExpandedFlag(new ObservableBoolean(true));
                emptyData.setSelectedFlag(new ObservableBoolean(true));
                adapter.notifyItemInserted(dataProvider.size() - 1);
            }
        } else {
            if (dataProvider != null) {
                dataProvider.removeItem(dataProvider.size() - 1);
                // After removal the size equals the removed index. For example, 11 items lose
                // index 10, the size becomes 10, and notifyItemRemoved(10) names that position.
                adapter.notifyItemRemoved(dataProvider.size());
            }
        }
    }

    public interface EventListener {
        void onLoadMore();
        void onPullLoad();
    }
}
