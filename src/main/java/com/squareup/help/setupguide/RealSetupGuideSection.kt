/*
 * Binds the setup guide help section for the activity scope, with one instance per scope. Opening
 * it starts the setup guide workflow through its bootstrap screen, tagged with the support entry
 * point, and it reports the setup guide support tap. Its list entry shows the setup guide title.
 */
package com.squareup.help.setupguide

import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.setupguide.R
import com.squareup.setupguide.SetupGuideWorkflowProps
import com.squareup.setupguide.SetupGuideWorkflowRunner
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealSetupGuideSection
@Inject constructor(
  setupGuideAccess: SetupGuideAccess
) : SetupGuideSection(setupGuideAccess) {

  override fun getInitialScreen(): ContainerTreeKey {
    return SetupGuideWorkflowRunner.BootstrapScreen(SetupGuideWorkflowProps.SetupGuideEntryPoint.SUPPORT)
  }

  override fun tapName(): RegisterTapName = RegisterTapName.SUPPORT_SETUP_GUIDE

  @ContributesBinding(ActivityScope::class)
  class ListEntry @Inject constructor(
    section: SetupGuideSection,
    res: Res
  ) : SetupGuideSection.ListEntry(
    section,
    R.string.setup_guide,
    res
  ) {
    /**
     * The row has no value text.
     */
    override fun getValueText(): String? = null

    /**
     * Emits a single 0 and completes, so this row never carries a badge.
     */
    override fun badgeCount(): Observable<Int> {
      return Observable.just(0)
    }
  }
}
