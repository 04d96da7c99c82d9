/*
 * Shows the user's profile screen: a header with photo, name and QR icon above a three-page pager
 * of personal, corporation and position details. onCreate binds the views, builds request
 * templates in createRequests and loads page 0. A later page loads when the pager settles on it
 * while its bean is still null. Each request runs as a clone of a template through track, which
 * records it so onDestroy can cancel it. Tapping the photo starts a pick, crop and upload chain,
 * and name edits from the pages are saved through updateUserName and updateNickName.
 */
package com.belrivan.corp.pear;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.github.yoojia.zxing.qrcode.Encoder;
import com.soundcloud.android.crop.Crop;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.CorporationInfoBean;
import com.belrivan.corp.pear.bean.PersonalInfoBean;
import com.belrivan.corp.pear.bean.PositionInfoBean;
import com.belrivan.corp.pear.bean.request.SetMyNickNameRequest;
import com.belrivan.corp.pear.bean.request.SetMyUserNameRequest;
import com.belrivan.corp.pear.bean.response.CorporationInfoResponseBean;
import com.belrivan.corp.pear.bean.response.CorporationQrcodeInfoResponseBean;
import com.belrivan.corp.pear.bean.response.PersonalUserInfoResponseBean;
import com.belrivan.corp.pear.bean.response.PositionInfoResponseBean;
import com.belrivan.corp.pear.bean.response.PostImageResponse;
import com.belrivan.corp.pear.databinding.PersonalCenterBaseInfoBinding;
import com.belrivan.corp.pear.databinding.PersonalCenterCorporationInfoBinding;
import com.belrivan.corp.pear.databinding.PersonalCenterPositionInfoBinding;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.net.UserService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.view.CollapseableHeaderLayout;
import com.belrivan.corp.pear.view.CollapseableHeaderLayout.OnHearderCollapsingListener;
import com.belrivan.corp.pear.view.ViewPagerIndicatorView;
import com.belrivan.corp.pear.widget.EditableTextView;
import com.belrivan.corp.pear.widget.UserHeadImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PersonalCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        OnHearderCollapsingListener {
    @Bind(R.id.imgButton_nav_back)
    ImageButton mBackButton;
    @Bind(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @Bind(R.id.user_photo)
    UserHeadImageView mUserPhoto;
    @Bind(R.id.tv_user_name)
    TextView mUserName;
    @Bind(R.id.indicator_view)
    ViewPagerIndicatorView mIndicatorView;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.nav)
    RelativeLayout mTitle;
    @Bind(R.id.header)
    LinearLayout mHeader;
    private float userNameLeftMargin;
    private float userNameTopMargin;
    private float userNameTopOffset;
    /**
     * The name label's own layout params, kept so showUserName can change its margins in place.
     */
    private RelativeLayout.LayoutParams userNameLayoutParams;
    AlertDialog.Builder qrcodeDialogBuilder;
    private float headerMaxHeight;
    private float headerMinHeight;
    private float indicatorMargin;

    /**
     * Header and photo sizes in pixels, filled in by initViewDimensions from dp values.
     */
    private float titleHeight;
    private float expandedHeaderHeight;
    private float collapsibleHeight;
    private float scrollRange;
    private float headerCollapseOffset;
    private float photoWidth;
    private float photoHeight;

    /**
     * Calls and callbacks are paired by type and created in createRequests. The call fields are
     * templates that are cloned for every request, since a Retrofit call can be executed only
     * once.
     */
    private Callback<PersonalUserInfoResponseBean> personalInfoCallback;
    private Call<PersonalUserInfoResponseBean> personalInfoCall;
    private Call<CorporationInfoResponseBean> corporationInfoCall;
    private Call<PositionInfoResponseBean> positionInfoCall;
    private Callback<CorporationInfoResponseBean> corporationInfoCallback;
    private Callback<PositionInfoResponseBean> positionInfoCallback;
    private Call<CorporationQrcodeInfoResponseBean> qrcodeInfoCall;
    private Callback<CorporationQrcodeInfoResponseBean> qrcodeInfoCallback;

    private Call<PostImageResponse> postImageCall;
    private Callback<PostImageResponse> postImageCallback;
    /**
     * Filled only by track and emptied only in onDestroy.
     */
    private final List<Call<?>> pendingCalls = new ArrayList<>();
    /**
     * Each bean stays null until its response arrives. onCreate and onPageScrollStateChanged fetch
     * a page's data only while its bean is still null.
     */
    PersonalInfoBean personalInfo;
    CorporationInfoBean corporationInfo;
    PositionInfoBean positionInfo;
    /**
     * Holds the literal text "null" until a QR response arrives. The QR callback treats that same
     * text as no code, and otherwise replaces it with the full URL it encodes.
     */
    String qrcodeContent = "null";
    /**
     * Data bindings of the pager pages; callbacks push loaded beans into them instead of touching
     * the page views directly.
     */
    PersonalCenterBaseInfoBinding baseInfoBinding;
    PersonalCenterPositionInfoBinding positionInfoBinding;
    PersonalCenterCorporationInfoBinding corporationInfoBinding;

    private GoogleApiClient googleApiClient;

    private PersonalCenterActivity$MyViewPagerAdapter pagerAdapter;
    private CollapseableHeaderLayout headerLayout;

    /**
     * On RESULT_OK the cropped image's Uri is uploaded, and on Crop.RESULT_ERROR the error message
     * is shown as a toast. Any other code, such as a cancelled crop, does nothing.
     */
    private void onCropResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Crop.getOutput(data);
            uploadImage(Crop.getOutput(data));
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the crop into a file named "cropped" in the cache directory, at most 300 by 300
     * pixels and square. The result comes back through onActivityResult with Crop.REQUEST_CROP.
     */
    private void startCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).withMaxSize(300, 300).asSquare().start(this);
    }

    /**
     * Sends the file behind the Uri as a PNG body together with the stored token and user id.
     * postImageCall is kept but cloned, so the tracked copy is the one that runs and that
     * onDestroy cancels.
     */
    private void uploadImage(Uri uri) {
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), new File(uri.getPath()));
        String token = PearUserInfoUtil.getToken();
        String userId = PearUserInfoUtil.getUserId();
        postImageCall = AttendanceApplication.getUserService().postImage(token, userId, body);
        track(postImageCall.clone(), postImageCallback);
    }

    /**
     * Reads the stored name and falls back to a fixed label when it is null or empty. The text is
     * shown at size 20 (setTextSize's default unit is scaled pixels), and the label is moved down
     * by a 360 dp top margin.
     */
    private void showUserName() {
        String userName = PearUserInfoUtil.getUserName();
        PearUserInfoUtil.getBlankInfo();
        if (userName == null || userName.length() == 0) {
            userName = "还没有姓名";
        }
        mUserName.setTextSize(20f);
        mUserName.setText("" + userName);
        userNameLayoutParams = (RelativeLayout.LayoutParams) mUserName.getLayoutParams();
        userNameTopMargin = dpToPx(360);
        userNameLeftMargin = dpToPx(30);
        userNameTopOffset = dpToPx(65);
        userNameLayoutParams.setMargins(0, (int) userNameTopMargin, 0, 0);
    }

    /**
     * Besides computing pixel sizes, this gives the photo its click listener, so taps on it reach
     * onClick and start pickImage.
     */
    private void initViewDimensions() {
        mUserPhoto.setOnClickListener(this);
        expandedHeaderHeight = dpToPx(300);
        collapsibleHeight = convertSize(300);
        scrollRange = convertSize(300);
        titleHeight = convertSize(50);
        headerCollapseOffset = convertSize(50);
        photoWidth = dpToPx(150);
        photoHeight = dpToPx(150);
        headerMaxHeight = dpToPx(250);
        headerMinHeight = dpToPx(0);
        indicatorMargin = dpToPx(15);
    }

    /**
     * Only builds calls and callbacks; nothing is sent here. It must run before any track call on
     * these fields, which is why onCreate calls it before the first personal info load.
     */
    private void createRequests() {
        UserService userService = AttendanceApplication.getUserService();
        CorporationsService corporationsService = AttendanceApplication.getCorporationsService();
        String token = PearUserInfoUtil.getToken();
        String userId = PearUserInfoUtil.getUserId();
        if (token == "") {
            token = "TOKEN_PLACEHOLDER";
        }
        personalInfoCall = userService.getPersonalInfo(token, userId);
        positionInfoCall = userService.getPositionInfo(token, userId);
        corporationInfoCall = userService.getCorporationInfo(token, userId);
        qrcodeInfoCall = corporationsService.getCorporationQrcodeInfo(token, userId);
        personalInfoCallback = new PersonalCenterActivity$PersonalInfoCallback(this);
        positionInfoCallback = new PersonalCenterActivity$PositionInfoCallCallback(this);
        corporationInfoCallback = new Callback<CorporationInfoResponseBean>() {
            @Override
            public void onResponse(Response<CorporationInfoResponseBean> response, Retrofit retrofit) {
                // Result code 0 is success. Any other code leaves corporationInfo null, so the
                // next time the pager settles on page 1 the request is sent again.
                switch (RetrofitUtils.getResultCode(response)) {
                    case 0:
                        corporationInfo = response.body().getCorporationInfo();
                        corporationInfoBinding.setCorporationInfo(corporationInfo);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        };
        qrcodeInfoCallback = new Callback<CorporationQrcodeInfoResponseBean>() {
            @Override
            public void onResponse(Response<CorporationQrcodeInfoResponseBean> response, Retrofit retrofit) {
                // Runs on every tap of the QR icon; a result code other than 0 shows nothing.
                switch (RetrofitUtils.getResultCode(response)) {
                    case 0:
                        qrcodeContent = response.body().getQrcode();
                        // The literal text "null" means there is no code. Otherwise the code is
                        // appended to the base URL after /pear/, so a code abc becomes
                        // base/pear/abc. That URL is drawn as a 600 by 600 bitmap with padding 2
                        // inside a newly built dialog.
                        if (!qrcodeContent.equals("null")) {
                            View view = LayoutInflater.from(PersonalCenterActivity.this).inflate(R.layout
                                    .personal_qrcode_dialog_layout, null);
                            ImageView imageView = (ImageView) view.findViewById(R.id.dialog_iv_qrcode);
                            qrcodeContent = AttendanceApplication.getBaseUrl() + "/pear/" + qrcodeContent;
                            imageView.setImageBitmap(new Encoder.Builder().setOutputBitmapPadding(2).build().encode(qrcodeContent, 600, 600));
                            qrcodeDialogBuilder = new AlertDialog.Builder(PersonalCenterActivity.this);
                            qrcodeDialogBuilder.setView(view);
                            qrcodeDialogBuilder.create().show();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        };
        postImageCallback = new PersonalCenterActivity$PostImageCallback(this);

    }

    /**
     * Only acts on API 19 and above; on older devices nothing changes. The cast requires the
     * title's parent to be a LinearLayout, and the margin comes from getStatusBarHeight, which can
     * be 0.
     */
    private void applyStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= 19) {
            // Translucent status bar; move the title below it
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitle.getLayoutParams();
            params.setMargins(0, getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * Opens the image picker. The chosen image returns through onActivityResult with
     * Crop.REQUEST_PICK and is then cropped.
     */
    private void pickImage() {
        Crop.pickImage(this);
    }

    /**
     * Called by the user name listener with the edited view; null or empty names are dropped
     * without a request. On result code 0 the header label, the stored user_name preference, the
     * edited view, the bean and the base page binding are all updated. Then the user_info_changed
     * broadcast is sent, the same action this activity registers for in onCreate.
     */
    public void updateUserName(final EditableTextView view, final String userName) {
        if (!TextUtils.isEmpty(userName)) {
            UserService service = AttendanceApplication.getUserService();
            SetMyUserNameRequest request = new SetMyUserNameRequest(userName);
            track(service.setMyUserName(PearUserInfoUtil.getToken(), request), new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    switch (RetrofitUtils.getResultCode(response)) {
                        case 0:
                            mUserName.setText(userName);
                            SharedPreferenceUtil.getPreferences(PersonalCenterActivity.this, "userInfo").putString("user_name", userName);
                            view.syncTextView();
                            personalInfo.setUserName(userName);
                            baseInfoBinding.setPersonalInfo(personalInfo);
                            Toast.makeText(PersonalCenterActivity.this, "姓名修改成功", Toast.LENGTH_SHORT).show();
                            sendBroadcastAction("com.belrivan.corp.pear.user_info_changed");
                            break;
                        default:
                            break;
                    }
                }

                // Network failures leave every displayed and stored value unchanged.
                @Override
                public void onFailure(Throwable t) {
                }
            });
        }
    }

    /**
     * Same flow as updateUserName, but for the nickname, stored under nick_name. The header label
     * is left alone here.
     */
    public void updateNickName(final EditableTextView view, final String nickName) {
        if (!TextUtils.isEmpty(nickName)) {
            UserService service = AttendanceApplication.getUserService();
            SetMyNickNameRequest request = new SetMyNickNameRequest(nickName);
            track(service.setMyNickName(PearUserInfoUtil.getToken(), request), new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    switch (RetrofitUtils.getResultCode(response)) {
                        case 0:
                            SharedPreferenceUtil.getPreferences(PersonalCenterActivity.this, "userInfo").putString("nick_name", nickName);
                            view.syncTextView();
                            personalInfo.setNickName(nickName);
                            baseInfoBinding.setPersonalInfo(personalInfo);
                            Toast.makeText(PersonalCenterActivity.this, "昵称修改成功", Toast.LENGTH_SHORT).show();
                            sendBroadcastAction("com.belrivan.corp.pear.user_info_changed");
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }
    }


    /**
     * The client is built at the end of onCreate, which runs before onStart, so it exists here.
     * The view action is started after connect is requested.
     */
    @Override
    public void onStart() {
        super.onStart();
        googleApiClient.connect();
        Action viewAction = Action.newAction(Action.TYPE_VIEW, "PersonalCenter Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.belrivan.corp.pear/http/host/path")
        );
        AppIndex.AppIndexApi.start(googleApiClient, viewAction);
    }

    /**
     * Ends the same view action before disconnecting, since ending it goes through the client.
     */
    @Override
    public void onStop() {
        super.onStop();
        Action viewAction = Action.newAction(Action.TYPE_VIEW, "PersonalCenter Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.belrivan.corp.pear/http/host/path")
        );
        AppIndex.AppIndexApi.end(googleApiClient, viewAction);
        googleApiClient.disconnect();
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. When the identifier lookup
     * returns 0, meaning not found, the height stays 0, so callers get no offset rather than an
     * error.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // get status bar height
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Links two steps of the photo chain: a successful pick starts a crop of the chosen Uri, and a
     * crop result with any code goes to onCropResult. A cancelled pick matches neither branch and
     * is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            startCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            onCropResult(resultCode, result);
        }
    }

    /**
     * Shared click handler for the back button, the QR icon and the photo. Each QR tap sends a
     * fresh clone of the QR request, so the dialog is rebuilt from a new response every time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgButton_nav_back:
                finish();
                break;
            case R.id.iv_qrcode:
                track(qrcodeInfoCall.clone(), qrcodeInfoCallback);
                break;
            case R.id.user_photo:
                pickImage();
                break;
            default:
                break;
        }
    }

    /**
     * The base class sees every action first. The user info broadcast, including the one this
     * screen sends after a name change, refreshes the photo.
     */
    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        switch (intent.getAction()) {
            case "com.belrivan.corp.pear.user_info_changed":
                mUserPhoto.refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here. Views must be bound before fields such as mTitle are used, and
     * createRequests must run before the first track. An offscreen limit of 3 keeps up to three
     * pages on each side of the current one alive, so all three pages stay built once created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerLayout = (CollapseableHeaderLayout) LayoutInflater.from(this).inflate(R.layout.base_content_activity, null, false);
        setContentView(headerLayout);
        ButterKnife.bind(this);
        applyStatusBarPadding();
        registerBroadcastAction("com.belrivan.corp.pear.user_info_changed");
        headerLayout.setOnHearderCollapsingListener(this);
        mBackButton.setOnClickListener(this);
        mIvQrcode.setOnClickListener(this);
        pagerAdapter = new PersonalCenterActivity$MyViewPagerAdapter(this);
        mUserPhoto.refresh();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        mIndicatorView.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
        initViewDimensions();
        showUserName();
        createRequests();
        // Page 0 shows first, but onPageScrollStateChanged only fires after a swipe, so page 0's
        // data is requested here.
        if (personalInfo == null) {
            track(personalInfoCall.clone(), personalInfoCallback);
        }
        googleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void onHeaderCollapsing(int totalHeight, int collapsingHeight) {

    }

    /**
     * Cancels every call started through track before the activity goes away. After
     * super.onDestroy, unbind sets the bound view fields back to null.
     */
    @Override
    protected void onDestroy() {
        for (Call<?> call : pendingCalls) {
            call.cancel();
        }
        pendingCalls.clear();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Single path for starting requests: it records the call so onDestroy can cancel it, then runs
     * it asynchronously with the callback.
     */
    private <T> void track(Call<T> call, Callback<T> callback) {
        pendingCalls.add(call);
        call.enqueue(callback);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Loads page data lazily once a swipe settles. Nothing happens until the state is idle; then
     * the current page picks the request (0 personal, 1 corporation, 2 position), sent only while
     * that bean is null. For example, settling on page 2 with positionInfo still null sends a
     * clone of positionInfoCall; once positionInfo is non-null, later visits send nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        int currentIndex = mViewPager.getCurrentItem();
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        switch (currentIndex) {
            case 0:
                if (personalInfo == null) {
                    track(personalInfoCall.clone(), personalInfoCallback);
                }
                break;
            case 1:
                if (corporationInfo == null) {
                    track(corporationInfoCall.clone(), corporationInfoCallback);
                }
                break;
            case 2:
                if (positionInfo == null) {
                    track(positionInfoCall.clone(), positionInfoCallback);
                }
                break;
            default:
                break;
        }
    }
}
