// Stand-in for com.cyjh.util.SharepreferenceUtil: values in the named SharedPreferences file; lists as JSON.
package com.cyjh.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class SharepreferenceUtil {

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getSharePreString(Context context, String file, String key, String def) {
        return prefs(context, file).getString(key, def);
    }

    public static boolean getSharePreBoolean(Context context, String file, String key, boolean def) {
        return prefs(context, file).getBoolean(key, def);
    }

    public static int getSharePreInt(Context context, String file, String key, int def) {
        return prefs(context, file).getInt(key, def);
    }

    public static void putSharePreStr(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void putSharePreBoolean(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the list as {"type": element class name, "list": [...]}, so jsonToList can give back
     * elements of the class that was saved.
     */
    public static void saveArray(Context context, String file, String key, List<?> list) {
        JsonObject obj = new JsonObject();
        Gson gson = new Gson();
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            obj.addProperty("type", list.get(0).getClass().getName());
        }
        obj.add("list", list == null ? new JsonArray() : gson.toJsonTree(list));
        putSharePreStr(context, file, key, obj.toString());
    }

    /** Reads back a string written by saveArray; null for an empty string. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonToList(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
        List<T> result = new ArrayList<T>();
        if (!obj.has("type")) {
            return result;
        }
        Class<?> cls;
        try {
            cls = Class.forName(obj.get("type").getAsString());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Gson gson = new Gson();
        for (JsonElement e : obj.getAsJsonArray("list")) {
            result.add((T) gson.fromJson(e, cls));
        }
        return result;
    }
}
