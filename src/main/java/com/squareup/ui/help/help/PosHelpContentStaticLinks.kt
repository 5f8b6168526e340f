/*
 * Assembles the static help links for each help list, reading account settings fresh on every
 * call. Learn-more links depend on merchant country, FAQ links on card-payment eligibility, and
 * troubleshooting gets none.
 */
package com.squareup.ui.help.help

import com.squareup.CountryCode
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.help.HelpAppletContent
import com.squareup.ui.help.api.HelpContentStaticLinks
import com.squareup.util.Res
import javax.inject.Inject

class PosHelpContentStaticLinks @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val res: Res
) : HelpContentStaticLinks {
  override fun forLearnMore(): List<HelpAppletContent> {
    val countryCode = accountStatusSettings.merchantLocationSettings.countryCode
    val learnMoreContent = ArrayList<HelpAppletContent>()
    // US merchants get three links with the community one first. Other countries get two: support
    // center, then system status.
    if (countryCode === CountryCode.US) {
      learnMoreContent.add(AskTheCommunityStaticLinkData(res))
    }
    learnMoreContent.add(VisitSupportCenterStaticLinkData(res))
    learnMoreContent.add(SystemStatusStaticLinkData(res))
    return learnMoreContent
  }

  override fun forFrequentlyAskedQuestions(): List<HelpAppletContent> {
    val onboardingSettings = accountStatusSettings.onboardingSettings
    val frequentlyAskedQuestionsStaticLinks = ArrayList<HelpAppletContent>()
    // Eligible accounts get four FAQ links, with bank account and fees first. Others get only the
    // summaries and troubleshooting links.
    if (onboardingSettings.isEligibleForSquareCardPayments) {
      frequentlyAskedQuestionsStaticLinks.add(ChangeBankAccountStaticLinkData)
      frequentlyAskedQuestionsStaticLinks.add(SquareFeesStaticLinkData)
    }
    frequentlyAskedQuestionsStaticLinks.add(InAppSummariesStaticLinkData)
    frequentlyAskedQuestionsStaticLinks.add(SposTroubleShootingStaticLinkData)
    return frequentlyAskedQuestionsStaticLinks
  }

  /**
   * Always returns an empty list, whatever the account settings.
   */
  override fun forTroubleShooting(): List<HelpAppletContent> {
    return emptyList()
  }
}
