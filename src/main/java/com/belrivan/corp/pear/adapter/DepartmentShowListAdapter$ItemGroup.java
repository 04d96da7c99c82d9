/*
 * Holds one section of the list: a nullable item list plus a title that is never null. Positions
 * are local to the group with the header at 0, so getItem(1) returns element 0 of the list.
 */
package com.belrivan.corp.pear.adapter;

import java.util.List;

/**
 * 一个分组（部门、考勤员、员工之一）：条目与标题
 * 第0个位置为分组标题
 * **/
class DepartmentShowListAdapter$ItemGroup<T> {

    private List<T> items;
    private String title;

    public DepartmentShowListAdapter$ItemGroup(List<T> items, String title) {
        this.items = items;
        if (title == null) {
            this.title = "";
        } else {
            this.title = title;
        }
    }

    public int size() {//条目数加上标题
        // A null list counts 0 rows, but an empty list still counts 1 for its header; callers use
        // hasItems to decide whether the group appears.
        return items == null ? 0 : items.size() + 1;
    }

    public boolean isHeaderPosition(int position) {//0对应的是分组标题
        return position == 0;
    }

    public T getItem(int position) {//位置0是标题，所以取-1的那个位置
        return items == null ? null : items.get(position - 1);
    }

    public boolean hasItems() {//是否有条目
        return items != null && !items.isEmpty();
    }

    public List<T> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
