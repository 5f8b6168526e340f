/*
 * Creates RealSecureTouchKeypadWorkflow instances for Dagger injection by resolving a
 * SecureTouchFeature from its Provider on every get() call and passing it to the workflow
 * constructor.
 */
package com.squareup.securetouchkeypad;

import com.squareup.securetouch.SecureTouchFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class RealSecureTouchKeypadWorkflow_Factory implements Factory<RealSecureTouchKeypadWorkflow> {
  private final Provider<SecureTouchFeature> cardReaderProvider;

  public RealSecureTouchKeypadWorkflow_Factory(
      Provider<SecureTouchFeature> cardReaderProvider) {
    this.cardReaderProvider = cardReaderProvider;
  }

  @Override
  public RealSecureTouchKeypadWorkflow get() {
    // Nothing is cached here, so each get() yields a distinct workflow even if the provider
    // returns the same SecureTouchFeature.
    return newInstance(cardReaderProvider.get());
  }

  public static RealSecureTouchKeypadWorkflow_Factory create(
      Provider<SecureTouchFeature> cardReaderProvider) {
    return new RealSecureTouchKeypadWorkflow_Factory(cardReaderProvider);
  }

  public static RealSecureTouchKeypadWorkflow newInstance(SecureTouchFeature cardReader) {
    return new RealSecureTouchKeypadWorkflow(cardReader);
  }
}
