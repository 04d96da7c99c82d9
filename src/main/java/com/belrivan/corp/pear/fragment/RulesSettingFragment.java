/*
 * Hosts the attendance-rules editor: it asks for the rules version, then, through its callback
 * classes, for the rule styles and values, and shows child pages in its container. Server values
 * in rulesData are copied lazily into an editable tree by getRulesValues. List-type rules are
 * regrouped under per-key nodes in listValues, and contact selections are kept as id lists in
 * selections. Child pages navigate through showRules and showRule, which set currentItemsAndValues
 * for them to read. saveRules flattens everything back into rulesData and sends a clone of
 * rulesCall; discardChanges drops the tree so it is rebuilt from rulesData.
 */
package com.belrivan.corp.pear.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.EditaleRulesDataBean;
import com.belrivan.corp.pear.bean.RulesDataBean;
import com.belrivan.corp.pear.bean.RulesItemsAndValuesBean;
import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.interfaces.RulesSetable;
import com.belrivan.corp.pear.interfaces.RulesShowManager;
import com.belrivan.corp.pear.net.RulesService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;
import com.belrivan.corp.pear.view.RulesHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 考勤规则设置（MainActivity 的规则页，也放在 RulesSettingActivity 中）
 */
public class RulesSettingFragment extends BaseFragment implements RulesSetable, RulesShowManager, View.OnClickListener {

    RulesService rulesApi;
    /**
     * Prepared save request. Saving is skipped while it is null, and each save enqueues a clone of
     * it.
     */
    Call<RetrofitUtils.BaseResponse> rulesCall;
    List<RulesDataBean> rulesData;
    List<RulesStyleBean> rulesStyles;
    int currentVersion = 0;
    int latestVersion;
    FragmentManager fragmentManager;
    View mDoneBtn;
    View mDrawerOpenBtn;
    TextView mTextFailed;

    private View mBackBtn;
    private TextView mTvState;
    private View mFragmentContainer;
    private View mLoadingPage;
    private View mFailedPage;
    /**
     * The last page shown by showPage: 1 content, 2 failed, 3 loading. The initial -1 blocks
     * saving until the content page has been shown.
     */
    private int pageState = -1;

    // 可编辑的规则值（由 rulesData 生成）
    private EditaleRulesDataBean rulesValues;
    /**
     * The rulesData list the tree was built from, compared by identity, so assigning a different
     * list forces a rebuild.
     */
    private List<RulesDataBean> builtFrom;
    // 列表型规则（地点、WiFi、班次）的条目
    private final Map<String, EditaleRulesDataBean> listValues = new LinkedHashMap<>();
    // 选人规则的已选 userId
    private final Map<String, List<String>> selections = new HashMap<>();
    /**
     * The rule or list that the current child page edits; child pages read it through
     * getRulesItemsAndValues.
     */
    private RulesItemsAndValuesBean currentItemsAndValues;
    // 打开单条规则（showRule）前的列表及该条的序号
    private RulesItemsAndValuesBean listItemsAndValues;
    /**
     * Position of the opened rule inside listItemsAndValues; backToList uses it to write the
     * rule's name back.
     */
    private int ruleIndex;
    private final List<OnRulesValueChangedListener> valueChangedListeners = new ArrayList<>();
    /**
     * Receives every activity result that handleActivityResult forwards.
     */
    private RulesShowManager.OnMapActivityResultListener mapActivityResultListener;
    /**
     * Receives only results with RESULT_OK and non-null data.
     */
    private RulesSetable.OnMapActivityResultListener onMapActivityResultListener;

    public interface OnRulesValueChangedListener {
        void onRulesChanged();
    }

    public static RulesSettingFragment newInstance() {
        return new RulesSettingFragment();
    }

    /**
     * Static, package-visible wrapper, so other classes in the package can switch pages; see
     * showPage for the page codes.
     */
    static void setLoadState(RulesSettingFragment fragment, int state) {
        fragment.showPage(state);
    }

