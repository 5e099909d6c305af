// Stand-in for B4A's ScrollView (served by no registry).
package anywheresoftware.b4a.objects;

/**
 * Initialize throws here because newView is not overridden, unlike B4A.
 */
public class ScrollViewWrapper extends ViewWrapper<android.widget.ScrollView> {
}
