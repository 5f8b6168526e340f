/*
 * Wraps a Kind that carries string resource ids for the banner button's call to action, subtitle
 * and optional url, and resolves them to text on demand.
 */
package com.squareup.onboarding

import android.content.res.Resources
import androidx.annotation.StringRes
import com.squareup.onboardingv1legacy.R

/**
 * Configures the primary banner button: its [Kind] determines the call to action, subtitle and
 * optional url shown.
 */
data class BannerButton(val kind: Kind) {

  /**
   * Only NONE counts as absent; every other kind shows a button.
   */
  val isPresent: Boolean = kind != Kind.NONE

  /**
   * For NONE the id is 0, and getString(0) throws Resources.NotFoundException, so check isPresent
   * first.
   */
  fun callToAction(resources: Resources): String {
    return resources.getString(kind.callToAction)
  }

  fun subtitle(resources: Resources): String {
    return resources.getString(kind.subtitle)
  }

  /**
   * Null when the kind has no url id; only LINK_BANK_ACCOUNT_ON_WEB has one.
   */
  fun url(resources: Resources): String? {
    return kind.url?.let { resources.getString(it) }
  }

  enum class Kind(
    @StringRes internal val callToAction: Int,
    @StringRes internal val subtitle: Int,
    @StringRes internal val url: Int?
  ) {
    NONE(0, 0, null),
    ACTIVATE_ACCOUNT(
        R.string.activation_account_title,
        R.string.activation_call_to_action_no_free_reader,
        null
    ),
    FINALIZE_ACCOUNT_SETUP(
        R.string.finalize_account_setup,
        R.string.world_finish_account_subtitle,
        null
    ),
    LINK_BANK_ACCOUNT_IN_APP(
        R.string.add_bank_account,
        R.string.bank_call_to_action,
        null
    ),
    /**
     * Same text as the in-app kind; only the url, taken from the bank linking resources, differs.
     */
    LINK_BANK_ACCOUNT_ON_WEB(
        R.string.add_bank_account,
        R.string.bank_call_to_action,
        com.squareup.banklinking.R.string.link_bank_account_url
    ),
    ACCESS_FUNDS(
        R.string.access_funds_cta,
        R.string.access_funds_message,
        null
    )
  }
}
