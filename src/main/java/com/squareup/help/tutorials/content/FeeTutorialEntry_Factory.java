/*
 * Supplies FeeTutorialEntry objects by taking a FeeTutorial and a Res from their providers and
 * passing them to the constructor. create stores the providers, and newInstance builds from values
 * the caller already holds.
 */
package com.squareup.help.tutorials.content;

import com.squareup.feetutorial.FeeTutorial;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeeTutorialEntry_Factory implements Factory<FeeTutorialEntry> {
  private final Provider<FeeTutorial> feeTutorialProvider;

  private final Provider<Res> resProvider;

  public FeeTutorialEntry_Factory(
      Provider<FeeTutorial> feeTutorialProvider,
      Provider<Res> resProvider
  ) {
    this.feeTutorialProvider = feeTutorialProvider;
    this.resProvider = resProvider;
  }

  @Override
  public FeeTutorialEntry get() {
    // Both providers are read in argument order on each call, and a new entry is returned every
    // time.
    return newInstance(feeTutorialProvider.get(), resProvider.get());
  }

  public static FeeTutorialEntry_Factory create(
      Provider<FeeTutorial> feeTutorialProvider,
      Provider<Res> resProvider
  ) {
    return new FeeTutorialEntry_Factory(feeTutorialProvider, resProvider);
  }

  public static FeeTutorialEntry newInstance(FeeTutorial feeTutorial, Res res) {
    return new FeeTutorialEntry(feeTutorial, res);
  }
}
