/*
 * Card for one open remote drawer with a back-arrow action bar and two exclusive body states: a
 * progress spinner and a trouble-syncing message. Construction injects the presenter and passes it
 * the drawer id when the context is the screen. onFinishInflate shows the spinner, prepares the
 * message, sets up the action bar, then attaches to the presenter. The presenter switches states
 * through displayTroubleSyncing and showProgressBar, and back handling is delegated to it.
 */
package com.squareup.reports.applet.drawer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.squareup.dagger.Components
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.noho.ResizeDrawable
import com.squareup.noho.UpIcon
import com.squareup.reports.applet.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.HandlesBack
import javax.inject.Inject

class OpenRemoteDrawerDetailCardView(
  context: Context,
  attributeSet: AttributeSet
) : LinearLayout(context, attributeSet), HandlesBack {
  @Inject lateinit var presenter: OpenRemoteDrawerDetailScreen.Presenter

  private var actionBar: NohoActionBar? = null
  private var progressBar: ProgressBar? = null
  private var troubleSyncingView: NohoMessageView? = null

  init {
    Components.component(context, OpenRemoteDrawerDetailScreen.Component::class.java).inject(this)

    // The shift id to show is read from the screen, when the context is one.
    val screen = context as? OpenRemoteDrawerDetailScreen
    // When the context is not that screen, the presenter keeps the id it already holds.
    screen?.let { presenter.cashDrawerShiftId = it.openRemoteDrawerId }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    progressBar = findViewById(R.id.other_drawers_detail_spinner)
    // The spinner is visible from inflation, so loading is the starting state until the presenter
    // switches to the message.
    progressBar?.let { Views.setVisible(it) }

    troubleSyncingView = findViewById(R.id.drawer_not_syncing)
    // Icon, title and text are set once here; later state changes only toggle the message's
    // visibility.
    troubleSyncingView?.apply {
      setDrawable(context?.let {
        ResizeDrawable.createFromResources(
            it,
            com.squareup.vectoricons.R.drawable.ui_triangle_warning_80,
            com.squareup.noho.R.dimen.noho_message_null_state_icon_height
        )
      })
      setTitle(R.string.other_drawers_offline_title)
      setMessage(R.string.other_drawers_offline_message)
    }

    setupActionBar()

    presenter.takeView(this)
  }

  fun setupActionBar() {
    // Left null when no NohoActionBar is found, in which case no up button or title is set.
    actionBar =
      NohoActionBar.findActionBar(this)
        ?.apply {
          val actionBar = config.buildUpon()
          // Routing the up arrow through onBackPressed makes it and the system back both end in
          // presenter.onBackPressed.
          actionBar.setUpButton(UpIcon.BACK_ARROW) { this@OpenRemoteDrawerDetailCardView.onBackPressed() }
          actionBar.setTitle(ResourceString(R.string.current_drawer_end_drawer))
          actionBar.build()
          this.config = actionBar.build()
        }
  }

  fun displayTroubleSyncing() {
    // Both state views are hidden first, so only the message is left showing.
    hideAllViews()
    troubleSyncingView?.let { Views.setVisible(it) }
    presenter.takeView(this)
  }

  fun showProgressBar() {
    hideAllViews()
    progressBar?.let { Views.setVisible(it) }
    presenter.takeView(this)
  }

  private fun hideAllViews() {
    // Callers show one view right after this, so the spinner and the message never appear
    // together.
    progressBar?.let { Views.setGone(it) }
    troubleSyncingView?.let { Views.setGone(it) }
  }

  /**
   * Returns whatever the presenter decides about consuming the back press.
   */
  override fun onBackPressed() = presenter.onBackPressed()
}
