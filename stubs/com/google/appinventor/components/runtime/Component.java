// Stand-in for the app builder's runtime, written from Screen7's calls: what raises events.
package com.google.appinventor.components.runtime;

public interface Component {
  /** The screen that receives this component's events. */
  HandlesEventDispatching getDispatchDelegate();
}
