/*
 * Binds the troubleshooting help section for the activity scope, one instance per scope, opening
 * the troubleshooting screen and reporting the troubleshooting support tap. Its list entry only
 * supplies the title string and keeps every other row behaviour from the base entry.
 */
package com.squareup.help.troubleshooting

import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.help.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealTroubleshootingSection
@Inject constructor(
  troubleshootingAccess: TroubleshootingAccess
) : TroubleshootingSection(troubleshootingAccess) {

  override fun getInitialScreen(): RegisterTreeKey {
    return TroubleshootingScreen.INSTANCE
  }

  override fun tapName(): RegisterTapName = RegisterTapName.SUPPORT_TROUBLESHOOTING

  @ContributesBinding(ActivityScope::class)
  class ListEntry @Inject constructor(
    section: RealTroubleshootingSection,
    res: Res
  ) : TroubleshootingSection.ListEntry(
    section,
    R.string.troubleshooting,
    res
  )
}
