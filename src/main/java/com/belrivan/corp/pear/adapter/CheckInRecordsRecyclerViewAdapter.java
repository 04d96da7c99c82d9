/*
 * Feeds a RecyclerView from a SignFragmentDataProvider whose items each report a view type from 0
 * to 4: header, swipeable header card, swipeable check-in record, blank row and tail.
 * onCreateViewHolder inflates the layout for a type, and onBindViewHolder pushes the item at that
 * position into the holder's data binding. Swipes arrive through SwipeableItemAdapter:
 * onGetSwipeReactionType decides which holders may move, and onSwipeItem turns a finished swipe
 * into one of three result actions. Those actions flip an item's selected flag or remove the item,
 * notify the adapter, and then call the listeners set through the setters. The selected flag is
 * the shared state that keeps a record drawn swiped open whenever it is rebound.
 */
package com.belrivan.corp.pear.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.dataProvider.BaseAbstractDataProvider;
import com.belrivan.corp.pear.bean.dataProvider.SignFragmentBlankData;
import com.belrivan.corp.pear.bean.dataProvider.SignFragmentDataProvider;
import com.belrivan.corp.pear.bean.dataProvider.SignFragmentHeaderCardData;
import com.belrivan.corp.pear.bean.dataProvider.SignFragmentHeaderData;
import com.belrivan.corp.pear.bean.response.TodayRecordResponseBean;
import com.belrivan.corp.pear.databinding.ItemCheckinHeaderBinding;
import com.belrivan.corp.pear.databinding.ItemCheckinHeaderCardBinding;
import com.belrivan.corp.pear.databinding.ItemCheckinRecordBinding;
import com.belrivan.corp.pear.databinding.ItemCheckinTailBinding;
import com.belrivan.corp.pear.widget.UserHeadImageView;
import com.zhy.autolayout.utils.AutoUtils;

public class CheckInRecordsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeableItemAdapter<RecyclerView.ViewHolder> {
    private static final String TAG = CheckInRecordsRecyclerViewAdapter.class.getSimpleName();
    /**
     * Stays null unless the constructor received a MainActivity, in which case avatar clicks are
     * ignored.
     */
    MainActivity activity;
    SignFragmentDataProvider dataProvider;
    /**
     * Called after a record's left swipe has finished animating, and only when that swipe newly
     * selected the record.
     */
    EventListener eventListener;
    OnHeaderClickListener headerClickListener;
    /**
     * Called by DismissResultAction after a header card has been removed from the provider.
     */
    private OnDismissEndListener dismissEndListener;

    public static interface EventListener {
        public void onItemSwiped(int position);
    }

    public static interface OnHeaderClickListener {
        public void onHeaderClick(View view);
    }


