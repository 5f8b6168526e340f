/*
 * Declares the app-wide delegate, which Locator fetches from the application context as a system
 * service registered under this interface's class name.
 */
package com.squareup;

import com.squareup.mortar.AppContextWrapper;

public interface AppDelegate {
  class Locator {
    static boolean isAppDelegateService(String name) {
      return AppDelegate.class.getName().equals(name);
    }

    public static <T extends AppDelegate> T getAppDelegate() {
      //noinspection unchecked
      return (T) AppContextWrapper.appContext().getSystemService(AppDelegate.class.getName());
    }
  }

  long getProcessStartupUptime();
}
