/*
 * Dagger factory for the create-package tooltip preference. Each get() pulls the settings store
 * from its provider and passes it to the module's companion method, so every call goes through
 * getBoolean again with whatever store the provider returns.
 */
package com.squareup.estimates.edit

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class EditEstimateWorkflowModule_Companion_ProvideShowCreatePackageTooltipFactory(
    preferences: Provider<RxSharedPreferences>,
) : Factory<Preference<Boolean>> {
  private val preferences: Provider<RxSharedPreferences>

  init {
    this.preferences = preferences
  }

  override fun `get`(): Preference<Boolean> {
    return provideShowCreatePackageTooltip(preferences.`get`())
  }

  public companion object {
    @JvmStatic
    public fun create(preferences: Provider<RxSharedPreferences>):
        EditEstimateWorkflowModule_Companion_ProvideShowCreatePackageTooltipFactory =
        EditEstimateWorkflowModule_Companion_ProvideShowCreatePackageTooltipFactory(preferences)

    @JvmStatic
    public fun provideShowCreatePackageTooltip(preferences: RxSharedPreferences):
        Preference<Boolean> {
      val instance =
        EditEstimateWorkflowModule.Companion.provideShowCreatePackageTooltip(preferences)
      // A null result throws a NullPointerException with this message, because the binding is
      // declared non-null.
      return Preconditions.checkNotNull(
        instance,
        "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
