/*
 * Builds the help applet's Learn More and FAQ link lists, choosing items from the merchant's
 * AccountStatusSettings. Each call reads those settings at the time of the call and returns a
 * newly built mutable list. The troubleshooting list is always empty.
 */
package com.squareup.invoices.help

import com.squareup.CountryCode
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.help.HelpAppletContent
import com.squareup.ui.help.api.HelpContentStaticLinks
import com.squareup.ui.help.help.AskTheCommunityStaticLinkData
import com.squareup.ui.help.help.InAppSummariesStaticLinkData
import com.squareup.ui.help.help.SystemStatusStaticLinkData
import com.squareup.util.Res
import javax.inject.Inject

class IposHelpContentStaticLinks @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val res: Res
) : HelpContentStaticLinks {
  override fun forLearnMore(): List<HelpAppletContent> {
    val merchantCountry = accountStatusSettings.merchantLocationSettings.countryCode
    val items = mutableListOf<HelpAppletContent>()
    // The community link is added only for US merchants, and it goes first. A US merchant gets
    // three items (community, support center, system status), while others get two.
    if (merchantCountry == CountryCode.US) {
      items.add(AskTheCommunityStaticLinkData(res))
    }
    items.apply {
      add(IposVisitSupportCenterStaticLinkData(res))
      add(SystemStatusStaticLinkData(res))
    }
    return items
  }

  override fun forFrequentlyAskedQuestions(): List<HelpAppletContent> {
    val onboardingSettings = accountStatusSettings.onboardingSettings
    val items = mutableListOf<HelpAppletContent>()
    items.apply {
      add(CreateAndSendInvoiceStaticLinkData)
      add(ProcessRecurringPaymentsStaticLinkData)
      add(UseCardOnFileStaticLinkData)
      add(ManageSquareInvoicesStaticLinkData)
      add(ManageCustomersStaticLinkData)
      add(CustomizeInvoiceStaticLinkData)
      add(TakePaymentForInvoiceStaticLinkData)
      add(ProcessingRefundsStaticLinkData)
      add(SquareInvoicesTroubleShootingStaticLinkData)
    }
    // The fees link is placed after the nine fixed articles and before InAppSummaries. Eligible
    // merchants get 11 items in all; everyone else gets 10.
    if (onboardingSettings.isEligibleForSquareCardPayments) {
      items.add(IposSquareFeesStaticLinkData)
    }
    items.add(InAppSummariesStaticLinkData)
    return items
  }

  override fun forTroubleShooting(): List<HelpAppletContent> {
    // No troubleshooting links are offered in this app.
    return emptyList()
  }
}
