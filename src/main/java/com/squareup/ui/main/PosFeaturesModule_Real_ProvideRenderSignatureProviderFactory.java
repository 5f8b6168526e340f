/*
 * Exposes PosFeaturesModule.Real.provideRenderSignatureProvider as a Dagger Factory: get takes the
 * current Scheduler from schedulerProvider and passes it to the static method, which delegates to
 * the module.
 */
package com.squareup.ui.main;

import com.squareup.balance.core.RenderSignatureScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PosFeaturesModule_Real_ProvideRenderSignatureProviderFactory implements Factory<RenderSignatureScheduler> {
  private final Provider<Scheduler> schedulerProvider;

  public PosFeaturesModule_Real_ProvideRenderSignatureProviderFactory(
      Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RenderSignatureScheduler get() {
    return provideRenderSignatureProvider(schedulerProvider.get());
  }

  public static PosFeaturesModule_Real_ProvideRenderSignatureProviderFactory create(
      Provider<Scheduler> schedulerProvider) {
    return new PosFeaturesModule_Real_ProvideRenderSignatureProviderFactory(schedulerProvider);
  }

  public static RenderSignatureScheduler provideRenderSignatureProvider(
      Scheduler scheduler) {
    // checkNotNullFromProvides rejects a null return from the module method with a
    // NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(PosFeaturesModule.Real.provideRenderSignatureProvider(scheduler));
  }
}
