// Stand-in for B4A's File keywords (served by no registry): the app's assets, its internal folder,
// content URIs and plain folders.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Exists, ListFiles and Delete treat AssetsDir and ContentDir as plain folder names here, while
 * B4A's Exists and ListFiles also look into the assets.
 */
public class File {
    private static final String assetsDir = "AssetsDir";
    /** The folder name under which a content URI stands as file name. */
    public static final String ContentDir = "ContentDir";

    public static String getDirAssets() {
        return assetsDir;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static InputStream open(String dir, String fileName) throws Exception {
        if (dir.equals(assetsDir))
            return BA.applicationContext.getAssets().open(fileName);
        if (dir.equals(ContentDir))
            return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws Exception {
        try (InputStream in = open(dirSource, fileSource);
                OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
        }
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static List ListFiles(String dir) {
        List files = new List();
        files.Initialize();
        for (String name : new java.io.File(dir).list())
            files.Add(name);
        return files;
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }
}
