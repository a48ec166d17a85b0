/*
 * Creates the bean through its no-arg constructor, even a private one, then walks the class and
 * its superclasses and copies each non-static field whose name appears in the JSON object. Only
 * int, long, double, float, boolean, String and their boxed forms are set; other field types are
 * skipped. A value of the wrong kind throws JSONException out of set, which ends the walk, so the
 * fields after it keep their defaults and the partly filled bean is returned.
 */
package com.im.pro.ab;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import unnamed.DebugLog;

/** Fills a bean's fields from the JSON values of the same names. */
public final class JsonHelper {

    private static final JsonHelper INSTANCE = new JsonHelper();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    /** A new instance of the class, filled from the JSON; missing or bad JSON leaves its defaults. */
    public <T> T fromJson(String json, Class<T> cls) {
        T bean;
        try {
            java.lang.reflect.Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // A class without a no-arg constructor is a caller error, so it fails loudly instead
            // of returning null.
            throw new IllegalArgumentException(cls + " has no usable no-arg constructor", e);
        }
        // Null or empty JSON yields the default-constructed bean, not null.
        if (json == null || json.isEmpty()) {
            return bean;
        }
        try {
            JSONObject object = new JSONObject(json);
            // Walking up to Object picks up inherited fields. If a subclass field hides a parent
            // field of the same name, both are set from the one JSON value.
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && object.has(field.getName())) {
                        set(bean, field, object);
                    }
                }
            }
        } catch (JSONException e) {
            DebugLog.w("JsonHelper", "bad json for " + cls.getSimpleName());
        }
        return bean;
    }

    private static void set(Object bean, Field field, JSONObject object) throws JSONException {
        String name = field.getName();
        Class<?> type = field.getType();
        field.setAccessible(true);
        try {
            // Example: {"count":"5"} into an int field works because getInt coerces the string to
            // 5, while {"count":"x"} throws JSONException. Float fields go through getDouble and a
            // narrowing cast.
            if (type == int.class || type == Integer.class) field.set(bean, object.getInt(name));
            else if (type == long.class || type == Long.class) field.set(bean, object.getLong(name));
            else if (type == double.class || type == Double.class) field.set(bean, object.getDouble(name));
            else if (type == float.class || type == Float.class) field.set(bean, (float) object.getDouble(name));
            else if (type == boolean.class || type == Boolean.class) field.set(bean, object.getBoolean(name));
            else if (type == String.class) field.set(bean, object.getString(name));
        } catch (IllegalAccessException e) {
            DebugLog.w("JsonHelper", "can't set " + name);
        }
    }
}
