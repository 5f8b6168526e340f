/*
 * Describes the business information settings page: its title, search tags, deep link id, required
 * permission and the workflow that opens it. Visibility and subtitle are cold flows that wrap
 * RxJava 2 streams from the account settings and the address monitor in this package's small Flow
 * classes. No work happens until the settings list collects them.
 */
package com.squareup.ui.settings.merchantprofile

import com.squareup.permissions.Permission
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

public class BusinessInformationPageEntry @Inject constructor(
  private val features: Features,
  settings: AccountStatusSettings,
  monitor: RequestBusinessAddressMonitor,
  businessInformationWorkflowProvider: BusinessInformationWorkflowProvider
) : PageEntry(), DeepLinkable {

  /**
   * Read once at construction, so the workflow chosen below stays fixed for this instance even if
   * the flag changes later.
   */
  private val businessInformationWorkflowEnabled: Boolean =
    features.isEnabled(Features.Feature.BUSINESS_INFORMATION_WORKFLOW)

  override val title: ResourceString = ResourceString(R.string.business_information_page_entry_title)
  override val workflowProvider: SettingsWorkflowProvider =
    businessInformationWorkflowProvider.workflowForFeature(
        businessInformationWorkflowEnabled
    )
  override val analyticsName: String = "Business information"
  override val tags: LocalizedTags = LocalizedTags(R.array.business_information_page_search_tags_all_regions)
  override val visibility: Flow<Boolean> = BusinessInformationPageEntryVisibilityFlow(
      settings.settingsAvailableRx2().asFlow()
  )
  /**
   * distinctUntilChanged drops repeated validation states, so upstream true, true, false reaches
   * the subtitle mapping as true, false: two values, not three.
   */
  override val subtitle: Flow<PhraseModel?> =
    BusinessInformationPageEntrySubtitleFlow(monitor.addressRequiresValidation().asFlow().distinctUntilChanged())

  override val deepLinkInfoList: List<DeepLinkInfo.NavigationId> =
    listOf(DeepLinkInfo.NavigationId("businessInformation"))

  override val permissions: Set<Permission>
    get() = when {
      features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS) ->
        setOf(Permission.MANAGE_RECEIPT_INFORMATION)
      else -> setOf(Permission.SETTINGS)
    }
}
