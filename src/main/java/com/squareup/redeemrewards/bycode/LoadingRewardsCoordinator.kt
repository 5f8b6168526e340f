/*
 * Shows a title and back navigation for a loading screen by following a stream of legacy screens.
 * On attach it stores the view and its action bar, then subscribes, tied to the view. Each
 * emission resets the action bar's title and up button and the view's back handler to that
 * screen's onBack.
 */
package com.squareup.redeemrewards.bycode

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable

/**
 * Shows a title and a back button while rewards load.
 */
class LoadingRewardsCoordinator(
  private val screens: Observable<Screen<*, *>>
) : Coordinator() {

  private lateinit var view: View
  private lateinit var actionBar: NohoActionBar

  override fun attach(view: View) {
    super.attach(view)
    // This must run before subscribing, since onScreen reads the lateinit view and actionBar
    // fields.
    bindViews(view)
    val mappedScreens: Observable<LoadingRewardsScreen> = screens
        .map { screen -> screen.unwrapLayerRendering as LoadingRewardsScreen }

    mappedScreens.subscribeWith(view, ::onScreen)
  }

  private fun bindViews(view: View) {
    this.view = view
    actionBar = NohoActionBar.findIn(view)
  }

  private fun onScreen(screen: LoadingRewardsScreen) {
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .setUpButton(UpIcon.BACK_ARROW) { screen.onBack() }
            .setTitle(screen.title)
            .build()
    )
    view.setBackHandler { screen.onBack() }
  }
}
