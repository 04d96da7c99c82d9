/*
 * Guide screen that pages through three product tour fragments and shows one dot per page, with
 * the highlight following the selected page. It also offers WeChat login, or opens
 * LoginAndRegisterActivity. onCreate builds the pages and the dots in the same count, so
 * onPageSelected can use the page index directly as the dot index.
 */
package com.belrivan.corp.pear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.belrivan.corp.pear.adapter.GuideActivityViewPagerAdapter;
import com.belrivan.corp.pear.fragment.ProductTourFragment;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：产品介绍，微信登录，手机号登录/注册
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Row of dot views, one per page, in page order.
     */
    private LinearLayout circles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        List<Fragment> pages = new ArrayList<>();
        pages.add(ProductTourFragment.newInstance(R.layout.product_tour_check_in));
        pages.add(ProductTourFragment.newInstance(R.layout.product_tour_attendance));
        pages.add(ProductTourFragment.newInstance(R.layout.product_tour_organization));
        ViewPager pager = (ViewPager) findViewById(R.id.vp_guide);
        pager.setAdapter(new GuideActivityViewPagerAdapter(getSupportFragmentManager(), pages));
        pager.addOnPageChangeListener(this);
        circles = (LinearLayout) findViewById(R.id.ll_circles);
        // Adds one 8 dp square dot per page, so adding a fragment to pages adds its dot too.
        for (int i = 0; i < pages.size(); i++) {
            View circle = new View(this);
            circle.setBackgroundResource(R.drawable.dot_normal);
            circles.addView(circle, new LinearLayout.LayoutParams((int) dpToPx(8), (int) dpToPx(8)));
        }
        // Marks dot 0 for the initially shown page; this has to come after the dots are added, or
        // there would be nothing to highlight.
        onPageSelected(0);
        findViewById(R.id.btn_login_wx).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login_wx) {
            // Builds a WeChat authorization request for the user-info scope. The state string
            // travels with the request so the reply can be matched to it.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "pear_login";
            wxApi.sendReq(req);
        } else {
            // Both the login and the register buttons open the same activity.
            startActivity(new Intent(this, LoginAndRegisterActivity.class));
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Resets every dot and highlights only the one at position; for example, position 2
        // highlights the third dot.
        for (int i = 0; i < circles.getChildCount(); i++) {
            circles.getChildAt(i).setBackgroundResource(i == position ? R.drawable.dot_selected : R.drawable.dot_normal);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
