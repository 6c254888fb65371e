/*
 * Base for request objects that turn their own fields into a query string of name=value pairs
 * joined by '&'. getProperty reads the fields declared on the runtime class and then those
 * declared on its direct superclass, and fetches each value by reflectively calling the public
 * getter named 'get' plus the field name with its first letter capitalised. A missing getter puts
 * an error text in place of the value instead of failing.
 */
package com.cyvomex.phone_runze.common.model;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseRequestInfo implements Serializable {

    /**
     * 客户端类型
     */
    private String DeviceType = "Android";


    public String toPrames() throws Exception {

        return getProperty();
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }


    /**
     * 反射
     */
    public String getProperty() throws Exception {
        @SuppressWarnings("rawtypes")
        Class c = this.getClass();
        Field[] fields = c.getDeclaredFields();
        StringBuffer sb = new StringBuffer();
        Class superClass = c.getSuperclass();
        Field superFields[] = superClass.getDeclaredFields();
        // Runtime-class fields come first, and '&' is left out only before the first of them,
        // while superclass fields always get a leading '&'; a subclass with one field Page whose
        // getter returns 1 gives Page=1&DeviceType=Android. Called on BaseRequestInfo itself, the
        // superclass is Object and adds nothing.
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            String name = field.getName();
            Object object = invokeMethod(name, null);
            if (i != 0) {
                sb.append("&");
            }
            sb.append(name + "=" + object);
        }
        for (int i = 0; i < superFields.length; i++) {
            Field field = superFields[i];
            String name = field.getName();
            Object object = invokeMethod(name, null);
            sb.append("&" + name + "=" + object);
        }
        return sb.toString();
    }

    private Object invokeMethod(String property, Object[] args)
            throws Exception {
        @SuppressWarnings("rawtypes")
        Class ownerClass = this.getClass();
        // 将属性首字母大写
        property = property.substring(0, 1).toUpperCase() + property.substring(1);
        Method method = null;
        // 得到get方法
        try {
            method = ownerClass.getMethod("get" + property);
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
            // The text becomes the value, so the query string holds name= followed by this
            // message.
            return " can't find 'get" + property + "' method";
        }
        return method.invoke(this);
    }
}
