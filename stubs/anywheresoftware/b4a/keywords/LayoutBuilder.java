// Stand-in for B4A's layout loader (served by no registry): inflates res/layout/<name>.xml into the
// activity, binds its views to the module's `_<id>` fields, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
    private static double scaleRate;
    private static int layoutWidth, layoutHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's position, size and text for the size of the layout being loaded. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        float scale = (float) (1 + scaleRate * ((layoutWidth + layoutHeight) / ((320 + 430) * Common.Density) - 1));
        for (ViewWrapperAndAnchor v : views.values()) {
            View view = v.vw.getObject();
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
            lp.x = (int) (lp.x * scale);
            lp.y = (int) (lp.y * scale);
            lp.width = (int) (lp.width * scale);
            lp.height = (int) (lp.height * scale);
            view.setLayoutParams(lp);
            if (view instanceof TextView)
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) view).getTextSize() * scale);
        }
    }

    @SuppressWarnings("unchecked")
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context context = ba.context;
        int first = parent.getChildCount();
        // An Android XML layout resource is used here, whereas B4A loads designer layouts from
        // .bal files.
        LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier(name, "layout", context.getPackageName()), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        // Only views added directly to parent get bound here, whereas B4A binds every view of a
        // layout, including nested ones.
        for (int i = first; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            String id = context.getResources().getResourceEntryName(view.getId());
            for (Field f : ba.activity.getClass().getFields()) {
                if (f.getName().equals("_" + id) && ViewWrapper.class.isAssignableFrom(f.getType())) {
                    ViewWrapper<View> wrapper = (ViewWrapper<View>) f.getType().getConstructor().newInstance();
                    wrapper.setObject(view);
                    wrapper.innerInitialize(ba, id);
                    f.set(ba.activity, wrapper);
                    views.put(id, new ViewWrapperAndAnchor(wrapper));
                }
            }
        }
        layoutWidth = parent.getWidth();
        layoutHeight = parent.getHeight();
        Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, layoutWidth, layoutHeight, Common.Density);
    }
}
