/*
 * Renders one level of the rules settings as a vertical list of item views built from style beans.
 * In onAttach, the entry key chosen in newInstance is passed to the RulesSetable parent, which
 * returns the styles and also becomes each item's listener. onCreateView and refresh both draw
 * that list through populateRules. At the top level, where the key is null, a button is appended
 * that asks the parent RulesSettingFragment to discard changes.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.interfaces.RulesSetable;
import com.belrivan.corp.pear.util.Px2RealPxUtil;
import com.belrivan.corp.pear.widget.BaseRulesItem;
import com.belrivan.corp.pear.widget.RulesAdjustView;
import com.belrivan.corp.pear.widget.RulesContactsSelectView;
import com.belrivan.corp.pear.widget.RulesLabelView;
import com.belrivan.corp.pear.widget.RulesMapLocView;
import com.belrivan.corp.pear.widget.RulesMapRadiusView;
import com.belrivan.corp.pear.widget.RulesNextView;
import com.belrivan.corp.pear.widget.RulesRollView;
import com.belrivan.corp.pear.widget.RulesTextView;

import java.util.List;

import timber.log.Timber;

public class RulesShowFragment extends BaseFragment
{
	private String entryKey;
	private LinearLayout container;

	private View rootView;
	private RulesSetable listener;
	private List<RulesStyleBean> styles;

	/**
	 * parentPath "a" and path "b" give the key "a:b". A null parentPath keeps path alone, and a
	 * null path then leaves the key null, which marks the top level.
	 */
	public static RulesShowFragment newInstance(String parentPath, String path)
	{
		RulesShowFragment rulesShowFragment = new RulesShowFragment();
		Bundle bundle = new Bundle();
		if (parentPath == null)
			bundle.putString("entryKey", path);
		else
			bundle.putString("entryKey", parentPath + ":" + path);
		rulesShowFragment.setArguments(bundle);
		return rulesShowFragment;
	}

	/**
	 * A null or empty list returns at once, leaving the group untouched and adding no discard
	 * button.
	 */
	private void populateRules(ViewGroup group, List<RulesStyleBean> list)
	{
		if (list != null && list.size() != 0)
		{
			group.removeAllViews();
			int j = list.size();
			boolean flag = false;
			BaseRulesItem lastItem = null;
			BaseRulesItem baseRulesItem = null;
			// Items are placed in the order given by the last two digits of each style's order value
			for (int i = 1; i <= j && i < 100; i++)
			{
				for (RulesStyleBean bean : list)
				{
					if (bean.getOrder() % 100 == i)
					{
						switch (bean.getType())
						{
							case "label":
							{
								// A label opens a new group: the previous item gets its bottom
								// corner, and the label gets its top corner and a scaled 24-unit
								// top gap; -2 is WRAP_CONTENT.
								if (lastItem != null)
									lastItem.setBottomCorner(true);
								baseRulesItem = new RulesLabelView(getActivity(), this.listener, bean);
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
								params.setMargins(0, (int)Px2RealPxUtil.getRealHeightPx(24.0F), 0, 0);
								baseRulesItem.setTopCorner(true);
								baseRulesItem.setLayoutParams(params);
								break;
							}
							case "next":
								baseRulesItem = new RulesNextView(getActivity(), this.listener, bean);
								break;
							case "multi":
								baseRulesItem = null;
								break;
							case "one":
								baseRulesItem = null;
								break;
							case "adjust":
								baseRulesItem = new RulesAdjustView(getActivity(), this.listener, bean);
								break;
							case "text":
							{
								// A text item gets the same top corner and gap as a label but does
								// not close the item before it.
								baseRulesItem = new RulesTextView(getActivity(), this.listener, bean);
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
								params.setMargins(0, (int)Px2RealPxUtil.getRealHeightPx(24.0F), 0, 0);
								baseRulesItem.setTopCorner(true);
								baseRulesItem.setLayoutParams(params);
								break;
							}
							case "datetime":
								baseRulesItem = null;
								break;
							case "contacts:select":
								baseRulesItem = new RulesContactsSelectView(getActivity(), this.listener, bean);
								break;
							case "roll":
								baseRulesItem = new RulesRollView(getActivity(), this.listener, bean);
								break;
							case "map:loc":
								Timber.d("map:loc");
								baseRulesItem = new RulesMapLocView(getActivity(), this.listener, bean);
								break;
							case "map:radius":
								baseRulesItem = new RulesMapRadiusView(getActivity(), this.listener, bean);
								break;
							default:
								baseRulesItem = null;
								break;
						}
						// Types with no view (multi, one, datetime and unknown types) still count
						// as a match, so they do not extend j.
						if (baseRulesItem != null)
						{
							baseRulesItem.setPath(this.entryKey);
							group.addView(baseRulesItem);
							lastItem = baseRulesItem;
						}
						flag = true;
					}
				}
				if (!flag)
				{
					++j;
				}
				flag = false;
			}
			if (lastItem != null)
				lastItem.setBottomCorner(true);
			// -1 is MATCH_PARENT for the width and white as the text colour. The click handler's
			// cast requires the parent to be a RulesSettingFragment.
			if (this.entryKey == null)
			{
				Button button = new Button(getContext());
				button.setText("放弃所有修改");
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int)Px2RealPxUtil.getRealHeightPxForActivity(getActivity(), 144.0F));
				params.gravity = Gravity.CENTER_HORIZONTAL;
				params.topMargin = ((int)Px2RealPxUtil.getRealWidthPxForActivity(getActivity(), 44.0F));
				params.bottomMargin = ((int)Px2RealPxUtil.getRealWidthPxForActivity(getActivity(), 44.0F));
				button.setLayoutParams(params);
				button.setBackgroundColor(getResources().getColor(R.color.yellow_btn_color));
				button.setAlpha(0.8F);
				button.setTextColor(-1);
				button.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View view)
					{
						((RulesSettingFragment)RulesShowFragment.this.getParentFragment()).discardChanges();
					}
				});
				group.addView(button);
			}
		}
	}

	public String getEntryKey()
	{
		return this.entryKey;
	}

	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Styles are fetched only once here, so refresh redraws the same list. With no
		// RulesSetable parent they stay null and nothing is drawn.
		if ((getParentFragment() instanceof RulesSetable))
			this.listener = ((RulesSetable)getParentFragment());
		this.entryKey = getArguments().getString("entryKey");
		if (this.listener != null)
			this.styles = this.listener.getRulesStyles(this.getEntryKey());
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup container, Bundle bundle)
	{
		rootView = layoutinflater.inflate(R.layout.fragment_rules_show,container,false);
		this.container = (LinearLayout) rootView.findViewById(R.id.container);
		populateRules(this.container,this.styles);
		return rootView;
	}

	public void onViewCreated(View view, Bundle savedInstanceState)
	{
	}

	public void refresh()
	{
		// Needs the container found in onCreateView. Clearing first also blanks the view when the
		// list has become empty.
		this.container.removeAllViews();
		populateRules(this.container, this.styles);
	}
}
