/*
 * Singleton container screen for the text-above-image splash. It inflates the page container
 * layout, locks phones to sensor portrait and leaves tablets unlocked. It reports WELCOME_SPLASH
 * as its analytics name and gets its coordinator from a Dagger component contributed to
 * LoggedOutScope.
 */
package com.squareup.splash

import android.view.View
import com.squareup.analytics.RegisterViewName
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.LocksOrientation
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.loggedout.LoggedOutScope
import com.squareup.ui.loggedout.InLoggedOutActivityScope
import com.squareup.workflow.pos.Orientation

object TextAboveImageSplashScreen : InLoggedOutActivityScope(), LayoutScreen, LocksOrientation,
  CoordinatorProvider {

  override val orientationForPhone: Orientation = Orientation.SENSOR_PORTRAIT
  override val orientationForTablet: Orientation = Orientation.UNLOCKED
  override fun screenLayout(): Int = R.layout.text_above_image_splash_page_container

  override fun getAnalyticsName(): RegisterViewName = RegisterViewName.WELCOME_SPLASH

  @ContributesTo(LoggedOutScope::class)
  interface ParentComponent {
    fun textBelowImageSplashCoordinator(): TextAboveImageSplashCoordinator
  }

  override fun provideCoordinator(view: View): Coordinator {
    // The component is looked up from the view's context, so the view must come from a context
    // that carries LoggedOutScope's component.
    val parentComponent = Components.component(view.context, ParentComponent::class.java)
    return parentComponent.textBelowImageSplashCoordinator()
  }

  @JvmField val CREATOR: ContainerTreeKey.PathCreator<TextAboveImageSplashScreen> =
    ContainerTreeKey.PathCreator.forSingleton(this)
}
