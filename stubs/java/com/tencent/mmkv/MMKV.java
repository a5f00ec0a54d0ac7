// Stand-in for Tencent's MMKV key-value store, whose native library does not load on the JVM:
// the members that app.util.KvStore and the app's start call, keeping each store's values in memory for
// the process, one set of stores per root folder (the app's files/mmkv, named by initialize), so a
// fresh install starts with empty stores as it does on a device.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcelable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MMKV {

    private static final Map<String, MMKV> STORES = new HashMap<>();
    private static String rootDir = "";

    private final Map<String, Object> values = new HashMap<>();

    private MMKV() {
    }

    /** Roots the stores in the app's files folder; returns that folder. */
    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    /** The store with this id under the root folder, made on first use; the mode (single or multi process) is not kept. */
    public static synchronized MMKV mmkvWithID(String id, int mode) {
        String key = rootDir + File.separator + id;
        MMKV store = STORES.get(key);
        if (store == null) {
            store = new MMKV();
            STORES.put(key, store);
        }
        return store;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value.clone());
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return true;
    }
}
