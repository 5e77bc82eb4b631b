/*
 * Reads and writes single values in the "share_data" preferences file. The typed getter or putter
 * is chosen from the runtime class of the default value or the value being stored. putPref saves
 * through ApplyMethodHolder, which looks up Editor.apply once by reflection and falls back to
 * commit.
 */
package app.guard;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SharedPreferences读写帮助类
 */
public class SharedPrefsHelper {

    /**
     * A default of any other type, including null, returns null without reading anything. A stored
     * value whose type differs from the default's makes the typed getter throw ClassCastException.
     * For example, with a Boolean default of false and no stored key, the result is false.
     */
    public static Object getPref(Context context, String key, Object defValue) {
        SharedPreferences preferences = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        if (defValue instanceof String) {
            return preferences.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return preferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return preferences.getLong(key, (Long) defValue);
        } else {
            return null;
        }
    }

    public static void putPref(Context context, String key, Object object) {
        SharedPreferences preferences = context.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text. A null value throws
            // NullPointerException here.
            editor.putString(key, object.toString());
        }
        ApplyMethodHolder.applyOrCommit(editor);
    }

    public static class ApplyMethodHolder {
        /**
         * Resolved once, when the holder class is first used. It is null if apply cannot be found.
         */
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                // fall through
            }
            return null;
        }

        /**
         * If the reflective call fails, or apply was never found, commit is used instead, and it
         * writes synchronously.
         */
        public static void applyOrCommit(SharedPreferences.Editor edit) {
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(edit);
                    return;
                } catch (IllegalArgumentException e) {
                // fall through
                } catch (IllegalAccessException e) {
                // fall through

                } catch (InvocationTargetException e) {
                    // fall through
                }
            }
            edit.commit();
        }
    }
}
