/*
 * Drives the no-reward view from a stream of screens. attach() first binds the action bar, empty
 * view and search-again button, then casts each emitted screen to NoRewardScreen and passes it to
 * onScreen. Each call to onScreen rewrites the action bar, the back handler, the warning text and
 * the click listener from that screen. Because of this, every callback always belongs to the most
 * recent emission.
 */
package com.squareup.redeemrewards.bycode

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.ui.EmptyView
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable

class NoRewardCoordinator(private val screens: Observable<Screen<*, *>>) : Coordinator() {
  private lateinit var view: View
  private lateinit var actionBar: NohoActionBar
  private lateinit var emptyView: EmptyView
  private lateinit var searchAgain: NohoButton
  override fun attach(view:View) {
    super.attach(view)
    bindViews(view)

    // An emission whose unwrapped rendering is not a NoRewardScreen throws ClassCastException
    // here.
    screens.map { it.unwrapLayerRendering as NoRewardScreen }
        .subscribeWith(view, this@NoRewardCoordinator::onScreen)
  }

  private fun bindViews(view:View) {
    this.view = view
    actionBar = NohoActionBar.findIn(view)
    emptyView = Views.findById(view, com.squareup.redeemrewards.bycode.impl.R.id.empty_view)
    searchAgain = Views.findById(view, com.squareup.redeemrewards.bycode.impl.R.id.crm_search_reward_again)
  }

  private fun onScreen(screen: NoRewardScreen) {
    // The action bar title is a fixed string resource rather than anything taken from the screen,
    // and the config is rebuilt from the current one so other settings carry over.
    actionBar.setConfig(actionBar.config.buildUpon()
        .setUpButton(UpIcon.BACK_ARROW) { screen.onBack() }
        .setTitle(ResourceString(R.string.enter_reward_code_title)).build())
    // The up arrow and the system back both call the same onBack.
    view.setBackHandler { screen.onBack() }

    emptyView.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
    emptyView.setTitle(screen.warningTitle)
    emptyView.setMessage(screen.warningSubtitle)
    // The listener is replaced on every emission so a tap calls the current screen's
    // onSearchAgain, and the debounced listener is used so rapid repeated taps are not all
    // handled.
    searchAgain.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        screen.onSearchAgain()
      }
    })
  }

}
