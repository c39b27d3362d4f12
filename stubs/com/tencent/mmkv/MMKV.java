// Stand-in for MMKV (com.tencent:mmkv; the served build loads only Android's native library):
// a key-value store kept in the app's SharedPreferences file "mmkv.default".
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

/**
 * Keeps all values in the app's SharedPreferences file named mmkv.default rather than in MMKV's
 * memory-mapped native files, so nothing written here is in MMKV's own file format, and each write
 * commits to disk before it returns.
 */
public class MMKV {
  private static Context appContext;
  private static MMKV defaultInstance;

  private final SharedPreferences store;

  private MMKV(SharedPreferences store) {
    this.store = store;
  }

  /** Returns the root folder of the store. */
  public static String initialize(Context context) {
    appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    synchronized (MMKV.class) {
      defaultInstance = null;
    }
    return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
  }

  /** The default store, or null before initialize. */
  public static MMKV defaultMMKV() {
    synchronized (MMKV.class) {
      if (appContext == null) {
        return null;
      }
      if (defaultInstance == null) {
        defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
      }
      return defaultInstance;
    }
  }

  public long count() {
    return store.getAll().size();
  }

  /** Stores the value's parcel bytes (Base64) under key; a null value removes the key. */
  public boolean encode(String key, Parcelable value) {
    if (value == null) {
      return store.edit().remove(key).commit();
    }
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      // The parcel bytes are stored as a Base64 string because SharedPreferences has no byte type.
      String bytes = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
      return store.edit().putString(key, bytes).commit();
    } finally {
      parcel.recycle();
    }
  }

  /** Copies every entry of preferences into this store; returns how many were copied. */
  @SuppressWarnings("unchecked")
  public int importFromSharedPreferences(SharedPreferences preferences) {
    Map<String, ?> all = preferences.getAll();
    SharedPreferences.Editor editor = store.edit();
    int n = 0;
    for (Map.Entry<String, ?> e : all.entrySet()) {
      Object v = e.getValue();
      String k = e.getKey();
      if (v instanceof String) {
        editor.putString(k, (String) v);
      } else if (v instanceof Integer) {
        editor.putInt(k, (Integer) v);
      } else if (v instanceof Long) {
        editor.putLong(k, (Long) v);
      } else if (v instanceof Float) {
        editor.putFloat(k, (Float) v);
      } else if (v instanceof Boolean) {
        editor.putBoolean(k, (Boolean) v);
      } else if (v instanceof Set) {
        editor.putStringSet(k, (Set<String>) v);
      } else {
        continue;
      }
      n++;
    }
    editor.commit();
    return n;
  }

  public boolean encode(String key, int value) {
    return store.edit().putInt(key, value).commit();
  }

  public boolean encode(String key, long value) {
    return store.edit().putLong(key, value).commit();
  }

  public boolean encode(String key, boolean value) {
    return store.edit().putBoolean(key, value).commit();
  }

  public boolean encode(String key, float value) {
    return store.edit().putFloat(key, value).commit();
  }

  public boolean encode(String key, String value) {
    return store.edit().putString(key, value).commit();
  }

  public int decodeInt(String key, int defaultValue) {
    return store.getInt(key, defaultValue);
  }

  public long decodeLong(String key, long defaultValue) {
    return store.getLong(key, defaultValue);
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    return store.getBoolean(key, defaultValue);
  }

  public float decodeFloat(String key, float defaultValue) {
    return store.getFloat(key, defaultValue);
  }

  public String decodeString(String key, String defaultValue) {
    return store.getString(key, defaultValue);
  }

  /** Reads back what encode(key, Parcelable) stored, through the class's CREATOR; null if absent. */
  @SuppressWarnings("unchecked")
  public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
    String bytes = store.getString(key, null);
    if (bytes == null) {
      return null;
    }
    byte[] data = Base64.decode(bytes, Base64.NO_WRAP);
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(data, 0, data.length);
      parcel.setDataPosition(0);
      return ((Parcelable.Creator<T>) tClass.getField("CREATOR").get(null)).createFromParcel(parcel);
    } catch (ReflectiveOperationException e) {
      return null;
    } finally {
      parcel.recycle();
    }
  }

  public void removeValueForKey(String key) {
    store.edit().remove(key).commit();
  }

  public void clearAll() {
    store.edit().clear().commit();
  }
}
