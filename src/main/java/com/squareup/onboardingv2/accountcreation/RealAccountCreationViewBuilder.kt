/*
 * Registers the renderers for every screen and dialog the account creation workflows produce,
 * including email, password, country selection, all-in-one data entry, error, popover,
 * confirmation and loading dialogs. Each renderer except one is built from the market theme that
 * the injected ConfigProvider supplies, so all these screens share that theme.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.internal.config.ConfigProvider
import com.squareup.onboardingv2.internal.workflows.getConfirmationDialogScreenRenderer
import com.squareup.onboardingv2.internal.workflows.getLoadingDialogScreenRenderer
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(
  scope = LoggedOutScope::class,
  boundType = AccountCreationViewBuilder::class
)
class RealAccountCreationViewBuilder @Inject internal constructor(
  configProvider: ConfigProvider
) : BasePosViewBuilder(
      getEmailScreenRenderer(
        configProvider.marketTheme
      ),
      getPasswordScreenRenderer(
        configProvider.marketTheme
      ),
      getCountrySelectionScreenRenderer(
        configProvider.marketTheme
      ),
      getAllInOneDataEntryScreenRenderer(
        configProvider.marketTheme
      ),
      AccountCreationDataEntryScreenRenderer,
      getAccountCreationErrorScreenRenderer(
        configProvider.marketTheme
      ),
      getCountrySelectionPopoverScreenRenderer(
        configProvider.marketTheme
      ),
      getConfirmationDialogScreenRenderer(
        configProvider.marketTheme
      ),
      getLoadingDialogScreenRenderer(
        configProvider.marketTheme
      )
), AccountCreationViewBuilder
