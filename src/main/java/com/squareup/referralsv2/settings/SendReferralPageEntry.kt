/*
 * Presents the send-referral page both as a settings page and as a referrals entry, driven by the
 * shared referrals-and-rewards workflow. Visibility over time comes from the referrals flow, while
 * deep-link registration and client-action handling use the immediate visibility check. The
 * workflow provider turns settings props into a LaunchSendReferrals prop tagged with an entry
 * point, and it maps each workflow output back to a settings page output.
 */
package com.squareup.referralsv2.settings

import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.referralsv2.R
import com.squareup.referralsv2.Referrals
import com.squareup.referralsv2.applet.ReferralsEntry
import com.squareup.referralsv2.isReferralsVisibleImmediate
import com.squareup.referralsv2.ui.ReferralAndRewardsOutput
import com.squareup.referralsv2.ui.ReferralAndRewardsProps
import com.squareup.referralsv2.ui.ReferralAndRewardsViewBuilder
import com.squareup.referralsv2.ui.ReferralAndRewardsWorkflow
import com.squareup.referralsv2.ui.ReferralsEntryPoint
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.mapPropsAndOutput
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SendReferralPageEntry @Inject constructor(
  workflow: ReferralAndRewardsWorkflow,
  viewFactory: ReferralAndRewardsViewBuilder,
  val referrals: Referrals
) : PageEntry(),
  ReferralsEntry,
  DeepLinkable {
  override val title: TextModel<String> = ResourceString(R.string.send_referral)
  override val analyticsName: String = "Send Referral"
  override val tags: LocalizedTags = LocalizedTags(R.array.rewards_and_referrals_page_search_tags_all_regions)
  /**
   * A new set is built on each read, and it holds only CREATE_BANK_ACCOUNT.
   */
  override val permissions: Set<Permission>
    get() = setOf(
      Permission.CREATE_BANK_ACCOUNT
    )
  override val visibility: Flow<Boolean> = referrals.isReferralsVisible()

  // Deep Link Info
  override val deepLinkInfoList: List<DeepLinkInfo> = when {
    referrals.isReferralsVisibleImmediate() -> listOf(DeepLinkInfo.NavigationId("sendReferralSettings"))
    else -> listOf()
  }

  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse = when {
    // Only view_free_processing is claimed, and only while referrals are visible at call time; any
    // other action, or hidden referrals, falls through to Unhandled. The URL targets the same
    // sendReferralSettings ID registered above.
    clientAction.view_free_processing != null && referrals.isReferralsVisibleImmediate() -> {
      ClientActionTranslatorResponse.Handled(
        "square-register://settings/navigate?navigationID=sendReferralSettings"
      )
    }

    else -> ClientActionTranslatorResponse.Unhandled
  }

  /**
   * Fixes the entry point to REFERRALS_APPLET, whereas the settings path below derives it from the
   * settings props.
   */
  override val referralsPropToLaunch: ReferralAndRewardsProps
    get() = ReferralAndRewardsProps.LaunchSendReferrals(
      ReferralsEntryPoint.REFERRALS_APPLET
    )

  override val workflowProvider =
    SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
      mapPropsAndOutput(
        workflow = workflow,
        transformOutput = { output: ReferralAndRewardsOutput ->
          when (output) {
            // Leaving the workflow is reported to settings as a back press, while launching
            // activation is reported as Exited.
            ReferralAndRewardsOutput.ExitReferralsAndRewards -> SettingsPageOutput.BackPressed
            ReferralAndRewardsOutput.LaunchedActivation -> SettingsPageOutput.Exited
            // Builds the internal deep link from view_free_processing, the same action that
            // handlesClientAction accepts above.
            ReferralAndRewardsOutput.DeepLinkIntoSendReferrals ->
              SettingsPageOutput.InternalDeepLinkRequested(viewSendReferralClientAction())
          }
        },
        transformProps = { props: SettingsEntryProps ->
          ReferralAndRewardsProps.LaunchSendReferrals(
            when (props) {
              // Maps each settings entry kind to its entry point; for example, an internal deep
              // link becomes INTERNAL_DEEP_LINK. The when must cover every SettingsEntryProps
              // case.
              SettingsEntryProps.NormalEntryProps -> ReferralsEntryPoint.SETTING_ACCOUNT
              is SettingsEntryProps.DeepLinkEntryProps.ExternalDeepLinkEntryProps -> ReferralsEntryPoint.EXTERNAL_DEEP_LINK
              is SettingsEntryProps.DeepLinkEntryProps.InternalDeepLinkEntryProps -> ReferralsEntryPoint.INTERNAL_DEEP_LINK
            }
          )
        }
      ),
      viewFactory
    )
}
