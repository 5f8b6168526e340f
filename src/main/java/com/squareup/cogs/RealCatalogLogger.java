/*
 * Routes catalog log calls to two places. debug, warn and error go to Timber under the fixed tag
 * RealCatalogLogger. The remoteLog overloads report remotely: throwables go through RemoteLog.w,
 * and type/context pairs go out as a CatalogClientError analytics event.
 */
package com.squareup.cogs;

import com.squareup.analytics.Analytics;
import com.squareup.catalog.event.CatalogClientError;
import com.squareup.logging.RemoteLog;
import com.squareup.shared.catalog.logging.CatalogLogger;

import timber.log.Timber;

public class RealCatalogLogger implements CatalogLogger {

  private final Analytics analytics;

  public RealCatalogLogger(Analytics analytics) {
    this.analytics = analytics;
  }

  @Override
  public void debug(String message) {
    Timber.tag("RealCatalogLogger").d(message);
  }

  @Override
  public void warn(String message) {
    Timber.tag("RealCatalogLogger").w(message);
  }

  @Override
  public void error(Throwable t, String message) {
    Timber.tag("RealCatalogLogger").e(t, message);
  }

  @Override
  public void remoteLog(Throwable t) {
    RemoteLog.w(t);
  }

  @Override
  public void remoteLog(Throwable t, String message) {
    RemoteLog.w(t, message);
  }

  @Override
  public void remoteLog(String type, String context) {
    // The type and context strings go unchanged into the CatalogClientError event.
    analytics.logEvent(new CatalogClientError(type, context));
  }
}
