/*
 * Wraps the app's default SharedPreferences in a process-wide singleton that reads strings and
 * writes or deletes keys with synchronous commits.
 */
package com.weltetia.app.stuan;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.weltetia.app.stuan.model.BaseBean;

public class PreferencesHelper {

  private static PreferencesHelper instance = null;
  private SharedPreferences prefs;
  private Context context;

  private BaseBean cache = null;

  /**
   * The first caller's Context is kept for the life of the process; later calls return the same
   * instance and ignore their ctx argument.
   */
  public static PreferencesHelper getInstance(Context ctx) {
    if (instance == null) {
      instance = new PreferencesHelper();
      instance.context = ctx;
      instance.prefs = getDefaultPrefs(ctx);
    }

    return instance;
  }

  public static SharedPreferences getDefaultPrefs(Context ctx) {
    return PreferenceManager.getDefaultSharedPreferences(ctx);
  }

  public String getString(String key) {
    return prefs.getString(key, null);
  }

  public void putString2(String key, String value) {
    prefs.edit().putString(key, value).commit();
  }

  /**
   * All removals go through one editor and a single commit, so passing no keys commits an empty
   * edit.
   */
  public void removeKeys(String... keys) {
    SharedPreferences.Editor editor = prefs.edit();
    for (String key : keys) {
      editor.remove(key);
    }
    editor.commit();
  }
}
