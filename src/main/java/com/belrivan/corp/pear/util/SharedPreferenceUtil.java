/*
 * Wraps Android SharedPreferences behind SPhelper and keeps one cached helper for the most
 * recently requested file name. getPreferences returns that helper when the name matches and
 * replaces it otherwise, so switching back and forth between two names rebuilds the helper at
 * every switch. getInstance, getSPhelper and getSharedPreferences are aliases of it, and
 * SPhelper's shorter getters and setters delegate to its *Value methods.
 */
package com.belrivan.corp.pear.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    private static String name;
    private static SPhelper helper;

    public static SPhelper getPreferences(Context context,String Name){
        // When the name matches, the context argument is ignored and the helper keeps the context
        // it was first built with.
        if(helper!=null&&name.equals(Name)) {
            return helper;
        }else {
            name=Name;
            helper=new SPhelper(context,Name);
            return helper;
        }
    }

    public static SPhelper getInstance(Context context, String name) {
        return getPreferences(context, name);
    }

    public static SPhelper getSPhelper(Context context, String name) {
        return getPreferences(context, name);
    }

    public static SPhelper getSharedPreferences(Context context, String name) {
        return getPreferences(context, name);
    }

    public static class SPhelper{

        Context context;
        String name;
        SharedPreferences preferences;

        SPhelper(Context Context,String Name){
            context=Context;
            name=Name;
            // Mode 0 is Context.MODE_PRIVATE.
            this.preferences=context.getSharedPreferences(this.name,0);
        }

        public void clear(){
            SharedPreferences.Editor editor=preferences.edit();
            editor.clear();
            // commit writes to disk before returning, and its boolean success result is not passed
            // on.
            editor.commit();
        }

        public void putBooleanValue(String Key,Boolean value){
            SharedPreferences.Editor editor=preferences.edit();
            // The value is unboxed here, so a null Boolean throws NullPointerException.
            editor.putBoolean(Key,value);
            editor.commit();
        }

        public void putStringValue(String key,String value){
            SharedPreferences.Editor editor=preferences.edit();
            editor.putString(key,value);
            editor.commit();
        }

        public Boolean getBooleanValue(String key,Boolean defaultBool){
            return preferences.getBoolean(key,defaultBool);
        }

        public String getStringValue(String key,String defaultString){
            return preferences.getString(key,defaultString);
        }

        public String getString(String key, String defaultString) {
            return getStringValue(key, defaultString);
        }

        public void putString(String key, String value) {
            putStringValue(key, value);
        }

        public void put(String key, String value) {
            putStringValue(key, value);
        }

        public boolean getBoolean(String key, boolean defaultBool) {
            return getBooleanValue(key, defaultBool);
        }

        public void putBoolean(String key, boolean value) {
            putBooleanValue(key, value);
        }

        public void put(String key, boolean value) {
            putBooleanValue(key, value);
        }

    }

}
