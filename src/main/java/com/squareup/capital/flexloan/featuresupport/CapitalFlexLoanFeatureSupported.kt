/*
 * Binds the feature-support interface in activity scope to an implementation whose flag is always
 * true.
 */
package com.squareup.capital.flexloan.featuresupport

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class CapitalFlexLoanFeatureSupported @Inject constructor() : CapitalFlexLoanFeatureSupport {
  override val supported: Boolean = true
}
