/*
 * Support-center link for Learn More. It is a class rather than an object because its description
 * is read from Res at construction. Taps are logged as SUPPORT_WEB_SUPPORT.
 */
package com.squareup.invoices.help

import com.squareup.analytics.RegisterTapName
import com.squareup.ui.help.StaticHelpAppletContent
import com.squareup.util.Res

class IposVisitSupportCenterStaticLinkData(res: Res) : StaticHelpAppletContent(
  title = com.squareup.applet.help.R.string.visit_support,
  description = res.getString(com.squareup.applet.help.R.string.visit_support_subtext),
  urlId = R.string.ipos_support_center_url,
  clickAnalyticsId = RegisterTapName.SUPPORT_WEB_SUPPORT
)
