/*
 * Provides the always-supported implementation through Dagger's Factory interface: get and
 * newInstance each construct a new object, and create returns this singleton factory itself.
 */
package com.squareup.capital.flexloan.featuresupport

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

public object CapitalFlexLoanFeatureSupported_Factory : Factory<CapitalFlexLoanFeatureSupported> {
  public override fun `get`(): CapitalFlexLoanFeatureSupported = newInstance()

  @JvmStatic
  public fun create(): CapitalFlexLoanFeatureSupported_Factory = this

  @JvmStatic
  public fun newInstance(): CapitalFlexLoanFeatureSupported = CapitalFlexLoanFeatureSupported()
}
