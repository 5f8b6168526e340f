/*
 * Builds RealMultipassOtkHelper objects from a MultipassService provider and a Server provider.
 * get() reads both providers when it is called and hands the values to newInstance, which runs the
 * helper's two-argument constructor, so each get() yields a new helper.
 */
package com.squareup.api.multipassauth.onetimekey;

import com.squareup.api.multipassauth.MultipassService;
import com.squareup.http.Server;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMultipassOtkHelper_Factory implements Factory<RealMultipassOtkHelper> {
  private final Provider<MultipassService> multipassServiceProvider;

  private final Provider<Server> serverProvider;

  public RealMultipassOtkHelper_Factory(Provider<MultipassService> multipassServiceProvider,
      Provider<Server> serverProvider) {
    this.multipassServiceProvider = multipassServiceProvider;
    this.serverProvider = serverProvider;
  }

  @Override public RealMultipassOtkHelper get() {
    return newInstance(multipassServiceProvider.get(), serverProvider.get());
  }

  /**
   * Only keeps the providers; neither is consulted until get().
   */
  public static RealMultipassOtkHelper_Factory create(
      Provider<MultipassService> multipassServiceProvider, Provider<Server> serverProvider) {
    return new RealMultipassOtkHelper_Factory(multipassServiceProvider, serverProvider);
  }

  /**
   * Argument order mirrors the helper constructor: service first, then server.
   */
  public static RealMultipassOtkHelper newInstance(MultipassService multipassService,
      Server server) {
    return new RealMultipassOtkHelper(multipassService, server);
  }
}
