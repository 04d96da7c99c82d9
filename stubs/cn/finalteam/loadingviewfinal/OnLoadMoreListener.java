// Stand-in for cn.finalteam:loadingviewfinal, which no registry serves: told to load the next page.
package cn.finalteam.loadingviewfinal;

public interface OnLoadMoreListener {
    void loadMore();
}
