/*
 * Shows the rules held by a parent RulesSettingFragment in a RecyclerView, using the shared
 * RulesItemsAndValuesBean it takes from that parent when attached. A header and a footer view are
 * handed in from outside before the view exists, then placed into two container layouts once it
 * does. The header's buttons add entries, drive the adapter's editing state and confirm deletions.
 * New entries are built as nested EditaleRulesDataBean trees, appended straight to the shared
 * values bean and reported to the adapter one insertion at a time. The fragment subscribes to the
 * parent's value-change callbacks in onViewCreated, unsubscribes in onDestroyView, and redraws the
 * whole list whenever the parent reports a change.
 */
package com.belrivan.corp.pear.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.belrivan.corp.pear.CheckInLocationActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.RulesListAdapter;
import com.belrivan.corp.pear.adapter.WifiesDialogAdapter;
import com.belrivan.corp.pear.bean.EditaleRulesDataBean;
import com.belrivan.corp.pear.bean.RulesItemsAndValuesBean;
import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.bean.WifiInfoBean;
import com.belrivan.corp.pear.interfaces.RulesShowManager;
import com.belrivan.corp.pear.util.LogUtil;
import com.belrivan.corp.pear.util.WifiUtils;
import com.belrivan.corp.pear.view.RulesFooterView;
import com.belrivan.corp.pear.view.RulesHeaderView;
import com.belrivan.corp.pear.widget.BaseRulesItem;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class RulesListFragment extends BaseFragment implements RulesSettingFragment.OnRulesValueChangedListener{
    private RulesStyleBean style;
    /**
     * Set only when the parent fragment is a RulesSettingFragment; otherwise it and itemsAndValues
     * stay null, and the header actions and adapter below use both without checks.
     */
    RulesSettingFragment settingFragment;
    private FrameLayout headerContainer;
    private FrameLayout footerContainer;
    private RulesHeaderView headerView;
    private RulesFooterView footerView;
    private RulesListAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Owned by the parent; this fragment changes its values in place, so entries added here are
     * the parent's data too.
     */
    private RulesItemsAndValuesBean itemsAndValues;

    public static RulesListFragment newInstance() {
        return new RulesListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent is read in onAttach so that the data is already in place when onViewCreated
        // builds the adapter.
        if (getParentFragment() instanceof RulesSettingFragment) {
            settingFragment = (RulesSettingFragment) getParentFragment();
            itemsAndValues = settingFragment.getRulesItemsAndValues();
            style = itemsAndValues.getItems();
        }
        Bundle args = getArguments();
        if(args != null) {
            String _toEntryKey = args.getString("toEntryKey");
            String _fromEntryKey = args.getString("fromEntryKey");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rules_list_view, container, false);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing first stops the parent from calling refreshAdapter on an adapter whose
        // views are being torn down.
        if(settingFragment != null) {
            settingFragment.removeOnRulesValueChangedListener(this);
        }
        if(adapter != null) {
            adapter.release();
        }
        if(recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        // The header and footer views live in fields and outlive this view hierarchy; they must be
        // detached here, because adding a view that still has a parent in a later onViewCreated
        // throws IllegalStateException.
        if(headerView != null) {
            headerContainer.removeView(headerView);
        }
        if(footerView != null) {
            footerContainer.removeView(footerView);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the removal in onDestroyView, so each view lifetime holds exactly one
        // registration.
        if(settingFragment != null) {
            settingFragment.addOnRulesValueChangedListener(this);
        }
        recyclerView = (RecyclerView)view.findViewById(R.id.rules_items_list);
        headerContainer = (FrameLayout)view.findViewById(R.id.rules_header_container);
        footerContainer = (FrameLayout)view.findViewById(R.id.rules_footer_container);
        // The header is shown only for list-style rules, while the footer is shown whenever one
        // was set.
        if(headerView != null && itemsAndValues.isList()) {
            headerContainer.addView(headerView);
        }
        if(footerView != null) {
            footerContainer.addView(footerView);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the parent fragment and the shared bean, so its edits and the ones made
        // here act on the same values.
        adapter = new RulesListAdapter(context, settingFragment, itemsAndValues, recyclerView);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Only stored; it must be set before onViewCreated to appear.
     */
    public void setFooterView(RulesFooterView footerView) {
        this.footerView = footerView;
    }
    /**
     * A null header is ignored and any earlier header stays in place; a non-null one gets its
     * listener before it is stored, so it is wired up by the time onViewCreated adds it.
     */
    public void setHeaderView(final RulesHeaderView headerView) {
        if(headerView != null) {
            headerView.setOnButtonClickListener(new RulesHeaderView.OnButtonClickListener() {
                BaseRulesItem currentItem = null;

                @Override
                public void onItemAction(final View anchorView, String actionType) {
                    // Action types other than the four cases do nothing.
                    switch(actionType){
                        case "wifi":
                            showWifiDialog();
                            break;
                        case "shift":
                            InputTextDialogFragment shiftFragment = InputTextDialogFragment.newInstance("班次名称", "请输入班次名称", "班次名称");
                            shiftFragment.setOnButtonClickListener(new InputTextDialogFragment.OnButtonClickListener() {
                                @Override
                                public void onDialogConfirm(DialogInterface dialog, int which, String value) {
                                    // The typed name is kept in pendingName and sent to the parent
                                    // with index -1 through setShiftName.
                                    resetView(anchorView);
                                    pendingName = value;
                                    setShiftName(value);
                                }

                                @Override
                                public void onDialogCancel(DialogInterface dialog, int which) {
                                    resetView(anchorView);
                                }
                            });
                            shiftFragment.show(getChildFragmentManager(), "add_shift_dialog_fragment");
                            break;
                        case "next":
                            // Same flow as the shift case, only the dialog gets empty first and
                            // third arguments.
                            InputTextDialogFragment nextFragment = InputTextDialogFragment.newInstance("", "请输入名称", "");
                            nextFragment.setOnButtonClickListener(new InputTextDialogFragment.OnButtonClickListener() {
                                @Override
                                public void onDialogConfirm(DialogInterface dialog, int which, String value) {
                                    resetView(anchorView);
                                    pendingName = value;
                                    setShiftName(value);
                                }

                                @Override
                                public void onDialogCancel(DialogInterface dialog, int which) {
                                    resetView(anchorView);
                                }
                            });
                            nextFragment.show(getChildFragmentManager(), "add_next_dialog_fragment");
                            break;
                        case "map:loc":
                            InputTextDialogFragment mapFragment = InputTextDialogFragment.newInstance("地址名称 如:XX办事处", "请输入地址名称", "打卡地址");
                            mapFragment.setOnButtonClickListener(new InputTextDialogFragment.OnButtonClickListener() {
                                @Override
                                public void onDialogConfirm(DialogInterface dialog, int which, final String value) {
                                    // Kept in a field because the location result comes back
                                    // later, in another callback, where addLocationEntry uses it
                                    // as the new entry's value.
                                    pendingName = value;
                                    if(getActivity() != null) {
                                        // The result listener goes on the parent before the
                                        // activity starts, so the result the parent passes on is
                                        // not lost.
                                        settingFragment.setOnMapActivityResultListener(new RulesShowManager.OnMapActivityResultListener() {
                                            @Override
                                            public void onMapActivityResult(int requestCode, int resultCode, Intent result) {
                                                // Only request code 1 is handled; OK and CANCELED
                                                // both clear the listener, so a later result cannot
                                                // add the same location twice, while other result
                                                // codes leave it in place.
                                                if (requestCode == 1) {
                                                    switch (resultCode) {
                                                        case Activity.RESULT_OK:
                                                            addLocationEntry(result);
                                                            settingFragment.setOnMapActivityResultListener((RulesShowManager.OnMapActivityResultListener)null);
                                                            break;
                                                        case Activity.RESULT_CANCELED:
                                                            settingFragment.setOnMapActivityResultListener((RulesShowManager.OnMapActivityResultListener)null);
                                                            break;
                                                    }
                                                }
                                            }
                                        });
                                        // The confirmed name goes in as the last argument.
                                        CheckInLocationActivity.start(getActivity(), 0, 0, 500, 999999, "", value);
                                    }

                                }

                                @Override
                                public void onDialogCancel(DialogInterface dialog, int which) {

                                }
                            });
                            mapFragment.show(getChildFragmentManager(), "add_map_dialog_fragment");
                            break;
                    }
                }

                @Override
                public void onValueSelected(View anchorView, String value) {
                    // Switches the adapter into editing for the header's current type; the
                    // selected value does not reach the adapter.
                    updateAdapterValue(value, true, headerView.getType());
                }

                @Override
                public void onCancelClick(View anchorView) {
                    LogUtil.log("onCancelClick");
                    // Cancelling leaves editing mode with an empty type.
                    updateAdapterValue("", false, "");
                }

                @Override
                public boolean isSureClickSuccess(String paramType) {
                    LogUtil.log("isSureClickSuccess");
                    return isValidInput(paramType);
                }

                @Override
                public boolean onSureClick(View anchorView, String paramType) {
                    LogUtil.log("onSureClick");
                    // The adapter's deleteChecked result tells the header whether saving
                    // succeeded.
                    return validateSureClick(paramType);
                }
            });
            this.headerView = headerView;
        }
    }

    private boolean isValidInput(String paramType) {
        return true;
    }

    private void resetView(View anchorView) {
    }

    String pendingName;

    /**
     * Renaming goes through the parent rather than the shared bean, with -1 as the index.
     */
    final void setShiftName(String name) {
        settingFragment.updateName(-1, name);
    }
    /**
     * Builds one entry whose value is pendingName, with four key/value children RADIUS, ADDRESS,
     * LATITUDE and LONGITUDE, all turned into strings. For example, radius 500 and latitude 31.2
     * become "500" and "31.2". The result intent must carry a "data" bundle.
     */
    private void addLocationEntry(Intent intent) {
        Bundle location = intent.getBundleExtra("data");
        String address = location.getString("place");
        // Bundle.getDouble and getInt return 0 for a missing key, so a missing coordinate is
        // stored as "0.0".
        Double latitude = location.getDouble("latitude");
        Double longitude = location.getDouble("longitude");
        Integer radius = location.getInt("radius");
        EditaleRulesDataBean newEntry = new EditaleRulesDataBean();

        EditaleRulesDataBean _entry = new EditaleRulesDataBean();
        _entry.setEntryKey("RADIUS");
        _entry.setEntryValue(radius + "");
        newEntry.addValue(_entry);

        _entry = new EditaleRulesDataBean();
        _entry.setEntryKey("ADDRESS");
        // Concatenation turns a null place into the text "null".
        _entry.setEntryValue(address + "");
        newEntry.addValue(_entry);

        _entry = new EditaleRulesDataBean();
        _entry.setEntryKey("LATITUDE");
        _entry.setEntryValue(latitude + "");
        newEntry.addValue(_entry);

        _entry = new EditaleRulesDataBean();
        _entry.setEntryKey("LONGITUDE");
        _entry.setEntryValue(longitude + "");
        newEntry.addValue(_entry);

        newEntry.setEntryValue(pendingName);
        // The parent link is set before the entry is appended; the insert is reported at the last
        // index, so 3 existing values grow to 4 and position 3 is reported.
        newEntry.setParent(itemsAndValues.getValues());
        itemsAndValues.getValues().addValue(newEntry);
        adapter.notifyItemInserted(itemsAndValues.getValues().size() - 1);
    }
    /**
     * Each network becomes an entry with SSID and MAC_ADDR children and no value of its own;
     * adding two networks to 5 values reports positions 5 and then 6.
     */
    private void addWifiEntries(List<WifiInfoBean> wifiList) {
        for (WifiInfoBean wifiInfoBean : wifiList) {
            EditaleRulesDataBean newEntry = new EditaleRulesDataBean();

            EditaleRulesDataBean _entry = new EditaleRulesDataBean();
            _entry.setEntryKey("SSID");
            _entry.setEntryValue(wifiInfoBean.getSsid());
            newEntry.addValue(_entry);

            _entry = new EditaleRulesDataBean();
            _entry.setEntryKey("MAC_ADDR");
            _entry.setEntryValue(wifiInfoBean.getBssid());
            newEntry.addValue(_entry);

            newEntry.setParent(itemsAndValues.getValues());
            itemsAndValues.getValues().addValue(newEntry);
            adapter.notifyItemInserted(itemsAndValues.getValues().size() - 1);
        }
    }
    /**
     * Lists the networks from the last scan, marks the connected one and those already in the
     * rules, and on confirm adds only the checked ones through addWifiEntries.
     */
    private void showWifiDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_choser, null);
        final AutoRelativeLayout tip = (AutoRelativeLayout) dialogView.findViewById(R.id.dialog_none_found_tip);
        final RecyclerViewFinal list = (RecyclerViewFinal) dialogView.findViewById(R.id.dialog_wifi_list);
        WifiManager wifiManager = (WifiManager) context
                .getSystemService("wifi");
        final List<WifiInfoBean> wifiList = new ArrayList<>();
        // getScanResults returns the results cached from the last scan; it does not start a new
        // one.
        List<ScanResult> scanResults = wifiManager.getScanResults();
        String ssid = "";
        String bssid = "";
        // With no connected network, ssid and bssid stay empty, so the match below only compares
        // against empty strings.
        WifiInfoBean boundBean = WifiUtils.getConnectedWifiInfo(context);

        //当前连接的WiFi
        if (boundBean != null) {
            ssid = boundBean.getSsid();
            bssid = boundBean.getBssid();
        }


        for (ScanResult result : scanResults) {
            WifiInfoBean wifiInfoBean = new WifiInfoBean(
                    result.SSID, result.BSSID,
                    false, false,
                    WifiManager.calculateSignalLevel(result.level, 4), false,
                    result.capabilities);

            //是否当前连接的WiFi
            if (wifiInfoBean.getBssid().equals(bssid)
                    && wifiInfoBean.getSsid().equals(ssid)) {
                wifiInfoBean.setCurrentWifi(true);
            }
            //是否已在规则中
            List<EditaleRulesDataBean> dataBeanList = itemsAndValues.getValues().getEditStateEntries();
            for (EditaleRulesDataBean bean : dataBeanList) {
                List<EditaleRulesDataBean> _subDataBeanList = bean.getEditStateEntries();
                String _ssid = "", _bssid = "";
                for(EditaleRulesDataBean _bean : _subDataBeanList) {
                    if("SSID".equals(_bean.getEntryKey())) {
                        _ssid = _bean.getEntryValue();
                    }
                    if("MAC_ADDR".equals(_bean.getEntryKey())) {
                        _bssid = _bean.getEntryValue();
                    }
                }
                if (wifiInfoBean.getSsid().equals(_ssid)
                        && wifiInfoBean.getBssid().equals(_bssid)) {
                    wifiInfoBean.setExisting(true);
                }
            }
            wifiList.add(wifiInfoBean);
        }

        // With no results the tip replaces the list, but the list still gets its adapter and the
        // dialog still opens.
        if(wifiList.size() == 0){
            tip.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }

        // A local adapter for the dialog, separate from the rules adapter field that
        // addWifiEntries reports to.
        WifiesDialogAdapter adapter = new WifiesDialogAdapter(wifiList);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(context));
        new AlertDialog.Builder(context).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Reads the checked flags when the button is pressed, so whatever was
                        // ticked in the dialog up to then is used.
                        List<WifiInfoBean> wifiList2 = new ArrayList<>();
                        for (WifiInfoBean bean : wifiList) {
                            if (bean.getChecked()) {
                                wifiList2.add(bean);
                            }
                        }
                        addWifiEntries(wifiList2);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setView(dialogView).create().show();
    }
    final void updateAdapterValue(String entryValue, boolean changed, String type) {
        adapter.setEditing(changed, type);
    }
    private boolean validateSureClick(String paramType) {
        // The adapter deletes the checked entries of this type and says whether the change may be
        // saved.
        boolean canSave = adapter.deleteChecked(paramType);
        return canSave;
    }
    public void refreshAdapter() {
        // Does nothing until onViewCreated has created the adapter.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRulesChanged() {
        refreshAdapter();
    }
}
