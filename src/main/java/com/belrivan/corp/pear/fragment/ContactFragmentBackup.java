/*
 * Shows a paged staff contact list fetched from a corporation service, with pull-to-refresh,
 * scroll-to-bottom load-more, live search and a retry page. Broadcasts, the refresh gesture,
 * load-more and the retry click all lead into loadContacts, which builds the page query and
 * enqueues a clone of the Retrofit call with this fragment as the callback. onResponse appends the
 * page to staffList, clearing it first after a refresh, updates the headcount title and advances
 * pageNum while recomputing lastPage. Those two counters, clearOnLoad, dataLoaded and the stored
 * call are the state that these paths share.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.loadingviewfinal.LoadMoreMode;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;
import cn.finalteam.loadingviewfinal.SwipeRefreshLayoutFinal;

import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.ContactRecyclerViewAdapter;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.StuffInfoBean;
import com.belrivan.corp.pear.bean.dataProvider.ContactProvider;
import com.belrivan.corp.pear.bean.response.ContactListResponse;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.util.GoogleAnalyticsUtil;
import com.belrivan.corp.pear.util.LogUtil;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.PermissionCheckUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

/**
 * 通讯录fragment
 */

public class ContactFragmentBackup extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, View.OnClickListener, Callback<ContactListResponse> {

    @Bind(R.id.drawer_open_btn_contact)
    ImageView mDrawerOpenBtn;
    @Bind(R.id.title_bar_container_contact)
    LinearLayout mTitleBar;
    @Bind(R.id.contact_search)
    EditText mSearchText;
    @Bind(R.id.loading_view_contact)
    LoadingView mLoadingView;
    @Bind(R.id.title_contact)
    TextView mTitle;
    @Bind(R.id.tv_contact_num)
    TextView mTvContactNum;
    @Bind(R.id.pcfl_contact)
    SwipeRefreshLayoutFinal mPcflContact;
    @Bind(R.id.recyclerview_final_contact)
    RecyclerViewFinal mRecyclerViewFinal;   //上拉加载的recyclerview
    MainActivity activity;
    /**
     * Once true, the broadcast and retry paths stop switching the loading view back to state 1, so
     * later reloads happen behind the list that is already shown.
     */
    boolean dataLoaded;         //标记列表是否已载入

    int pageNum;
    /**
     * Starts at 1 so that a load-more check made before any response still lets page 1 load.
     */
    int lastPage = 1;

    private String userId;
    private String token;
    private String corporationId;
    private CorporationsService corporationsService;

    private ContactRecyclerViewAdapter adapter;
    private ContactProvider contactProvider;
    /**
     * Holds every page received so far; it is the same instance handed to ContactProvider and to
     * adapter.setBeans.
     */
    private ArrayList<StuffInfoBean> staffList;

    /**
     * Kept only as a template: each request runs on a clone, since a Retrofit Call can be executed
     * just once.
     */
    private Call<ContactListResponse> call;

    /**
     * Set by a refresh load and consumed by the next successful response whose list differs, so
     * the old pages are dropped before the new first page is added.
     */
    private boolean clearOnLoad = false;


    @Override
    @OnClick({R.id.drawer_open_btn_contact, R.id.contact_search})
    public void onClick(View view) {
        Log.e("ContactFragment", "onClick()");
        switch (view.getId()) {
            case R.id.drawer_open_btn_contact:
                GoogleAnalyticsUtil.sendEvent("contact", "click", "adr_btn_menu");
                openDrawer2();
                break;
            default:
                break;
        }
    }

