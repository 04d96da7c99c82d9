/*
 * Checks and requests runtime permissions and places phone calls, holding a call back until
 * CALL_PHONE is granted. The two call methods store the number in a static field and, when the
 * permission is missing, request it with code 1. The host's permission-result callback must then
 * pass its arguments to onActivityPermissionResult or onFragmentPermissionResult, which redial the
 * stored number once it is granted. Both paths share that field, so the latest call's number is
 * the one redialled.
 */
package com.belrivan.corp.pear.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

public class PermissionCheckUtil {
    public final static String TAG = PermissionCheckUtil.class.getSimpleName();
    /**
     * Set on every call attempt before any check, even when the number is null or empty.
     */
    private static String pendingPhoneNumber;

    //context request
    public static int checkPermissionsForRequest(Activity context, int permissionCode){
        // Returns 0 when the permission is already held. It returns -1 when a request has just
        // been started or the code is not 2, 3 or 5. The grant result arrives later in the
        // activity's onRequestPermissionsResult with the same code.
        int ret = 0;
        switch (permissionCode){
            case 2:
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.READ_PHONE_STATE},permissionCode);
                    ret = -1;
                }
                break;
            case 3:
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Only coarse location is checked, but coarse and fine are requested together.
                    ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION},permissionCode);
                    ret = -1;
                }
                break;
            case 5:
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},permissionCode);
                    ret = -1;
                }
                break;
            default:
                ret = -1;
        }
        return ret;
    }


    //call phone
    public static void onActivityPermissionResult(Activity context, int requestCode, String[] permissions, int[] grantResults)
    {
        // Code 1 is the code the call methods use for CALL_PHONE; other codes are ignored here.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                callPhone(context, pendingPhoneNumber);
        }
    }

    public static void callPhone(Activity context, String phoneNumber) {
        pendingPhoneNumber = phoneNumber;
        // Trims before checking and dialling, while the untrimmed value is the one kept for a
        // retry; the retry trims it again.
        phoneNumber = phoneNumber == null ? null : phoneNumber.trim();
        if ((phoneNumber != null) && (!phoneNumber.equals(""))) {
            Intent target = new Intent("android.intent.action.CALL", Uri.parse("tel:"+phoneNumber));
            if (ActivityCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != 0) {
                ActivityCompat.requestPermissions(context, new String[] { "android.permission.CALL_PHONE" }, 1);
            } else {
                context.startActivity(target);
            }
        }
    }

    public static void onFragmentPermissionResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode==1) {
            if ((grantResults[0] == PackageManager.PERMISSION_GRANTED))
                callPhoneFromFragment(fragment,pendingPhoneNumber);
        }
    }

    public static void callPhoneFromFragment(Fragment fragment,String phoneNumber)
    {
        pendingPhoneNumber = phoneNumber;
        // Unlike callPhone this does not trim, so a number made only of spaces still goes on to
        // dial.
        if(phoneNumber == null || phoneNumber.equals(""))
            return;

        Intent target = new Intent("android.intent.action.CALL",Uri.parse("tel:"+phoneNumber));

        if (ActivityCompat.checkSelfPermission(fragment.getActivity(),Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED) {

            // Requesting through the fragment sends the result to the fragment's
            // onRequestPermissionsResult instead of the activity's.
            fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},1);
        }
        else {
            fragment.getActivity().startActivity(target);
        }
    }

}
