/*
 * Decides whether the Manage Square Card section is shown, and guards it with the
 * MANAGE_SQUARE_CARD permission. It is shown when a feature flag is on, or when the merchant uses
 * stored balance.
 */
package com.squareup.balance.squarecard

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.Permission
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import javax.inject.Inject
import javax.inject.Provider

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealManageSquareCardSectionAccess @Inject constructor(
  private val features: Features,
  private val settings: AccountStatusSettings,
  private val storedBalanceStatus: Provider<StoredBalanceStatus?>
) : ManageSquareCardSectionAccess() {
  override fun getPermissions() = setOf(Permission.MANAGE_SQUARE_CARD)

  /**
   * Because || short-circuits, the stored-balance check runs only when the feature flag is off.
   */
  override fun determineVisibility(): Boolean =
    features.isEnabled(Feature.BIZBANK_CAN_MANAGE_SQUARE_CARD) || isStoredBalanceUser()

  /**
   * The provider is read on every call rather than once at construction. When it yields null, the
   * business banking setting showCardSpend() decides instead.
   */
  private fun isStoredBalanceUser(): Boolean =
    storedBalanceStatus.get()?.isStoredBalanceEnabled()
      ?: settings.businessBankingSettings.showCardSpend()
}
