// Stand-in for com.cyjh.util.MemoryUtil: whether external storage is mounted.
package com.cyjh.util;

import android.os.Environment;

public class MemoryUtil {

    public static boolean ExistSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
