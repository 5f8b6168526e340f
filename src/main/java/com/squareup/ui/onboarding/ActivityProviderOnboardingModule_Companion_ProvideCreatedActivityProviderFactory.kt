/*
 * Creates the CreatedActivityProvider by resolving a ThreadEnforcer provider and passing the
 * enforcer to ActivityProviderOnboardingModule.provideCreatedActivityProvider. The factory stores
 * only that provider. Any reuse of a single instance must come from the scope declared on the
 * module method, because this class builds anew on each get().
 */
package com.squareup.ui.onboarding

import com.squareup.android.activity.CreatedActivityProvider
import com.squareup.thread.enforcer.ThreadEnforcer

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class ActivityProviderOnboardingModule_Companion_ProvideCreatedActivityProviderFactory(
  private val mainThreadEnforcer: Provider<ThreadEnforcer>
) : Factory<CreatedActivityProvider> {
  /**
   * The enforcer provider is resolved at every call, not at construction.
   */
  public override fun `get`(): CreatedActivityProvider = provideCreatedActivityProvider(mainThreadEnforcer.get())

  public companion object {
    @JvmStatic
    public
        fun create(mainThreadEnforcer: Provider<ThreadEnforcer>): ActivityProviderOnboardingModule_Companion_ProvideCreatedActivityProviderFactory =
        ActivityProviderOnboardingModule_Companion_ProvideCreatedActivityProviderFactory(mainThreadEnforcer)

    // checkNotNull rejects a null from the module method with a NullPointerException and the
    // non-@Nullable message.
    @JvmStatic
    public fun provideCreatedActivityProvider(mainThreadEnforcer: ThreadEnforcer):
        CreatedActivityProvider =
        Preconditions.checkNotNull(ActivityProviderOnboardingModule.provideCreatedActivityProvider(mainThreadEnforcer), "Cannot return null from a non-@Nullable @Provides method")
  }
}
