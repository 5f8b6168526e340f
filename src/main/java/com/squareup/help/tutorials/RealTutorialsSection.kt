/*
 * Binds the tutorials help section for the activity scope, with one instance per scope, which
 * opens the tutorials screen and reports the tutorials support tap. Its list entry shows the
 * tutorials title with value text derived from the stored tutorials badge count.
 */
package com.squareup.help.tutorials

import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.applet.AppletsBadgeCounter
import com.squareup.applet.SectionAccess
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.help.impl.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealTutorialsSection @Inject constructor() : TutorialsSection(SectionAccess()) {
  override fun getInitialScreen(): RegisterTreeKey = TutorialsScreen.INSTANCE
  override fun tapName(): RegisterTapName = RegisterTapName.SUPPORT_TUTORIALS

  @ContributesBinding(ActivityScope::class)
  class ListEntry @Inject constructor(
    section: TutorialsSection,
    res: Res,
    private val tutorialsBadge: TutorialsBadge
  ) : TutorialsSection.ListEntry(
      section,
      R.string.tutorials,
      res
  ) {

    /**
     * Reads the stored count each time the row asks for its text and lets AppletsBadgeCounter turn
     * that count into the row's value text.
     */
    override fun getValueText(): String? {
      return AppletsBadgeCounter.getBadgeRowValueText(
          res,
          tutorialsBadge.get()
      )
    }
  }
}
