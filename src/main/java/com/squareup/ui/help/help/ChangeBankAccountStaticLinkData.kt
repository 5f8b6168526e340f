/*
 * Describes the bank-account-change help link as a singleton. Its subtext is null, so it needs no
 * Res.
 */
package com.squareup.ui.help.help

import com.squareup.analytics.RegisterTapName
import com.squareup.applet.help.R
import com.squareup.ui.help.StaticHelpAppletContent

object ChangeBankAccountStaticLinkData : StaticHelpAppletContent(
    R.string.change_bank_account,
    null,
    R.string.change_bank_account_url,
    RegisterTapName.SUPPORT_HELP_CONTENT
)
