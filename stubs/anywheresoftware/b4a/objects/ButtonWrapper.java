// Stand-in for B4A's Button (served by no registry).
package anywheresoftware.b4a.objects;

/**
 * Initialize throws here because newView is not overridden, while B4A's Button.Initialize creates
 * a button.
 */
public class ButtonWrapper extends ViewWrapper<android.widget.Button> {
}
