/*
 * Builds the share-link helper text once per instance: the support_center placeholder in the
 * pattern string is replaced by clickable support-center text that links to the support center URL
 * resource.
 */
package com.squareup.estimates.edit

import android.app.Application

import com.squareup.checkout.R
import com.squareup.ui.LinkSpan

import javax.inject.Inject

/**  Generates the boilerplate message for the share link screen. */
class EstimateShareLinkMessageFactory @Inject constructor(application: Application) {
  val shareLinkMessage: CharSequence = LinkSpan.Builder(application)
      .pattern(
          com.squareup.estimates.edit.impl.R.string.estimate_share_link_helper_text_pattern,
          "support_center"
      )
      .url(com.squareup.invoices.estimates.R.string.estimates_support_center_url)
      .clickableText(R.string.support_center)
      .asCharSequence()
}
