/*
 * Help-applet entry that hands a tap to BankLinkingStarter.maybeStartBankLinking and always shows
 * the "pending" badge; with no shouldDisplay override, visibility is left to HelpAppletContent.
 */
package com.squareup.help.tutorials.content

import com.squareup.analytics.RegisterTapName
import com.squareup.banklinking.BankLinkingStarter
import com.squareup.help.impl.R
import com.squareup.ui.help.HelpAppletContent
import com.squareup.util.Res
import javax.inject.Inject

/**
 * The subtext is looked up once at construction, while name stays a resource id passed to the base
 * class.
 */
@SuppressWarnings("ForbidJavaLang")
class LinkBankAccount @Inject constructor(
  private val bankLinkingStarter: BankLinkingStarter,
  res: Res
) : HelpAppletContent(
  name = R.string.link_bank_account,
  subtext = res.getString(R.string.link_bank_account_subtext),
  tap = RegisterTapName.SUPPORT_BANK_ACCOUNT,
  badgeStringId = R.string.pending
) {
  override fun onClick() {
    bankLinkingStarter.maybeStartBankLinking()
  }
}
