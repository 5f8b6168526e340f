package com.squareup.experiments.config

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.experiments.AuthenticatedCustomerAttributes
import com.squareup.experiments.CustomerTypeStatusNotifier.CustomerTypeStatus
import com.squareup.mortar.subscribeWith
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.user.MerchantToken
import com.squareup.user.UserDirectory
import java.io.File
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * A [Scoped] service that updates the user type status on enter scope and clears the user type
 * status on exit.
 *
 * The authenticated status is built from the MerchantLocationSettings of the
 * AccountStatusSettings; only settings with a unit are used, and the country code and mcc are
 * passed on as customer attributes.
 */
@SingleIn(LoggedInScope::class)
class CustomerTypeStatusUpdater @Inject constructor(
  private val customerTypeStatusProvider: CustomerTypeStatusProvider,
  private val accountStatusSettings: AccountStatusSettings,
  @UserDirectory private val userDirectory: File,
  @MerchantToken private val merchantToken: String,
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    // Settings without a unit are dropped, so the status only becomes authenticated once a
    // settings emission has a unit. Every later emission that has a unit pushes a fresh
    // AuthenticatedStatus for this merchant.
    accountStatusSettings.settingsAvailableRx2()
      .map { it.merchantLocationSettings }
      .filter { it.unit != null }
      .map { merchantLocationSettings ->
        CustomerTypeStatus.AuthenticatedStatus(
          merchantToken = merchantToken,
          authenticatedCustomerAttributes = AuthenticatedCustomerAttributes(
            countryCode = merchantLocationSettings.countryCode.toString(),
            mcc = merchantLocationSettings.mcc.toString()
          ),
          userDirectory = userDirectory
        )
      }
      .subscribeWith(scope, customerTypeStatusProvider.customerTypeStatusUpdater::accept)
  }

  override fun onExitScope() {
    // Leaving the logged-in scope falls back to AnonymousStatus, so flags no longer see this
    // merchant's attributes.
    customerTypeStatusProvider.customerTypeStatusUpdater.accept(CustomerTypeStatus.AnonymousStatus)
  }
}
