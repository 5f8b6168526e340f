/*
 * Gives Dagger a way to obtain ToolbarBannerActionFactory: one shared factory object comes from
 * create(), while each get() builds a new ToolbarBannerActionFactory with no dependencies.
 */
package com.squareup.messages.ui.banner.actions;

import dagger.internal.Factory;

public final class ToolbarBannerActionFactory_Factory implements Factory<ToolbarBannerActionFactory> {
  @Override
  public ToolbarBannerActionFactory get() {
    return newInstance();
  }

  public static ToolbarBannerActionFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolbarBannerActionFactory newInstance() {
    return new ToolbarBannerActionFactory();
  }

  /**
   * The holder class delays creating INSTANCE until create() first reads it, and the JVM
   * guarantees that creation happens once.
   */
  private static final class InstanceHolder {
    private static final ToolbarBannerActionFactory_Factory INSTANCE = new ToolbarBannerActionFactory_Factory();
  }
}
