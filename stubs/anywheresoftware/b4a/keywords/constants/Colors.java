// Stand-in for B4A's Colors keywords (served by no registry).
package anywheresoftware.b4a.keywords.constants;

/**
 * B4A defines many more colors than these two.
 */
public class Colors {
    public static final int Black = 0xFF000000;
    public static final int Green = 0xFF00FF00;
}
