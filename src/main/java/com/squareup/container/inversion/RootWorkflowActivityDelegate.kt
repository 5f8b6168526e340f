/*
 * Hosts a root workflow's UI in an activity and routes its back presses. setActivityContentView
 * gets the renderings from a WorkflowContinuity view model, stores the first rendering's workflow
 * scope, and points nextHistory at that scope's flow-runner history stream. It then builds a
 * WorkflowLayout in a context created from the scope, feeds it ShowScreen renderings whose scope
 * is still alive, and sets it as the content view. Activity and root-view back presses share one
 * path: glass, then the body view, then the flow, and otherwise the default handler. workflowScope
 * and flow stay null until setActivityContentView runs.
 */
package com.squareup.container.inversion

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.ActionLogger
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.GlassConfirmController
import com.squareup.container.RedirectStep
import com.squareup.container.RootViewBackPressedHandler
import com.squareup.container.finishAfterTransition
import com.squareup.container.getWorkflowTracer
import com.squareup.util.Device
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowLayout
import flow.Flow
import flow.History
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mortar.MortarScope
import mortar.Scoped

/**
 * Hosts a root workflow in a [FragmentActivity]: sets a [WorkflowLayout] showing its renderings
 * as the activity's content view and handles back presses, finishing the activity when nothing
 * else handles them.
 */
