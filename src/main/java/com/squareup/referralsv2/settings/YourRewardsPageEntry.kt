/*
 * Presents the your-rewards page both as a settings page and as a referrals entry, using the same
 * referrals-and-rewards workflow as send referrals. Visibility follows the rewards flow, and
 * client actions are claimed only when rewards are visible at call time. Settings props become a
 * LaunchYourRewards prop tagged with a rewards entry point, and workflow outputs are mapped back
 * to settings page outputs.
 */
package com.squareup.referralsv2.settings

import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.referralsv2.R
import com.squareup.referralsv2.Referrals
import com.squareup.referralsv2.applet.ReferralsEntry
import com.squareup.referralsv2.isRewardsVisibleImmediate
import com.squareup.referralsv2.ui.ReferralAndRewardsOutput
import com.squareup.referralsv2.ui.ReferralAndRewardsProps
import com.squareup.referralsv2.ui.ReferralAndRewardsViewBuilder
import com.squareup.referralsv2.ui.ReferralAndRewardsWorkflow
import com.squareup.referralsv2.ui.RewardsEntryPoint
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

class YourRewardsPageEntry @Inject constructor(
  val workflow: ReferralAndRewardsWorkflow,
  viewFactory: ReferralAndRewardsViewBuilder,
  private val referrals: Referrals
) : PageEntry(),
  ReferralsEntry,
  DeepLinkable {
  override val title: TextModel<String> = ResourceString(R.string.your_rewards)
  override val analyticsName: String = "Your Rewards"
  override val tags: LocalizedTags = LocalizedTags(R.array.rewards_and_referrals_page_search_tags_all_regions)
  /**
   * A new set is built on each read, and it holds only CREATE_BANK_ACCOUNT.
   */
  override val permissions: Set<Permission>
    get() = setOf(
      Permission.CREATE_BANK_ACCOUNT
    )
  override val visibility: Flow<Boolean> = referrals.isRewardsVisible()

  // Deep Link Info
  override val deepLinkInfoList: List<DeepLinkInfo> =
    listOf((DeepLinkInfo.NavigationId("referralRewardsSettings")))

  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse = when {
    // Claims only view_referral_rewards, and only while rewards are visible at call time;
    // everything else is Unhandled. The URL targets the referralRewardsSettings ID above.
    clientAction.view_referral_rewards != null && referrals.isRewardsVisibleImmediate() -> {
      ClientActionTranslatorResponse.Handled(
        "square-register://settings/navigate?navigationID=referralRewardsSettings"
      )
    }

    else -> ClientActionTranslatorResponse.Unhandled
  }

  /**
   * Fixed to REFERRALS_APPLET, whereas settings launches pick their entry point in transformProps
   * below.
   */
  override val referralsPropToLaunch: ReferralAndRewardsProps
    get() = ReferralAndRewardsProps.LaunchYourRewards(
      RewardsEntryPoint.REFERRALS_APPLET
    )

  override val workflowProvider =
    SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
      mapPropsAndOutput(
        workflow = workflow,
        transformOutput = { output: ReferralAndRewardsOutput ->
          when (output) {
            // Backing out of the workflow becomes BackPressed, and launching activation becomes
            // Exited.
            ReferralAndRewardsOutput.ExitReferralsAndRewards -> SettingsPageOutput.BackPressed
            ReferralAndRewardsOutput.LaunchedActivation -> SettingsPageOutput.Exited
            // A deep link request from rewards builds view_free_processing, the action
            // SendReferralPageEntry handles, rather than view_referral_rewards.
            ReferralAndRewardsOutput.DeepLinkIntoSendReferrals ->
              SettingsPageOutput.InternalDeepLinkRequested(viewSendReferralClientAction())
          }
        },
        transformProps = { props: SettingsEntryProps ->
          ReferralAndRewardsProps.LaunchYourRewards(
            when (props) {
              // Each settings entry kind picks the matching RewardsEntryPoint; for example, a
              // normal settings visit becomes SETTING_ACCOUNT. Every SettingsEntryProps case needs
              // a branch.
              SettingsEntryProps.NormalEntryProps -> RewardsEntryPoint.SETTING_ACCOUNT
              is SettingsEntryProps.DeepLinkEntryProps.ExternalDeepLinkEntryProps -> RewardsEntryPoint.EXTERNAL_DEEP_LINK
              is SettingsEntryProps.DeepLinkEntryProps.InternalDeepLinkEntryProps -> RewardsEntryPoint.INTERNAL_DEEP_LINK
            }
          )
        }
      ),
      viewFactory
    )
}
