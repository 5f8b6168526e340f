package com.squareup.ui.help

import com.squareup.analytics.RegisterTapName

/** Help content that opens the URL held by the string [urlId] when clicked. */
open class StaticHelpAppletContent(
  title: Int,
  description: String? = null,
  urlId: Int,
  clickAnalyticsId: RegisterTapName
) : HelpAppletContent(
  name = title,
  subtext = description,
  tap = clickAnalyticsId,
  linkStringId = urlId
) {
  constructor(
    titleResId: Int,
    uriResId: Int,
    tapName: RegisterTapName
  ) : this(titleResId, null, uriResId, tapName)
}