    /**
     * 重写监听图层切换事件的方法
     */
    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "com.belrivan.corp.pear.main_view_pager_current_position_chachged ":
                // Reloads only when the extra is 3; a broadcast without the extra reads as -1 and
                // is ignored.
                if (intent.getIntExtra("current_position", -1) == 3) {
                    pageNum = 1;
                    loadContacts(true);
                    if (mLoadingView != null && !dataLoaded) {
                        mLoadingView.setState(1);
                    }
                }
                break;
            case "com.belrivan.corp.pear.corporation_id_changed":
                // The corporation changed, so the stored call is cancelled, and loadContacts(true)
                // re-reads the token, corporation ID and user ID before building a new one.
                cancelRequest();
                loadContacts(true);
                if (mLoadingView != null && !dataLoaded) {
                    mLoadingView.setState(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change passes the whole current text, not just the edited part, to the adapter's
        // search.
        adapter.search(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public ContactFragmentBackup() {
    }

    public static ContactFragmentBackup newInstance() {
        return new ContactFragmentBackup();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("ContactFragment", "onAttach()");
        // activity stays null for any other host, and openDrawer2 then does nothing.
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册图层切换事件的监听，实现类为BaseFragment
        registerAction("com.belrivan.corp.pear.main_view_pager_current_position_chachged ");
        registerAction("com.belrivan.corp.pear.corporation_id_changed");
        staffList = new ArrayList<>();
        // The provider is given the same staffList that onResponse fills.
        contactProvider = new ContactProvider(staffList);
        pageNum = 1;
        dataLoaded = false;
        corporationsService = AttendanceApplication.getCorporationsService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contact, container, false);
        ButterKnife.bind(this, root);
        setupViews();
        // From KitKat on, the title bar's top margin grows by the system status_bar_height
        // dimension, pushing the bar below the status bar; if that resource is missing the height
        // stays 0 and the margin is unchanged.
        if (isKitKatOrLater()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }
            int topMargin = params.topMargin;
            int bottomMargin = params.bottomMargin;
            params.setMargins(params.leftMargin, topMargin + height, params.rightMargin, bottomMargin);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.e("ContactFragment", "onViewCreated()");
        // The adapter is created here, after setupViews ran in onCreateView, and must exist before
        // the first keystroke reaches onTextChanged.
        adapter = new ContactRecyclerViewAdapter(this);
        mRecyclerViewFinal.setAdapter(adapter);
        mSearchText.addTextChangedListener(this);
        mSearchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("ContactFragment", "onFocusChange()");
                //判断这个EditText是哪个
                if (v == mSearchText) {
                    if (hasFocus) {
                        //获焦效果
                        mSearchText.setCursorVisible(true);
                    } else {
                        //失焦效果
                        mSearchText.setCursorVisible(false);
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCheckUtil.onFragmentPermissionResult(this, requestCode, permissions, grantResults);
        Log.e("ContactFragment", "onRequestPermissionsResult()");
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreenView("contact");
        Log.e("ContactFragment", "onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("ContactFragment", "onStop()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are detached before unbind, because unbind sets the bound view fields to null.
        mSearchText.removeTextChangedListener(this);
        mSearchText.setOnFocusChangeListener(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the shared list when the fragment is destroyed; the provider sees this too,
        // since it holds the same instance.
        staffList.clear();
    }

    @Override
    public void onRefresh() {
        Log.e("ContactFragment", "onRefresh()");
        call.clone().enqueue(this);
    }

    @Override
    public void onResponse(Response<ContactListResponse> response, Retrofit retrofit) {
        // A result of 0 takes the success branch; any other value takes the failure branch.
        switch (RetrofitUtils.checkResponse(response, getActivity())) {
            case 0:
                dataLoaded = true;
                // A response can arrive after onDestroyView has nulled the bound views, hence the
                // null checks before each use.
                if (mPcflContact != null) {
                    mPcflContact.onRefreshComplete();
                }
                if (mRecyclerViewFinal != null) {
                    mRecyclerViewFinal.onLoadMoreComplete();
                }
                List<StuffInfoBean> list = response.body().getData();
                if (list != null) {
                    // Pages are compared by their string forms; if the new list prints the same as
                    // staffList, nothing is added or cleared, but the counters below still
                    // advance.
                    if (!(staffList.toString().equals(list.toString()))) {
                        LogUtil.log("wwwwwwww");
                        if (clearOnLoad) {
                            staffList.clear();
                            clearOnLoad = false;
                        }
                        staffList.addAll(list);
                        adapter.setBeans(staffList);
                    }
                    if (mTitle != null) {
                        mTitle.setText(activity.getResources().getString(R.string.title_contact));
                        // Shows the server's total headcount, not the number of rows loaded so
                        // far.
                        mTvContactNum.setText("(共" + response.body().getTotal() + "人)");
                    }

                    dataLoaded = true;
                    if (mLoadingView != null) {
                        // The loading view uses 1 while a first load runs, 0 after success and 2
                        // for the failed page.
                        mLoadingView.setState(0);
                    }
                    pageNum++;
                    // Rounds total/10 up to a page count; for example, total 25 gives (25+9)/10 =
                    // 3, so after page 1 pageNum is 2 and more loads are allowed, and after page 3
                    // pageNum is 4 > 3, so load-more turns off.
                    lastPage = (response.body().getTotal() + 9) / 10;
                    if (mRecyclerViewFinal != null) {
                        mRecyclerViewFinal.setHasLoadMore(pageNum <= lastPage);
                    }
                }
                break;

            default:
                // The failure path checks only mLoadingView, since the other bound views are bound
                // and unbound with it. Any errMsg from the server replaces the failed-page text
                // before state 2 is shown.
                if (mLoadingView != null) {
                    mPcflContact.onRefreshComplete();
                    mRecyclerViewFinal.onLoadMoreComplete();
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getErrMsg())) {
                        mLoadingView.setFailedPageText(response.body().getErrMsg());
                    }
                    mLoadingView.setState(2);
                }
                break;
        }
    }

    /**
     * A request that gets no response stops both spinners and shows the failed page, the same way
     * a rejected response does.
     */
    @Override
    public void onFailure(Throwable t) {
        Timber.d(t.toString());
        if (mLoadingView != null) {
            mPcflContact.onRefreshComplete();
            mRecyclerViewFinal.onLoadMoreComplete();
            mLoadingView.setState(2);
        }
    }

    /**
     * With refresh true it resets to page 1, arms clearOnLoad and re-reads the credentials. With
     * false it reuses the cached credentials and the current pageNum, which serves both load-more
     * and retry. If any credential is empty, no request is sent and the values are only logged.
     */
    private void loadContacts(boolean refresh) {
        if (refresh) {
            clearOnLoad = true;
            pageNum = 1;
            token = PearUserInfoUtil.getToken();
            corporationId = PearUserInfoUtil.getCorporationId();
            userId = PearUserInfoUtil.getUserId();
        }
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(corporationId) && !TextUtils.isEmpty(userId)) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("pageNum", pageNum + "");
            // The page size of 10 must match the divisor used for lastPage in onResponse.
            map.put("pageSize", 10 + "");
            // The call is stored before cloning so that cancelRequest has a handle to it.
            call = corporationsService.getContactList(token, corporationId, map);
            call.clone().enqueue(this);
        } else {
            Timber.d("token:" + token + "\n" + "corporationId:" + corporationId + "\n" + "userId:" + userId);
        }

    }

    private void setupViews() {
        // 为SwipeRefreshLayout设置刷新事件监听
        mPcflContact.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page here as well, though loadContacts(true) also sets pageNum to 1.
                pageNum = 1;
                loadContacts(true);
            }
        });

