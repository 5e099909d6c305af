// Stand-in for B4A's Phone library (served by no registry): only its ContentChooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class Phone {
    /** Lets the user pick content; raises `<event>_result(success, dir, fileName)`, readable by File. */
    public static class ContentChooser {
        private String sub;

        public void Initialize(String eventName) {
            sub = eventName + "_result";
        }

        public void Show(final BA ba, String mimeType, String title) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult(new BA.IOnActivityResult() {
                @Override
                public void ResultArrived(int resultCode, Intent intent) {
                    if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null)
                        ba.raiseEventFromUI(ContentChooser.this, sub, true, File.ContentDir, intent.getData().toString());
                    else
                        ba.raiseEventFromUI(ContentChooser.this, sub, false, "", "");
                }
            }, Intent.createChooser(pick, title));
        }
    }
}
