/*
 * Hosts a workflow body next to the v2 message bar, a fallback v1 reader message bar and an
 * optional tutorial bar. Construction injects dependencies, inflates the layout and then looks up
 * the stubs. Each update pushes the rendering into the body and into either the v2 bar or, when no
 * v2 screen is given, the v1 bar. Attach and detach go to the root view binder, and back presses
 * go to the body's current view.
 */
package com.squareup.posbarscontainer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.squareup.coordinators.Coordinators
import com.squareup.dagger.Components
import com.squareup.messagebar.api.ReaderMessageBar
import com.squareup.messagebar.v2.HideStatusBarRequest
import com.squareup.opentickets.UnsyncedOpenTicketsSpinner
import com.squareup.posbarscontainer.impl.R
import com.squareup.rootview.RootViewBinder
import com.squareup.tutorialv2.TutorialCoordinator
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import javax.inject.Inject

/**
 * A container that shows a body together with the v2 message bar, the root message bar and the
 * tutorial bar.
 */
class PosBarsContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), HandlesBack {
  @Inject lateinit var tutorialCoordinator: TutorialCoordinator
  @Inject lateinit var readerMessageBar: ReaderMessageBar
  @Inject lateinit var rootViewBinder: RootViewBinder
  @Inject lateinit var unsyncedOpenTicketsSpinner: UnsyncedOpenTicketsSpinner

  /**
   * Built lazily, so the v1 reader message bar is found, made visible and filled only the first
   * time an update arrives without a v2 message bar screen; after that it stays as built.
   */
  private val messageBarV1: ViewGroup by lazy {
    val bar = findViewById<ViewGroup>(R.id.root_message_bars)
        .apply { visibility = VISIBLE }
    readerMessageBar.inflateInto(bar)
    bar
  }

  /**
   * This block must come before the property initializers below, since their findViewById calls
   * need the views this inflation adds, and the second init block needs the injected fields.
   */
  init {
    Components.component(context, Component::class.java)
        .inject(this)
    View.inflate(context, R.layout.pos_bars_container, this)
  }

  private val body = findViewById<WorkflowViewStub>(R.id.bars_body_stub)
  private val messageBarV2 = findViewById<WorkflowViewStub>(R.id.root_message_bar_v2_stub)

  init {
    val tutorialV2Bar = findViewById<View>(R.id.tutorial2_bar)
    // The tutorial bar may be missing from the inflated layout.
    if (tutorialV2Bar != null) {
      tutorialCoordinator.setRootView(this)
      Coordinators.bind(tutorialV2Bar) { tutorialCoordinator }
    }

    unsyncedOpenTicketsSpinner.setUpSpinner(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    rootViewBinder.onAttached(this)
  }

  /**
   * The binder is told before the superclass detaches, while on attach it is told after, so it
   * only ever sees this view while it is attached.
   */
  override fun onDetachedFromWindow() {
    rootViewBinder.onDetached(this)
    super.onDetachedFromWindow()
  }

  override fun onBackPressed(): Boolean = HandlesBack.Helper.onBackPressed(body.actual)

  internal fun update(
    rendering: PosBarsContainerScreen<*>,
    newViewEnvironment: ViewEnvironment
  ) {
    val environment = newViewEnvironment + (HideStatusBarRequest to HideStatusBarRequest())
    body.update(rendering.wrapped, environment)

    val messageBars = rendering.messageBarScreen
    // Without a v2 message bar rendering, fall back to the v1 message bar.
    if (messageBars?.let { messageBarV2.update(it, environment) } == null) {
      // Reading the lazy property is what inflates and shows the v1 bar; on later updates this
      // read does nothing more.
      messageBarV1
    }
  }

  interface Component {
    fun inject(barsContainer: PosBarsContainer)
  }
}
