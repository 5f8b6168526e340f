/*
 * Builds CustomizeNavigationDialogPrompt objects for Dagger and needs no dependencies. create()
 * always hands back one shared factory, while each get() or newInstance() call constructs a fresh
 * prompt.
 */
package com.squareup.moreappletworkflow;

import dagger.internal.Factory;

public final class CustomizeNavigationDialogPrompt_Factory implements Factory<CustomizeNavigationDialogPrompt> {
  @Override
  public CustomizeNavigationDialogPrompt get() {
    return newInstance();
  }

  public static CustomizeNavigationDialogPrompt_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomizeNavigationDialogPrompt newInstance() {
    return new CustomizeNavigationDialogPrompt();
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE once, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final CustomizeNavigationDialogPrompt_Factory INSTANCE = new CustomizeNavigationDialogPrompt_Factory();
  }
}
