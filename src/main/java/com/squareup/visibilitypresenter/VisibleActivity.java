package com.squareup.visibilitypresenter;

import mortar.bundler.BundleService;

/**
 * Responsible for providing visibility presenter information.
 */
public interface VisibleActivity {

  /** Should return true if this activity is being hidden temporarily while it is destroyed and
   * recreated for a configuration change such as an orientation change; false if this is a
   * permanent hiding, e.g. it has been finished(). */
  boolean isChangingConfigurations();

  /** @return BundleService to bundle relevant presenter data */
  BundleService getBundleService();
}
