/*
 * Top-level attendance-manager screen that routes taps to other screens. onCreate caches the host
 * as MainActivity. onCreateView inflates the menu and, on KitKat and later, pushes the title bar
 * below the status bar. The generated binder sends every button tap to onClick, which either asks
 * MainActivity to return to the check-in fragment or starts another activity. The three statement
 * buttons open the same activity and differ only in an extra.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.AttendanceStatementActivity;
import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.RulesSettingActivity;
import com.belrivan.corp.pear.ShiftManagerActivity;

public class AttendanceManagerFragment extends FirstHierarchyFragmentBackToCheckInFragment {

    @Bind(R.id.title_attendance_manager)
    RelativeLayout mTitleBar;
    private MainActivity mainActivity;
    private Intent intent;

    public static AttendanceManagerFragment newInstance() {

        Bundle args = new Bundle();
        AttendanceManagerFragment fragment = new AttendanceManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Skips the call when mainActivity was never set.
     */
    private void returnToMain() {
        if (mainActivity != null) {
            mainActivity.backToCheckInFragment();
        }
    }

    @OnClick({R.id.back_to_check_in_fragment_in_attendance_manager, R.id.rules_settings,
            R.id.shifts_manager, R.id.daily_statement, R.id.monthly_statement, R.id.company_statement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_to_check_in_fragment_in_attendance_manager:
                //返回首页
                returnToMain();
                // Returns instead of breaking; the effect is the same, since nothing follows the
                // switch.
                return;
            case R.id.rules_settings:
                startActivity(new Intent(getActivity(), RulesSettingActivity.class));
                break;
            case R.id.shifts_manager:
                startActivity(new Intent(getActivity(), ShiftManagerActivity.class));
                break;
            case R.id.daily_statement:
                // statement_choose is passed as a string: "1" for the daily button, "2" for
                // monthly and "3" for company.
                intent = new Intent(getActivity(), AttendanceStatementActivity.class);
                intent.putExtra("statement_choose", "1");
                startActivity(intent);
                break;
            case R.id.monthly_statement:
                intent = new Intent(getActivity(), AttendanceStatementActivity.class);
                intent.putExtra("statement_choose", "2");
                startActivity(intent);
                break;
            case R.id.company_statement:
                intent = new Intent(getActivity(), AttendanceStatementActivity.class);
                intent.putExtra("statement_choose", "3");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast throws ClassCastException if the host is not MainActivity.
        mainActivity = ((MainActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_attendance_manager, container, false);
        ButterKnife.bind(this, v);
        // From KitKat on, the title bar's top margin grows by the status bar height; the cast
        // needs the title bar's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
            int statusBarHeight1 = 0;
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource is missing, which leaves the height at 0
            // and the margin unchanged.
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
            }
            // Example: a top margin of 8 px and a status bar of 63 px give 71 px; the other
            // margins keep their values.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + statusBarHeight1, layoutParams.rightMargin, layoutParams.bottomMargin);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
