/*
 * Settings screen for shake check-in, check-in notifications and two minute values, labelled
 * go-to-work and get-off-work, each kept between 0 and 60. onCreate opens the "settings"
 * preferences and remembers the host if it is a MainActivity. onCreateView binds the views, loads
 * both minute values from PearUserInfoUtil, then restores switch states and button visibility.
 * Every minute change, whether from the plus and minus buttons or the picker dialog, ends in
 * refreshTimeSettings, which redraws the labels, saves both values and broadcasts a change when
 * notifications are on.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.ContactUsActivity;
import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.services.AlarmService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.SharedPreferenceUtil.SPhelper;
import com.belrivan.corp.pear.util.UIUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SetFragment extends FirstHierarchyFragmentBackToCheckInFragment {
    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.swi_shake)
    Switch mSwiShake;
    @Bind(R.id.swi_notify)
    Switch mSwiNotify;
    @Bind(R.id.tv_goToWorkTime)
    TextView mTvGoToWorkTime;
    @Bind(R.id.tv_getOffWorkTime)
    TextView mTvGetOffWorkTime;
    @Bind(R.id.arl_minus_goToWork)
    AutoRelativeLayout mArlGoToWorkTimeDecrease;
    @Bind(R.id.arl_minus_getOffWork)
    AutoRelativeLayout mArlGetOffWorkTimeDecrease;
    @Bind(R.id.iv_add_goToWork)
    ImageView mIvGoToWorkTimeIncrease;
    @Bind(R.id.iv_add_getOffWork)
    ImageView mIvGetOffWorkTimeIncrease;
    @Bind(R.id.all_goToWorkTime)
    AutoLinearLayout mAllGoToWorkTimeSet;
    @Bind(R.id.all_getOffWorkTime)
    AutoLinearLayout mAllGetOffWorkTimeSet;

    /**
     * Stores the two switch states as strings under "canShake" and "canNotify"; it is opened in
     * onCreate, so it is set before onCreateView runs.
     */
    private SPhelper preferences;
    /**
     * Null when the host activity is not a MainActivity; the back buttons check for that before
     * using it.
     */
    private MainActivity mainActivity;

    /**
     * In-memory copies of the saved minute values. The plus and minus handlers and the picker all
     * keep them within minMinutes to maxMinutes.
     */
    int goToWorkMinutes;
    int getOffWorkMinutes;

    /**
     * Because these are private final ints with constant initializers, they are compile-time
     * constants, which is what lets the confirm handler use them as switch case labels.
     */
    private final int goToWorkPickerId = 1;
    private final int getOffWorkPickerId = 2;
    private final int minMinutes = 0;
    private final int maxMinutes = 60;

    /**
     * Opens a dialog whose picker starts at originMinutes; whichPicker decides which of the two
     * minute values Confirm overwrites.
     */
    private void showMinutePicker(int originMinutes, final int whichPicker) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = View.inflate(getContext(), R.layout.picker_dialog_minute, null);
        final NumberPicker minutesPicker = (NumberPicker) view.findViewById(R.id.picker_minute);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        minutesPicker.setMinValue(minMinutes);
        minutesPicker.setMaxValue(maxMinutes);
        minutesPicker.setValue(originMinutes);
        // Takes focus away from the picker's first child view so that child cannot hold focus
        // while the dialog is open.
        minutesPicker.getChildAt(0).setFocusable(false);

        builder.setView(view);

        final AlertDialog dialog = builder.create();

        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        //确认
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch first shows both step buttons, then hides the one that has hit a
                // bound. For example, picking 60 hides only the increase icon, and picking 0 hides
                // only the decrease button.
                switch (whichPicker) {
                    case goToWorkPickerId:
                        goToWorkMinutes = minutesPicker.getValue();

                        mArlGoToWorkTimeDecrease.setVisibility(View.VISIBLE);
                        mIvGoToWorkTimeIncrease.setVisibility(View.VISIBLE);

                        if (goToWorkMinutes == 0) {
                            mArlGoToWorkTimeDecrease.setVisibility(View.GONE);
                        } else if (goToWorkMinutes == 60) {
                            mIvGoToWorkTimeIncrease.setVisibility(View.GONE);
                        }
                        break;
                    case getOffWorkPickerId:
                        getOffWorkMinutes = minutesPicker.getValue();

                        mArlGetOffWorkTimeDecrease.setVisibility(View.VISIBLE);
                        mIvGetOffWorkTimeIncrease.setVisibility(View.VISIBLE);

                        if (getOffWorkMinutes == 0) {
                            mArlGetOffWorkTimeDecrease.setVisibility(View.GONE);
                        } else if (getOffWorkMinutes == 60) {
                            mIvGetOffWorkTimeIncrease.setVisibility(View.GONE);
                        }
                        break;
                }

                // The new value is saved and broadcast through refreshTimeSettings before the
                // dialog closes; Cancel skips this and leaves the value unchanged.
                refreshTimeSettings();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static BaseFragment newInstance() {
        return new SetFragment();
    }

    /**
     * Every minute change must pass through here so the labels, the stored values and any listener
     * of the broadcast stay in step. The broadcast depends on the notify switch, so this has to
     * run after that switch has been restored.
     */
    final void refreshTimeSettings() {
        mTvGoToWorkTime.setText(goToWorkMinutes + "(分钟)");
        mTvGetOffWorkTime.setText(getOffWorkMinutes + "(分钟)");

        PearUserInfoUtil.setGoToWorkMinutes(goToWorkMinutes);
        PearUserInfoUtil.setGetOffWorkMinutes(getOffWorkMinutes);

        //若开着通知,则设置改变后立即发送广播
        if (mSwiNotify.isChecked()) {
            broadcastSettingChanged();
        }
    }

    //发送广播提示已更改设置
    private void broadcastSettingChanged() {
        // Sends a fixed action string through sendBroadcast, which it inherits, to signal that the
        // settings changed.
        sendBroadcast("com.belrivan.corp.pear.user_set_changed");
    }

    private void restoreState() {
        // Sets mTvState's height to the status bar height so the content below it starts under the
        // status bar.
        mTvState.setHeight(UIUtils.getStatusBarHeight(getContext()));

        // A missing key reads as the default "shakeCheckIn", so on first run the switch starts on
        // and that value is then written back. A stored value other than the two known strings
        // leaves the switch as the layout set it.
        if (preferences.getString("canShake", "shakeCheckIn")
                .equals("shakeCheckIn")) {
            mSwiShake.setChecked(true);
            preferences.putString("canShake", "shakeCheckIn");
        } else if (preferences.getString("canShake", "shakeCheckIn").
                equals("notShakeCheckIn")) {
            mSwiShake.setChecked(false);
        }

        // As with shake, a missing "canNotify" key matches the first branch. The second lookup's
        // default therefore only matters for a stored value, and a value that matches neither
        // branch changes neither the switch nor the time rows.
        if (preferences.getString("canNotify", "notifyCheckIn")
                .equals("notifyCheckIn")) {
            mSwiNotify.setChecked(true);
            showWorkTimeSettings();
            preferences.putString("canNotify", "notifyCheckIn");
        } else if (preferences.getString("canNotify", "notNotifyCheckIn").
                equals("notNotifyCheckIn")) {
            mSwiNotify.setChecked(false);
            hideWorkTimeSettings();
        }

        // This call saves the loaded values back, and it broadcasts if notifications were restored
        // as on; it depends on loadTimeSettings having run first.
        refreshTimeSettings();

        // Only hides buttons at the bounds and never sets them visible, relying on the freshly
        // inflated layout. With goToWorkMinutes 60, only the go-to-work increase icon is hidden.
        if (goToWorkMinutes == 0) {
            mArlGoToWorkTimeDecrease.setVisibility(View.GONE);
        }
        if (goToWorkMinutes == 60) {
            mIvGoToWorkTimeIncrease.setVisibility(View.GONE);
        }
        if (getOffWorkMinutes == 0) {
            mArlGetOffWorkTimeDecrease.setVisibility(View.GONE);
        }
        if (getOffWorkMinutes == 60) {
            mIvGetOffWorkTimeIncrease.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before restoreState, which otherwise would display and save the fields' initial
     * zeros.
     */
    private void loadTimeSettings() {
        goToWorkMinutes = PearUserInfoUtil.getGoToWorkMinutes();
        getOffWorkMinutes = PearUserInfoUtil.getGetOffWorkMinutes();
    }

    private void showWorkTimeSettings() {
        mAllGetOffWorkTimeSet.setVisibility(View.VISIBLE);
        mAllGoToWorkTimeSet.setVisibility(View.VISIBLE);
    }

    private void hideWorkTimeSettings() {
        mAllGetOffWorkTimeSet.setVisibility(View.GONE);
        mAllGoToWorkTimeSet.setVisibility(View.GONE);
    }

    private void showLogoutConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getResources().getString(R.string.are_you_sure_logout));
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RetrofitUtils.logout(activity);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Both the switches and the buttons share this one handler; the branch is chosen by the id of
     * the clicked view.
     */
    @OnClick({R.id.swi_shake, R.id.arl_back, R.id.ll_back,
            R.id.tv_logout, R.id.tv_contact_us, R.id.swi_notify,
            R.id.arl_minus_goToWork, R.id.arl_add_goToWork,
            R.id.arl_goToWorkTime, R.id.arl_minus_getOffWork,
            R.id.arl_add_getOffWork, R.id.arl_getOffWorkTime})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.swi_shake:
                // When the click listener runs, the switch has already toggled, so isChecked gives
                // the new state that gets stored.
                if (mSwiShake.isChecked()) {
                    preferences.putString("canShake", "shakeCheckIn");
                } else {
                    preferences.putString("canShake", "notShakeCheckIn");
                }
                break;
            case R.id.swi_notify:
                if (mSwiNotify.isChecked()) {
                    // Turning notifications on broadcasts the current settings right away; turning
                    // them off cancels the alarm instead and hides the time rows.
                    broadcastSettingChanged();
                    showWorkTimeSettings();
                    preferences.putString("canNotify", "notifyCheckIn");
                } else {
                    AlarmService.cancelAlarm();
                    hideWorkTimeSettings();
                    preferences.putString("canNotify", "notNotifyCheckIn");
                }
                break;
            case R.id.arl_minus_goToWork:
                // A decrease below 1 does nothing. Tracing 1: the value drops to 0, matches
                // minMinutes, and the decrease button hides. The increase icon is shown in every
                // case, since after a decrease the value is below 60.
                if (goToWorkMinutes >= 1) {
                    goToWorkMinutes--;
                    refreshTimeSettings();
                }
                if (goToWorkMinutes == minMinutes) {
                    mArlGoToWorkTimeDecrease.setVisibility(View.GONE);
                    refreshTimeSettings();
                }
                mIvGoToWorkTimeIncrease.setVisibility(View.VISIBLE);
                break;
            case R.id.arl_add_goToWork:
                // Mirrors the decrease case. Tracing 59: the value rises to 60, matches
                // maxMinutes, and the increase icon hides. The decrease button is always shown
                // afterwards, since the value is then above 0.
                if (goToWorkMinutes <= 59) {
                    goToWorkMinutes++;
                    refreshTimeSettings();
                }
                if (goToWorkMinutes == maxMinutes) {
                    mIvGoToWorkTimeIncrease.setVisibility(View.GONE);
                    refreshTimeSettings();
                }
                mArlGoToWorkTimeDecrease.setVisibility(View.VISIBLE);
                break;
            case R.id.arl_minus_getOffWork:
                if (getOffWorkMinutes >= 1) {
                    getOffWorkMinutes--;
                    refreshTimeSettings();
                }
                if (getOffWorkMinutes == minMinutes) {
                    mArlGetOffWorkTimeDecrease.setVisibility(View.GONE);
                    refreshTimeSettings();
                }
                mIvGetOffWorkTimeIncrease.setVisibility(View.VISIBLE);
                break;
            case R.id.arl_add_getOffWork:
                if (getOffWorkMinutes <= 59) {
                    getOffWorkMinutes++;
                    refreshTimeSettings();
                }
                if (getOffWorkMinutes == maxMinutes) {
                    mIvGetOffWorkTimeIncrease.setVisibility(View.GONE);
                    refreshTimeSettings();
                }
                mArlGetOffWorkTimeDecrease.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_logout:
                showLogoutConfirm();
                break;
            case R.id.tv_contact_us:
                startActivity(new Intent(activity, ContactUsActivity.class));
                break;
            case R.id.arl_back:
            // Both back controls share this branch; it does nothing when the host was not a
            // MainActivity.
            case R.id.ll_back:
                if (mainActivity != null) {
                    mainActivity.backToCheckIn();
                }
                break;
            case R.id.arl_goToWorkTime:
                // The picker opens at the current value, and its Confirm handler is what writes
                // the value back.
                showMinutePicker(goToWorkMinutes, goToWorkPickerId);
                break;
            case R.id.arl_getOffWorkTime:
                showMinutePicker(getOffWorkMinutes, getOffWorkPickerId);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before onCreateView, which needs it in restoreState and in the switch handlers.
        preferences = SharedPreferenceUtil.getSPhelper(getContext(), "settings");

        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set, container, false);
        // Views must be bound before the calls below, since restoreState writes to the bound
        // fields.
        ButterKnife.bind(this, view);

        loadTimeSettings();
        restoreState();

        return view;
    }
}
