/*
 * Scales sizes from a design layout to the real screen by the ratio of screen pixels to the
 * design_height or design_width integers in the app's manifest meta-data. initialize loads both
 * design sizes and the display metrics into static fields and sets the flag that getRealHeightPx,
 * getRealWidthPx and setViewSize need; before that they return the input unchanged. The
 * ForActivity variants load whatever is still missing on demand. Every method shares the same
 * metrics, captured once.
 */
package com.belrivan.corp.pear.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import timber.log.Timber;

public class Px2RealPxUtil {

    private static int designHeight = 0;
    private static int designWidth = 0;
    private static ApplicationInfo applicationInfo = null;
    private static DisplayMetrics displayMetrics = null;
    private static boolean initialized = false;


    //xml文件中的设计尺寸，这里可以改成dp为单位，切记自己乘以密度
    public static float getRealHeightPx(float designPixel){
        if(initialized){
            // With a design height of 1920 on a screen 2340 pixels high, 100 becomes 2340 * 100 /
            // 1920 = 121.875.
            return displayMetrics.heightPixels*designPixel/designHeight;
        }else {
            Timber.d("Px2RealPxUtil" +
                    "must initialized in creare() method of your luncher activity if you want to invoke Px2RealPxUtil.getRealHeightPx(float) method");
        }
        return designPixel;
    }
    public static float getRealWidthPx(float designPixel){
        if(initialized){
            // With a design width of 750 on a screen 1080 pixels wide, 100 becomes 144.0.
            return displayMetrics.widthPixels*designPixel/designWidth;
        }else {
            Timber.d("Px2RealPxUtil" +
                    "must initialize in creare() method of your luncher activity if you want to invoke Px2RealPxUtil.getRealWidthPx(float) method");
        }
        return designPixel;
    }

    public static float getRealHeightPxForActivity(Activity activity,float designPixel){
        if(activity==null)
            Log.i("Px2RealPxUtil","Method getRealWidthPx(Activity,float) get a null activity");
        else{
            if(applicationInfo==null){
                try {
                    applicationInfo=activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // A design height of 0 counts as not loaded, so the meta-data is read again on every
            // call until a non-zero value turns up.
            if(designHeight==0){
                designHeight=Integer.valueOf(applicationInfo.metaData.getInt("design_height"));
            }
            // The metrics are fetched once here and then reused by every later call, the width
            // methods included.
            if(displayMetrics==null){
                displayMetrics=new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            return displayMetrics.heightPixels*designPixel/designHeight;
        }
        return designPixel;
    }

    public static float getRealWidthPxForActivity(Activity activity,float designPixel){
        if(activity==null)
            Log.i("Px2RealPxUtil","Method getRealWidthPx(Activity,float) get a null activity");
        else{
            if(applicationInfo==null){
                try {
                    applicationInfo=activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if(designWidth==0){
                designWidth=Integer.valueOf(applicationInfo.metaData.getInt("design_width"));
            }
            if(displayMetrics==null){
                displayMetrics=new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            return displayMetrics.widthPixels*designPixel/designWidth;
        }
        return  designPixel;
    }

    /**
     * Must run before the plain getters. Each call reloads everything and replaces any values
     * cached by the ForActivity methods.
     */
    public static void initialize(Activity context){
        try {
            applicationInfo=context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        designHeight=Integer.valueOf(applicationInfo.metaData.getInt("design_height"));
        designWidth=Integer.valueOf(applicationInfo.metaData.getInt("design_width"));
        displayMetrics=new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        initialized=true;
    }

    public static void setViewSize(View view, int designPixel) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Sets both width and height to the width-scaled size, so the view becomes square. A
            // view with no layout params yet is left unchanged.
            params.width = params.height = (int) getRealWidthPx(designPixel);
        }
    }

}
