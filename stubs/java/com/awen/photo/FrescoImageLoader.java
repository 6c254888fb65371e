// Stand-in for the photo picker's FrescoImageLoader: there is no Fresco here, so nothing to set up.
package com.awen.photo;

import android.content.Context;

public class FrescoImageLoader {
    public static void init(Context context) {
    }
}
