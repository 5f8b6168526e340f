/*
 * Android view that shows one onboarding panel, a panel-level error message and a full-screen
 * failure state, and turns user input into submissions. Renderings enter through updateView into
 * panelState, which is read only while the view is attached. For each rendering it fades the panel
 * or error views, rebuilds the component list using memory, and may schedule a timeout. Components
 * report outputs through onOutput, which adds them to memory. Buttons, back presses and timeouts
 * all end in sendSubmission, which clears the timeout and emits the action with memory's outputs.
 * Both memory and timeout are kept across instance-state saving.
 */
package com.squareup.onboarding.flow

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.dagger.Components
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.UpIcon
import com.squareup.onboarding.flow.OnboardingScreenRendering.ViewState
import com.squareup.onboarding.flow.view.OnboardingComponentViewHolder
import com.squareup.protos.client.onboard.NavigationButton
import com.squareup.protos.client.onboard.Output
import com.squareup.protos.client.onboard.Panel
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.SerialExecutor
import com.squareup.ui.DividerDecoration
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.ui.HandlesBack
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

private const val KEY_SUPER_STATE = "super_state"
private const val KEY_TIMEOUT = "timeout"
private const val KEY_MEMORY = "memory"

/**
 * Renders a [Panel] in the onboarding protocol: its components, an optional panel message and an
 * error view.
 */
