/*
 * Supplies RealAboutSection objects to Dagger. The section needs no dependencies, so create()
 * returns one shared factory held in a nested class that is initialized on first use. get() and
 * newInstance() still build a new section on each call.
 */
package com.squareup.ui.help.about;

import dagger.internal.Factory;

public final class RealAboutSection_Factory implements Factory<RealAboutSection> {
  @Override
  public RealAboutSection get() {
    return newInstance();
  }

  public static RealAboutSection_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealAboutSection newInstance() {
    return new RealAboutSection();
  }

  private static final class InstanceHolder {
    private static final RealAboutSection_Factory INSTANCE = new RealAboutSection_Factory();
  }
}
