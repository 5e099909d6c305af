// Stand-in for B4A's Core keywords (served by no registry): toasts, dialogs, Sleep, activities and bitmaps
// on real Android calls.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

@SuppressWarnings("deprecation")
public class Common {
    public static float Density = 1;

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Resumes the sub on the main looper after the given milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, long milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    sub.resume(ba, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        ProgressDialog dialog = new ProgressDialog(ba.context);
        dialog.setMessage(text);
        dialog.setCancelable(cancelable);
        dialog.show();
        Msgbox.progressDialog = dialog;
    }

    public static void ProgressDialogHide() {
        Msgbox.dismiss(true);
    }

    /** Starts the activity module's class from the current activity. */
    public static void StartActivity(BA ba, Object activity) {
        BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        Context context = current == null ? ba.context : current.activity;
        // Only a Class works here; B4A's StartActivity also takes an activity name or an Intent,
        // which this cast rejects.
        Intent intent = new Intent(context, (Class<?>) activity);
        if (current == null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.open(dir, fileName)) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }
}
