/*
 * Declares the injection entry points that onboarding workflow views and view holders use to get
 * their dependencies. It extends the bank account fields component so those fields can be injected
 * through it as well.
 */
package com.squareup.onboarding.flow

import com.squareup.banklinking.widgets.BankAccountFieldsView
import com.squareup.onboarding.flow.view.OnboardingHardwareViewHolder
import com.squareup.onboarding.flow.view.OnboardingImageViewHolder
import com.squareup.onboarding.flow.view.OnboardingPhoneNumberViewHolder

/**
 * Parent component that allows onboarding workflow view injections to access dependencies.
 */
interface OnboardingWorkflowParentComponent : BankAccountFieldsView.Component {
  fun inject(viewHolder: OnboardingImageViewHolder)
  fun inject(viewHolder: OnboardingPhoneNumberViewHolder)
  fun inject(view: OnboardingPanelView)

  fun inject(viewHolder: OnboardingHardwareViewHolder)
}
