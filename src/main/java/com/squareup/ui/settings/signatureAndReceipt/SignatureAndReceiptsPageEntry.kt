/*
 * Describes one settings page for signature and receipt options, and tells the settings framework
 * how to title, show, route to and permit it. The title and the workflow provider are fixed once
 * at construction. The page is visible only while card processing is available and device settings
 * are off. It also needs a signature setting to show or a receipt screen that can be skipped, and
 * it updates as those inputs change. A client action asking to view these settings is answered
 * with a deep link that carries this page's navigation id.
 */
package com.squareup.ui.settings.signatureAndReceipt

import com.squareup.checkoutflow.settings.signaturereceipt.PosSignatureReceiptSettingsWorkflow
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsViewBuilder
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.DEVICE_SETTINGS
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.Tags
import com.squareup.settingsv2.mapPropsAndOutput
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.rx2.Observables
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class SignatureAndReceiptsPageEntry @Inject constructor(
  private val signatureAndReceiptsWorkflow: PosSignatureReceiptSettingsWorkflow,
  private val signatureAndReceiptsViewBuilder: SignatureReceiptSettingsViewBuilder,
  settings: AccountStatusSettings,
  private val features: Features,
  skipReceiptScreenState: SkipReceiptScreenState
) : PageEntry(), DeepLinkable {

  /**
   * The feature check runs once, when the entry is built, so the title does not change if that
   * feature flips later in the same instance.
   */
  override val title: ResourceString = if (
    SignatureAndReceiptSection.shouldShowSignatureSettings(features)
  ) {
    ResourceString(R.string.signature_and_receipt_page_title)
  } else {
    ResourceString(R.string.receipt_page_title)
  }

  /**
   * Built during construction from the injected workflow and view builder; the page shows both as
   * a layered screen.
   */
  override val workflowProvider = getSignatureAndReceiptWorkflowProvider()

  /**
   * Fixed label that identifies this page in analytics, separate from the localized title.
   */
  override val analyticsName = "Signature and receipts"

  /**
   * Search terms come from a localized string array, so searches can match the terms for the
   * user's language.
   */
  override val tags: Tags =
      LocalizedTags(R.array.signature_and_receipts_page_search_tags_all_regions)

  // Shown only when card processing is available and device settings are off, and there is
  // either a signature setting or a skippable receipt screen to configure.
  override val visibility: Flow<Boolean> =
    Observables.combineLatest(
        settings.settingsAvailableRx2(),
        skipReceiptScreenState.state(),
        features.enabled(DEVICE_SETTINGS)
    ) { accountStatusSetting, canSkipScreen, isSplit ->
          accountStatusSetting.paymentSettings.eligibleForSquareCardProcessing() &&
              !isSplit &&
            (SignatureAndReceiptSection.shouldShowSignatureSettings(features) || canSkipScreen)
        }
        .asFlow()

  /**
   * Only users holding MANAGE_CHECKOUT_SETTINGS can open this page.
   */
  override val permissions = setOf(Permission.MANAGE_CHECKOUT_SETTINGS)

  /**
   * This id is the one embedded in the URL returned by handlesClientAction, so routing that action
   * lands on this page.
   */
  override val deepLinkInfoList: List<DeepLinkInfo> =
      listOf(DeepLinkInfo.NavigationId("signatureSettings"))

  private fun getSignatureAndReceiptWorkflowProvider(): SettingsWorkflowProvider {
    // The second lambda yields Unit, so the workflow receives no page-specific input.
    return SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
        signatureAndReceiptsWorkflow.mapPropsAndOutput(
            {
              // The emitted value is ignored, so any output from the workflow leaves the page as
              // if back were pressed.
              SettingsPageOutput.BackPressed
            },
            {}
        ),
        signatureAndReceiptsViewBuilder
    )
  }

  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse {
    // Only the presence of this one field is checked; every other action, including an empty one,
    // falls through to Unhandled.
    return if (clientAction.view_signature_receipt_settings != null) {
      // The navigationID here must stay equal to the NavigationId in deepLinkInfoList.
      ClientActionTranslatorResponse.Handled(
          "square-register://settings/navigate?navigationID=signatureSettings"
      )
    } else {
      ClientActionTranslatorResponse.Unhandled
    }
  }
}