class OnboardingPanelView(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(context, attrs), OnboardingInputHandler, HandlesBack, HasSpot {
  /**
   * Injected in init; maybeUpdateTimeout casts it to SerialExecutor to schedule timeouts.
   */
  @Inject lateinit var mainThread: MainThread
  @Main @Inject lateinit var threadEnforcer: ThreadEnforcer

  private lateinit var panelViews: ViewGroup
  private lateinit var recyclerView: RecyclerView
  private lateinit var actionBar: NohoActionBar
  private lateinit var panelMessage: MessageView
  private lateinit var buttonContainer: LinearLayout
  private lateinit var errorViews: ViewGroup
  private lateinit var errorTitle: MarketTextView
  private lateinit var errorMessage: MessageView
  private lateinit var errorButton: MarketButton
  private lateinit var supportLink: MessageView

  /**
   * Pending panel timeout, or null when none has been created or a submission has cleared it.
   * Detaching does not null it.
   */
  private var timeout: PanelTimeout? = null

  data class SubmissionData(
    val actionName: String,
    val outputs: List<Output>,
    val fromTimeout: Boolean = false
  )

  /**
   * Emits one SubmissionData per button click, back press or timeout; exposed through
   * submissions().
   */
  private val submissions = PublishRelay.create<SubmissionData>()
  /**
   * Carries renderings from updateView to the subscriber set up on attach; a PublishRelay stores
   * nothing, so renderings pushed while the view is detached are dropped.
   */
  private val panelState = PublishRelay.create<OnboardingScreenRendering>()
  /**
   * The adapter receives this view as its OnboardingInputHandler, so component input reaches
   * onOutput and onButtonClicked.
   */
  private val adapter = OnboardingComponentsAdapter(this)
  /**
   * Outputs collected from components; passed to component creation on every render and sent with
   * every submission.
   */
  private var memory = PanelMemory()

  init {
    /**
     * Fills mainThread and threadEnforcer during construction, before inflation finishes or any
     * rendering arrives.
     */
    Components.componentInParent(context, OnboardingWorkflowParentComponent::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    bindViews()

    // Bit of nohoification
    val dividerDecoration = DividerDecoration(
        resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_large)
    )
    recyclerView.addItemDecoration(dividerDecoration)

    recyclerView.itemAnimator = null

    recyclerView.adapter = adapter

    // The failure view's button sends the same "back" action as the system back key.
    errorButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        onButtonClicked("back")
      }
    })

    supportLink.text = LinkSpan.Builder(context)
        .pattern(com.squareup.onboardingv1legacy.impl.R.string.onboarding_panel_error_support, "support_center")
        .url(com.squareup.onboarding.R.string.onboarding_help_url)
        .clickableText(com.squareup.onboardingv1legacy.impl.R.string.onboarding_panel_error_link)
        .linkColor(com.squareup.noho.R.color.noho_text_help_link)
        .asCharSequence()
  }

  /**
   * Saves the superclass state together with memory and timeout, so collected outputs and the held
   * timeout survive recreation.
   */
  override fun onSaveInstanceState(): Parcelable {
    return Bundle().apply {
      putParcelable("super_state", super.onSaveInstanceState())
      putParcelable("memory", memory)
      putParcelable("timeout", timeout)
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // A state that is not a Bundle did not come from onSaveInstanceState here, so it goes to the
    // superclass untouched.
    if (state !is Bundle) {
      super.onRestoreInstanceState(state)
      return
    }
    super.onRestoreInstanceState(state.getParcelable("super_state"))
    // onSaveInstanceState always writes memory, so this entry is expected, and a bundle without it
    // throws here. Timeout may be absent and becomes null.
    memory = state.getParcelable<PanelMemory>("memory")!!
    timeout = state.getParcelable<PanelTimeout>("timeout")
  }

  override fun onBackPressed(): Boolean {
    onButtonClicked("back")
    // Always consumes the back press and turns it into a "back" submission instead of letting the
    // container handle it.
    return true
  }

  override fun getSpot(context: Context): Spot = Spots.RIGHT_STABLE_ACTION_BAR

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    disposeOnDetach {
      // Resubscribed on every attach and disposed on detach. For each rendering the panel, the
      // error and then the timeout are updated, in that order.
      panelState.subscribe { screenRendering ->
        threadEnforcer.confine()

        maybeShowPanel(screenRendering, screenRendering.viewState)
        maybeShowError(screenRendering, screenRendering.viewState)
        maybeUpdateTimeout(screenRendering, screenRendering.viewState)

        tag = screenRendering.panel.name
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // Only cancels; the object stays in timeout, so the next Success rendering reuses it instead
    // of creating a new one.
    timeout?.cancel()
  }

  override fun onOutput(output: Output) {
    // Each output adds to memory; it goes out with the next submission and is passed in when
    // components are rebuilt.
    memory += output
  }

  override fun onButtonClicked(action: String) {
    sendSubmission(action, fromTimeout = false)
  }

  fun submissions(): Observable<SubmissionData> = submissions

  fun updateView(screenRendering: OnboardingScreenRendering) {
    panelState.accept(screenRendering)
  }

  private fun sendSubmission(
    action: String,
    fromTimeout: Boolean
  ) {
    // Clearing before emitting means the next Success rendering with a positive duration creates a
    // new PanelTimeout instead of reusing this one.
    clearTimeout()
    submissions.accept(
        SubmissionData(actionName = action, outputs = memory.outputs(), fromTimeout = fromTimeout)
    )
  }

  private fun maybeShowPanel(
    screenRendering: OnboardingScreenRendering,
    viewState: ViewState
  ) {
    // Failure fades the panel out and skips the rest, so the previous components and message stay
    // in place behind the error views.
    val showFailView = viewState is ViewState.Failure
    fadeInOrOut(panelViews, !showFailView)
    if (showFailView) {
      return
    }

    configureActionBar(screenRendering.panel)

    // Components are rebuilt from the panel on every rendering, with memory passed to each one.
    val components = screenRendering.panel.components.map {
      OnboardingComponentsFactory.createComponentItem(it, memory)
    }
    adapter.update(components)

    // Only Success carries a panel error, and Loading falls back to PanelError.NONE. panelMessage
    // is shown only when the message text is not empty.
    val error = (viewState as? ViewState.Success)?.error ?: PanelError.NONE
    panelMessage.text = error.errorMessage
    Views.setVisibleOrGone(panelMessage, error.errorMessage.isNotEmpty())

    run {
      // indexOfFirst gives -1 when no component has the error's componentName, and then nothing is
      // highlighted.
      val failedComponentIndex = components.indexOfFirst { it.name == error.componentName }
      if (failedComponentIndex >= 0) {
        highlightFailedComponent(failedComponentIndex)
      }
    }
  }

  private fun maybeShowError(
    screenRendering: OnboardingScreenRendering,
    viewState: ViewState
  ) {
    // The error views fade in only for Failure and fade out for Success and Loading.
    val showFailView = viewState is ViewState.Failure
    fadeInOrOut(errorViews, showFailView)
    if (showFailView) {
      val failureViewState = viewState as ViewState.Failure
      errorTitle.text = failureViewState.errorTitle
      errorMessage.setText(failureViewState.errorMessage)

      // An empty title or message is set to gone.
      Views.setVisibleOrGone(errorTitle, errorTitle.text.isNotEmpty())
      Views.setVisibleOrGone(errorMessage, errorMessage.text.isNotEmpty())
    }
  }

  private fun maybeUpdateTimeout(
    screenRendering: OnboardingScreenRendering,
    viewState: ViewState
  ) {
    // Timeouts are scheduled only for Success; Loading and Failure leave any held timeout as it
    // is.
    if (viewState !is ViewState.Success) {
      return
    }

    with(screenRendering.panel.navigation) {
      // A missing duration returns early, and so does zero or below. For example, timeout_duration
      // 0 schedules nothing.
      val timeoutDuration = timeout_duration?.toLong() ?: return
      if (timeoutDuration <= 0) {
        return
      }
      val timeoutAction = timeout_action
      // Reuses a held timeout, or otherwise creates one from this panel's action and duration;
      // either way it is scheduled on the main-thread executor with onTimeout as its callback.
      timeout = (timeout ?: PanelTimeout(timeoutAction, timeoutDuration)).also {
        it.schedule(mainThread as SerialExecutor, ::onTimeout)
      }
    }
  }

  private fun clearTimeout() {
    timeout?.cancel()
    timeout = null
  }

  private fun onTimeout(action: String) {
    sendSubmission(action, fromTimeout = true)
  }

  private fun highlightFailedComponent(componentIndex: Int) {
    // The target row may not be laid out yet, so the holder lookup is posted to run later. If the
    // row is still not laid out, the lookup returns null and no highlight is shown.
    recyclerView.smoothScrollToPosition(componentIndex)
    recyclerView.post {
      val viewHolder = recyclerView.findViewHolderForAdapterPosition(componentIndex)
      if (viewHolder is OnboardingComponentViewHolder<*>) {
        viewHolder.onHighlightError()
      }
    }
  }

  private fun configureActionBar(panel: Panel) {
    val title = panel.title ?: ""
    val navButtons = panel.navigation.navigation_buttons

    // A fresh config is built for every rendering and buttonContainer is cleared first, so buttons
    // from the previous panel do not pile up.
    actionBar.config = with(NohoActionBar.Config.Builder()) {
      buttonContainer.removeAllViews()
      setTitle(title.takeUnless { it.isBlank() }?.let { FixedText(it) })
      var first = true
      // Buttons are mapped by style: the arrow and the X become the up button, PRIMARY goes into
      // buttonContainer, SECONDARY becomes an action button, and any other style is only logged.
      navButtons.forEach { navButton ->
        when (navButton.style) {
          NavigationButton.Style.BACK_ARROW -> {
            setUpButton(UpIcon.BACK_ARROW) { onButtonClicked(navButton.action) }
          }
          NavigationButton.Style.X_MARK -> {
            setUpButton(UpIcon.X) { onButtonClicked(navButton.action) }
          }
          NavigationButton.Style.PRIMARY -> {
            val button = NohoButton(context, null)
            // Only the first PRIMARY button gets the primary look; later ones are styled
            // secondary.
            if (first) {
              button.apply(NohoButtonType.PRIMARY)
            } else {
              button.apply(NohoButtonType.SECONDARY)
            }
            button.configureEdges { setEdges(2) }
            button.text = navButton.label
            button.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(v: View) {
                onButtonClicked(navButton.action)
              }
            })
            // Inserting at index 0 reverses the order: PRIMARY buttons A then B end up as B, A in
            // the container, and A keeps the primary style.
            buttonContainer.addView(button,  0)
            first = false
          }
          NavigationButton.Style.SECONDARY -> {
            setActionButton(NohoActionButtonStyle.SECONDARY, FixedText(navButton.label)) { onButtonClicked(navButton.action) }
          }
          else ->
            Timber.tag("OnboardingPanelView").d("Unknown button style: ${navButton.style}")
        }
      }
      build()
    }

    // Hide the action bar when there is no title and no primary button
    val showActionBar = !title.isBlank() || navButtons.any { it.style == NavigationButton.Style.PRIMARY }

    Views.setVisibleOrGone(actionBar, showActionBar)
  }

  /**
   * Must run before any of these fields is used; onFinishInflate calls it before anything else.
   */
  private fun bindViews() {
    panelViews = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.panel_success)
    recyclerView = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.panel_components)
    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar)
    panelMessage = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.panel_message)
    buttonContainer = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.panel_primary_buttons)
    errorViews = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.panel_error)
    errorTitle = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.panel_error_title)
    errorMessage = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.panel_error_message)
    errorButton = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.panel_error_button)
    supportLink = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.panel_error_support)
  }

  private fun fadeInOrOut(
    view: View,
    isFadeIn: Boolean
  ) {
    // Both directions use the platform's short animation time; fading out ends with the view gone.
    val animationLength = view.resources.getInteger(android.R.integer.config_shortAnimTime)
    if (isFadeIn) {
      Views.fadeIn(view, animationLength)
    } else {
      Views.fadeOutToGone(view, animationLength)
    }
  }
}
