// Stand-in for B4A's runtime (served by no registry): what an activity module offers its menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
