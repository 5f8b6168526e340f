/*
 * Fills the two injected fields of OnboardingPhoneNumberViewHolder, phoneScrubber and phoneHelper,
 * from Dagger providers. injectMembers takes one instance from each provider and passes it to the
 * static per-field setters, which assign the fields directly. The holder's init relies on these
 * fields being set before it reads phoneScrubber.
 */
package com.squareup.onboarding.flow.view

import com.squareup.text.PhoneNumberHelper
import com.squareup.text.PhoneNumberScrubber
import dagger.MembersInjector
import dagger.internal.InjectedFieldSignature
import javax.inject.Provider

class OnboardingPhoneNumberViewHolder_MembersInjector(
  private val phoneScrubber: Provider<PhoneNumberScrubber>,
  private val phoneHelper: Provider<PhoneNumberHelper>
) : MembersInjector<OnboardingPhoneNumberViewHolder> {

  override fun injectMembers(instance: OnboardingPhoneNumberViewHolder) {
    // The scrubber is set before the helper. Each provider is queried once per injected holder.
    injectPhoneScrubber(instance, phoneScrubber.get())
    injectPhoneHelper(instance, phoneHelper.get())
  }

  companion object {
    @JvmStatic
    fun create(
      phoneScrubber: Provider<PhoneNumberScrubber>,
      phoneHelper: Provider<PhoneNumberHelper>
    ): OnboardingPhoneNumberViewHolder_MembersInjector =
        OnboardingPhoneNumberViewHolder_MembersInjector(phoneScrubber, phoneHelper)

    @JvmStatic
    @InjectedFieldSignature("com.squareup.onboarding.flow.view.OnboardingPhoneNumberViewHolder.phoneScrubber")
    fun injectPhoneScrubber(
      instance: OnboardingPhoneNumberViewHolder,
      phoneScrubber: PhoneNumberScrubber
    ) {
      // This is a plain field write. The lateinit property stays unreadable until this runs.
      instance.phoneScrubber = phoneScrubber
    }

    @JvmStatic
    @InjectedFieldSignature("com.squareup.onboarding.flow.view.OnboardingPhoneNumberViewHolder.phoneHelper")
    fun injectPhoneHelper(
      instance: OnboardingPhoneNumberViewHolder,
      phoneHelper: PhoneNumberHelper
    ) {
      instance.phoneHelper = phoneHelper
    }
  }
}
