/*
 * Logs a tap event through the injected Analytics when the shared settings dashboard link is
 * clicked.
 */
package com.squareup.ui.settings.sharedsettings;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;

import javax.inject.Inject;

public class SharedSettingsAnalytics {

  private final Analytics analytics;

  @Inject
  public SharedSettingsAnalytics(Analytics analytics) {
    this.analytics = analytics;
  }

  /**
   * Called by the presenter just before it opens the link.
   */
  public void dashboardLinkClicked() {
    analytics.logTap(RegisterTapName.SHARED_SETTINGS_DASHBOARD_LINK);
  }
}
