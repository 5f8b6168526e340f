/*
 * Narrow view of an activity: resources, window, system services, bundle service and requested
 * orientation.
 */
package com.squareup.container;

import android.content.res.Resources;
import android.view.Window;

import mortar.bundler.BundleService;

public interface ContainerActivity {
  Resources getResources();

  Window getWindow();

  Object getSystemService(String name);

  BundleService getBundleService();

  int getRequestedOrientation();
}
