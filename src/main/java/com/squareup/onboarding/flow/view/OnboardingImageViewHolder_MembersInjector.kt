/*
 * Assigns the Picasso field of an OnboardingImageViewHolder from a Dagger provider. injectMembers
 * takes one instance from the provider and passes it to the static injectPicasso, which sets the
 * field directly.
 */
package com.squareup.onboarding.flow.view

import com.squareup.picasso.Picasso
import dagger.MembersInjector
import dagger.internal.InjectedFieldSignature
import javax.inject.Provider

class OnboardingImageViewHolder_MembersInjector(
  private val picasso: Provider<Picasso>
) : MembersInjector<OnboardingImageViewHolder> {

  override fun injectMembers(instance: OnboardingImageViewHolder) {
    // get() runs once per injected holder, so whether holders share one Picasso depends on how the
    // provider is scoped.
    injectPicasso(instance, picasso.get())
  }

  companion object {
    @JvmStatic
    fun create(picasso: Provider<Picasso>): OnboardingImageViewHolder_MembersInjector =
        OnboardingImageViewHolder_MembersInjector(picasso)

    @JvmStatic
    @InjectedFieldSignature("com.squareup.onboarding.flow.view.OnboardingImageViewHolder.picasso")
    fun injectPicasso(instance: OnboardingImageViewHolder, picasso: Picasso) {
      instance.picasso = picasso
    }
  }
}
