/*
 * Looks up a resource id by type and name through reflection on the app's generated R class,
 * returning 0 when the class, type or field is absent.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;

public class ResourceUtil {

  /**
   * @param context
   *            上下文
   * @param type
   *            资源类型
   * @param name
   *            名称
   * @return 返回Id
   */
  public static int getIdByName(Context context, String type, String name) {
    int id = 0;
    String packageName = context.getPackageName();
    Class<?> r = null;
    try {
      Class<?>[] classes = Class.forName(packageName + ".R").getClasses();
      for (int i = 0; i < classes.length; ++i) {
        // Nested classes are named like com.example.app.R$layout, so splitting on $ and taking
        // index 1 gives the type, here layout.
        if (classes[i].getName().split("\\$")[1].equals(type)) {
          r = classes[i];
          break;
        }
      }
      if (r != null) {
        // The fields are static, so the object passed to getInt is ignored.
        id = r.getField(name).getInt(r);
      }
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    return id;
  }

}
