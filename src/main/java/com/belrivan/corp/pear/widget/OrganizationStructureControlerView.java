/*
 * Displays a horizontal breadcrumb of organization levels, with one inflated item per
 * OrganizationBean. addLevel appends a highlighted item and dims the previous one. Clicking an
 * item, or calling navigateBack, runs collapseTo, which drops every later item, reports the kept
 * item's organization id to the ItemClickListener and highlights it again. viewBeanMap links each
 * item view to its bean and shrinks together with the container. After each layout pass the view
 * animates to the right end so the newest level stays visible.
 */
package com.belrivan.corp.pear.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.OrganizationBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

public class OrganizationStructureControlerView extends HorizontalScrollView implements ValueAnimator.AnimatorUpdateListener, View.OnClickListener {

    /**
     * This is the single horizontal child, holding one item view per level, with the top level at
     * index 0.
     */
    AutoLinearLayout container;
    private 	ValueAnimator scrollAnimator;
    private int scrollRange;
    private int scrollExtent;
    private int scrollOffset;
    private Context context;

    private ItemClickListener itemClickListener;

    public OrganizationStructureControlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.container = new AutoLinearLayout(context, attrs);
        this.container.setBackgroundColor(Color.TRANSPARENT);
        this.container.setOrientation(LinearLayout.HORIZONTAL);
        setHorizontalScrollBarEnabled(false);
        addView(container);

        scrollAnimator = new ValueAnimator();
        scrollAnimator.addUpdateListener(this);
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator.setDuration(200L);
        this.context = context;
        //禁止保存互相不关联视图
        setSaveEnabled(false);
    }



    /**
     * Keyed by each item's root view; collapseTo removes the entries of removed items, so lookups
     * only find live levels.
     */
    private HashMap<View, OrganizationBean> viewBeanMap = new HashMap<>();

    /**
     * Clicking the last item changes nothing. With four items and index 1 clicked, the loop drops
     * the map entries for indices 2 and 3, then removeViews(2, 2) detaches those views. The map is
     * cleared first because the loop reads the children by index.
     */
    private void collapseTo(View targetChildView) {
        int levelTo = container.indexOfChild(targetChildView);
        int levelFrom = container.getChildCount();
        if (levelTo < levelFrom - 1) {
            for (int i = levelTo + 1; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                viewBeanMap.remove(child);
            }
            container.removeViews(levelTo + 1, levelFrom - levelTo - 1);

            // The listener is called only when the target has a bean, and it receives the id as a
            // string.
            if (itemClickListener != null && viewBeanMap.get(targetChildView) != null) {
                String orgId = viewBeanMap.get(targetChildView).getOrganizationId() + "";
                itemClickListener.onItemSelected(orgId);
            }

            TextView textView = (TextView) targetChildView.findViewById(R.id.organization_base_info_tv_name);
            textView.setTextColor(getResources().getColor(R.color.appShouldThemeColor));
        }
    }

    private void startScrollAnimation() {
        // Runs only when the content is wider than the viewport, animating from the current offset
        // to the maximum; a range of 900 and an extent of 600 end at offset 300.
        if (scrollRange > scrollExtent) {
            scrollAnimator.setIntValues(scrollOffset, scrollRange - scrollExtent);
            scrollAnimator.start();
        }
    }

    public void navigateBack() {
        final int childCount = container.getChildCount();
        collapseTo(container.getChildAt(childCount - 2));
    }

    public void addLevel(OrganizationBean bean) {

        int level = container.getChildCount();
        if (level != 0) {
            TextView previousTextView = (TextView) container.getChildAt(level - 1).findViewById(R.id.organization_base_info_tv_name);
            previousTextView.setTextColor(getResources().getColor(R.color.colorMinorit));
        }

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.organization_structure_controler_item_view, container, true);

        // Counted after inflation, so a value of 1 marks the first level, which gets no arrow.
        int levelTo = container.getChildCount();
        View v = binding.getRoot();
        // 18 is the data-binding variable id of the organization bean
        binding.setVariable(18, bean);

        View arrowView = v.findViewById(R.id.organization_base_info_imgv_arrows);

        TextView textView = (TextView) v.findViewById(R.id.organization_base_info_tv_name);
        textView.setTextColor(getResources().getColor(R.color.appShouldThemeColor));
        v.setId(bean.getOrganizationId());
        if (levelTo == 1) {
            arrowView.setVisibility(View.GONE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
        }
        v.setOnClickListener(this);
        this.viewBeanMap.put(binding.getRoot(), bean);
    }


    /**
     * Compares the second-to-last item's id, as a string, with the last item's parent id. On a
     * mismatch it removes the last level and returns true; with fewer than two mapped items or
     * matching ids it returns false.
     */
    public boolean revertIfUnrelated() {
        int tempCount = container.getChildCount();
        View targetLevelView = container.getChildAt(tempCount - 2);
        View leadingLevelView = container.getChildAt(tempCount - 1);
        OrganizationBean lead = viewBeanMap.get(leadingLevelView);
        OrganizationBean target = viewBeanMap.get(targetLevelView);
        if (target != null && lead != null) {
            if (!((target.getOrganizationId() + "").equals(lead.getParentOrganizationId()))) {
                navigateBack();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The metrics are refreshed after every layout, so adding an item triggers the scroll to
        // the end.
        scrollRange = computeHorizontalScrollRange();
        scrollExtent = computeHorizontalScrollExtent();
        scrollOffset = computeHorizontalScrollOffset();
        startScrollAnimation();

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        scrollTo((Integer) animation.getAnimatedValue(), 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Keeps the start point of the next animation in step with manual scrolling.
        scrollOffset = computeHorizontalScrollOffset();
    }

    @Override
    public void onClick(View v) {
        collapseTo(v);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // This parameter shadows the container field. Removing this view's id stops any state
        // stored under it from being applied.
        container.remove(getId());
        super.dispatchRestoreInstanceState(container);
    }

    public int getHierarchyCount() {
        return container.getChildCount();
    }


    public void setItemClickListener(ItemClickListener l) {
        this.itemClickListener = l;
    }


    public interface ItemClickListener {
        void onItemSelected(String id);
    }

}
