// Stand-in for cn.finalteam:loadingviewfinal, which no registry serves: how "load more" is asked
// for (CLICK: a tap on the footer, which this stand-in does not draw; SCROLL: reaching the end).
package cn.finalteam.loadingviewfinal;

public enum LoadMoreMode {
    CLICK, SCROLL
}
