// Stand-in for B4A's view wrappers (served by no registry): a real Android view whose clicks raise
// `<event>_click` in the module, with the view as sender.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

/**
 * Only `<event>_click` is wired here, while B4A also raises `<event>_longclick` when that sub
 * exists.
 */
public class ViewWrapper<T extends View> {
    public static int lastId;
    private T view;

    /** Views that code creates; a layout creates the others. */
    protected T newView(Context context) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " comes from a layout");
    }

    public void Initialize(BA ba, String eventName) {
        setObject(newView(ba.context));
        view.setId(++lastId);
        innerInitialize(ba, eventName);
    }

    public void innerInitialize(final BA ba, String eventName) {
        final String sub = eventName + "_click";
        if (ba.subExists(sub))
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ba.raiseEvent(v, sub);
                }
            });
    }

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public int getHeight() {
        return view.getLayoutParams().height;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.setLayoutParams(lp);
    }

    public void setBackground(Drawable background) {
        view.setBackground(background);
    }
}
