/*
 * Immutable pair of group name and count text for a group title row, both stored as given.
 */
package com.belrivan.corp.pear.bean;

/**
 * 组织架构列表中的分组标题（部门 / 考勤员 / 员工）
 */
public class organizationGroupTitleItemBean {
    private String groupName;
    private String countInfo;

    public organizationGroupTitleItemBean(String groupName, String countInfo) {
        this.groupName = groupName;
        this.countInfo = countInfo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCountInfo() {
        return countInfo;
    }
}
