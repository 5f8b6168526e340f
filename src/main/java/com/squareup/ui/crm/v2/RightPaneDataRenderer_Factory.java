/*
 * Dagger Factory that builds a RightPaneDataRenderer from a provider of Res.
 */
package com.squareup.ui.crm.v2;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RightPaneDataRenderer_Factory implements Factory<RightPaneDataRenderer> {

  private final Provider<Res> resProvider;

  public RightPaneDataRenderer_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  /**
   * Resolves Res on each call and returns a new renderer; none is cached.
   */
  @Override public RightPaneDataRenderer get() {
    return newInstance(resProvider.get());
  }

  public static RightPaneDataRenderer_Factory create(Provider<Res> resProvider) {
    return new RightPaneDataRenderer_Factory(resProvider);
  }

  public static RightPaneDataRenderer newInstance(Res res) {
    return new RightPaneDataRenderer(res);
  }
}
