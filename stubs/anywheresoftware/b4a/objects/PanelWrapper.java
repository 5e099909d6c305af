// Stand-in for B4A's Panel (served by no registry): a BALayout that places views where it is told.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

/**
 * Initialize throws here because newView is not overridden, while B4A's Panel.Initialize creates a
 * panel.
 */
@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }
}
