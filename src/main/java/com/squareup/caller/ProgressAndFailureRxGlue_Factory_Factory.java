/*
 * Supplies ProgressAndFailureRxGlue.Factory instances to Dagger, built from a provider of the
 * session-expired handler. get asks the provider again on every call and builds a new Factory each
 * time. create wraps a provider in this class, and newInstance builds a Factory directly from a
 * given handler; get calls newInstance too.
 */
package com.squareup.caller;

import com.squareup.server.SessionExpiredHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressAndFailureRxGlue_Factory_Factory
    implements Factory<ProgressAndFailureRxGlue.Factory> {
  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public ProgressAndFailureRxGlue_Factory_Factory(
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public ProgressAndFailureRxGlue.Factory get() {
    return newInstance(sessionExpiredHandlerProvider.get());
  }

  public static ProgressAndFailureRxGlue_Factory_Factory create(
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new ProgressAndFailureRxGlue_Factory_Factory(sessionExpiredHandlerProvider);
  }

  public static ProgressAndFailureRxGlue.Factory newInstance(
      SessionExpiredHandler sessionExpiredHandler) {
    return new ProgressAndFailureRxGlue.Factory(sessionExpiredHandler);
  }
}
