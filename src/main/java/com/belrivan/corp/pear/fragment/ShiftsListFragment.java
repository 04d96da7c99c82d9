/*
 * A dialog that lists the shifts passed in its arguments, leaving out the staff member's current
 * shift. It reports each shift whose modified flag is set when OK is pressed. newInstance stores
 * the list, the current id and the current name under fixed keys, and onCreateDialog reads them
 * back to build the filtered list and the adapter. The dialog title is the current shift's name.
 * Cancel only closes the dialog.
 */
package com.belrivan.corp.pear.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.ShiftListExceptIdAdapter;
import com.belrivan.corp.pear.bean.SimpleShiftInfoBean;

import java.util.ArrayList;

/**
 * 选择班次的对话框（不含员工当前的班次）
 */
public class ShiftsListFragment extends DialogFragment {

    private OnSureClickListener onSureClickListener;
    /**
     * Filled in onCreateDialog, and read again by the OK button, so the button sees the flags as
     * they stand when it is clicked.
     */
    private ArrayList<SimpleShiftInfoBean> shifts;

    public interface OnSureClickListener {
        void onSureClick(int shiftId, String shiftName);
    }

    public static ShiftsListFragment newInstance(ArrayList<SimpleShiftInfoBean> shifts, int currentShiftId, String currentShiftName) {
        ShiftsListFragment fragment = new ShiftsListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("shifts", shifts);
        args.putInt("currentShiftId", currentShiftId);
        args.putString("currentShiftName", currentShiftName);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        onSureClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read with getInt, which gives 0 if the key is missing, so shift id 0 would then be left
        // out.
        int currentShiftId = getArguments().getInt("currentShiftId");
        ArrayList<SimpleShiftInfoBean> all = getArguments().getParcelableArrayList("shifts");
        shifts = new ArrayList<>();
        if (all != null) {
            for (SimpleShiftInfoBean shift : all) {
                if (shift.getShiftId() != currentShiftId) {
                    // Flags are cleared as the dialog is built. Only changes made while it is open
                    // count when OK is pressed.
                    shift.setModified(false);
                    shifts.add(shift);
                }
            }
        }
        View view = View.inflate(getActivity(), R.layout.fragment_shifts_choose, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_shifts_choose);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ShiftListExceptIdAdapter(shifts));
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("currentShiftName"))
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // One callback for each flagged shift, in list order. More than one can
                        // fire, none fires if nothing is flagged, and nothing is reported if no
                        // listener is set.
                        for (SimpleShiftInfoBean shift : shifts) {
                            if (shift.getModified() && onSureClickListener != null) {
                                onSureClickListener.onSureClick(shift.getShiftId(), shift.getShiftName());
                            }
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
