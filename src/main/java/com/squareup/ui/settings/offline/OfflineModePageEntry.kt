/*
 * Describes the offline mode page for the settings v2 framework. The page supplies a title, search
 * tags, an analytics name and a deep link id. It hosts the legacy `StoreAndForwardSettingsScreen`
 * through `SettingsLegacyWorkflowFactory`. Its subtitle shows whether store-and-forward is on.
 * Whether the page appears comes from `OfflineModeCanBeOffered`, and opening it requires the two
 * listed permissions.
 */
package com.squareup.ui.settings.offline

import com.squareup.payment.offline.OfflineModeCanBeOffered
import com.squareup.permissions.Permission
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.Workflow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class OfflineModePageEntry @Inject constructor(
    private val settings: AccountStatusSettings,
    private val factory: SettingsLegacyWorkflowFactory,
    offlineModeCanBeOffered: OfflineModeCanBeOffered,
) : PageEntry(), DeepLinkable {
    override val title: ResourceString = ResourceString(R.string.offline_mode_page_title)

    /**
     * The lambda defers building the legacy workflow until the provider is invoked. The factory's
     * result is cast to the provider's generic workflow type, and the annotation silences the
     * compiler warning for that unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override val workflowProvider: SettingsWorkflowProvider.LegacyWorkflowProvider =
        SettingsWorkflowProvider.LegacyWorkflowProvider {
            factory.create(StoreAndForwardSettingsScreen.INSTANCE)
                as Workflow<SettingsEntryProps, SettingsPageOutput, Any>
        }

    override val analyticsName: String = "Offline mode"

    override val tags: LocalizedTags = LocalizedTags(com.squareup.settingsapplet.R.array.offline_mode_settings_page_search_tags_all_regions)

    /**
     * The `flow` builder reads the setting each time the flow is collected. Each collection emits
     * one phrase for the current state and then completes, so the subtitle does not update while
     * it is being observed.
     */
    override val subtitle: Flow<PhraseModel> = flow {
        emit(
            PhraseModel(
                if (settings.storeAndForwardSettings.isStoreAndForwardEnabled) {
                    R.string.offline_mode_enabled_on
                } else {
                    R.string.offline_mode_enabled_off
                }
            )
        )
    }

    /**
     * The `value()` call is evaluated once, when the entry is constructed, and `flowOf` then
     * replays that fixed result to every collector.
     */
    override val visibility: Flow<Boolean> = flowOf(offlineModeCanBeOffered.value())

    /**
     * Both permissions are listed for this page.
     */
    override val permissions: Set<Permission> = setOf(
        Permission.MANAGE_CHECKOUT_SETTINGS,
        Permission.CHANGE_OFFLINE_MODE_SETTING
    )

    /**
     * `storedPaymentSettings` is the navigation id through which a deep link reaches this page.
     */
    override val deepLinkInfoList: List<DeepLinkInfo.NavigationId> = listOf(
        DeepLinkInfo.NavigationId("storedPaymentSettings"),
    )
}
