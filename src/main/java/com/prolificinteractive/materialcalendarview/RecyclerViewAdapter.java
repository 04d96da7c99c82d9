/*
 * Renders one day's attendance as a vertical timeline: a header row, each AttendanceDetail at an
 * odd position with interval rows between them, and a tail row. An empty list gives a single
 * placeholder row instead. getItemCount and getItemViewType share the 2n+1 row layout, and
 * onBindViewHolder maps a detail row at position p back to index (p-1)/2. Header, interval and
 * tail text comes from the statuses of the first, second and last details plus times from the
 * shared Data object. Call buttons route to onClick, which dials through PermissionCheckUtil using
 * the context cast to Activity.
 */
package com.prolificinteractive.materialcalendarview;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.bean.response.AtdAllResponseBean;

import java.util.Calendar;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Held by reference from the constructor and emptied and refilled by replaceDetails, so it
     * must be a mutable list; the caller sees those changes.
     */
    private List<AtdAllResponseBean.Data.AttendanceDetail> details;
    /**
     * Supplies the work start and end times and the total work minutes shown in header, interval
     * and tail rows.
     */
    private AtdAllResponseBean.Data data;
    private Context context;
    /**
     * Scratch calendar shared by every time conversion; each ConvertUtil call resets its time
     * before reading fields.
     */
    private Calendar calendar;

    /**
     * ITEM_INVALID stays the result when no status test in getItemViewType matches.
     */
    private final int ITEM_INVALID = -1;
    private final int ITEM_HEADER = 0;
    private final int ITEM_INTERVAL = 1;
    private final int ITEM_TAIL = 2;
    private final int ITEM_ABSENT = 3;
    private final int ITEM_BEGOFF = 4;
    private final int ITEM_LATE = 5;
    private final int ITEM_NORMAL = 6;
    private final int ITEM_EMPTY = 7;
    private final int ITEM_RESERVED = 8;


    class ViewHolderHeader extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolderHeader(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_header);
        }
    }

    class ViewHolderInterval extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolderInterval(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_interval);
        }
    }

    class ViewHolderTail extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolderTail(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_tail);
        }
    }

    /**
     * Absent, leave and late holders each carry call, mark and share layouts; onBindViewHolder
     * attaches a listener only to callLayout.
     */
    class ViewHolderAbsent extends RecyclerView.ViewHolder{
        TextView textView;
        FrameLayout callLayout;
        FrameLayout markLayout;
        FrameLayout shareLayout;

        public ViewHolderAbsent(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_absent);
            callLayout = (FrameLayout) view.findViewById(R.id.fl_absent_call);
            markLayout = (FrameLayout) view.findViewById(R.id.fl_absent_mark);
            shareLayout = (FrameLayout) view.findViewById(R.id.fl_absent_share);
        }
    }

    class ViewHolderBegoff extends RecyclerView.ViewHolder {
        TextView textView;
        FrameLayout callLayout;
        FrameLayout markLayout;
        FrameLayout shareLayout;

        public ViewHolderBegoff(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_begoff);
            callLayout = (FrameLayout) view.findViewById(R.id.fl_begoff_call);
            markLayout = (FrameLayout) view.findViewById(R.id.fl_begoff_mark);
            shareLayout = (FrameLayout) view.findViewById(R.id.fl_begoff_share);
        }
    }

    class ViewHolderLate extends RecyclerView.ViewHolder{
        ImageView icon;
        ImageView zoneIcon;
        TextView zoneText;
        TextView timeText;
        TextView addressText;
        FrameLayout callLayout;
        FrameLayout markLayout;
        FrameLayout shareLayout;

        public ViewHolderLate(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_late);
            zoneIcon = (ImageView) view.findViewById(R.id.iv_late_zone);
            zoneText = (TextView) view.findViewById(R.id.tv_late_zone);
            timeText = (TextView) view.findViewById(R.id.tv_late_time);
            addressText = (TextView) view.findViewById(R.id.tv_late_address);
            callLayout = (FrameLayout) view.findViewById(R.id.fl_late_call);
            markLayout = (FrameLayout) view.findViewById(R.id.fl_late_mark);
            shareLayout = (FrameLayout) view.findViewById(R.id.fl_late_share);
        }
    }

    class ViewHolderNormal extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView zoneIcon;
        TextView zoneText;
        TextView timeText;
        TextView addressText;

        public ViewHolderNormal(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_normal);
            zoneIcon = (ImageView) view.findViewById(R.id.iv_normal_zone);
            zoneText = (TextView) view.findViewById(R.id.tv_normal_zone);
            timeText = (TextView) view.findViewById(R.id.tv_normal_time);
            addressText = (TextView) view.findViewById(R.id.tv_normal_address);
        }
    }

    /**
     * The Calendar uses the default time zone and locale, which decide the hour and date shown for
     * each punch time.
     */
    public RecyclerViewAdapter(List<AtdAllResponseBean.Data.AttendanceDetail> details, AtdAllResponseBean.Data data, Context context) {
        this.details = details;
        this.data = data;
        this.context = context;
        this.calendar = Calendar.getInstance();
    }

    /**
     * A null argument is ignored, so the previous Data stays in use.
     */
    public void setData(AtdAllResponseBean.Data data) {
        if (data != null) {
            this.data = data;
        }
    }

    public void replaceDetails(List<AtdAllResponseBean.Data.AttendanceDetail> newDetails) {
        // Removes from the end so each index stays valid while the list shrinks. Removal is in
        // place on the shared list, and nothing here notifies the RecyclerView of the change.
        for (int i = details.size() - 1; i >= 0; i--) {
            details.remove(i);
        }

        if (newDetails != null) {
            details.addAll(newDetails);
        }
    }

    // Layout: header first, tail last, detail items at odd positions and interval rows between them
    @Override
    public int getItemViewType(int position) {
        // For 2 details the rows are 0 header, 1 detail 0, 2 interval, 3 detail 1, 4 tail; at odd
        // positions position/2 equals (position-1)/2, so position 3 reads index 1.
        int itemViewType = ITEM_INVALID;

        if (details.size() != 0) {
            if (position == 0) {
                itemViewType = ITEM_HEADER;
            } else if (position == details.size() * 2) {
                itemViewType = ITEM_TAIL;
            } else if (position % 2 == 0 && position != 0 && position != details.size() * 2) {
                itemViewType = ITEM_INTERVAL;
            } else if (position % 2 == 1) {
                // Calls equals on getStatus(), so every detail needs a non-null status.
                if (details.get(position / 2).getStatus().equals(Constant.ATTENDANCE_STATUSES[0])) {
                    itemViewType = ITEM_ABSENT;
                } else if (details.get(position / 2).getStatus().equals(Constant.ATTENDANCE_STATUSES[1])) {
                    itemViewType = ITEM_BEGOFF;
                } else if (details.get(position / 2).getStatus().equals(Constant.ATTENDANCE_STATUSES[2])) {
                    itemViewType = ITEM_NORMAL;
                } else if (details.get(position / 2).getStatus().equals(Constant.ATTENDANCE_STATUSES[3]) ||
                        details.get(position / 2).getStatus().equals(Constant.ATTENDANCE_STATUSES[4]) ||
                        details.get(position / 2).getStatus().equals(Constant.ATTENDANCE_STATUSES[5])) {
                    // LEAVE_EARLY, LATE_AND_LEAVE_EARLY and LATE share the late layout; VOCATION
                    // and the last two codes match nothing here.
                    itemViewType = ITEM_LATE;
                }
            }
        } else {
            // An empty list reports ITEM_EMPTY, and getItemCount makes that exactly one row.
            itemViewType = ITEM_EMPTY;
        }

        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // The empty case is decided by list size rather than viewType. Views are inflated with no
        // parent, so the root layout_* attributes of each layout are not applied.
        if (details.size() != 0) {
            switch (viewType) {
                case ITEM_HEADER:
                    viewHolder = new ViewHolderHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, null));
                    break;
                case ITEM_INTERVAL:
                    viewHolder = new ViewHolderInterval(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interval, null));
                    break;
                case ITEM_TAIL:
                    viewHolder = new ViewHolderTail(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tail, null));
                    break;
                case ITEM_ABSENT:
                    viewHolder = new ViewHolderAbsent(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_absent, null));
                    break;
                case ITEM_BEGOFF:
                    viewHolder = new ViewHolderBegoff(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_begoff, null));
                    break;
                case ITEM_LATE:
                    viewHolder = new ViewHolderLate(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lateortardy, null));
                    break;
                case ITEM_NORMAL:
                    viewHolder = new ViewHolderNormal(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal, null));
                    break;
                case ITEM_EMPTY:
                    break;
                case ITEM_RESERVED:
                    break;
            }
        } else {
            // ViewHolder is abstract, hence the empty anonymous subclass for the placeholder row.
            viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_none, null)) {
            };
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = ITEM_INVALID;

        if (details.size() != 0) {
            // The type is recomputed from the position and the current list rather than read from
            // the holder.
            itemViewType = getItemViewType(position);

            switch (itemViewType) {
                case ITEM_HEADER:
                    // Header text depends on the first detail: a lone absent record, a lone leave
                    // record, leave first, normal first, or late first. Any other first status
                    // sets no text. For late, 75 abnormal minutes format as 1 hour 15 minutes,
                    // followed by the normal start time.
                    if (details.size() == 1 && details.get(0).getStatus().equals(Constant.ATTENDANCE_STATUSES[0])) {
                        ((ViewHolderHeader) holder).textView.setText("无打卡记录，旷工一天。");
                    } else if (details.size() == 1 && details.get(0).getStatus().equals(Constant.ATTENDANCE_STATUSES[1])) {
                        // 无打卡记录，发现关联请假单。
                        ((ViewHolderHeader) holder).textView.setText("无打卡记录，发现关联请假单。");
                    } else if (details.get(0).getStatus().equals(Constant.ATTENDANCE_STATUSES[1])) {
                        // 发现关联请假单，如有疑问，请联系考勤员。
                        ((ViewHolderHeader) holder).textView.setText("发现关联请假单，如有疑问，请联系考勤员。");
                    } else if (details.get(0).getStatus().equals(Constant.ATTENDANCE_STATUSES[2])) {
                        ((ViewHolderHeader) holder).textView.setText("上班时间正常");
                    } else if (details.get(0).getStatus().equals(Constant.ATTENDANCE_STATUSES[5])) {
                        ((ViewHolderHeader) holder).textView.setText("迟到" + ConvertUtil.formatDuration(details.get(0).getAbnormalMinutes()) + ",正常上班时间" + data.getWorkStartTime());
                    }
                    break;
                case ITEM_INTERVAL:
                    // Interval rows exist only when there are at least 2 details, because position
                    // 2 must stay below the tail at 2n, so get(1) is in range. Position 2 sits
                    // between details 0 and 1, and when the day opens with leave it describes the
                    // second detail's clock-in. Every other interval shows the total work minutes.
                    if (details.get(0).getStatus().equals(Constant.ATTENDANCE_STATUSES[1]) && details.get(1).getStatus().equals(Constant.ATTENDANCE_STATUSES[2]) && position == 2) {
                        ((ViewHolderInterval) holder).textView.setText("上班时间正常");
                    } else if (details.get(0).getStatus().equals(Constant.ATTENDANCE_STATUSES[1]) && details.get(1).getStatus().equals(Constant.ATTENDANCE_STATUSES[5]) && position == 2) {
                        ((ViewHolderInterval) holder).textView.setText("迟到多少分钟正常上班时间" + data.getWorkStartTime());
                    } else if (details.get(0).getStatus().equals(Constant.ATTENDANCE_STATUSES[1]) && position == 4) {
                        ((ViewHolderInterval) holder).textView.setText("工作时长统计：" + ConvertUtil.formatDuration(data.getWorkMinutes()));
                    } else {
                        ((ViewHolderInterval) holder).textView.setText("工作时长统计：" + ConvertUtil.formatDuration(data.getWorkMinutes()));
                    }
                    break;
                case ITEM_TAIL:
                    // Tail text depends on the last detail. For LEAVE_EARLY it shows that record's
                    // abnormal minutes, e.g. 30 gives 0 hours 30 minutes, then the normal end
                    // time. Other last statuses set no text.
                    if (details.size() == 1 && details.get(0).getStatus().equals(Constant.ATTENDANCE_STATUSES[0])) {
                        ((ViewHolderTail) holder).textView.setText("如有疑问，请联系考勤员");
                    } else if (details.size() == 1 && details.get(0).getStatus().equals(Constant.ATTENDANCE_STATUSES[1])) {
                        ((ViewHolderTail) holder).textView.setText("如有疑问，请联系考勤员");
                    } else if (details.get(details.size() - 1).getStatus().equals(Constant.ATTENDANCE_STATUSES[2])) {
                        ((ViewHolderTail) holder).textView.setText("下班时间正常");
                    } else if (details.get(details.size() - 1).getStatus().equals(Constant.ATTENDANCE_STATUSES[3])) {
                        // 早退时长，正常下班时间
                        ((ViewHolderTail) holder).textView.setText("早退" +
                                ConvertUtil.formatDuration(details.get(details.size() - 1).getAbnormalMinutes()) + ",正常下班时间" + data.getWorkEndTime());
                    }
                    break;
                case ITEM_ABSENT:
                    ((ViewHolderAbsent) holder).callLayout.setOnClickListener(this);
                    ((ViewHolderAbsent) holder).textView.setText(details.get((position - 1) / 2).getDescription());
                    break;
                case ITEM_BEGOFF:
                    ((ViewHolderBegoff) holder).callLayout.setOnClickListener(this);
                    break;
                case ITEM_LATE:
                    // The punch time is epoch millis; ConvertUtil resets the shared calendar to it
                    // on each of the three calls below.
                    long millis = details.get((position - 1) / 2).getPunchTime();
                    ((ViewHolderLate) holder).zoneIcon.setImageResource(ConvertUtil.getYellowIcon(calendar, millis));
                    ((ViewHolderLate) holder).zoneText.setText(ConvertUtil.getAmPm(calendar, millis));
                    ((ViewHolderLate) holder).timeText.setText(ConvertUtil.formatTime(calendar, millis));
                    ((ViewHolderLate) holder).addressText.setText(details.get((position - 1) / 2).getAddress());
                    // LATE gets the on-work icon and LEAVE_EARLY the off-work icon;
                    // LATE_AND_LEAVE_EARLY sets neither.
                    if (details.get((position - 1) / 2).getStatus().equals(Constant.ATTENDANCE_STATUSES[5])) {
                        ((ViewHolderLate) holder).icon.setImageResource(R.drawable.pear_icon_on_work);
                    } else if (details.get((position - 1) / 2).getStatus().equals(Constant.ATTENDANCE_STATUSES[3])) {
                        ((ViewHolderLate) holder).icon.setImageResource(R.drawable.pear_icon_off_work);
                    }
                    ((ViewHolderLate) holder).callLayout.setOnClickListener(this);
                    break;
                case ITEM_NORMAL:
                    long value = details.get((position - 1) / 2).getPunchTime();
                    ((ViewHolderNormal) holder).zoneIcon.setImageResource(ConvertUtil.getGreenIcon(calendar, value));
                    ((ViewHolderNormal) holder).zoneText.setText(ConvertUtil.getAmPm(calendar, value));
                    ((ViewHolderNormal) holder).timeText.setText(ConvertUtil.formatTime(calendar, value));
                    ((ViewHolderNormal) holder).addressText.setText(details.get((position - 1) / 2).getAddress());
                    // Normal rows choose the icon by punch type, matching status codes 7 and 8,
                    // rather than by status, and getPunchType() must be non-null.
                    if (details.get((position - 1) / 2).getPunchType().equals(Constant.ATTENDANCE_STATUSES[7])) {
                        ((ViewHolderNormal) holder).icon.setImageResource(R.drawable.pear_icon_on_work);
                    } else if (details.get((position - 1) / 2).getPunchType().equals(Constant.ATTENDANCE_STATUSES[8])) {
                        ((ViewHolderNormal) holder).icon.setImageResource(R.drawable.pear_icon_off_work);
                    }
                    break;
                case ITEM_EMPTY:
                    break;
                case ITEM_RESERVED:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // n details give 2n+1 rows, e.g. 3 details give 7: header, 3 details, 2 intervals and
        // tail.
        int count = 0;
        if (details.size() == 0) {
            count = 1;
        } else {
            count = details.size() * 2 + 1;
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id follows the row's place rather than its
        // detail.
        return position;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the adapter must be built with an Activity context
        // or the cast fails.
        if (v.getId() == R.id.fl_absent_call) {
            PermissionCheckUtil.callPhone((Activity) context, "12345678900");
        } else if (v.getId() == R.id.fl_begoff_call) {
            PermissionCheckUtil.callPhone((Activity) context, "12345678900");
        } else if (v.getId() == R.id.fl_late_call) {
            PermissionCheckUtil.callPhone((Activity) context, "12345678900");
        }
    }
}
