/*
 * Defines the invoices variant of the setup guide: which checklist tasks appear, in what order,
 * and which screen each opens. The task list is rebuilt on each read from the account's
 * merchant-profile permission and the full logo branding flag. Fixed task definitions sit in the
 * companion object, while the items task is an instance field because its destination comes from
 * an injected provider.
 */
package com.squareup.ipossetupguide

import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.invoices.branding.InvoiceBrandingWorkflowRunner
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen
import com.squareup.invoices.setupguide.impl.R
import com.squareup.protos.checklist.common.ActionItemName.CUSTOMIZE_INVOICE_RECEIPTS
import com.squareup.protos.checklist.common.ActionItemName.FINISH_ACTIVATING
import com.squareup.protos.checklist.common.ActionItemName.LINK_YOUR_BANK_ACCOUNT
import com.squareup.protos.checklist.common.ActionItemName.SET_UP_ITEMS
import com.squareup.protos.checklist.common.ActionItemName.UPDATE_BUSINESS_DETAILS
import com.squareup.protos.checklist.service.Variant
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.setupguide.SetupGuideConfiguration
import com.squareup.setupguide.SetupGuideContent
import com.squareup.setupguide.SetupGuideContent.BankLinkingContent
import com.squareup.setupguide.SetupGuideContent.IDVContent
import com.squareup.setupguide.SetupGuideContent.LegacyFlowContent
import com.squareup.setupguide.SetupGuideContent.PreCheck
import com.squareup.ui.items.BootstrapDetailSearchableListScreenProvider
import com.squareup.ui.main.MainActivityScope
import com.squareup.ui.settings.merchantprofile.MerchantProfileScreen
import javax.inject.Inject

/**
 * The screen provider is used only to fill the items task path and is not stored.
 */
class IposSetupGuideConfiguration @Inject constructor(
  bootstrapDetailSearchableListScreenProvider: BootstrapDetailSearchableListScreenProvider,
  private val features: Features,
  private val settings: AccountStatusSettings
) : SetupGuideConfiguration {

  /**
   * Reuses service-named strings and icon under the SET_UP_ITEMS action item.
   */
  private val CREATE_ITEMS = LegacyFlowContent(
    titleId = R.string.setup_guide_create_services_title,
    subtitleId = R.string.setup_guide_create_services_subtitle,
    iconId = R.drawable.create_services_icon,
    completionTitleId = R.string.create_item_completion_title,
    completionMessageId = R.string.create_item_completion_message,
    actionItemName = SET_UP_ITEMS,
    path = bootstrapDetailSearchableListScreenProvider.allItemsBootstrapScreen
  )

  override val variant: Variant = Variant.INVOICES

  /**
   * These three values are fixed: no business intro, no linked content and a back-arrow glyph.
   */
  override val showBusinessIntro: Boolean = false

  override val linkedContent: SetupGuideContent? = null

  override val actionBarGlyph: Glyph = Glyph.BACK_ARROW

  /**
   * Recomputed on every access, so a settings or flag change shows on the next read. Example: with
   * publishing allowed and branding on there are five entries, ending with the branding task and
   * then items; with both off there are four: activation, bank, legacy customization and items.
   */
  override val content: List<SetupGuideContent>
    get() = buildList {
      // Always first; the bank task's pre-check references this same object.
      add(ACTIVATION)
      // Added only when the account may publish a merchant profile.
      if (settings.canPublishMerchantProfile()) {
        add(COMPLETE_BUSINESS_DETAILS)
      }
      add(LINK_BANK_ACCOUNT)
      // Exactly one customization task is added; both versions share strings, icon and action item
      // and differ only in their destination.
      if (features.isEnabled(Feature.FULL_LOGO_BRANDING)) {
        add(CUSTOMIZE_INVOICES_V2)
      } else {
        add(CUSTOMIZE_INVOICES)
      }
      add(CREATE_ITEMS)
    }

  companion object {
    private val ACTIVATION = IDVContent(
      titleId = R.string.activation_title,
      subtitleId = R.string.activation_subtitle,
      iconId = R.drawable.activation_icon,
      completionTitleId = R.string.activation_completion_title,
      completionMessageId = R.string.activation_completion_message,
      actionItemName = FINISH_ACTIVATING
    )

    /**
     * The only task with a null completion message; it opens the merchant profile screen.
     */
    private val COMPLETE_BUSINESS_DETAILS = LegacyFlowContent(
      titleId = R.string.complete_business_details_title,
      subtitleId = R.string.complete_business_details_subtitle,
      iconId = R.drawable.complete_business_details_icon,
      completionTitleId = R.string.complete_business_details_completion_title,
      completionMessageId = null,
      actionItemName = UPDATE_BUSINESS_DETAILS,
      path = MerchantProfileScreen.INSTANCE
    )

    /**
     * Its pre-check names ACTIVATION plus two strings whose resource names point at the
     * not-activated case.
     */
    private val LINK_BANK_ACCOUNT = BankLinkingContent(
      titleId = R.string.setup_guide_link_bank_title,
      subtitleId = R.string.setup_guide_link_bank_subtitle,
      iconId = R.drawable.bank_account_icon,
      completionTitleId = R.string.bank_account_completion_title,
      completionMessageId = R.string.bank_account_completion_message,
      preCheck = PreCheck(
        ACTIVATION,
        R.string.setup_guide_link_bank_not_activated_title,
        R.string.setup_guide_link_bank_not_activated_action
      ),
      actionItemName = LINK_YOUR_BANK_ACCOUNT
    )

    /**
     * Used while full logo branding is off; opens the customization screen in main activity scope.
     */
    private val CUSTOMIZE_INVOICES = LegacyFlowContent(
      titleId = R.string.customize_invoices_title,
      subtitleId = R.string.customize_invoices_subtitle,
      iconId = R.drawable.customize_invoices_icon,
      completionTitleId = R.string.customize_invoices_completion_title,
      completionMessageId = R.string.customize_invoices_completion_message,
      actionItemName = CUSTOMIZE_INVOICE_RECEIPTS,
      path = InvoicesCustomizationScreen(MainActivityScope.INSTANCE),
    )

    /**
     * Used when full logo branding is on; opens the branding workflow's bootstrap screen instead.
     */
    private val CUSTOMIZE_INVOICES_V2 = LegacyFlowContent(
      titleId = R.string.customize_invoices_title,
      subtitleId = R.string.customize_invoices_subtitle,
      iconId = R.drawable.customize_invoices_icon,
      completionTitleId = R.string.customize_invoices_completion_title,
      completionMessageId = R.string.customize_invoices_completion_message,
      actionItemName = CUSTOMIZE_INVOICE_RECEIPTS,
      path = InvoiceBrandingWorkflowRunner.BootstrapScreen
    )
  }
}
