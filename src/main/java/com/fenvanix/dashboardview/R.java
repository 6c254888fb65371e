package com.fenvanix.dashboardview;

public final class R {
    private R() {}

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0c004c;

        private mipmap() {
        }
    }

    public static final class attr {
        public static final int Unit = 0x7f030000;
        public static final int arcColor = 0x7f03002c;
        public static final int backgroundColor = 0x7f030039;
        public static final int endProgressColor = 0x7f0300a4;
        public static final int maxNumber = 0x7f030148;
        public static final int padding = 0x7f030158;
        public static final int progressColor = 0x7f030173;
        public static final int startNumber = 0x7f0301cf;
        public static final int startProgressColor = 0x7f0301d0;
        public static final int textColor = 0x7f0301fd;
        public static final int tikeCount = 0x7f03020b;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 0x7f050054;
        public static final int colorPrimary = 0x7f050055;
        public static final int colorPrimaryDark = 0x7f050056;
        public static final int PointerColor = 0x7f050001;
        public static final int RED = 0x7f050002;
        public static final int GREEN = 0x7f050000;
        public static final int Yellow = 0x7f050003;
        public static final int white = 0x7f050134;
        public static final int silver = 0x7f050119;
        public static final int sienna = 0x7f050118;
        public static final int slateblue = 0x7f05011b;
        public static final int slategray = 0x7f05011c;
        public static final int series_not_end = 0x7f050111;
        public static final int slategrey = 0x7f05011d;
        public static final int insideBlue = 0x7f0500a2;
        public static final int insideCircle = 0x7f0500a3;
        public static final int leftRight = 0x7f0500a7;
        public static final int outsideBlue = 0x7f0500d8;
        public static final int rightRight = 0x7f050104;
        public static final int shadow = 0x7f050117;
        public static final int skyblue = 0x7f05011a;
        public static final int textColor = 0x7f050129;
        private color() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0d0025;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] DashboardView = {
            0x01010095, 0x0101014f, 0x7f030000, 0x7f03002c, 0x7f030039, 0x7f0300a4, 0x7f030148,
            0x7f030158, 0x7f030173, 0x7f0301cf, 0x7f0301d0, 0x7f0301fd, 0x7f03020b
        };
        public static final int DashboardView_Unit = 0x00000002;
        public static final int DashboardView_android_text = 0x00000001;
        public static final int DashboardView_android_textSize = 0x00000000;
        public static final int DashboardView_arcColor = 0x00000003;
        public static final int DashboardView_backgroundColor = 0x00000004;
        public static final int DashboardView_endProgressColor = 0x00000005;
        public static final int DashboardView_maxNumber = 0x00000006;
        public static final int DashboardView_padding = 0x00000007;
        public static final int DashboardView_progressColor = 0x00000008;
        public static final int DashboardView_startNumber = 0x00000009;
        public static final int DashboardView_startProgressColor = 0x0000000a;
        public static final int DashboardView_textColor = 0x0000000b;
        public static final int DashboardView_tikeCount = 0x0000000c;

        private styleable() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f06004b;
        public static final int activity_vertical_margin = 0x7f06004c;

        private dimen() {
        }
    }
}
