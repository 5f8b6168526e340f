package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED
import javax.inject.Inject

/**
 * The point of sale shows the contactless row when the tip must be collected before the card is
 * authorised and tipping is on, as the select method preview does. Read on every call, so the
 * current settings apply.
 */
@ContributesBinding(ActivityScope::class)
class SposContactlessRowSettings @Inject constructor(
  private val features: Features,
  private val settings: AccountStatusSettings
) : ContactlessRowSettings {
  override fun canShowContactlessRow(): Boolean =
    features.isEnabled(COLLECT_TIP_BEFORE_AUTH_REQUIRED) && settings.tipSettings.isEnabled()
}
