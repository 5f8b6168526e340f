/*
 * Application class that gives RegisterAppDelegate the IposReleaseAppComponent class to build its
 * object graph from.
 */
package com.squareup.invoices;

import com.squareup.CommonPosApp;
import com.squareup.RegisterAppDelegate;

public class IposReleaseApp extends CommonPosApp {
  @Override protected RegisterAppDelegate createAppDelegate() {
    return new RegisterAppDelegate(this, IposReleaseAppComponent.class);
  }
}
