/*
 * Static helpers that take an IposReleaseAppComponent and return its loggedInComponent() or
 * loggedOutActivityComponent() result, typed as the wider interface in each return type.
 */
package com.squareup.invoices;

import com.squareup.CommonLoggedInComponent;
import com.squareup.RegisterAppDelegateLoggedInComponent;
import com.squareup.loggedout.CommonLoggedOutActivityComponent;

public final class IposReleaseAppComponent$_CC {
  public static CommonLoggedInComponent $default$loggedInComponent(
      IposReleaseAppComponent ipos_release_app) {
    return ipos_release_app.loggedInComponent();
  }

  /**
   * Makes the same call as the method above, but returns the result as
   * RegisterAppDelegateLoggedInComponent.
   */
  public static RegisterAppDelegateLoggedInComponent $default$loggedInComponent_2(
      IposReleaseAppComponent ipos_release_app) {
    return ipos_release_app.loggedInComponent();
  }

  public static CommonLoggedOutActivityComponent $default$loggedOutActivityComponent(
      IposReleaseAppComponent ipos_release_app) {
    return ipos_release_app.loggedOutActivityComponent();
  }
}
