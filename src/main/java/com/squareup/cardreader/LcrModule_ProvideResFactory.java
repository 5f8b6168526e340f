/*
 * Supplies a Res built from the Application by LcrModule.provideRes, through Dagger's Factory
 * interface: get() pulls the Application from its provider and hands it to the static provideRes,
 * which rejects a null result.
 */
package com.squareup.cardreader;

import android.app.Application;

import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvideResFactory implements Factory<Res> {
  private final Provider<Application> contextProvider;

  public LcrModule_ProvideResFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Res get() {
    return provideRes(contextProvider.get());
  }

  public static LcrModule_ProvideResFactory create(Provider<Application> contextProvider) {
    return new LcrModule_ProvideResFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if LcrModule.provideRes returns null, so callers of this method
   * never see a null Res.
   */
  public static Res provideRes(Application context) {
    return Preconditions.checkNotNullFromProvides(LcrModule.provideRes(context));
  }
}
