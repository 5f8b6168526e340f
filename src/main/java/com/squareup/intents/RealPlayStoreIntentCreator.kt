package com.squareup.intents

import android.content.Intent
import android.net.Uri
import com.squareup.intents.impl.playstore.R
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Default concrete [PlayStoreIntentCreator] implementation.
 */
class RealPlayStoreIntentCreator @Inject constructor(private val res: Res) : PlayStoreIntentCreator {
  /** @return `true` */
  override fun canCreate(): Boolean {
    return true
  }

  /**
   * Builds the URL to link to the Play Store's detail page for this app,
   * then builds an [Intent] targeting the Play Store with this URL.
   *
   * @return an [Intent] targeting the Play Store that opens this app's detail page.
   */
  override fun create(): Intent {
    // Fills the package_name placeholder of the link template from a string resource, not from the
    // running app's package name.
    val playStoreUrl = res.phrase(R.string.play_store_link)
        .put("package_name", res.getString(R.string.play_store_package_name_for_review))
        .format()
        .toString()

    return Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(playStoreUrl))
        .apply { `package` = "com.android.vending" }
  }
}
