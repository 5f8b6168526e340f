/*
 * Provides the About section as one instance per activity scope and binds it through Anvil as the
 * activity's AboutSection with default SectionAccess. It reports the SUPPORT_ABOUT tap name and
 * starts at AboutScreen. Its nested ListEntry binds the list row labeled with the about string.
 */
package com.squareup.ui.help.about

import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.applet.SectionAccess
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.help.about.impl.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import javax.inject.Inject

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealAboutSection @Inject internal constructor() : AboutSection(SectionAccess()) {
  override fun tapName() = RegisterTapName.SUPPORT_ABOUT

  @ContributesBinding(ActivityScope::class)
  class ListEntry @Inject internal constructor(
    section: RealAboutSection,
    res: Res
  ) : AboutSection.ListEntry(
      section, R.string.about, res
  )

  override fun getInitialScreen(): RegisterTreeKey = AboutScreen.INSTANCE
}
