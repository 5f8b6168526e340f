/*
 * Exposes a badge count stream and joins the Mortar scope as a Scoped object with no-op enter and
 * exit hooks.
 */
package com.squareup.ui.settings

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.settings.merchantprofile.MerchantProfileBadge
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Provides the settings badge count, taken from [MerchantProfileBadge].
 */
@SingleIn(ActivityScope::class)
class SettingsBadge @Inject constructor(
  private val merchantProfileBadge: MerchantProfileBadge
) : Scoped {

  /**
   * Passes the stream through directly, with no filtering or caching here.
   */
  fun count(): Observable<Int> = merchantProfileBadge.badgeCount()

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() {}
}