    /**
     * Static form that takes the fragment explicitly. The token, user id and corporation id are
     * read from PearUserInfoUtil at call time.
     */
    static void loadRulesStyle(RulesSettingFragment fragment, int version) {
        fragment.rulesApi.getRulesStyle(PearUserInfoUtil.getToken(), version, PearUserInfoUtil.getUserId(),
                PearUserInfoUtil.getCorporationId()).enqueue(new RulesSettingFragment$RulesStyleCallback(fragment));
    }

    /**
     * Data is requested for currentVersion, which is 0 right after creation or a company change.
     */
    void loadRulesData() {
        rulesApi.getRules(PearUserInfoUtil.getToken(), currentVersion, PearUserInfoUtil.getUserId(),
                PearUserInfoUtil.getCorporationId()).enqueue(new RulesSettingFragment$RulesDataCallback(this));
    }

    private void requestRulesVersion() {
        // Shows the loading page first; the version request then starts the load chain.
        showPage(3);
        rulesApi.getRulesVersion(PearUserInfoUtil.getToken(), PearUserInfoUtil.getUserId(),
                PearUserInfoUtil.getCorporationId()).enqueue(new RulesSettingFragment$RulesVersionCallback(this));
    }

    private void showPage(int page) {
        // Before onCreateView there is no view to switch, and pageState is left unchanged.
        if (mFragmentContainer == null) {
            return;
        }
        switch (page) {
            case 1:
                mFragmentContainer.setVisibility(View.VISIBLE);
                mLoadingPage.setVisibility(View.GONE);
                mFailedPage.setVisibility(View.GONE);
                pageState = 1;
                break;
            case 3:
                mFragmentContainer.setVisibility(View.GONE);
                mLoadingPage.setVisibility(View.VISIBLE);
                mFailedPage.setVisibility(View.GONE);
                pageState = 3;
                break;
            // Any code other than 1 and 3 shows the failed page and records state 2; tapping that
            // page retries.
            default:
                mFragmentContainer.setVisibility(View.GONE);
                mLoadingPage.setVisibility(View.GONE);
                mFailedPage.setVisibility(View.VISIBLE);
                pageState = 2;
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rulesApi = AttendanceApplication.getRulesService();
        fragmentManager = getChildFragmentManager();
        // 页面由工厂保留：每次创建（新的登录）、每次换公司都从该公司的最新版本加载
        currentVersion = 0;
        // A broadcast with this action reaches onBroadcastReceived, which reloads the rules for
        // the new company.
        registerAction("com.belrivan.corp.pear.corporation_id_changed");
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        currentVersion = 0;
        requestRulesVersion();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rules_setting, container, false);
        mTvState = (TextView) view.findViewById(R.id.tv_rules_state);
        mBackBtn = view.findViewById(R.id.back_btn_rules_setting_fragment);
        mDrawerOpenBtn = view.findViewById(R.id.drawer_open_btn_rules_setting_fragment);
        mDoneBtn = view.findViewById(R.id.tv_rules_done);
        mFragmentContainer = view.findViewById(R.id.fragment_container_rules_activity);
        mLoadingPage = view.findViewById(R.id.loading_page_rules_activity);
        mFailedPage = view.findViewById(R.id.failed_page_rules_activity);
        mTextFailed = (TextView) view.findViewById(R.id.text_failed_page);
        mBackBtn.setOnClickListener(this);
        mDrawerOpenBtn.setOnClickListener(this);
        mDoneBtn.setOnClickListener(this);
        mFailedPage.setOnClickListener(this);
        // The platform's status_bar_height dimension sizes the spacer view; when the resource is
        // missing (identifier 0), the layout height is kept.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            mTvState.setHeight(getResources().getDimensionPixelSize(identifier));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestRulesVersion();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn_rules_setting_fragment:
                // When a single rule is open (more than one page stacked and a saved list), the
                // list context is restored before the pop, so the list page sees the updated name.
                if (fragmentManager.getBackStackEntryCount() > 1 && listItemsAndValues != null) {
                    backToList();
                }
                // With an empty child back stack, back finishes the activity only when it has no
                // main_drawer_layout view; otherwise nothing happens.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else if (getActivity() != null && getActivity().findViewById(R.id.main_drawer_layout) == null) {
                    getActivity().finish();
                }
                break;
            case R.id.drawer_open_btn_rules_setting_fragment:
                View drawer = getActivity() == null ? null : getActivity().findViewById(R.id.main_drawer_layout);
                if (drawer instanceof DrawerLayout) {
                    DrawerLayout drawerLayout = (DrawerLayout) drawer;
                    if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.openDrawer(Gravity.START);
                    } else {
                        drawerLayout.closeDrawer(Gravity.START);
                    }
                }
                break;
            case R.id.tv_rules_done:
                saveRules();
                break;
            case R.id.failed_page_rules_activity:
                requestRulesVersion();
                break;
        }
    }

    private void saveRules() {
        // Saving needs the content page on screen and a prepared call; otherwise the tap is
        // ignored.
        if (pageState != 1 || rulesCall == null) {
            return;
        }
        List<RulesDataBean> values = publishValues();
        // Refilling rulesData in place keeps the same list object, so builtFrom still matches and
        // the next getRulesValues does not rebuild the edited tree.
        rulesData.clear();
        rulesData.addAll(values);
        // A Retrofit call runs only once, so each save enqueues a clone that carries the same
        // request.
        rulesCall.clone().enqueue(new PutRulesCallback());
    }

    class PutRulesCallback implements Callback<RetrofitUtils.BaseResponse> {
        @Override
        public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
            // On success the application state is reset and refreshed. If the fragment is still
            // attached, all child pages are popped and the whole load runs again from the version
            // request.
            if (RetrofitUtils.checkResponse(response, context) == 0) {
                AttendanceApplication.resetState();
                AttendanceApplication.refreshState();
                ShowToastUtil.showToast(context, "考勤规则修改成功");
                if (isAdded()) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    requestRulesVersion();
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // A failure only shows a toast; the edited tree is kept, so the save can be tried
            // again.
            ShowToastUtil.showToast(context, "考勤规则修改失败");
        }
    }

    // ------------------------------------------------------------ values

    private static EditaleRulesDataBean toEditable(RulesDataBean bean, EditaleRulesDataBean parent) {
        // Copies a server bean and, recursively, its entries into editable beans, linking each
        // child to its parent. For example, a bean with two entries yields a node whose two
        // children both point back to it; a null entry list yields an empty one.
        EditaleRulesDataBean editable = new EditaleRulesDataBean();
        editable.setEntryKey(bean.getEntryKey());
        editable.setNewEntryValueThatCannotRevert(bean.getEntryValue());
        editable.setValueId(bean.getValueId());
        editable.setValueOrder(bean.getValueOrder());
        editable.setParent(parent);
        List<EditaleRulesDataBean> entries = new ArrayList<>();
        if (bean.getEntries() != null) {
            for (RulesDataBean sub : bean.getEntries()) {
                entries.add(toEditable(sub, editable));
            }
        }
        editable.setEditStateEntries(entries);
        return editable;
    }

    final EditaleRulesDataBean getRulesValues() {
        // Rebuilds when no tree exists or rulesData is a different list object. listValues and
        // selections are cleared as well, because they point into the old tree. The root comes
        // from an empty RulesDataBean, and a null rulesData leaves it without entries.
        if (rulesValues == null || builtFrom != rulesData) {
            builtFrom = rulesData;
            listValues.clear();
            selections.clear();
            RulesDataBean root = new RulesDataBean();
            rulesValues = toEditable(root, null);
            List<EditaleRulesDataBean> entries = new ArrayList<>();
            if (rulesData != null) {
                for (RulesDataBean bean : rulesData) {
                    entries.add(toEditable(bean, rulesValues));
                }
            }
            rulesValues.setEditStateEntries(entries);
        }
        return rulesValues;
    }

    private EditaleRulesDataBean getListValues(String entryKey) {
        // getRulesValues runs first because it may rebuild the tree and clear listValues, so the
        // lookup below never returns a node from an old tree.
        EditaleRulesDataBean root = getRulesValues();
        EditaleRulesDataBean list = listValues.get(entryKey);
        if (list == null) {
            list = new EditaleRulesDataBean();
            list.setEntryKey(entryKey);
            List<EditaleRulesDataBean> entries = new ArrayList<>();
            // Top-level entries with this key are re-parented under a new list node but also stay
            // in the root's entry list; publishValues skips them there, so each one is sent once.
            // The node is cached per key until the next rebuild.
            for (EditaleRulesDataBean bean : root.getEditStateEntries()) {
                if (entryKey.equals(bean.getEntryKey())) {
                    bean.setParent(list);
                    entries.add(bean);
                }
            }
            list.setEditStateEntries(entries);
            listValues.put(entryKey, list);
        }
        return list;
    }

    private List<RulesDataBean> publishValues() {
        EditaleRulesDataBean root = getRulesValues();
        // Each selection is joined with commas, e.g. ["12", "34"] becomes "12,34", and written to
        // the matching entry, which is created under the root if it is absent. A null stored value
        // compares as "", so an empty selection for a missing value writes nothing.
        for (Map.Entry<String, List<String>> selection : selections.entrySet()) {
            EditaleRulesDataBean entry = findEntry(root, selection.getKey());
            if (entry == null) {
                entry = new EditaleRulesDataBean();
                entry.setEntryKey(selection.getKey());
                entry.setParent(root);
                root.addValue(entry);
            }
            String value = TextUtils.join(",", selection.getValue());
            if (!value.equals(entry.getEntryValue() == null ? "" : entry.getEntryValue())) {
                entry.setEntryValue(value);
            }
        }
        List<RulesDataBean> values = new ArrayList<>();
        // Root entries that were grouped into a list are skipped here and emitted from that list
        // below, together with any items added to it.
        for (EditaleRulesDataBean bean : root.getEditStateEntries()) {
            if (!listValues.containsKey(bean.getEntryKey())) {
                values.add(bean.toPublishState());
            }
        }
        // The LinkedHashMap keeps the list groups in the order they were first opened. Items
        // without a key take the list's key.
        for (Map.Entry<String, EditaleRulesDataBean> list : listValues.entrySet()) {
            for (EditaleRulesDataBean bean : list.getValue().getEditStateEntries()) {
                if (bean.getEntryKey() == null) {
                    bean.setEntryKey(list.getKey());
                }
                values.add(bean.toPublishState());
            }
        }
        return values;
    }

    private static EditaleRulesDataBean findEntry(EditaleRulesDataBean values, String entryKey) {
        if (values == null || entryKey == null) {
            return null;
        }
        // Direct children are checked first, ignoring case, then each child's subtree in turn, so
        // a direct child always wins over any deeper node.
        for (EditaleRulesDataBean bean : values.getEditStateEntries()) {
            if (entryKey.equalsIgnoreCase(bean.getEntryKey())) {
                return bean;
            }
        }
        for (EditaleRulesDataBean bean : values.getEditStateEntries()) {
            EditaleRulesDataBean found = findEntry(bean, entryKey);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private RulesStyleBean findStyle(List<RulesStyleBean> styles, String entryKey) {
        if (styles == null || entryKey == null) {
            return null;
        }
        for (RulesStyleBean style : styles) {
            // Unlike findEntry, style keys match case-sensitively and only at the top level.
            if (entryKey.equals(style.getEntryKey())) {
                return style;
            }
        }
        return null;
    }

    private void notifyRulesChanged() {
        // Iterating over a copy lets a listener add or remove listeners from inside its callback.
        for (OnRulesValueChangedListener listener : new ArrayList<>(valueChangedListeners)) {
            listener.onRulesChanged();
        }
    }

    private void pushFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container_rules_activity, fragment);
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets a push happen after the state was saved, but that
        // transaction is lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    public RulesItemsAndValuesBean getRulesItemsAndValues() {
        return currentItemsAndValues;
    }

    public void addOnRulesValueChangedListener(OnRulesValueChangedListener listener) {
        valueChangedListeners.add(listener);
    }

    public void removeOnRulesValueChangedListener(OnRulesValueChangedListener listener) {
        valueChangedListeners.remove(listener);
    }

    /**
     * 修改名称，index 为 -1 时新增一项
     */
    public void updateName(int index, String name) {
        if (currentItemsAndValues == null) {
            return;
        }
        EditaleRulesDataBean values = currentItemsAndValues.getValues();
        // Index -1 appends a new item with one sub-entry per sub-style of the rule, and text-type
        // sub-entries start out holding the name. For example, sub-styles [text, location] give
        // two sub-entries, the first holding the name.
        if (index == -1) {
            EditaleRulesDataBean entry = new EditaleRulesDataBean();
            entry.setEntryKey(currentItemsAndValues.getEntryKey());
            entry.setNewEntryValueThatCannotRevert(name);
            List<RulesStyleBean> subStyles = currentItemsAndValues.getItems().getRuleEntries();
            List<EditaleRulesDataBean> entries = new ArrayList<>();
            if (subStyles != null) {
                for (RulesStyleBean subStyle : subStyles) {
                    EditaleRulesDataBean subEntry = new EditaleRulesDataBean();
                    subEntry.setEntryKey(subStyle.getEntryKey());
                    if ("text".equalsIgnoreCase(subStyle.getEntryType())) {
                        subEntry.setNewEntryValueThatCannotRevert(name);
                    }
                    subEntry.setParent(entry);
                    entries.add(subEntry);
                }
            }
            entry.setEditStateEntries(entries);
            entry.setParent(values);
            values.addValue(entry);
        } else if (index >= 0 && index < values.size()) {
            values.getEditStateEntries().get(index).setEntryValue(name);
        }
        notifyRulesChanged();
    }

    public void discardChanges() {
        // Dropping the tree makes the next getRulesValues rebuild it from rulesData, which also
        // clears listValues and selections.
        rulesValues = null;
        currentItemsAndValues = null;
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The first-level page was added under this tag without a back-stack entry, so it survives
        // the pop and is refreshed to show the restored values.
        Fragment shownFragment = fragmentManager.findFragmentByTag("first_level_fragment");
        if (shownFragment instanceof RulesShowFragment) {
            ((RulesShowFragment) shownFragment).refresh();
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The first listener gets every result unfiltered; the second gets only successful results
        // that carry data.
        if (mapActivityResultListener != null) {
            mapActivityResultListener.onMapActivityResult(requestCode, resultCode, data);
        }
        if (onMapActivityResultListener != null && resultCode == Activity.RESULT_OK && data != null) {
            onMapActivityResultListener.onMapActivityResult(data);
        }
    }

    // ------------------------------------------------------------ RulesShowManager

    @Override
    public void showRules(String entryKey) {
        RulesStyleBean style = findStyle(rulesStyles, entryKey);
        if (style == null) {
            return;
        }
        // Contact-selection rules open the staff page and leave currentItemsAndValues unchanged.
        if ("contacts:select".equalsIgnoreCase(style.getType())) {
            pushFragment(StaffsFragment.newInstance(entryKey));
            return;
        }
        boolean list = "list".equalsIgnoreCase(style.getEntryValueType());
        // List-type rules edit the grouped node for their key, and other rules edit the whole
        // tree. A header view is added only to list rules whose style has an operation.
        currentItemsAndValues = new RulesItemsAndValuesBean(entryKey, style, list ? getListValues(entryKey) : getRulesValues());
        RulesListFragment fragment = RulesListFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("toEntryKey", entryKey);
        fragment.setArguments(args);
        if (list && style.getOperation() != null) {
            fragment.setHeaderView(new RulesHeaderView(context, style));
        }
        pushFragment(fragment);
    }

    @Override
    public void showRule(int index, String entryKey) {
        // Only an index inside the current list opens a rule. The list and the index are saved for
        // backToList, but only one level is kept, so opening a rule from an opened rule overwrites
        // them.
        if (currentItemsAndValues == null || index < 0 || index >= currentItemsAndValues.getValues().size()) {
            return;
        }
        RulesItemsAndValuesBean parent = currentItemsAndValues;
        listItemsAndValues = parent;
        ruleIndex = index;
        currentItemsAndValues = new RulesItemsAndValuesBean(parent.getEntryKey(), parent.getItems(),
                parent.getValues().getEditStateEntries().get(index));
        // The opened rule is marked as not a list, and its page gets the list key under
        // "fromEntryKey" instead of "toEntryKey".
        currentItemsAndValues.setCurrentHierarchyNotList();
        RulesListFragment fragment = RulesListFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("fromEntryKey", parent.getEntryKey());
        fragment.setArguments(args);
        pushFragment(fragment);
    }

    /**
     * 从单条规则返回列表：恢复列表，并把该条的名称带回列表
     */
    private void backToList() {
        // Restores the saved list. Then, for each text-type sub-style, it copies the rule's
        // matching value into the list item's name through updateName, which also notifies
        // listeners. A style without sub-styles only restores the list.
        EditaleRulesDataBean rule = currentItemsAndValues.getValues();
        currentItemsAndValues = listItemsAndValues;
        listItemsAndValues = null;
        if (currentItemsAndValues.getItems().getRuleEntries() == null) {
            return;
        }
        for (RulesStyleBean subStyle : currentItemsAndValues.getItems().getRuleEntries()) {
            EditaleRulesDataBean nameEntry = findEntry(rule, subStyle.getEntryKey());
            if ("text".equalsIgnoreCase(subStyle.getEntryType()) && nameEntry != null) {
                updateName(ruleIndex, nameEntry.getEntryValue());
            }
        }
    }

    @Override
    public void setOnMapActivityResultListener(RulesShowManager.OnMapActivityResultListener listener) {
        mapActivityResultListener = listener;
    }

    // ------------------------------------------------------------ RulesSetable

    @Override
    public void registerOnMapActivityResultListener(RulesSetable.OnMapActivityResultListener listener) {
        onMapActivityResultListener = listener;
    }

    @Override
    public void saveRule(String checkType, String rule) {
        // An unknown key is ignored, and no listener is notified.
        EditaleRulesDataBean entry = findEntry(getRulesValues(), checkType);
        if (entry != null) {
            entry.setEntryValue(rule);
        }
    }

    /**
     * 显示第一级规则页
     */
    @Override
    public void saveRulesStyle(String checkType, String style) {
        if (!isAdded()) {
            return;
        }
        // The first-level page replaces the container without a back-stack entry and under the tag
        // that discardChanges looks for; a detached fragment skips this step.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container_rules_activity, RulesShowFragment.newInstance(checkType, style), "first_level_fragment");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public String getRulesValue(String checkType) {
        EditaleRulesDataBean entry = findEntry(getRulesValues(), checkType);
        return entry == null ? null : entry.getEntryValue();
    }

    @Override
    public List<RulesStyleBean> getRulesStyles(String checkType) {
        // A null key returns all top-level styles; an unknown key returns null.
        if (checkType == null) {
            return rulesStyles;
        }
        RulesStyleBean style = findStyle(rulesStyles, checkType);
        return style == null ? null : style.getRuleEntries();
    }

    @Override
    public List<String> getRuleVersions(String checkType) {
        // The stored comma list is parsed once per key: "12,34" gives ["12", "34"], and a null or
        // empty value gives an empty list. The live list is cached in selections, so the caller's
        // edits to it are what publishValues writes back.
        List<String> selected = selections.get(checkType);
        if (selected == null) {
            selected = new ArrayList<>();
            String value = getRulesValue(checkType);
            if (!TextUtils.isEmpty(value)) {
                for (String id : value.split(",")) {
                    selected.add(id);
                }
            }
            selections.put(checkType, selected);
        }
        return selected;
    }
}
