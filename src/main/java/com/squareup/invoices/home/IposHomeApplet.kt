/*
 * Exposes the home workflow as an applet that exists once per activity scope. The WorkflowApplet
 * base receives the runner's NAME, a lambda that supplies HomeWorkflowRunner.BootstrapScreen, and
 * a lazily provided PosContainer.
 */
package com.squareup.invoices.home

import android.content.res.Resources
import com.squareup.applet.WorkflowApplet
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class IposHomeApplet @Inject constructor(
  container: Lazy<PosContainer>
) : WorkflowApplet(HomeWorkflowRunner.NAME, { HomeWorkflowRunner.BootstrapScreen }, container), Home {

  override fun getAnalyticsName() = "home applet"

  override fun getText(resources: Resources): String = resources.getString(R.string.home_applet_name)
}
