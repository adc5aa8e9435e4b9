// Stand-in for the app builder's runtime, written from Screen7's calls: the screen's Activity,
// which holds the screen's components in a vertical layout and builds them through $define.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.youngandroid.runtime;

import gnu.mapping.Symbol;

public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    runtime.setThisForm();
    $define();
  }

  /** The screen shown again, as after the next screen closes, is the active form once more. */
  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  /** Builds the screen's components, as the compiled screen defines it. */
  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol symbol);

  public abstract void addToFormEnvironment(Symbol symbol, Object component);

  void addView(View view, ViewGroup.LayoutParams params) {
    layout.addView(view, params);
  }

  /** A component's Width or Height in layout terms: -1 automatic, -2 fill parent, else pixels. */
  static int layoutSize(int size) {
    return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /** Runs once a component has its properties; no component of this stand-in needs more setting up. */
  public void callInitialize(Object component) {}

  /** Raises the form's PermissionDenied event. */
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  /** Starts the named screen's activity, in this app's package. */
  public void switchForm(String screenName) {
    startActivity(new Intent().setClassName(this, getPackageName() + "." + screenName));
  }

  public void ActionBar(boolean show) {
    if (show) {
      getActionBar().show();
    } else {
      getActionBar().hide();
    }
  }

  public void Title(String title) {
    setTitle(title);
  }

  // The screen settings below change nothing that this stand-in shows.

  public void AppName(String appName) {}

  public void ScreenOrientation(String orientation) {}

  public void ShowListsAsJson(boolean asJson) {}

  public void Sizing(String sizing) {}
}
