/*
 * Provides TipLayoutRunner.Factory objects, each built with the TutorialCore that the stored
 * provider returns when get is called.
 */
package com.squareup.checkoutflow.core.tip;

import com.squareup.tutorialv2.TutorialCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipLayoutRunner_Factory_Factory implements Factory<TipLayoutRunner.Factory> {
  private final Provider<TutorialCore> tutorialCoreProvider;

  public TipLayoutRunner_Factory_Factory(Provider<TutorialCore> tutorialCoreProvider) {
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public TipLayoutRunner.Factory get() {
    // A new nested Factory is made on every call. Whether callers share one depends on how this
    // binding is scoped.
    return newInstance(tutorialCoreProvider.get());
  }

  public static TipLayoutRunner_Factory_Factory create(
      Provider<TutorialCore> tutorialCoreProvider) {
    return new TipLayoutRunner_Factory_Factory(tutorialCoreProvider);
  }

  public static TipLayoutRunner.Factory newInstance(TutorialCore tutorialCore) {
    return new TipLayoutRunner.Factory(tutorialCore);
  }
}
