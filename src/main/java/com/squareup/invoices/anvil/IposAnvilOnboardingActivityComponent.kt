/*
 * Empty interface whose supertypes come only from interfaces contributed to OnboardingScope.
 */
package com.squareup.invoices.anvil

import com.squareup.anvil.annotations.compat.MergeInterfaces
import com.squareup.onboarding.OnboardingScope

@MergeInterfaces(scope = OnboardingScope::class)
interface IposAnvilOnboardingActivityComponent