    /**
     * Header row; every clickable part reports to this holder, which routes the click either to
     * the drawer or to headerClickListener.
     */
    static class RecyclerHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.checkin_count)
        LinearLayout mCheckinCount;
        @Bind(R.id.checkin_rule)
        LinearLayout mCheckinRule;
        @Bind(R.id.dayofweek)
        LinearLayout mDayofWeek;
        @Bind(R.id.date)
        LinearLayout mDate;
        @Bind(R.id.boolean_work_tomorrow)
        LinearLayout mBooleanWorkTomorrow;
        @Bind(R.id.user_head_image_view)
        UserHeadImageView mUserHeadImageView;
        final CheckInRecordsRecyclerViewAdapter adapter;

        private ItemCheckinHeaderBinding binding;

        public RecyclerHeaderViewHolder(CheckInRecordsRecyclerViewAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            // Must run before the listeners below are attached, because the @Bind fields stay null
            // until ButterKnife fills them.
            ButterKnife.bind(this, v);

            mCheckinCount.setOnClickListener(this);
            mCheckinRule.setOnClickListener(this);
            mDayofWeek.setOnClickListener(this);
            mDate.setOnClickListener(this);
            mBooleanWorkTomorrow.setOnClickListener(this);
            mUserHeadImageView.setOnClickListener(this);
        }

        public void setBinding(ItemCheckinHeaderBinding binding) {
            this.binding = binding;
        }

        public ItemCheckinHeaderBinding getBinding() {
            return binding;
        }

        public UserHeadImageView getUserHeadImageView() {
            return mUserHeadImageView;
        }

        @Override
        public void onClick(View v) {
            // Only the avatar is handled here. The other five header views all go to
            // headerClickListener, which must therefore be set before a header is clicked.
            if (v.getId() == R.id.user_head_image_view) {
                if (adapter.activity != null) {
                    adapter.activity.toggleDrawer();
                }
            } else {
                adapter.headerClickListener.onHeaderClick(v);
            }
        }
    }

    /**
     * Swipeable header card; a swipe with result 2 removes it through DismissResultAction.
     */
    static class RecyclerHeaderCardViewHolder extends AbstractSwipeableItemViewHolder {
        private ItemCheckinHeaderCardBinding binding;
        private FrameLayout frameLayout;

        public RecyclerHeaderCardViewHolder(View v) {
            super(v);

            // The container looked up here is what the swipe manager moves, through
            // getSwipeableContainerView.
            this.frameLayout = (FrameLayout) v.findViewById(R.id.container_header_card);
        }

        public void setBinding(ItemCheckinHeaderCardBinding binding) {
            this.binding = binding;
        }

        public ItemCheckinHeaderCardBinding getBinding() {
            return binding;
        }

        @Override
        public View getSwipeableContainerView() {
            return frameLayout;
        }

        @Override
        public void onSlideAmountUpdated(float swipeOffset, float itemWidth, boolean shouldUpdateSwipeOffset) {
            // Fades the card as it slides: the absolute offset is clamped to the range 0 to 1, so
            // an offset of -0.25 gives alpha 0.75, and any offset of 1 or more gives alpha 0.
            float itemAlpha = 1 - Math.min(Math.max(Math.abs(swipeOffset), 0F), 1F);
            ViewCompat.setAlpha(frameLayout, itemAlpha);
        }
    }

    /**
     * Check-in record row; a swipe with result 2 moves it left and marks it selected through
     * SwipeLeftResultAction.
     */
    static class RecyclerItemCheckinViewHolder extends AbstractSwipeableItemViewHolder {
        final CheckInRecordsRecyclerViewAdapter adapter;
        private ItemCheckinRecordBinding binding;
        private FrameLayout frameLayout;

        public RecyclerItemCheckinViewHolder(CheckInRecordsRecyclerViewAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            this.frameLayout = (FrameLayout) v.findViewById(R.id.container_checkin_item);
        }

        public void setBinding(ItemCheckinRecordBinding binding) {
            this.binding = binding;
        }

        public ItemCheckinRecordBinding getBinding() {
            return binding;
        }

        @Override
        public View getSwipeableContainerView() {
            return frameLayout;
        }


    }

    /**
     * The blank row has no binding and no bound data, so onBindViewHolder has no branch for it.
     */
    static class RecyclerBlankViewHolder extends RecyclerView.ViewHolder {
        final CheckInRecordsRecyclerViewAdapter adapter;

        public RecyclerBlankViewHolder(CheckInRecordsRecyclerViewAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
        }
    }

    static class RecyclerTailViewHolder extends RecyclerView.ViewHolder {
        final CheckInRecordsRecyclerViewAdapter adapter;
        private ItemCheckinTailBinding binding;

        public RecyclerTailViewHolder(CheckInRecordsRecyclerViewAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
        }

        public ItemCheckinTailBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemCheckinTailBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Any provider other than a SignFragmentDataProvider fails the cast below with a
     * ClassCastException.
     */
    public CheckInRecordsRecyclerViewAdapter(Activity activity, BaseAbstractDataProvider abstractDataProvider) {
        if (activity instanceof MainActivity) {
            this.activity = (MainActivity) activity;
        }
        dataProvider = (SignFragmentDataProvider) abstractDataProvider;
        // Stable ids come from getItemId, so each item's id must be unique in the provider.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return dataProvider.size();
    }

    public void resetItems() {
        notifyDataSetChanged();
    }

    /**
     * Linear scan over the provider's items that returns the index of the first item carrying id.
     * For ids [10, 42, 7] and id 42 it returns 1, and when no item matches it throws
     * NotFoundException.
     */
    public int getPositionById(long id) {
        int pos = 0;
        for (BaseAbstractDataProvider.BaseAbstractData baseAbstractData : dataProvider.items) {
            if (baseAbstractData.getItemId() == id) return pos;
            pos++;
        }
        throw new Resources.NotFoundException(id + "is not exist");
    }

    @Override
    public int onGetSwipeReactionType(RecyclerView.ViewHolder holder, int position, int x, int y) {
        // Only header cards and check-in records return the swipe reaction 2; every other holder
        // gets 0.
        if (holder instanceof RecyclerHeaderCardViewHolder) {
            return 2;
        } else if (holder instanceof RecyclerItemCheckinViewHolder) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Used both for stable ids and by the swipe actions to locate an item again after positions
     * shift.
     */
    @Override
    public long getItemId(int position) {
        return dataProvider.getItem(position).getItemId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each branch casts the item at position to the data class of its view type, so an item's
        // getViewType must agree with its class or the cast fails.
        if (holder instanceof RecyclerHeaderViewHolder) {
            RecyclerHeaderViewHolder headerItemHolder = (RecyclerHeaderViewHolder) holder;
            // The avatar is refreshed on every bind, before the header data is set.
            headerItemHolder.getUserHeadImageView().refresh();
            BaseAbstractDataProvider.BaseAbstractData baseAbstractData = dataProvider.getItem(position);
            headerItemHolder.getBinding().setHeaderData((SignFragmentHeaderData) baseAbstractData);
            // executePendingBindings applies the new data during this bind pass instead of on the
            // next frame, so recycled rows never show the previous item.
            headerItemHolder.getBinding().executePendingBindings();
        } else if (holder instanceof RecyclerHeaderCardViewHolder) {
            RecyclerHeaderCardViewHolder headerCardHolder = (RecyclerHeaderCardViewHolder) holder;
            headerCardHolder.getBinding().setHeaderCardData((SignFragmentHeaderCardData) dataProvider.getItem(position));
            headerCardHolder.getBinding().executePendingBindings();
        } else if (holder instanceof RecyclerItemCheckinViewHolder) {
            RecyclerItemCheckinViewHolder itemHolder = (RecyclerItemCheckinViewHolder) holder;
            BaseAbstractDataProvider.BaseAbstractData baseAbstractData = dataProvider.getItem(position);
            // A selected record is placed fully off-screen to the left and an unselected one at 0,
            // so a row that was swiped open stays open after it is rebound or recycled.
            itemHolder.setSwipeItemHorizontalSlideAmount(baseAbstractData.isSelected() ? RecyclerViewSwipeManager.OUTSIDE_OF_THE_WINDOW_LEFT : 0);
            itemHolder.getBinding().setRecord((TodayRecordResponseBean.Page.Data) baseAbstractData);
            itemHolder.getBinding().executePendingBindings();
        } else if (holder instanceof RecyclerTailViewHolder) {
            RecyclerTailViewHolder tailHolder = (RecyclerTailViewHolder) holder;
            tailHolder.getBinding().setData((SignFragmentBlankData) dataProvider.getItem(position));
            tailHolder.getBinding().executePendingBindings();
        }
    }

    @Override
    public void onSetSwipeBackground(RecyclerView.ViewHolder holder, int position, int type) {
        // Types 0 and 1 pick the neutral and the left drawables; any other type leaves 0, and
        // setBackgroundResource(0) clears the background.
        int bgResId = 0;
        switch (type) {
            case 0:
                bgResId = R.drawable.bg_swipe_item_neutral;
                break;
            case 1:
                bgResId = R.drawable.bg_swipe_item_left;
                break;
        }
        // Only check-in records receive a swipe background; header cards keep their own.
        if (holder instanceof RecyclerItemCheckinViewHolder) {
            holder.itemView.setBackgroundResource(bgResId);
        }
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setOnDismissEndListener(OnDismissEndListener dismissEndListener) {
        this.dismissEndListener = dismissEndListener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return dataProvider.getItem(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;

        // viewType values match those reported by getItemViewType; each branch inflates one layout
        // and hands its root to AutoUtils.auto before the holder is returned.
        if (viewType == 0) {
            // header
            ItemCheckinHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_checkin_header, parent, false);
            // The holder binds its header views and attaches click listeners in its constructor,
            // so the binding must be inflated before this call.
            RecyclerHeaderViewHolder itemHolder = new RecyclerHeaderViewHolder(this, binding.getRoot());
            itemHolder.setBinding(binding);
            AutoUtils.auto(binding.getRoot());
            viewHolder = itemHolder;
        } else if (viewType == 1) {
            // header card
            ItemCheckinHeaderCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_checkin_header_card, parent, false);
            RecyclerHeaderCardViewHolder cardHolder = new RecyclerHeaderCardViewHolder(binding.getRoot());
            cardHolder.setBinding(binding);
            AutoUtils.auto(binding.getRoot());
            viewHolder = cardHolder;
        } else if (viewType == 2) {
            // check-in record
            ItemCheckinRecordBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_checkin_record, parent, false);
            RecyclerItemCheckinViewHolder itemHolder = new RecyclerItemCheckinViewHolder(this, binding.getRoot());
            itemHolder.setBinding(binding);
            AutoUtils.auto(binding.getRoot());
            viewHolder = itemHolder;
        } else if (viewType == 3) {
            // blank
            View blankView = inflater.inflate(R.layout.item_checkin_blank, parent, false);
            // Inflated without data binding, unlike the other four types.
            AutoUtils.auto(blankView);
            viewHolder = new RecyclerBlankViewHolder(this, blankView);
        } else if (viewType == 4) {
            // tail
            ItemCheckinTailBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_checkin_tail, parent, false);
            RecyclerTailViewHolder itemHolder = new RecyclerTailViewHolder(this, binding.getRoot());
            itemHolder.setBinding(binding);
            AutoUtils.auto(binding.getRoot());
            viewHolder = itemHolder;
        } else {
            // Any view type outside 0 to 4 reaches this branch and throws.
            throw new RuntimeException("Invalid view type " + viewType);
        }
        return viewHolder;
    }

    @Override
    public SwipeResultAction onSwipeItem(RecyclerView.ViewHolder holder, final int position, int result) {
        // A position of -1 returns null, so no result action runs.
        if (position == -1) {
            return null;
        } else {
            switch (result) {
                // For result 2 a header card is dismissed and a record is moved left. Any other
                // holder, and every other result, ends in DefaultResultAction.
                case 2:
                    if (holder instanceof RecyclerHeaderCardViewHolder) {
                        return new DismissResultAction(this, dismissEndListener, position);
                    } else if (holder instanceof RecyclerItemCheckinViewHolder) {
                        // Passes the item id instead of the position, so the action can find the
                        // record again by id.
                        return new SwipeLeftResultAction(this, this, getItemId(position));
                    }
                default:
                    return new DefaultResultAction(this, position);
            }
        }
    }

    /**
     * Marks a record as selected once it has been swiped left, and afterwards reports the swipe to
     * eventListener.
     */
    private static class SwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        final CheckInRecordsRecyclerViewAdapter adapter;
        private long itemId;
        private CheckInRecordsRecyclerViewAdapter owner;
        /**
         * Set only when this action actually selected the item, so onSlideAnimationEnd reports a
         * swipe at most once and never for a row that was already open.
         */
        private boolean performed;

        SwipeLeftResultAction(CheckInRecordsRecyclerViewAdapter adapter, CheckInRecordsRecyclerViewAdapter adapter2, long itemId) {
            this.adapter = adapter;
            this.owner = adapter2;
            this.itemId = itemId;
        }


        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            // Looks the position up by id, which throws NotFoundException if the item is gone by
            // the time the action runs.
            BaseAbstractDataProvider.BaseAbstractData baseAbstractData = owner.dataProvider.getItem(adapter.getPositionById(itemId));

            // A record that is already selected is left untouched, so performed stays false and no
            // event is sent.
            if (baseAbstractData.isSelected())
                return;

            baseAbstractData.setSelected(true);
            // Rebinding the row applies the off-screen slide amount in onBindViewHolder.
            owner.notifyItemChanged(adapter.getPositionById(itemId));
            performed = true;
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            if (performed) {
                if (owner.eventListener != null) {
                    // The position is looked up again at animation end, so the listener receives
                    // the item's position at that moment.
                    owner.eventListener.onItemSwiped(adapter.getPositionById(itemId));
                }
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Only owner is cleared here; adapter still refers to the same adapter.
            owner = null;
        }
    }

    /**
     * Used when a swipe does not end in a move or a removal; it closes a row that was open.
     */
    private static class DefaultResultAction extends SwipeResultActionDefault {
        private CheckInRecordsRecyclerViewAdapter adapter;
        private final int position;

        DefaultResultAction(CheckInRecordsRecyclerViewAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            BaseAbstractDataProvider.BaseAbstractData item = adapter.dataProvider.getItem(position);

            // Only a selected item is changed, so a cancelled swipe on a closed row triggers no
            // rebind.
            if (item.isSelected()) {
                item.setSelected(false);
                // The rebind resets the slide amount to 0, which draws the row closed.
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            adapter = null;
        }
    }

    public static interface OnDismissEndListener {
        /**
         * Receives the item's position and id as they were before the item was removed.
         */
        void onDismissEnd(int position, long itemId);
    }

    private static class DismissResultAction extends SwipeResultActionRemoveItem {
        private CheckInRecordsRecyclerViewAdapter adapter;
        private int position;
        private OnDismissEndListener listener;
        public DismissResultAction(CheckInRecordsRecyclerViewAdapter adapter,
                                   OnDismissEndListener listener, int position) {
            this.adapter = adapter;
            this.position = position;
            this.listener = listener;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            // The id is read before removal, because afterwards position refers to the next item
            // or to none.
            long itemId = adapter.getItemId(position);

            adapter.dataProvider.removeItem(position);
            // notifyItemRemoved runs after the provider has dropped the item, so the count the
            // RecyclerView sees matches getItemCount.
            adapter.notifyItemRemoved(position);

            // listener is the dismissEndListener given to onSwipeItem and is called without a null
            // check, so it must be set before a header card can be dismissed.
            listener.onDismissEnd(position, itemId);
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            adapter = null;
        }
    }

}
