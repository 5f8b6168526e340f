/*
 * Settings header entry labelled with the referrals string resource; it is injectable and has no
 * dependencies.
 */
package com.squareup.referralsv2.settings

import com.squareup.referralsv2.R
import com.squareup.settingsv2.HeaderEntry
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

class ReferralsHeaderEntry @Inject constructor() : HeaderEntry() {
  override val title: TextModel<String> = ResourceString(R.string.referrals)
}
