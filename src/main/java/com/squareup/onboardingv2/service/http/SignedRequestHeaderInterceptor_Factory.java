/*
 * Dagger factory that keeps a Provider of RequestSigner and, on each get(), takes a signer from it
 * and wraps it in a new SignedRequestHeaderInterceptor.
 */
package com.squareup.onboardingv2.service.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignedRequestHeaderInterceptor_Factory implements Factory<SignedRequestHeaderInterceptor> {
  private final Provider<RequestSigner> requestSignerProvider;

  public SignedRequestHeaderInterceptor_Factory(Provider<RequestSigner> requestSignerProvider) {
    this.requestSignerProvider = requestSignerProvider;
  }

  @Override
  public SignedRequestHeaderInterceptor get() {
    // The provider is asked again on every call, so whether interceptors share one signer depends
    // on how that provider is scoped.
    return newInstance(requestSignerProvider.get());
  }

  public static SignedRequestHeaderInterceptor_Factory create(
      Provider<RequestSigner> requestSignerProvider) {
    return new SignedRequestHeaderInterceptor_Factory(requestSignerProvider);
  }

  public static SignedRequestHeaderInterceptor newInstance(RequestSigner requestSigner) {
    return new SignedRequestHeaderInterceptor(requestSigner);
  }
}
