/*
 * Decides whether the card disputes section is shown and which permission it needs. It is shown
 * only when the disputes feature is enabled and the user can either manage the card or uses stored
 * balance. It requires MANAGE_SQUARE_CARD.
 */
package com.squareup.balance.squarecard.disputes

import com.squareup.applet.SectionAccess
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.Permission
import com.squareup.permissions.Permission.MANAGE_SQUARE_CARD
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_CAN_MANAGE_SQUARE_CARD
import com.squareup.settings.server.Features.Feature.BIZBANK_SQUARE_CARD_DISPUTES
import javax.inject.Inject
import javax.inject.Provider

@SingleIn(ActivityScope::class)
class SquareCardDisputesSectionAccess @Inject constructor(
  private val features: Features,
  private val settings: AccountStatusSettings,
  private val storedBalanceStatus: Provider<StoredBalanceStatus>
) : SectionAccess() {

  /**
   * Because of short-circuiting, the stored-balance check runs only when the manage-card feature
   * is off.
   */
  override fun determineVisibility(): Boolean = (
      features.isEnabled(BIZBANK_CAN_MANAGE_SQUARE_CARD) || isStoredBalanceUser()
      ) && features.isEnabled(BIZBANK_SQUARE_CARD_DISPUTES)

  /**
   * Uses the stored balance status when the provider yields one, and otherwise falls back to the
   * account's business banking card-spend setting.
   */
  private fun isStoredBalanceUser(): Boolean =
    storedBalanceStatus.get()?.isStoredBalanceEnabled()
        ?: settings.businessBankingSettings.showCardSpend()

  override fun getPermissions(): Set<Permission> = setOf(MANAGE_SQUARE_CARD)
}
