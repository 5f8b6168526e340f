/*
 * Supplies ReportsCashManagementPermissionsHolder objects, which need no dependencies. create
 * always returns one shared factory, while get and newInstance build a new holder on every call.
 */
package com.squareup.reports.applet.drawer;

import dagger.internal.Factory;

public final class ReportsCashManagementPermissionsHolder_Factory implements Factory<ReportsCashManagementPermissionsHolder> {
  @Override
  public ReportsCashManagementPermissionsHolder get() {
    return newInstance();
  }

  public static ReportsCashManagementPermissionsHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportsCashManagementPermissionsHolder newInstance() {
    return new ReportsCashManagementPermissionsHolder();
  }

  /**
   * The shared factory is built only when this nested class is first loaded, on the first call to
   * create.
   */
  private static final class InstanceHolder {
    private static final ReportsCashManagementPermissionsHolder_Factory INSTANCE = new ReportsCashManagementPermissionsHolder_Factory();
  }
}