        mLoadingView.setOnClickFailedPageListener(new LoadingView.OnClickFailedPageListener() {
            @Override
            public void onClickFailedPage() {
                // Retry keeps the current page and credentials, so a failed load-more asks again
                // for the same page.
                loadContacts(false);
                if (mLoadingView != null && !dataLoaded) {
                    mLoadingView.setState(1);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewFinal.setLayoutManager(linearLayoutManager);
        mRecyclerViewFinal.setLoadMoreMode(LoadMoreMode.SCROLL); //设置为滑动到低端触发加载更多
        mRecyclerViewFinal.setNoLoadMoreHideView(true);         //数据加载到底时就不显示加载更多了
        mRecyclerViewFinal.setHasLoadMore(false);                //默认不加载更多

        /**
         * 监听上拉加载更多的事件
         */
        mRecyclerViewFinal.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Guards against one more scroll event after the last page; pageNum has already
                // moved past lastPage at that point.
                if (pageNum > lastPage) {
                    mRecyclerViewFinal.setHasLoadMore(false);
                    Log.d("page", "mPageNum > mLastPage");
                } else {
                    Log.d("page", "load data");
                    loadContacts(false);
                }
            }
        });
    }

    /**
     * Only the stored template call is cancelled; nothing is done if no request has been built
     * yet.
     */
    private void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }

    private boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Records nothing itself; the drawer toggle is left to MainActivity and is skipped when the
     * host is not one.
     */
    private void openDrawer2() {
        if (activity != null) {
            Log.e("ContactFragment", "openDrawer()");
            activity.toggleDrawer();
        }
    }
}
