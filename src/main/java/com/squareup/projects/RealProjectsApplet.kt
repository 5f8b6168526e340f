/*
 * Registers the projects applet for the activity scope and names RealProjectsAppletWorkflowRunner
 * as the runner that opens it. It starts from the projects bootstrap screen and uses the projects
 * title string as its label.
 */
package com.squareup.projects

import android.content.res.Resources
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.projects.ProjectsAppletWorkflowRunner.ProjectsWorkflowAppletBootstrapScreen
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Anvil binds this class as the implementation of its supertype within ActivityScope.
 */
@ContributesBinding(ActivityScope::class)
internal class RealProjectsApplet @Inject constructor(
  container: Lazy<PosContainer>
) : ProjectsApplet(
  RealProjectsAppletWorkflowRunner.NAME,
  { ProjectsWorkflowAppletBootstrapScreen },
  container
) {

  override fun getText(resources: Resources) =
    resources.getString(R.string.projects_applet_title)

  override fun getAnalyticsName() = "projects applet"

  // Emits true once, so the applet is shown unconditionally.
  override fun visibility(): Observable<Boolean> = Observable.just(true)
}
