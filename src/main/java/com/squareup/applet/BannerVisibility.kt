package com.squareup.applet

/** Whether an [AppletBanner] shows, and with what call to action and subtitle. */
sealed class BannerVisibility {
  object HideBanner : BannerVisibility()

  data class ShowBanner(
    val title: String,
    val subtitle: String
  ) : BannerVisibility()
}
