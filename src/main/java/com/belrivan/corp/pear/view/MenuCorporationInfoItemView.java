/*
 * Side-menu row for one corporation, showing its name and its first character on a background
 * picked at random from three drawables. The constructor prepares a request that makes this
 * corporation the user's default, using the token and user id read at that moment. A click sends a
 * copy of that request only when a stored corporation id exists and differs from this row's id. A
 * successful response saves the id, the name and the returned position under the userInfo
 * preferences and tells the hosting MainActivity.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.ChangeCorporationResponse;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

import java.util.Random;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 用于展现左侧菜单栏中的企业信息
 */
public class MenuCorporationInfoItemView extends LinearLayout implements View.OnClickListener ,Callback<ChangeCorporationResponse> {


    @Bind(R.id.corporationIcon)
    TextView mIcontext;
    @Bind(R.id.corporationName)
    TextView mName;

    private int[] iconIds = {R.drawable.shape_circle_green,R.drawable.shape_circle_blue
    ,R.drawable.shape_circle_yellow};
    private final AutoLayoutHelper autoLayoutHelper = new AutoLayoutHelper(this);

    /**公司名称*/
    private String corporationName;
    /**公司ID*/
    private String corporationId;
    private Call<ChangeCorporationResponse> call;
    /**
     * Set only when the view is created with a MainActivity context; otherwise a successful
     * response changes nothing.
     */
    MainActivity activity;

    /**
     * name must be non-null and non-empty, since its first character is taken for the icon.
     */
    public MenuCorporationInfoItemView(Context context, String id, String name){
        super(context);
        init(context, null, 0);
        corporationId = id;
        corporationName = name;
        // The request is built once with the id passed here; setCorporationId later changes only
        // the id used for comparison and storage, not this request.
        call = AttendanceApplication.getUserService().setMyDefaultCorporation(PearUserInfoUtil.getToken(),
                PearUserInfoUtil.getUserId(), corporationId);
        mName.setText(name + "");
        mIcontext.setText(name.charAt(0) + "");
        corporationName = name;
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        if(context instanceof MainActivity){
            activity = (MainActivity) context;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.menu_corporation_info, this, true);
        ButterKnife.bind(v);
        Random r = new Random();
        // nextInt(3) yields 0 to 2, matching the three entries in iconIds.
        int id = r.nextInt(3);
        mIcontext.setBackgroundResource(iconIds[id]);
        setClickable(true);
        this.setOnClickListener(this);

    }


    @Override
    public AutoLinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoLinearLayout.LayoutParams(getContext(), attrs);
    }

    public void setCorporationName(String name){
        if(!TextUtils.isEmpty(name)){
        }
    }

    /**
     * 添加点击将此条目设为默认公司的功能
     * */
    @Override
    public void onClick(View v) {
        // 如果传入的企业id和存储的企业id一致，则不再继续请求
        String storeId = PearUserInfoUtil.getCorporationId();
        // A null stored id also suppresses the request. The call is cloned because a Retrofit call
        // runs only once, and a fresh copy lets the row be clicked again.
        if(storeId != null && !storeId.equals(corporationId)){
            /**发起切换默认企业的请求**/
            call.clone().enqueue(this);
        }
    }

    @Override
    public void onResponse(Response<ChangeCorporationResponse> response, Retrofit retrofit) {
        // Only result 0 from checkResponse is acted on; other results are ignored.
        switch (RetrofitUtils.checkResponse(response)) {
            case 0:
                /**请求成功，刷新main activity界面**/
                if(activity != null && response.body().getNewCorporationInfo() != null){
                    // The id and name stored are this row's fields at response time, and the
                    // position comes from the response body.
                    SharedPreferenceUtil.getPreferences(activity, "userInfo").putString("corporationId", corporationId);
                    SharedPreferenceUtil.getPreferences(activity, "userInfo").putString("corporationName", corporationName);
                    SharedPreferenceUtil.getPreferences(activity, "userInfo").putString("position", response.body().getNewCorporationInfo().getPosition());
                    activity.setCorporationName(corporationName);
                    activity.onCorporationChanged(corporationId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A failed request leaves the preferences and the screen as they were.
     */
    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!this.isInEditMode()) {
            this.autoLayoutHelper.adjustChildren();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置企业id
     */
    public void setCorporationId(String id){
        corporationId = id;
    }

}
