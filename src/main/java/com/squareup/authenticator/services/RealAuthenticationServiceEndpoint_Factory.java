/*
 * Assembles RealAuthenticationServiceEndpoint from authentication, session and password services
 * plus an RxJava Scheduler. The four providers are stored when the factory is built and resolved
 * only inside get. get then passes them to newInstance, the single place the endpoint constructor
 * is called. create and the public constructor are two equal ways to obtain the factory.
 */
package com.squareup.authenticator.services;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealAuthenticationServiceEndpoint_Factory
    implements Factory<RealAuthenticationServiceEndpoint> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PasswordService> passwordServiceProvider;

  /**
   * The scheduler from this provider is passed on as the endpoint's main scheduler, so the thread
   * it targets is decided by the binding that supplies it.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public RealAuthenticationServiceEndpoint_Factory(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<PasswordService> passwordServiceProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.passwordServiceProvider = passwordServiceProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealAuthenticationServiceEndpoint get() {
    // The providers are resolved left to right on every call, so each get yields a new endpoint.
    return newInstance(authenticationServiceProvider.get(), sessionServiceProvider.get(), passwordServiceProvider.get(), mainSchedulerProvider.get());
  }

  public static RealAuthenticationServiceEndpoint_Factory create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<PasswordService> passwordServiceProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealAuthenticationServiceEndpoint_Factory(authenticationServiceProvider, sessionServiceProvider, passwordServiceProvider, mainSchedulerProvider);
  }

  /**
   * Argument order matches the endpoint constructor. Because the three services have distinct
   * types, swapping two of them fails to compile rather than wiring the wrong service.
   */
  public static RealAuthenticationServiceEndpoint newInstance(
      AuthenticationService authenticationService,
      SessionService sessionService,
      PasswordService passwordService,
      Scheduler mainScheduler) {
    return new RealAuthenticationServiceEndpoint(authenticationService, sessionService, passwordService, mainScheduler);
  }
}
