/*
 * Runs the personal center screen: a collapsing header with avatar, name and QR button sits above
 * a ViewPager whose pages 0, 1 and 2 show personal, corporation and position info. onViewCreated
 * wires the views, then requestData builds one Retrofit call and one callback per request. Later
 * code only enqueues clones of those calls, so requestData has to run before any click or
 * page-settle handler. The callback classes write results back into package-private fields and
 * bindings. Name edits reach updateUserName or updateNickName, which on success broadcast an
 * action this fragment listens for; tapping the avatar starts the pick, crop and upload flow.
 */
package com.belrivan.corp.pear.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.soundcloud.android.crop.Crop;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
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
import com.belrivan.corp.pear.util.Px2RealPxUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.view.CollapseableHeaderLayout;
import com.belrivan.corp.pear.view.CollapseableHeaderLayout.OnHearderCollapsingListener;
import com.belrivan.corp.pear.view.ViewPagerIndicatorView;
import com.belrivan.corp.pear.widget.EditableTextView;
import com.belrivan.corp.pear.widget.UserHeadImageView;

import java.io.File;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

public class PersonCenterInfoFragment extends BaseFragment implements OnPageChangeListener, View.OnClickListener
        , OnHearderCollapsingListener {
    private RelativeLayout.LayoutParams userNameLayoutParams;
    private float userNameTopMargin;
    private float qrcodeSize;
    private float avatarSize;
    private float indicatorOffset;
    private float zeroOffset;
    private float smallMargin;
    private float nameMargin;
    private float headerMargin;
    /**
     * Set by the QR callback on each successful reply; each new builder replaces the previous one.
     */
    AlertDialog.Builder qrcodeDialogBuilder;

    /**
     * Template calls built once in requestData. Retrofit lets a call run only once, so every
     * request enqueues a clone and these stay unexecuted for reuse.
     */
    private Call<CorporationInfoResponseBean> corporationInfoCall;
    private Call<PersonalUserInfoResponseBean> personalInfoCall;
    private Call<PositionInfoResponseBean> positionInfoCall;
    private Call<CorporationQrcodeInfoResponseBean> corporationQrcodeCall;
    private Call<PostImageResponse> postImageCall;
    /**
     * Callback objects created in requestData; each holds this fragment so it can store its
     * result.
     */
    private Callback<CorporationInfoResponseBean> corporationInfoCallback;
    private Callback<PersonalUserInfoResponseBean> personalInfoCallback;
    private Callback<PositionInfoResponseBean> positionInfoCallback;
    private Callback<CorporationQrcodeInfoResponseBean> qrcodeCallback;
    private Callback<PostImageResponse> postImageCallback;

    /**
     * Filled by ButterKnife.bind in onCreateView through the ViewBinder, and set back to null by
     * unbind in onDestroy.
     */
    @Bind(R.id.user_info_back)
    ImageButton mBackButton;
    @Bind(R.id.person_center_header)
    LinearLayout mHeader;
    @Bind(R.id.user_info_indicator)
    ViewPagerIndicatorView mIndicatorView;
    @Bind(R.id.person_center_qr_code)
    ImageView mIvQrcode;
    @Bind(R.id.user_info_title)
    RelativeLayout mTitle;
    @Bind(R.id.person_center_user_name)
    TextView mUserName;
    @Bind(R.id.person_center_user_photo)
    UserHeadImageView mUserPhoto;
    @Bind(R.id.user_info_view_pager)
    ViewPager mViewPager;

    /**
     * Package-private so the callback classes in this package can assign them. Null means not
     * loaded yet, and that is what triggers a fetch when the matching page settles.
     */
    PersonalInfoBean personalInfo;
    CorporationInfoBean corporationInfo;
    PositionInfoBean positionInfo;
    private PersonCenterInfoFragment$MyViewPagerAdapter viewPagerAdapter;

    /**
     * corporationInfoBinding is written to by the corporation callback, which is why these are
     * package-private as well.
     */
    PersonalCenterBaseInfoBinding baseInfoBinding;
    PersonalCenterPositionInfoBinding positionInfoBinding;
    PersonalCenterCorporationInfoBinding corporationInfoBinding;

    /**
     * The root view from onCreateView, kept so the collapse listener can be registered on it.
     */
    private CollapseableHeaderLayout headerLayout;
    private float headerHeight;
    private float titleHeight;
    private float collapsedHeight;
    private float smallOffset;
    private float iconOffset;

    public static PersonCenterInfoFragment newInstance() {
        return new PersonCenterInfoFragment();
    }

    /**
     * Only the user-info-changed action does anything: the avatar reloads. This includes after
     * this fragment's own name updates, since the fragment both registers and sends that action.
     */
    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        switch (intent.getAction()) {
            case "com.belrivan.corp.pear.user_info_changed":
                mUserPhoto.refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Ignores null or empty names, since TextUtils.isEmpty covers both. Otherwise it sends the new
     * name with the stored token and applies it locally only after a result code of 0.
     */
    public void updateUserName(final EditableTextView editView, final String newName){
        if (!TextUtils.isEmpty(newName)) {
            UserService service = AttendanceApplication.getUserService();
            SetMyUserNameRequest request = new SetMyUserNameRequest(newName);
            service.setMyUserName(PearUserInfoUtil.getToken(), request).enqueue(new Callback<RetrofitUtils.BaseResponse>() {
                @Override
                public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
                    switch (RetrofitUtils.getResultCode(response)) {
                        case 0:
                            // The reply can arrive after the fragment is detached; with no
                            // activity there is no context for the preferences or the toast, so
                            // nothing is applied.
                            if (getActivity() == null) {
                                break;
                            }
                            // Updates the header label, the stored user_name preference, the
                            // editor and the binding's bean, then broadcasts the change.
                            mUserName.setText(newName);
                            SharedPreferenceUtil.getPreferences(getActivity(), "userInfo").putString("user_name", newName);
                            editView.syncTextView();
                            personalInfo.setUserName(newName);
                            baseInfoBinding.setPersonalInfo(personalInfo);
                            Toast.makeText(getActivity(), "姓名修改成功", Toast.LENGTH_SHORT).show();
                            sendAction("com.belrivan.corp.pear.user_info_changed");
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
     * Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when no such
     * resource exists, and the result then stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Only success and Crop.RESULT_ERROR are acted on; any other code, such as a cancel, is
     * ignored.
     */
    private void handleCropResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            uploadCroppedImage(Crop.getOutput(data));
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(getActivity(), Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the cropped file as an image/png body together with the token and user id. Like the
     * other requests, the call is stored and a clone is enqueued.
     */
    private void uploadCroppedImage(Uri dest) {
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), new File(dest.getPath()));
        String token = PearUserInfoUtil.getToken();
        String userId = PearUserInfoUtil.getUserId();

        UserService service = AttendanceApplication.getUserService();
        postImageCall = service.postImage(token, userId, body);
        postImageCall.clone().enqueue(postImageCallback);
    }

    /**
     * Same flow as updateUserName, but for the nickname: the header label is left alone and the
     * value is stored under nick_name.
     */
    public void updateNickName(final EditableTextView editView, final String nickName){
        if (!TextUtils.isEmpty(nickName)) {
            UserService service = AttendanceApplication.getUserService();
            SetMyNickNameRequest request = new SetMyNickNameRequest(nickName);
            service.setMyNickName(PearUserInfoUtil.getToken(), request).enqueue(new Callback<RetrofitUtils.BaseResponse>() {
                @Override
                public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
                    switch (RetrofitUtils.getResultCode(response)) {
                        case 0:
                            if (getActivity() == null) {
                                break;
                            }
                            SharedPreferenceUtil.getPreferences(getActivity(), "userInfo").putString("nick_name", nickName);
                            editView.syncTextView();
                            personalInfo.setNickName(nickName);
                            baseInfoBinding.setPersonalInfo(personalInfo);
                            Toast.makeText(getActivity(), "昵称修改成功", Toast.LENGTH_SHORT).show();
                            sendAction("com.belrivan.corp.pear.user_info_changed");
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
     * Two-step flow. A successful pick (REQUEST_PICK with RESULT_OK) leads straight into cropping
     * the picked Uri. The crop's reply goes to handleCropResult whatever its result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        Timber.d("requestCode::"+requestCode+":::"+resultCode);
        Timber.d("Crop.REQUEST_CROP::"+Crop.REQUEST_CROP);
        // A cancelled or failed pick matches neither branch and ends the flow.
        if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            startCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCropResult(resultCode, result);
        }
    }

    /**
     * Writes the crop to one fixed file named cropped in the cache directory, so each crop
     * overwrites the last. The output is square and at most 300 by 300. Passing this sends the
     * result to this fragment's onActivityResult.
     */
    private void startCrop(Uri source) {
        Uri dest = Uri.fromFile(new File(getActivity().getCacheDir(), "cropped"));
        Crop.of(source,dest).withMaxSize(300,300).asSquare().start(getActivity(), this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Back toggles MainActivity's drawer only when the fragment is hosted there. The QR button
     * enqueues a fresh clone of the QR call on every tap. The avatar opens the image picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_back:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).toggleDrawer();
                }
                break;
            case R.id.person_center_qr_code:
                corporationQrcodeCall.clone().enqueue(qrcodeCallback);
                break;
            case R.id.person_center_user_photo:
                pickImage();
                break;
            default:
                break;
        }
    }

    /**
     * Registers for the user-info-changed action before any view exists, so broadcasts sent by the
     * name updates come back here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerAction("com.belrivan.corp.pear.user_info_changed");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headerLayout = (CollapseableHeaderLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_person_center_info, container, false);
        ButterKnife.bind(this, headerLayout);
        return headerLayout;
    }

    /**
     * Unbinding here sets the view fields to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Starts as the text "null", the same marker the QR callback treats as no code; after a
     * successful reply it holds the full QR URL.
     */
    String qrcodeText = "null";

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Only the idle state, value 0, triggers loading: the current page's request is sent when its
     * bean is still null. For example, settling on page 1 with no corporation data enqueues the
     * corporation call, and once the callback has stored the data, later settles there do nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        int position = mViewPager.getCurrentItem();
        if (state == 0) {
            switch (position) {
                case 0:
                    if (personalInfo == null) {
                        personalInfoCall.clone().enqueue(personalInfoCallback);
                    }
                    break;
                case 1:
                    if (corporationInfo == null) {
                        corporationInfoCall.clone().enqueue(corporationInfoCallback);
                    }
                    break;
                case 2:
                    if (positionInfo == null) {
                        positionInfoCall.clone().enqueue(positionInfoCallback);
                        // Breaks only after sending the request; an already loaded page 2 falls
                        // into default, which also does nothing.
                        break;
                    }
                default:
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHeaderCollapsing(int scroll, int appbarHeight) {
    }

    /**
     * Order matters here: listeners and the adapter are set first, then the status bar and sizes,
     * then requestData builds the calls, and only after that can page 0 be fetched.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerLayout.setOnHearderCollapsingListener(this);

        mBackButton.setOnClickListener(this);
        mIvQrcode.setOnClickListener(this);
        viewPagerAdapter = new PersonCenterInfoFragment$MyViewPagerAdapter(this);
        mUserPhoto.refresh();
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 3 keeps up to three pages on each side alive, so their views and bindings are
        // not rebuilt on swipes.
        mViewPager.setOffscreenPageLimit(3);
        mIndicatorView.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
        setupStatusBar();
        initDimensions();
        initUserNameView();
        requestData();
        // The first page appears without any scroll, so onPageScrollStateChanged never fires for
        // it; this fetch covers page 0.
        if (personalInfo == null) {
            personalInfoCall.clone().enqueue(personalInfoCallback);
        }
    }

    /**
     * Shows the stored user name in the header, or a fallback label when it is null or empty, and
     * positions it with a top margin.
     */
    private void initUserNameView() {
        String userName = PearUserInfoUtil.getUserName();
        PearUserInfoUtil.getBlankInfo();
        if (userName == null || userName.length() == 0) {
            userName = "还没有姓名";
        }
        // setTextSize with a single float uses scaled pixels, so 20 means 20 sp.
        mUserName.setTextSize(20);
        mUserName.setText(userName+"");
        userNameLayoutParams = (RelativeLayout.LayoutParams) mUserName.getLayoutParams();
        // Converts 360 design pixels to real pixels for this screen's height, then applies the
        // result as the label's top margin by changing its existing layout params.
        userNameTopMargin = Px2RealPxUtil.getRealHeightPxForActivity(getActivity(), 360);
        nameMargin = Px2RealPxUtil.getRealHeightPxForActivity(getActivity(), 30);
        headerMargin = Px2RealPxUtil.getRealHeightPxForActivity(getActivity(), 65);
        userNameLayoutParams.setMargins(0, (int) userNameTopMargin, 0, 0);
    }

    /**
     * Converts fixed design values into real pixels and stores them. It also registers the
     * avatar's click listener, so avatar taps reach onClick's pick-image branch.
     */
    private void initDimensions() {
        mUserPhoto.setOnClickListener(this);
        headerHeight = Px2RealPxUtil.getRealHeightPx(300);
        titleHeight = Px2RealPxUtil.getRealWidthPxForActivity(getActivity(), 300);
        collapsedHeight = Px2RealPxUtil.getRealWidthPxForActivity(getActivity(), 300);
        smallOffset = Px2RealPxUtil.getRealWidthPxForActivity(getActivity(), 50);
        iconOffset = Px2RealPxUtil.getRealWidthPxForActivity(getActivity(), 50);
        qrcodeSize = Px2RealPxUtil.getRealHeightPxForActivity(getActivity(), 150);
        avatarSize = Px2RealPxUtil.getRealHeightPxForActivity(getActivity(), 150);
        indicatorOffset = Px2RealPxUtil.getRealHeightPxForActivity(getActivity(), 250);
        zeroOffset = Px2RealPxUtil.getRealHeightPxForActivity(getActivity(), 0);
        smallMargin = Px2RealPxUtil.getRealHeightPxForActivity(getActivity(), 15);
    }

    private void pickImage() {
        // Passing this fragment sends the chosen image back to onActivityResult as REQUEST_PICK.
        Crop.pickImage(getActivity(), this);
    }

    /**
     * On KitKat and later the status bar is made translucent so content draws under it, and the
     * title is pushed down by the bar's height. The cast requires the title's parent to be a
     * LinearLayout.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ((LinearLayout.LayoutParams) mTitle.getLayoutParams()).setMargins(0, getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * Builds, but does not send, the four data calls and all five callbacks. Every call uses the
     * token and user id read here, so a later login change is not seen until the view is created
     * again.
     */
    private void requestData() {
        UserService userService = AttendanceApplication.getUserService();
        CorporationsService corporationsService= AttendanceApplication.getCorporationsService();
        String token = PearUserInfoUtil.getToken();
        String userId = PearUserInfoUtil.getUserId();
        // placeholder token used when none is stored
        if (token == ""){
            token = "TOKEN_PLACEHOLDER";
        }
        personalInfoCall = userService.getPersonalInfo(token, userId);
        positionInfoCall = userService.getPositionInfo(token, userId);
        corporationInfoCall = userService.getCorporationInfo(token, userId);
        corporationQrcodeCall = corporationsService.getCorporationQrcodeInfo(token, userId);
        // Each callback gets this fragment so it can write its result back into the fragment's
        // fields.
        personalInfoCallback = new PersonCenterInfoFragment$PersonalInfoCallback(this);
        positionInfoCallback = new PersonCenterInfoFragment$PositionInfoCallCallback(this);
        corporationInfoCallback = new PersonCenterInfoFragment$CorporationInfoCallback(this);
        qrcodeCallback = new PersonCenterInfoFragment$CorporationQrcodeInfoCallback(this);
        postImageCallback = new PersonCenterInfoFragment$PostImageCallback(this);
    }
}
