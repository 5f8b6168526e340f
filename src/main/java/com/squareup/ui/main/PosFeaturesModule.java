/*
 * Groups Dagger bindings for POS features. The outer module includes LoggedOutFeatureModule, Prod
 * bundles that module with the outer module and Real, and Real supplies a RenderSignatureScheduler
 * built on the Computation-qualified scheduler.
 */
package com.squareup.ui.main;

import com.squareup.balance.core.RenderSignatureScheduler;
import com.squareup.loggedout.LoggedOutFeatureModule;
import com.squareup.thread.Computation;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module(
    includes = LoggedOutFeatureModule.class)
public class PosFeaturesModule {
  /** Real POS services */
  @dagger.Module(includes = {LoggedOutFeatureModule.class, PosFeaturesModule.class, Real.class})
  public abstract static class Prod {
  }

  @dagger.Module
  public abstract static class Real {

    @Provides
    static RenderSignatureScheduler provideRenderSignatureProvider(
        @Computation Scheduler computationSched) {
      return new RenderSignatureScheduler(computationSched, false);
    }
  }
}
