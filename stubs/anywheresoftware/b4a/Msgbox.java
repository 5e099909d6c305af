// Stand-in for B4A's runtime (served by no registry): the modal dialog of the moment, closed when its
// activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog progressDialog;

    public static void dismiss(boolean includeProgressDialog) {
        if (includeProgressDialog && progressDialog != null) {
            isDismissing = true;
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
