package com.squareup.settingsv2.legacy

import io.reactivex.Observable

/** Whether settings screens show a back button. */
interface SettingsActionBarConfig {
  /** For a settings page. */
  val shouldShowBackButtonForPage: Observable<Boolean>

  /** For a settings category. */
  val shouldShowBackButtonForCategory: Observable<Boolean>
}
