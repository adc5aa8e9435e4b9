// Stand-in for the app builder's runtime, written from Screen7's calls: the Activity that every
// screen is.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  /** The builder's classic theme; this stand-in has only the platform's theme, so nothing changes. */
  public static void setClassicModeFromYail(boolean classic) {}
}
