/*
 * Injects the Picasso dependency into a hardware view holder by taking it from a provider and
 * assigning it to the holder's lateinit field.
 */
package com.squareup.onboarding.flow.view

import com.squareup.picasso.Picasso
import dagger.MembersInjector
import dagger.internal.InjectedFieldSignature
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OnboardingHardwareViewHolder_MembersInjector(
  private val picasso: Provider<Picasso>
) : MembersInjector<OnboardingHardwareViewHolder> {
  /**
   * Calls picasso.get() on every injection, so each holder receives whatever instance the provider
   * returns at that moment.
   */
  override fun injectMembers(instance: OnboardingHardwareViewHolder) {
    injectPicasso(instance, picasso.get())
  }

  companion object {
    @JvmStatic
    fun create(picasso: Provider<Picasso>): OnboardingHardwareViewHolder_MembersInjector =
        OnboardingHardwareViewHolder_MembersInjector(picasso)

    @JvmStatic
    @InjectedFieldSignature("com.squareup.onboarding.flow.view.OnboardingHardwareViewHolder.picasso")
    fun injectPicasso(
      instance: OnboardingHardwareViewHolder,
      picasso: Picasso
    ) {
      // Direct assignment works because the field is internal and this code is in the same module.
      instance.picasso = picasso
    }
  }
}
