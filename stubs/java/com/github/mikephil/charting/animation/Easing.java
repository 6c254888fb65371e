// Stand-in for MPAndroidChart's Easing (animations are not played; the options are kept for callers).
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear
    }
}
