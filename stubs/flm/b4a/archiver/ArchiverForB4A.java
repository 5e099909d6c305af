// Stand-in for the Archiver library for B4A (served by no registry): unzips on a background thread.
package flm.b4a.archiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import anywheresoftware.b4a.BA;

/**
 * eventName is ignored, so nothing marks the end of the unzip, while the Archiver library raises
 * `<event>_UnZipDone` when it finishes.
 */
public class ArchiverForB4A {
    public void AsyncUnZip(BA ba, final String dir, final String zipName, final String destDir, String eventName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    unzip(new File(dir, zipName), new File(destDir));
                } catch (IOException e) {
                    BA.LogInfo("unzip failed: " + e);
                }
            }
        }, "AsyncUnZip").start();
    }

    private static void unzip(File zip, File dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                File f = new File(dest, e.getName());
                if (e.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                f.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(f)) {
                    for (int n; (n = in.read(buffer)) > 0;)
                        out.write(buffer, 0, n);
                }
            }
        }
    }
}
