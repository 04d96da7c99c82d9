/*
 * Maps a layout resource to its binding class by reflection and binds a view through that class's
 * static bind method. getDataBinder turns the layout's entry name into a class name under the
 * app's databinding package. getLayoutId goes the other way, from a view tag back to a layout id,
 * resolving resources through the application context.
 */
package android.databinding;

import android.content.Context;
import android.view.View;

import com.belrivan.corp.pear.application.AttendanceApplication;

/**
 * The data-binding compiler would generate this class for the app: it finds the binding class of a layout
 * ("layout/item_checkin_record_0" → com.belrivan.corp.pear.databinding.ItemCheckinRecordBinding) and binds the view.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each underscore-separated part gets its first letter capitalized: "activity_guide"
        // becomes ActivityGuide, then ActivityGuideBinding.
        String layout = view.getResources().getResourceEntryName(layoutId);
        StringBuilder name = new StringBuilder("com.belrivan.corp.pear.databinding.");
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(name.append("Binding").toString())
                    .getMethod("bind", View.class, DataBindingComponent.class)
                    .invoke(null, view, bindingComponent);
        } catch (ClassNotFoundException e) {
            // A layout with no binding class yields null rather than an error. This catch has to
            // come first, because ClassNotFoundException is itself a ReflectiveOperationException.
            return null;
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, such as a class without a matching static bind method,
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // Null tags and tags without the "layout/" prefix map to 0.
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        Context context = AttendanceApplication.getAppContext();
        // Drops the prefix and everything from the last underscore on, so
        // "layout/activity_guide_0" gives "activity_guide". getIdentifier returns 0 when no such
        // layout exists.
        String layout = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        return context.getResources().getIdentifier(layout, "layout", context.getPackageName());
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
