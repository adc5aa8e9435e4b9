// Stand-in for the app builder's runtime, written from Screen7's calls: the live-testing
// companion's return channel. Without a companion, this stand-in writes to Android's log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public final class RetValManager {
  public static final String LOG_TAG = "RetValManager";

  private RetValManager() {}

  public static void sendError(String error) {
    Log.e(LOG_TAG, error);
  }
}
