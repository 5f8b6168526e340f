/*
 * Registers the bank account page with the settings framework by supplying its title, the workflow
 * and view builder that render it, the permission it requires, per-country search tags and a
 * visibility stream driven by the BANK_ACCOUNT feature flag. It also turns server client actions
 * that ask to view the bank account into a settings deep link. That link's navigation ID and its
 * confirmation-token query key are declared in deepLinkInfoList, and the URL returned by
 * handlesClientAction uses the same ID.
 */
package com.squareup.ui.settings.bankaccount

import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.ui.model.resources.ResourceString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class BankAccountPageEntry @Inject constructor(
  private val features: Features,
  bankAccountSettingsWorkflow: BankAccountSettingsWorkflow,
  viewBuilder: BankAccountSettingsViewBuilder
) : PageEntry(), DeepLinkable {
  override val title: ResourceString = ResourceString(R.string.bank_account_page_entry_title)

  override val workflowProvider =
    SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
        bankAccountSettingsWorkflow, viewBuilder
    )

  override val permissions: Set<Permission>
    get() {
    // The getter runs on every read, so a flag change applies without rebuilding the entry: with
    // granular permissions on, viewing access is enough; otherwise the create permission is
    // required.
    return if (features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)) {
      setOf(Permission.VIEW_BANK_ACCOUNT_INFORMATION)
    } else {
      setOf(Permission.CREATE_BANK_ACCOUNT)
    }
  }

  override val analyticsName = "Bank account"

  override val tags = LocalizedTags(
      usTags = R.array.bank_account_page_search_tags_us,
      caTags = R.array.bank_account_page_search_tags_ca,
      gbTags = R.array.bank_account_page_search_tags_gb,
      auTags = R.array.bank_account_page_search_tags_au,
      jpTags = R.array.bank_account_page_search_tags_jp,
      ieTags = R.array.bank_account_page_search_tags_ie,
      frTags = R.array.bank_account_page_search_tags_fr,
      esTags = R.array.bank_account_page_search_tags_es
  )

  /**
   * Converting the Rx stream to a Flow means visibility emits again whenever the BANK_ACCOUNT flag
   * changes, not just once.
   */
  override val visibility: Flow<Boolean> =
    features.enabled(Features.Feature.BANK_ACCOUNT).asFlow()

  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse {
    // Only the view_bank_account field is checked; an action with any other field set comes back
    // as Unhandled so another entry can claim it.
    return if (clientAction.view_bank_account != null) {
      ClientActionTranslatorResponse.Handled(
          "square-register://settings/navigate?navigationID=bankAccountSettings"
      )
    } else {
      ClientActionTranslatorResponse.Unhandled
    }
  }

  /**
   * The confirmation-token key here is the same key BankAccountSettingsBootstrapScreen puts into
   * the workflow's deep-link props.
   */
  override val deepLinkInfoList: List<DeepLinkInfo> =
    listOf(
        DeepLinkInfo.NavigationIdAndQuery(
            "bankAccountSettings",
            listOf("confirmation-token")
        )
    )
}
