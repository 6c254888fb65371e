package com.cyvomex.phone_runze.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.app.Global;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 公共工具类：日期、数字格式、校验、屏幕、图片加载等
 */
public class CyvoMexUtil {

    /**
     * 上次点击时间，用于防止重复点击
     */
    private static long mLastClickTime;

    private CyvoMexUtil() {
    }

    /* ---------------- 日期 ---------------- */

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static String getFormatCurMonth() {
        return pad2(getCurrentMonth());
    }

    public static String getFormatCurDay() {
        return pad2(getCurrentDay());
    }

    public static String getFormatCurHour() {
        return pad2(getCurrentHour());
    }

    public static String getFormatCurMinute() {
        return pad2(getCurrentMinute());
    }

    /**
     * 某年某月的天数，month 1 to 12
     */
    public static int getCurrentDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * "yyyy-MM"
     */
    public static String changeFormat(int year, int month) {
        return year + "-" + pad2(month);
    }

    /**
     * "yyyy-MM-dd"; callers read it back by position (0-4, 5-7, 8-10)
     */
    public static String changeFormat(int year, int month, int day) {
        return year + "-" + pad2(month) + "-" + pad2(day);
    }

    /**
     * Strategy times are stored as digits without leading zeros; model gives their layout, the
     * same texts the strategy screens write: 2 daily "HH:mm" (830 to "08:30"), 3 monthly
     * "dd日\t\tHH:mm", 4 yearly "MM-dd\t\tHH:mm". Other models return the digits as they are.
     */
    public static String formatTime(String time, int model) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        if (model == 2) {
            t = padLeft(t, 4);
            return t.substring(0, 2) + ":" + t.substring(2, 4);
        } else if (model == 3) {
            t = padLeft(t, 6);
            return t.substring(0, 2) + "日\t\t" + t.substring(2, 4) + ":" + t.substring(4, 6);
        } else if (model == 4) {
            t = padLeft(t, 8);
            return t.substring(0, 2) + "-" + t.substring(2, 4) + "\t\t" + t.substring(4, 6) + ":" + t.substring(6, 8);
        }
        return t;
    }

    /**
     * A yyyyMMddHHmmss number to "yyyy-MM-dd HH:mm:ss"; text in another form is returned as it is.
     */
    public static String formatDate(String time) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(in.parse(time.trim()));
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * "HH:mm"
     */
    public static String timeFormat(int hour, int minute) {
        return pad2(hour) + ":" + pad2(minute);
    }

    /**
     * 1 is Monday through 7 Sunday, as AddBuildInfoActivity stores them; others give "请选择".
     */
    public static String changeIntToWeek(int week) {
        String[] weeks = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        if (week >= 1 && week <= 7) {
            return weeks[week - 1];
        }
        return "请选择";
    }

    /**
     * Calendar grid of the month of date: 42 cells (6 weeks, Sunday first), the day number in
     * the month's cells and 0 in the others. A null date means the current month.
     */
    public static List<Integer> getCalDate(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        int first = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            int day = i - first + 1;
            cells.add(day >= 1 && day <= days ? day : 0);
        }
        return cells;
    }

    /* ---------------- 数字 ---------------- */

    /**
     * 能耗数值显示：10000 及以上换算为“万”，其余保留至多两位小数
     */
    public static String kwhToOther(Context context, float value) {
        if (Math.abs(value) >= 10000) {
            return kwhChangeUnit(value) + context.getString(R.string.unit_wan_str);
        }
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 换算为“万”的数值，两位小数（单位由调用方显示）
     */
    public static String kwhChangeUnit(float value) {
        return format2Decimal(value / 10000d);
    }

    /**
     * 千分位显示，如 "12345.6" 为 "12,345.6"；非数字原样返回
     */
    public static String formatNumber(String num) {
        try {
            return new DecimalFormat("#,##0.##").format(Double.parseDouble(num));
        } catch (Exception e) {
            return num;
        }
    }

    public static String format2Decimal(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 饼图百分比，两位小数
     */
    public static String DecimalFormat(float value) {
        return format2Decimal(value);
    }

    /* ---------------- 校验 ---------------- */

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * True when the text is NOT a mobile number (StaffDetailsActivity rejects the input on true).
     */
    public static boolean checkIsPhoneNum(String phone) {
        return phone == null || !phone.trim().matches("^1[3-9]\\d{9}$");
    }

    /**
     * True for a usable contact number: a mobile number or a fixed line (area code optional).
     */
    public static boolean checkMobileNumber(String phone) {
        if (phone == null) {
            return false;
        }
        String p = phone.trim();
        return p.matches("^1[3-9]\\d{9}$") || p.matches("^(0\\d{2,3}-?)?\\d{7,8}$");
    }

    /**
     * True for a tap within 500 ms of the previous one.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long diff = now - mLastClickTime;
        if (diff >= 0 && diff < 500) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }

    public static boolean isHave(String[] arr, String s) {
        if (arr == null) {
            return false;
        }
        for (String a : arr) {
            if (a != null && a.equals(s)) {
                return true;
            }
        }
        return false;
    }

    /* ---------------- 应用与屏幕 ---------------- */

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A colour resource through the application context.
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(Global.getApplication(), resId);
    }

    /**
     * Dims the activity window behind a popup (1.0f restores it).
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        if (alpha == 1.0f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Translucent status bar over the layout; fillView takes the status bar's height so the
     * content below it stays clear.
     */
    public static void setStateBar4Relative(Activity activity, View fillView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (fillView != null) {
            int height = 0;
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                height = activity.getResources().getDimensionPixelSize(id);
            }
            ViewGroup.LayoutParams params = fillView.getLayoutParams();
            if (params != null) {
                params.height = height;
                fillView.setLayoutParams(params);
            }
            fillView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back from an edit screen: with unsaved changes asks first (HintOutDialog finishes on
     * confirm), otherwise finishes.
     */
    public static void checkIsUpdate(Activity activity, boolean isUpdate) {
        if (isUpdate) {
            new HintOutDialog(activity).show();
        } else {
            activity.finish();
        }
    }

    /* ---------------- 图片 ---------------- */

    public static void loadImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImage(String url, int placeholder, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Loads with the fragment's lifecycle, so the request stops with the fragment.
     */
    public static void loadImage(String url, int placeholder, ImageView imageView, Fragment fragment) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(fragment).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * size: width and height in px
     */
    public static void loadImage(String url, int size, int placeholder, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(imageView.getContext()).load(url).override(size, size).centerCrop()
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Network icon shown as it is (no crop).
     */
    public static void loadImageUrl(String url, int placeholder, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(imageView.getContext()).load(url).dontAnimate().fitCenter()
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Lowers the JPEG quality until the image is at most maxKb kilobytes.
     */
    public static Bitmap compressByQuality(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.toByteArray().length / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }

    /* ---------------- 其它 ---------------- */

    /**
     * Grid entries for the manage centre: the services, then the "更多服务" cell, then blank
     * cells (empty name and icon) up to a full row of four.
     */
    public static List<ServeInfo> loopServeInfo(List<ServeInfo> serveInfos) {
        List<ServeInfo> list = new ArrayList<>(serveInfos);
        list.add(newServeInfo("更多服务"));
        while (list.size() % 4 != 0) {
            list.add(newServeInfo(""));
        }
        return list;
    }

    private static ServeInfo newServeInfo(String name) {
        ServeInfo info = new ServeInfo();
        info.setName(name);
        info.setIcon("");
        info.setText("");
        return info;
    }

    /**
     * Saves an object (Serializable, or null) in SharedPreferences file/key as Base64 of its
     * Java serialization; null removes the key.
     */
    public static void saveClass(Context context, String file, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (object == null) {
            sp.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String pad2(int n) {
        return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
    }

    private static String padLeft(String s, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < len; i++) {
            sb.append('0');
        }
        return sb.append(s).toString();
    }
}
