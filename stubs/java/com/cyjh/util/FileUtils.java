// Stand-in for com.cyjh.util.FileUtils: file deletion.
package com.cyjh.util;

import java.io.File;

public class FileUtils {

    public static boolean delFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
