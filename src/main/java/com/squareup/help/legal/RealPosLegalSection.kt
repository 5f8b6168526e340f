/*
 * Binds the legal section into the activity scope, with one instance per activity. The section
 * starts at PosLegalScreen and reports its own tap name. The nested ListEntry pairs the section
 * with the legal string resource for listing.
 */
package com.squareup.help.legal

import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.applet.SectionAccess
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.help.impl.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealPosLegalSection
@Inject constructor() : PosLegalSection(SectionAccess()) {
  override fun getInitialScreen(): RegisterTreeKey = PosLegalScreen

  override fun tapName() = RegisterTapName.SUPPORT_LEGAL

  @ContributesBinding(ActivityScope::class)
  class ListEntry
  @Inject constructor(
    section: RealPosLegalSection,
    res: Res
  ) : PosLegalSection.ListEntry(section, R.string.legal, res)
}
