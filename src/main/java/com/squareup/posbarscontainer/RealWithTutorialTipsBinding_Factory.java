/*
 * Builds RealWithTutorialTipsBinding objects, creating a new one on every get call. The binding
 * receives the TutorialTipRunner provider itself, not a runner taken from it, so this factory
 * never asks for a runner.
 */
package com.squareup.posbarscontainer;

import com.squareup.tutorialv2.TutorialTipRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealWithTutorialTipsBinding_Factory implements Factory<RealWithTutorialTipsBinding> {
  private final Provider<TutorialTipRunner> tutorialTipRunnerProvider;

  public RealWithTutorialTipsBinding_Factory(
      Provider<TutorialTipRunner> tutorialTipRunnerProvider) {
    this.tutorialTipRunnerProvider = tutorialTipRunnerProvider;
  }

  @Override
  public RealWithTutorialTipsBinding get() {
    // The provider is passed through without calling get, which leaves the choice of when to
    // obtain the runner to the binding.
    return newInstance(tutorialTipRunnerProvider);
  }

  public static RealWithTutorialTipsBinding_Factory create(
      Provider<TutorialTipRunner> tutorialTipRunnerProvider) {
    return new RealWithTutorialTipsBinding_Factory(tutorialTipRunnerProvider);
  }

  public static RealWithTutorialTipsBinding newInstance(
      Provider<TutorialTipRunner> tutorialTipRunnerProvider) {
    return new RealWithTutorialTipsBinding(tutorialTipRunnerProvider);
  }
}
