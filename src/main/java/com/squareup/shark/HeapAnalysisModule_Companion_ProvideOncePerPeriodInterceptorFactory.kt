/*
 * Supplies LeakCanary's OncePerPeriodInterceptor built from the Application. Each get reads the
 * Application from its provider, asks the module's companion for an interceptor and rejects a null
 * one.
 */
package com.squareup.shark

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import leakcanary.OncePerPeriodInterceptor

class HeapAnalysisModule_Companion_ProvideOncePerPeriodInterceptorFactory(
  private val application: Provider<Application>
) : Factory<OncePerPeriodInterceptor> {
  /**
   * Each call may yield a separate interceptor unless the module itself reuses one.
   */
  public override fun `get`(): OncePerPeriodInterceptor =
      provideOncePerPeriodInterceptor(application.get())

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>):
        HeapAnalysisModule_Companion_ProvideOncePerPeriodInterceptorFactory =
        HeapAnalysisModule_Companion_ProvideOncePerPeriodInterceptorFactory(application)

    // A null from the module becomes a NullPointerException here instead of reaching the injected
    // code.
    @JvmStatic
    public fun provideOncePerPeriodInterceptor(application: Application): OncePerPeriodInterceptor =
        Preconditions.checkNotNull(
        HeapAnalysisModule.Companion.provideOncePerPeriodInterceptor(application),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
