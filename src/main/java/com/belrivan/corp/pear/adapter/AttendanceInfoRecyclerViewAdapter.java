/*
 * Drives an expandable, swipeable attendance list from one AttendanceInfoResponseBean.
 * setResponseData splits the bean into four record lists held in sections by type (0 absent, 1
 * late or early, 2 leave, 3 normal) and sets a has-records flag for each non-empty list.
 * getGroupCount, getGroupItemViewType and getGroupId lay out groups from those flags and showTips:
 * a top header, an optional tip, a titled abnormal block, a titled regular block and a closing
 * title. Group view types 0-3 also serve as indexes into sections, so child counts, child types
 * and child binding all read the list of the group's own type, and registered
 * OnDataSettedListeners hear of each new bean or a failure.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.R;
import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.belrivan.corp.pear.bean.AbsentInfoBean;
import com.belrivan.corp.pear.bean.AttendaceInfoDetailBaseBean;
import com.belrivan.corp.pear.bean.LateOrLeaveEarlyInfoBean;
import com.belrivan.corp.pear.bean.NormalDetailBean;
import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;
import com.belrivan.corp.pear.fragment.AttendanceInfoFragment;
import com.belrivan.corp.pear.util.Px2RealPxUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AttendanceInfoRecyclerViewAdapter extends AbstractExpandableItemAdapter
    implements ExpandableSwipeableItemAdapter {

    /**
     * Four lists indexed by group view type 0-3, filled by setResponseData; the field is static,
     * so every instance shares one list and each constructor replaces it.
     */
    private static ArrayList<List<AttendaceInfoDetailBaseBean>> sections;
    private final AttendanceInfoFragment fragment;
    RecyclerViewExpandableItemManager expandableManager;
    int itemCount;
    private int[] expandState;
    TextView titleView, tipView;
    Activity activity;
    AttendanceInfoRecyclerViewAdapter$MyAdapter pagerAdapter;
    TextView hoursPageTextView, absentPageTextView;
    OnItemRemovedListener itemRemovedListener;
    public ArrayList<AttendanceInfoRecyclerViewAdapter$OnDataSettedListener> dataSetListeners = new ArrayList<>();
    /**
     * showTips is read from settings once; the has-records flags decide which groups exist and are
     * recomputed on every setResponseData.
     */
    Boolean showTips, hasAbsentRecords = false, hasLessWorkRecords = false;
    private Boolean hasNormalRecords = false, hasLeaveRecords = false;
    AttendanceInfoResponseBean responseBean = null;
    private LinkedList<Animator> pendingAnimators = new LinkedList<>();


    public AttendanceInfoRecyclerViewAdapter(RecyclerViewExpandableItemManager expandableManager, Activity activity) {
        this.activity = activity;
        this.expandableManager = expandableManager;
        SharedPreferenceUtil.SPhelper preferenceUtil = SharedPreferenceUtil.getPreferences(activity, "settings");
        // Tips are shown unless the settings preference was stored as false.
        showTips = preferenceUtil.getBoolean("attendance_show_tips", true);
        sections = new ArrayList<>();
        // The fragment factory result at index 1 is cast, so that slot must hold an
        // AttendanceInfoFragment or construction throws.
        fragment = (AttendanceInfoFragment) MainActivityViewPagerAdapter$FragmentFactory.getFragment(1);

        // Ids come from getGroupId and getChildId, which give each group slot and child position a
        // fixed value.
        setHasStableIds(true);
    }

    // Updates the header background and indicator from the holder's expand state flags
    private void applyHeaderState(AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder holder) {
        final boolean expanded;
        final boolean animate;

        final int flags = holder.getExpandStateFlags();

        // Acts only when the top bit of the flags is set; bit 4 then picks the expanded background
        // and bit 8 decides whether the indicator animates.
        if ((flags & 0x80000000) != 0) {
            expanded = ((flags & 4) != 0);
            animate = ((flags & 8) != 0);

            holder.itemView.setBackgroundResource(expanded ? R.drawable.bg_group_expanded : R.drawable.bg_group_collapsed);
            holder.indicator.setExpanded(expanded, animate);
        }
    }

    @Override
    public int onGetGroupItemSwipeReactionType(RecyclerView.ViewHolder holder, int groupPosition, int x, int y) {
        // The library's x and y touch coordinates land in groupSwipeType's childPosition and
        // swipeDirection parameters, and none of them is read.
        return groupSwipeType((AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder) holder, groupPosition, x, y);
    }

    @Override
    public int onGetChildItemSwipeReactionType(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return childSwipeType((AttendanceInfoRecyclerViewAdapter$MyChildViewHolder) holder, groupPosition, childPosition, x, y);
    }

    public int groupSwipeType(AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder holder, int groupPosition, int childPosition, int swipeDirection) {
        // Only the tip group gets reaction type 2; every other group gets 0.
        if (holder instanceof AttendanceInfoRecyclerViewAdapter$MyTipViewHolder) {
            return 2;
        }
        return 0;
    }

    /**
     * Children always get reaction type 0, and childSwipeAction always returns null.
     */
    public int childSwipeType(AttendanceInfoRecyclerViewAdapter$MyChildViewHolder holder, int groupPosition, int childPosition, int swipeDirection, int swipeState) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child id is group view type times 8 plus child position; for example, the child at
        // position 1 of a type 3 group gets 25.
        return getGroupItemViewType(groupPosition) * 8 + childPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    public SwipeResultAction childSwipeAction(AttendanceInfoRecyclerViewAdapter$MyChildViewHolder holder, int groupPosition, int childPosition, int swipeDirection) {
        return null;
    }

    public SwipeResultAction groupSwipeAction(AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder holder, int groupPosition, int swipeDirection) {
        SwipeResultAction swipeResultAction = null;
        // Only a tip holder swiped in direction 2 gets an action; case 2 falls into default, which
        // just breaks, and every other path returns null.
        switch (swipeDirection) {
            case 2:
                if (holder instanceof AttendanceInfoRecyclerViewAdapter$MyTipViewHolder) {
                    swipeResultAction = new AttendanceInfoRecyclerViewAdapter$SwipeRightResultAction(this, groupPosition, activity);
                }
            default:
                break;
        }
        return swipeResultAction;
    }

    @Override
    public void onSetGroupItemSwipeBackground(RecyclerView.ViewHolder holder, int groupPosition, int type) {
        // onBindGroup has an empty body, so setting a group's swipe background changes nothing.
        onBindGroup((AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder) holder, groupPosition, type);
    }

    /**
     * Listeners are kept in a plain list; one added twice runs twice per event.
     */
    public void addDataSetListener(AttendanceInfoRecyclerViewAdapter$OnDataSettedListener listener) {
        dataSetListeners.add(listener);

    }

    /**
     * bean is read before any null check, so it must not be null. Each of the four slots gets the
     * bean's list or a fresh empty list, so afterwards sections always holds exactly four entries
     * and sections.get(type) works for types 0-3.
     */
    public void setResponseData(AttendanceInfoResponseBean bean) {

        this.responseBean = bean;
        sections.clear();
        // Flags are cleared first, so records from an earlier bean never keep a group alive.
        hasAbsentRecords = hasLessWorkRecords = hasLeaveRecords = hasNormalRecords = false;

        List data = bean.getAbsenteeismDetail();
        if (data != null && data.size() != 0) {
            hasAbsentRecords = true;
            sections.add(0, data);
        } else {
            sections.add(0, new ArrayList<>());
        }
        data = bean.getLateOrLeaveEarlyDetail();
        if (data != null && data.size() != 0) {
            hasLessWorkRecords = true;
            sections.add(1, data);
        } else {
            sections.add(1, new ArrayList<>());
        }
        data = bean.getLeaveDetail();
        if (data != null && data.size() != 0) {
            hasLeaveRecords = true;
            sections.add(2, data);
        } else {
            sections.add(2, new ArrayList<>());
        }
        data = bean.getNormalDetail();
        if (data != null && data.size() != 0) {
            hasNormalRecords = true;
            sections.add(3, data);
        } else {
            sections.add(3, new ArrayList<>());
        }


        // The list is refreshed before the listeners run; expandState is then sized to the four
        // sections.
        notifyDataSetChanged();
        if (bean != null) {
            for (int i = 0; i < dataSetListeners.size(); i++) {
                dataSetListeners.get(i).onDataSetted(bean);
            }
        }

        expandState = new int[sections.size()];
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return canExpandGroup((AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder) holder, groupPosition, x, y, expand);
    }

    /**
     * Only record groups (types 0-3) can expand; the header (4), section titles (5) and tip (6)
     * cannot. The library's x, y and expand values arrive in childPosition, x and y and are
     * ignored.
     */
    public boolean canExpandGroup(AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder holder, int groupPosition, int childPosition, int x, boolean y) {
        int sectionType = getGroupItemViewType(groupPosition);
        return sectionType == 2 ||
                sectionType == 3 ||
                sectionType == 1 ||
                sectionType == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    /**
     * Starts at 2 for the top header and the closing title and adds 1 for the tip. Each non-empty
     * block then adds one title plus one per group present. With tips on, absences and normal days
     * only: 2+1+2+2 = 7. Before any data, sections is empty and the count is 2 whatever showTips
     * says.
     */
    @Override
    public int getGroupCount() {
        Log.i("attadapter", "" + showTips);
        itemCount = 2;
        if (showTips) {
            itemCount++;
        }
        if (sections.size() == 0) {
            return 2;
        } else {
            if (hasAbsentRecords || hasLessWorkRecords) {
                itemCount++;
                if (hasAbsentRecords)
                    itemCount++;
                if (hasLessWorkRecords)
                    itemCount++;
            }
            if (hasLeaveRecords || hasNormalRecords) {
                itemCount++;
                if (hasLeaveRecords)
                    itemCount++;
                if (hasNormalRecords)
                    itemCount++;
            }
            return itemCount;
        }

    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        int result = -1;
        switch (getGroupItemViewType(groupPosition)) {
            case 0:
                result = 0;
                break;
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
                result = 3;
                break;
        }
        return result;
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        bindGroupViewHolder((AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder) holder, groupPosition, viewType);
    }

    @Override
    public void onSetChildItemSwipeBackground(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int type) {
        onBindChild((AttendanceInfoRecyclerViewAdapter$MyChildViewHolder) holder, groupPosition, childPosition, type);
    }

    public void onBindChild(AttendanceInfoRecyclerViewAdapter$MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {

    }

    public void onBindGroup(AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder holder, int groupPosition, int childPosition) {

    }

    @Override
    public int getChildCount(int groupPosition) {
        int result = 0;
        int sectionType = getGroupItemViewType(groupPosition);
        // Only types 0-3 index sections; header, title and tip groups have no children, and
        // neither does any group before data arrives.
        if (sectionType < 4) {
            if (sections.size() == 0) {
                result = 0;
            } else if (sections.get(sectionType).size() == 0) {
                result = 0;
            } else {
                result = sections.get(sectionType).size();
            }
        }
        return result;
    }

    @Override
    public SwipeResultAction onSwipeGroupItem(RecyclerView.ViewHolder holder, int groupPosition, int result) {
        return groupSwipeAction((AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder) holder, groupPosition, result);
    }

    public void clearDataSetListeners() {
        dataSetListeners.clear();
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // The holder is cast to the subtype for viewType, so createChildViewHolder and
        // bindChildViewHolder must use the same numbers.
        bindChildViewHolder((AttendanceInfoRecyclerViewAdapter$MyChildViewHolder) holder, groupPosition, childPosition, viewType);
    }

    /**
     * viewType equals the group type, so it also names the section list the child comes from;
     * leave rows (type 2) get no data bound here.
     */
    public void bindChildViewHolder(AttendanceInfoRecyclerViewAdapter$MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        switch (viewType) {
            case 0:
                ((AttendanceInfoRecyclerViewAdapter$MyAbsentChildViewHolder) holder).setDateMillis(((AbsentInfoBean) sections.get(0).get(childPosition)).getCreatedStamp());
                ((AttendanceInfoRecyclerViewAdapter$MyAbsentChildViewHolder) holder).getBinding().setAbsentInfo(((AbsentInfoBean) sections.get(0).get(childPosition)));
                break;
            case 1:
                ((AttendanceInfoRecyclerViewAdapter$MyLessWorkChildViewHolder) holder).setDayTimestamp(((LateOrLeaveEarlyInfoBean) sections.get(1).get(childPosition)).getCreatedStamp());
                // A resultType of LATE in any letter case picks the late icon; any other value
                // shows the leave-early icon.
                if ("LATE".equalsIgnoreCase(sections.get(1).get(childPosition).getResultType())) {
                    ((AttendanceInfoRecyclerViewAdapter$MyLessWorkChildViewHolder) holder).icon.setImageResource(R.mipmap.ic_come_late);
                } else {
                    ((AttendanceInfoRecyclerViewAdapter$MyLessWorkChildViewHolder) holder).icon.setImageResource(R.mipmap.ic_leave_early);
                }
                ((AttendanceInfoRecyclerViewAdapter$MyLessWorkChildViewHolder) holder).getBinding().setInfo(((LateOrLeaveEarlyInfoBean) sections.get(1).get(childPosition)));
                break;
            case 3:
                ((AttendanceInfoRecyclerViewAdapter$MyNormalChildViewHolder) holder).getBinding().setDetail(((NormalDetailBean) sections.get(3).get(childPosition)));
                break;
            default:
                break;
        }

    }

    /**
     * Record headers 0-3 get a title with their section's count, an indicator icon and a group
     * icon, then their expand state; a type 5 title describes the block that follows it.
     */
    public void bindGroupViewHolder(AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder holder, int groupPosition, int viewType) {
        switch (viewType) {
            case 0:
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getTitle().setText(sections.get(0).size() + "次旷工记录");
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getIndicator().setIconResourceId(R.mipmap.ic_indicator_absent);
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getIcon().setImageResource(R.mipmap.ic_group_absent);
                applyHeaderState(((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder));
                break;
            case 1:
                // The late/early header gets a scaled top margin of 44 only when an absent group
                // sits above it.
                if (hasAbsentRecords) {
                    RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    param.setMargins(0, (int) Px2RealPxUtil.getRealHeightPxForActivity((Activity) holder.itemView.getContext(), 44.0F), 0, 0);
                }

                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getTitle().setText(sections.get(1).size() + "项迟到/早退记录");
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getIndicator().setIconResourceId(R.mipmap.ic_indicator_late);
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getIcon().setImageResource(R.mipmap.ic_group_late);
                applyHeaderState(((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder));
                break;
            case 2:
                // The leave group always opens the regular block, so it always gets a scaled top
                // margin of 20.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                params.setMargins(0, (int) Px2RealPxUtil.getRealHeightPxForActivity((Activity) holder.itemView.getContext(), 20.0F), 0, 0);
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getTitle().setText(sections.get(2).size() + "张请假单");
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getIndicator().setIconResourceId(R.mipmap.ic_group_leave);
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getIcon().setImageResource(R.mipmap.ic_group_leave);
                applyHeaderState(((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder));
                break;
            case 3:
                // Here the margin of 44 is passed as given, without the scaling used for type 1.
                if (hasLeaveRecords) {
                    RecyclerView.LayoutParams params2 = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    params2.setMargins(0, 44, 0, 0);
                }
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getTitle().setText(sections.get(3).size() + "天正常考勤");
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getIndicator().setIconResourceId(R.mipmap.ic_indicator_normal);
                ((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder).getIcon().setImageResource(R.mipmap.ic_group_normal);
                applyHeaderState(((AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder) holder));
                break;
            case 5:
                int next;
                // The type of the next group shows which block this title opens; past the last
                // group, getGroupItemViewType returns 5.
                next = getGroupItemViewType(groupPosition + 1);
                // A title in the last position is the closing title and gets the closing text;
                // next is then 5, so the branch below only hides the icons and keeps that text.
                if (groupPosition + 1 == getGroupCount()) {
                    ((AttendanceInfoRecyclerViewAdapter$MyGroupTitleViewHolder) holder).getTitle().setText("无更多记录");
                }
                if (!(next == 0 || next == 1)) {
                    ((AttendanceInfoRecyclerViewAdapter$MyGroupTitleViewHolder) holder).getPrimaryIcon().setVisibility(View.GONE);
                    ((AttendanceInfoRecyclerViewAdapter$MyGroupTitleViewHolder) holder).getSecondaryIcon().setVisibility(View.GONE);
                    if (next == 2 || next == 3) {
                        ((AttendanceInfoRecyclerViewAdapter$MyGroupTitleViewHolder) holder).getTitle().setText("考勤记录");
                    }
                } else {
                    TextView title = ((AttendanceInfoRecyclerViewAdapter$MyGroupTitleViewHolder) holder).getTitle();
                    int titleCount = sections.get(0).size();
                    // The integer addition runs first, left to right: 2 late/early records plus 3
                    // absences give text starting with 5.
                    title.setText(sections.get(1).size() + titleCount + "项考勤异常");
                    ((AttendanceInfoRecyclerViewAdapter$MyGroupTitleViewHolder) holder).getPrimaryIcon().setVisibility(View.VISIBLE);
                    ((AttendanceInfoRecyclerViewAdapter$MyGroupTitleViewHolder) holder).getSecondaryIcon().setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    // Stable id of the group at the given position, one value per group slot
    @Override
    public long getGroupId(int position) {
        // Walks the same layout as getGroupItemViewType but gives each slot its own id: 0 header,
        // 1 tip, 2 abnormal title, 3 absent, 4 late/early alone, 5 late/early after absences, 6
        // regular title, 7 leave, 8 normal alone, 9 normal after leave, 10 closing title.
        positionCursor = 1;
        if (position == 0) {
            return 0;
        }
        if (showTips) {
            positionCursor++;
            if (position == 1) {
                return 1;
            }
        }
        if (hasAbsentRecords || hasLessWorkRecords) {
            sectionStart = positionCursor;
            positionCursor++;
            if (hasLessWorkRecords)
                positionCursor++;
            if (hasAbsentRecords)
                positionCursor++;
            if (position < positionCursor) {
                if (position - sectionStart == 0) {
                    return 2;
                }
                if (position - sectionStart == 1) {
                    if (hasAbsentRecords) {
                        return 3;
                    } else {
                        return 4;
                    }
                }
                if (position - sectionStart == 2) {
                    return 5;
                }
            }
        }
        if (hasNormalRecords || hasLeaveRecords) {
            sectionStart = positionCursor;
            positionCursor++;
            if (hasLeaveRecords)
                positionCursor++;
            if (hasNormalRecords)
                positionCursor++;
            if (position < positionCursor) {
                if (position - sectionStart == 0) {
                    return 6;
                }
                if (position - sectionStart == 1) {
                    if (hasLeaveRecords) {
                        return 7;
                    } else {
                        return 8;
                    }
                }
                if (position - sectionStart == 2) {
                    return 9;
                }
            }
        }
        return 10;
    }

    private int spareCountT = 0, spareCountU = 0, spareCountV = 0, spareCountW = 0;
    /**
     * Scratch values shared by getGroupId and getGroupItemViewType; both methods reset
     * positionCursor on entry, so nothing carries over between calls.
     */
    private int sectionStart, positionCursor;

    @Override
    public SwipeResultAction onSwipeChildItem(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int swipeDirection) {
        return childSwipeAction((AttendanceInfoRecyclerViewAdapter$MyChildViewHolder) holder, groupPosition, childPosition, swipeDirection);
    }



    // Maps a group position to its view type: 4 header, 6 tip, 5 section title, 0-3 record groups
    @Override
    public int getGroupItemViewType(int position) {
        positionCursor = 1;
        if (position == 0) return 4;
        if (showTips) {
            positionCursor++;
            if (position == 1) {
                return 6;
            }
        }
        // positionCursor marks the first position after the blocks walked so far, and sectionStart
        // marks this block's title. With tips on and absences only, the title sits at 2 and the
        // absent group at 3, and positionCursor ends at 4.
        if (hasAbsentRecords || hasLessWorkRecords) {
            sectionStart = positionCursor;
            positionCursor++;
            if (hasLessWorkRecords)
                positionCursor++;
            if (hasAbsentRecords)
                positionCursor++;
            if (position < positionCursor) {
                if (position - sectionStart == 0) {
                    return 5;
                }
                if (position - sectionStart == 1) {
                    // Absences come before late/early records, so offset 1 is the absent group
                    // only when it exists; otherwise it is the late/early group.
                    if (hasAbsentRecords) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
                if (position - sectionStart == 2) {
                    return 1;
                }
            }
        }
        if (hasNormalRecords || hasLeaveRecords) {
            sectionStart = positionCursor;
            positionCursor++;
            if (hasLeaveRecords)
                positionCursor++;
            if (hasNormalRecords)
                positionCursor++;
            if (position < positionCursor) {
                // The regular block follows the same pattern: title at offset 0, then leave before
                // normal.
                if (position - sectionStart == 0) {
                    return 5;
                }
                if (position - sectionStart == 1) {
                    if (hasLeaveRecords) {
                        return 2;
                    } else {
                        return 3;
                    }
                }
                if (position - sectionStart == 2) {
                    return 3;
                }
            }
        }
        // Any position after both blocks is the closing title.
        return 5;
    }


    /**
     * Inflates the row layout for record types 0-3; any other type returns null.
     */
    public AttendanceInfoRecyclerViewAdapter$MyChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        AttendanceInfoRecyclerViewAdapter$MyChildViewHolder holder = null;
        View v;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_absent_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyAbsentChildViewHolder(this, v);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_less_work_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyLessWorkChildViewHolder(this, v);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyLeaveChildViewHolder(this, v);
                break;
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyNormalChildViewHolder(this, v);
                break;
        }

        return holder;
    }


    public void refreshAdapter() {

        // Refreshes this list and then pagerAdapter; pagerAdapter is dereferenced, so it must be
        // assigned before this is called.
        notifyDataSetChanged();

        pagerAdapter.notifyDataSetChanged();

    }

    /**
     * Calls onDataFailed on every registered listener in registration order.
     */
    public void notifyListenersRefresh() {

        for (int i = 0; i < dataSetListeners.size(); i++) {
            dataSetListeners.get(i).onDataFailed();
        }

    }

    /**
     * Types 0-3 share one header layout and pass their type to the holder; 4 is the top header, 5
     * a section title and 6 the tip. Each holder's root view is then made clickable.
     */
    public AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder holder = null;
        View v;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_header_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder(this, v, 0);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_header_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder(this, v, 1);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_header_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder(this, v, 2);
                break;
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_header_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder(this, v, 3);
                break;
            case 5:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_title_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyGroupTitleViewHolder(this, v);
                break;
            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyHeaderViewHolder(this, v);
                break;
            case 6:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip_attendance_info, parent, false);
                holder = new AttendanceInfoRecyclerViewAdapter$MyTipViewHolder(this, v);
        }
        holder.itemView.setClickable(true);
        return holder;
    }


    public void setOnItemRemovedListener(OnItemRemovedListener itemRemovedListener) {
        this.itemRemovedListener = itemRemovedListener;
    }

    public interface OnItemRemovedListener {
        void onItemRemoved(int position);
    }
}
