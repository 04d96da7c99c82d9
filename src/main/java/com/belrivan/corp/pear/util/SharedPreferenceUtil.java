package com.belrivan.corp.pear.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    private static String name;
    private static SPhelper helper;

    public static SPhelper getPreferences(Context context,String Name){
        if(helper!=null&&name.equals(Name)) {
            return helper;
        }else {
            name=Name;
            helper=new SPhelper(context,Name);
            return helper;
        }
    }

    public static class SPhelper{

        Context context;
        String name;
        SharedPreferences preferences;

        SPhelper(Context Context,String Name){
            context=Context;
            name=Name;
            this.preferences=context.getSharedPreferences(this.name,0);
        }

        public void clear(){
            SharedPreferences.Editor editor=preferences.edit();
            editor.clear();
            editor.commit();
        }

        public void putBooleanValue(String Key,Boolean value){
            SharedPreferences.Editor editor=preferences.edit();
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

    }

}
