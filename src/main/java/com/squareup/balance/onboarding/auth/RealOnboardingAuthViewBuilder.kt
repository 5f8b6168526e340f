/*
 * Provides the onboarding authentication views as one compound builder that combines the KYC view
 * builder with the injected address view builder.
 */
package com.squareup.balance.onboarding.auth

import com.squareup.address.workflow.AddressViewBuilder
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.onboarding.auth.kyc.KycViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * Contributed as OnboardingAuthViewBuilder in the activity scope, so that interface resolves to
 * this compound of both builders.
 */
@ContributesBinding(ActivityScope::class, boundType = OnboardingAuthViewBuilder::class)
class RealOnboardingAuthViewBuilder @Inject constructor(
  val addressViewBuilder: AddressViewBuilder,
) : CompoundPosViewBuilder(
    KycViewBuilder,
    addressViewBuilder,
  ), OnboardingAuthViewBuilder