@ExperimentalCoroutinesApi
class RootWorkflowActivityDelegate private constructor(
  private val activity: FragmentActivity,
  private val device: Device,
  private val containerBackgrounds: ContainerBackgroundsProvider,
  private val initialHistory: (History?) -> History,
  private val root: RootWorkflowProvider<Any> = BasicRootWorkflowProvider,
  private val accessibilityScrubberSetup: AccessibilityScrubberSetup,
  private val defaultBackPressedHandler: (Activity) -> Unit,
  private val parentScope: MortarScope,
  private val viewModelMayOutliveActivity: Boolean,
  private val scoped: Scoped?,
  private val extraViewEnvironment: ViewEnvironment?,
  private val pipelineCustomizer: (List<RedirectStep>) -> List<RedirectStep>,
  private val viewPeeker: (View?) -> Unit
) {

  /**
   * Disposables bound to the activity's lifetime; the ON_DESTROY observer clears them.
   */
  private val subscriptions = CompositeDisposable()

  /**
   * Starts as Observable.never() so nextHistory emits nothing until a scope's history stream is
   * accepted. The relay replays the latest stream to late subscribers, and switchMap drops the old
   * stream when a new one arrives.
   */
  private val nextHistories = BehaviorRelay.createDefault<Observable<History>>(Observable.never())

  /**
   * The histories of the current workflow scope's flow.
   */
  @UseRootSubscreenFlow
  val nextHistory = nextHistories.switchMap { it }

  /**
   * The scope of the running root workflow, set by [setActivityContentView].
   */
  val workflowScope: MortarScope? get() = _workflowScope
  /**
   * Assigned in setActivityContentView; the ON_DESTROY observer does not reset it.
   */
  private var _workflowScope: MortarScope? = null

  /**
   * The first child of the content view set by [setActivityContentView], if any.
   */
  private fun peekBodyView(): View? = contentView?.getChildAt(0)

  /**
   * Null while there is no workflow scope or the scope has no flow runner.
   */
  val flow: Flow? get() = _workflowScope?.let { it.getFlowRunner()?.flow }

  /**
   * Starts or reattaches to the root workflow and sets a [WorkflowLayout] showing its renderings
   * as the activity's content view.
   */
  fun setActivityContentView() {
    // Drops the delegate's hold on the destroyed activity's view; only the subscriptions, the
    // peeker and contentView are touched.
    activity.lifecycle.addObserver(object : LifecycleObserver {
      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      fun onDestroy() {
        subscriptions.clear()
        // Mirrors the viewPeeker(peekBodyView()) call in doSetContentView, so the peeker is told
        // the body view is gone.
        viewPeeker(null)
        contentView = null
      }
    })

    // viewModels() is an extension on ComponentActivity; FragmentActivity extends it, so this cast
    // succeeds.
    val provider = activity as ComponentActivity

    // A Jetpack view model is retained across configuration changes, so the workflow it holds can
    // outlive one activity instance.
    val continuity: WorkflowContinuity by provider.viewModels()

    // Both tracer and logger are labelled with the root provider's class simple name, falling back
    // to "RootWorkflow" when simpleName is null, as for anonymous objects.
    @OptIn(UseRootSubscreenFlow::class)
    val renderings = continuity.ensureWorkflowAndProvideRenderings(
        initialHistory, device, parentScope, viewModelMayOutliveActivity, root, pipelineCustomizer,
        listOf(
            parentScope.getWorkflowTracer(root::class.simpleName ?: "RootWorkflow"),
            ActionLogger(root::class.simpleName ?: "RootWorkflow")
        )
    )

    // Reads the current value synchronously; a first value that is not a RootRendering throws
    // ClassCastException here.
    val rendering = renderings.value as RootRendering<*>
    val scope = rendering.workflowScope
    _workflowScope = scope
    // From here on, nextHistory emits this scope's histories.
    nextHistories.accept(scope.getFlowRunner().nextHistory)

    // The container is built before onContainerBuilt below, so the scoped callback runs with the
    // content view already set.
    doSetContentView(activity, renderings)

    // Only the WorkflowScopeCreated kind notifies scoped; other RootRendering kinds skip this.
    if (rendering is RootRendering.WorkflowScopeCreated) {
      rendering.onContainerBuilt(scoped)
    }
  }

  @OptIn(UseRootSubscreenFlow::class)
  private fun doSetContentView(
    activity: FragmentActivity,
    renderings: StateFlow<Any>
  ) {
    // Default environment: view registry and screen size.
    val rootEnv = ViewEnvironment(mapOf(ViewRegistry to root.viewRegistry))
        .plus(ScreenSizeKey to device.currentScreenSize)
    // Layer the extra environment and the container services on top of rootEnv.
    val newEnv = rootEnv
        .plus(extraViewEnvironment ?: ViewEnvironment())
        .plus(ContainerBackgroundsProvider to containerBackgrounds)
        .plus(RootViewBackPressedHandler to RootViewBackPressedHandler { view -> onRootBackPress(view) })

    // The !! relies on setActivityContentView assigning _workflowScope just before this call.
    // Views built from this Mortar context can look up the workflow scope.
    val context = workflowScope!!.createContext(activity)
    val contentView = WorkflowLayout(context).apply {
      accessibilityScrubberSetup.takeView(this)
      id = com.squareup.containerconstants.R.id.container_layout
    }

    // Renderings that are not ShowScreen, such as WorkflowScopeCreated, never reach the layout;
    // newEnv is also passed as the layout's own environment.
    contentView.start(
        renderings
            .filterIsInstance<RootRendering.ShowScreen<*>>()
            // Skip screens whose workflow scope has already been destroyed.
            .filter { !it.workflowScope.isDestroyed }
            .map {
              // rendering!! throws if a ShowScreen carries no rendering. Each screen gets newEnv
              // plus its own animate flag under PerformTransitionAnimation.
              UiContainerScreen(
                  it.rendering!!,
                  newEnv.plus(PerformTransitionAnimation to it.animate)
              )
            },
        newEnv
    )

    activity.setContentView(contentView)
    // Kept so peekBodyView and the destroy observer can reach the layout.
    this.contentView = contentView

    // peekBodyView returns null if the layout has no child at this point.
    viewPeeker(peekBodyView())
  }

  /**
   * Null before setActivityContentView and again after ON_DESTROY.
   */
  private var contentView: WorkflowLayout? = null

  /**
   * Handles a back press on the activity, finishing it if nothing else handles it.
   */
  fun onActivityBackPressed() {
    // Same handling as the RootViewBackPressedHandler in the environment, using the layout's
    // current first child as the body view.
    onRootBackPress(peekBodyView())
  }

  fun finish() {
    // Both factories default this to finishAfterTransition; only forProduction lets a caller
    // replace it.
    defaultBackPressedHandler(activity)
  }

  private fun onRootBackPress(
    bodyView: View?
  ) {
    // The || short-circuits: if a glass is cancelled, the body view never sees the press. With a
    // null bodyView, neither is consulted and the flow decides.
    val handledByBody = bodyView != null &&
        (GlassConfirmController.instance().maybeCancelAndRemoveGlass() ||
            HandlesBack.Helper.onBackPressed(bodyView))
    // Elvis binds tighter than ||, so goBack runs only when the body did not handle the press.
    // With no scope or no flow the result is false and the activity finishes.
    val handledByRoot = handledByBody || workflowScope?.getFlow()?.goBack() ?: false

    if (!handledByRoot) {
      return finish()
    }
  }

  /**
   * forDevelopment fixes viewModelMayOutliveActivity to false, with no scoped, a no-op peeker and
   * finishAfterTransition. forProduction exposes these with defaults, taking parentScope from the
   * activity's Mortar scope.
   */
  companion object {
    /**
     * Creates a delegate for production use.
     */
    fun forProduction(
      activity: FragmentActivity,
      device: Device,
      containerBackgrounds: ContainerBackgroundsProvider,
      initialHistory: (History?) -> History,
      root: RootWorkflowProvider<Any> = BasicRootWorkflowProvider,
      accessibilityScrubberSetup: AccessibilityScrubberSetup,
      defaultBackPressedHandler: (Activity) -> Unit = finishAfterTransition,
      parentScope: MortarScope = MortarScope.getScope(activity),
      viewModelMayOutliveParentScope: Boolean = true,
      scoped: Scoped? = null,
      extraViewEnvironment: ViewEnvironment? = null,
      pipelineCustomizer: (List<RedirectStep>) -> List<RedirectStep> = { it },
      viewPeeker: (View?) -> Unit = {}
    ): RootWorkflowActivityDelegate = RootWorkflowActivityDelegate(
        activity = activity,
        device = device,
        containerBackgrounds = containerBackgrounds,
        initialHistory = initialHistory,
        root = root,
        accessibilityScrubberSetup = accessibilityScrubberSetup,
        defaultBackPressedHandler = defaultBackPressedHandler,
        parentScope = parentScope,
        viewModelMayOutliveActivity = viewModelMayOutliveParentScope,
        scoped = scoped,
        extraViewEnvironment = extraViewEnvironment,
        pipelineCustomizer = pipelineCustomizer,
        viewPeeker = viewPeeker
    )

    /**
     * Creates a delegate for development use.
     */
    fun forDevelopment(
      activity: FragmentActivity,
      device: Device,
      containerBackgrounds: ContainerBackgroundsProvider,
      initialHistory: (History?) -> History,
      root: RootWorkflowProvider<Any> = BasicRootWorkflowProvider,
      accessibilityScrubberSetup: AccessibilityScrubberSetup,
      parentScope: MortarScope,
      extraViewEnvironment: ViewEnvironment? = null,
      pipelineCustomizer: (List<RedirectStep>) -> List<RedirectStep>
    ): RootWorkflowActivityDelegate = RootWorkflowActivityDelegate(
        activity = activity,
        device = device,
        containerBackgrounds = containerBackgrounds,
        initialHistory = initialHistory,
        root = root,
        accessibilityScrubberSetup = accessibilityScrubberSetup,
        defaultBackPressedHandler = finishAfterTransition,
        parentScope = parentScope,
        viewModelMayOutliveActivity = false,
        scoped = null,
        extraViewEnvironment = extraViewEnvironment,
        pipelineCustomizer = pipelineCustomizer,
        viewPeeker = {}
    )
  }
}
