/*
 * Hosts the activity's root workflow UI through a RootWorkflowActivityDelegate and serves as the
 * app's container and navigation entry point. setContent builds an extra view environment and a
 * root provider that wraps the root workflow in the gatekeeper and adds the lock screen and jail
 * view registries. It then creates the delegate, subscribes to its history stream and installs the
 * content view. Histories pass from the delegate through the nextHistories relay into
 * latestHistory and the historian, which also receives intents and reset requests. Navigation
 * methods act on the delegate's Flow, so they need setContent to have run, and onActivityDestroyed
 * releases the subscription and the delegate.
 */
package com.squareup.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.ContainerTreeKey
import com.squareup.container.goBackPast
import com.squareup.container.pushLayeredStack
import com.squareup.container.pushStack
import com.squareup.container.WaitForBootstrap
import com.squareup.container.goBackPastWorkflow
import com.squareup.container.inversion.RootWorkflowActivityDelegate
import com.squareup.container.inversion.RootRendering
import com.squareup.container.inversion.LegacyScreens
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.container.inversion.getFlowRunner
import com.squareup.container.layer.Master
import com.squareup.crash.Breadcrumb
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.gatekeeper.GatekeeperRootWorkflowWrapper
import com.squareup.jail.JailViewRegistry
import com.squareup.picasso.Picasso
import com.squareup.recycler.RecyclerFactory
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.teammanagement.auth.lockscreen.LockScreenViewRegistry
import com.squareup.ui.MainActivityBackHandler
import com.squareup.ui.market.core.components.toasts.ToastService
import com.squareup.ui.market.core.theme.createMarketContextAndWrap
import com.squareup.ui.market.core.theme.standardMarketTheme
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.ui.toasts.ToastServiceImpl
import com.squareup.util.Device
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.plus
import dagger.Lazy
import flow.Direction
import flow.Flow
import flow.History
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * One instance per activity scope; the activity, delegate and view fields are set during
 * setContent and cleared or replaced later, so most members depend on where the activity is in its
 * lifecycle.
 */
@SingleIn(ActivityScope::class)
class WorkflowPosContainer @Inject constructor(
  private val containerConfig: RootContainerConfiguration,
  private val accessibilityScrubberSetup: AccessibilityScrubberSetup,
  private val picasso: Picasso,
  @NoThumbor private val noThumborPicasso: Picasso,
  private val badKeyboardHider: BadKeyboardHider,
  private val containerBackgrounds: ContainerBackgroundsProvider,
  private val device: Device,
  historianFactory: Historian.Factory,
  @ForScope(ActivityScope::class) private val lazyRegistrar: Lazy<Scoped>,
  private val root: RootWorkflowProvider<*>,
  private val activityBackHandler: MainActivityBackHandler,
  private val gatekeeperWrapper: GatekeeperRootWorkflowWrapper,
  private val lockScreenViewRegistry: LockScreenViewRegistry,
  private val jailViewRegistry: JailViewRegistry,
  private val recyclerFactory: RecyclerFactory
) : PosContainer, FlowProvider {
  private var activity: FragmentActivity? = null
  private var delegate: com.squareup.container.inversion.RootWorkflowActivityDelegate? = null
  private var view: View? = null
  /**
   * True while the delegate reports a view through updateView; hasViewNow switches on it.
   */
  private val hasView = BehaviorRelay.createDefault(false)
  /**
   * Starts as never() so anything following nextHistory waits quietly until setContent supplies
   * the delegate's stream.
   */
  private val nextHistories = BehaviorRelay.createDefault<Observable<History>>(Observable.never())
  /**
   * Empty until setContent and disposed on destroy.
   */
  private var historySub: Disposable = Disposables.empty()
  /**
   * Starts at WaitForBootstrap so currentPathIncludes has a key to check before any history
   * arrives.
   */
  private var latestHistory: History = History.single(WaitForBootstrap)

  /**
   * Throws IllegalStateException before setContent and after onActivityDestroyed, because delegate
   * is null then.
   */
  override val workflowScope: MortarScope get() = delegate?.workflowScope
      ?: error("Available only after setContent")

  /**
   * Built at construction, before any delegate exists, so it reads the flow through a lambda and
   * gets relay-backed streams that pick up the delegate's histories only once setContent runs.
   */
  private val historian = historianFactory.create({ requireFlow }, nextHistory(), topOfTraversalCompleting())
  /**
   * Throws NullPointerException when no delegate is present.
   */
  private val requireFlow get() = flow!!

  override fun setContent(activity: FragmentActivity, savedInstanceState: Bundle?) {
    // Passed to the delegate as its Scoped, so the activity-scope registrar and the historian are
    // registered into the scope it enters.
    val saveRegistrars = object : Scoped {
      override fun onEnterScope(scope: MortarScope) {
        scope.register(lazyRegistrar.get())
        scope.register(historian)
      }

      override fun onExitScope() {
      }
    }

    this.activity = activity

    // The historian sees the launching intent before the delegate is built.
    historian.onActivityCreate(activity.intent)
    // True only when saved state holds the same comparison key that onActivitySave wrote, for
    // example saved "A" with config "A"; a null bundle or saved "A" with config "B" gives false.
    val refresh = savedInstanceState?.getString(APP_REFRESH_KEY) == containerConfig.comparisonKey

    // Extra entries for the delegate's view environment: both Picasso instances, the recycler
    // factory and a Market-themed toast service.
    val environment = ViewEnvironment(
      mapOf(
        PicassoKey to picasso,
        NoThumborPicassoKey to noThumborPicasso,
        RecyclerFactory to recyclerFactory,
        ToastServiceKey to createToastService(activity),
      )
    )

    val rootProvider = object : RootWorkflowProvider<Any> {
      private val rootDelegate = root
      // Only the root workflow is wrapped by the gatekeeper. The other members forward unchanged
      // to root.
      // The roots emit no output (their workflows are typed Nothing), which the star-typed root
      // loses; the cast gives it back for the gatekeeper wrapper.
      @Suppress("UNCHECKED_CAST")
      override fun buildRootWorkflow(legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>) =
        gatekeeperWrapper.wrapRoot(
          root.buildRootWorkflow(legacyRootWorkflow) as Workflow<Unit, Nothing, RootRendering<Any>>
        )

      override fun initialDetailScreenForAnnotation(masterAnnotation: Master) =
        rootDelegate.initialDetailScreenForAnnotation(masterAnnotation)

      override fun layerIndex(key: ContainerTreeKey) = rootDelegate.layerIndex(key)

      override val hasOverviewLayout: Boolean
        get() = rootDelegate.hasOverviewLayout

      // Lock screen and jail renderings resolve alongside the root's own views.
      override val viewRegistry
        get() = root.viewRegistry + lockScreenViewRegistry + jailViewRegistry
    }

    // initialHistory keeps the persisted history only when refresh is true; otherwise, or when
    // none was persisted, it starts at ResettingBlankScreen.
    RootWorkflowActivityDelegate.forProduction(
      activity,
      device,
      containerBackgrounds,
      initialHistory = { persistedWorkflowHistory: History? ->
        persistedWorkflowHistory?.takeIf { refresh } ?: History.single(ResettingBlankScreen)
      },
      root = rootProvider,
      accessibilityScrubberSetup = accessibilityScrubberSetup,
      defaultBackPressedHandler = activityBackHandler::onBackSignal,
      scoped = saveRegistrars,
      extraViewEnvironment = environment,
      viewPeeker = ::updateView
    ).let { delegate ->
      historySub = nextHistory().subscribe { h ->
        latestHistory = h
        historian.onHistoryChanged(h)
      }
      // The subscription above already exists when the relay switches to the delegate's stream, so
      // latestHistory and the historian follow it from then on.
      nextHistories.accept(delegate.nextHistory)
      // Stored before the content view is set, so flow and workflowScope resolve from this point.
      this.delegate = delegate
      delegate.setActivityContentView()
    }
  }

  override fun onActivityNewIntent(intent: Intent) {
    historian.onActivityNewIntent(intent)
  }

  override fun onActivitySave(outState: Bundle) {
    // Read back at the next setContent to decide whether the persisted workflow history is reused.
    outState.putString(APP_REFRESH_KEY, containerConfig.comparisonKey)
  }

  override fun onActivityFinish() {
  }

  override fun onActivityDestroyed(activity: FragmentActivity) {
    historySub.dispose()
    // Resetting the relay detaches nextHistory, topOfTraversalCompleting and the historian's
    // streams from the destroyed delegate.
    nextHistories.accept(Observable.never())

    this.activity = null
    this.delegate = null
  }

  // With some hackqcery to emit immediately.
  override fun hasViewNow(): Observable<Boolean> = hasView.switchMap {
    // Emits false at once, then the idle state. distinctUntilChanged() drops only consecutive
    // repeats.
    if (it) workflowScope.getFlowRunner().isIdle.startWith(false).distinctUntilChanged()
    else Observable.just(false)
  }

  /**
   * switchMap drops the previous delegate's stream whenever the relay gets a new one.
   */
  override fun nextHistory(): Observable<History> = nextHistories.switchMap { it }

  /**
   * Same source as nextHistory, reduced to the top key of each history.
   */
  override fun topOfTraversalCompleting(): Observable<ContainerTreeKey> =
    nextHistories.switchMap { it }.map { it.top<ContainerTreeKey>() }

  override val flow: Flow? get() = delegate?.flow

  /**
   * Does nothing when no delegate is present.
   */
  override fun onActivityBackPressed() {
    delegate?.onActivityBackPressed()
  }

  override fun resetHistory(
    temporaryStartHistory: HistoryFactory,
    direction: Direction
  ) = historian.resetHistory(temporaryStartHistory, direction)

  override fun resetHistory() = historian.resetHistory()

  override fun pushStack(newTop: List<ContainerTreeKey>) {
    // With no flow, the push is dropped and a breadcrumb records the requested keys instead of
    // throwing.
    if (flow == null) {
      Breadcrumb.drop(
        "NAVIGATION -- Flow not available for WorkflowPosContainer#pushStack.",
        mapOf("newTop" to newTop.toString())
      )
      return
    }
    requireFlow.pushStack(newTop)
  }

  override fun pushLayeredStack(newStack: List<ContainerTreeKey>) {
    if (flow == null) {
      Breadcrumb.drop(
        "NAVIGATION -- Flow not available for WorkflowPosContainer#pushLayeredStack.",
        mapOf("newTop" to newStack.toString())
      )
      return
    }
    requireFlow.pushLayeredStack(newStack)
  }

  override fun goBackPast(vararg screenTypes: Class<*>) {
    // Unlike the push methods, this and goBackPastWorkflow throw when no flow exists.
    requireFlow.goBackPast(*screenTypes)
  }

  override fun goBackPastWorkflow(runnerServiceName: String) {
    goBackPastWorkflow(requireFlow, runnerServiceName)
  }

  override fun currentPathIncludes(pathType: Class<*>): Boolean {
    // Looks only at the top key of the last delivered history, which remains WaitForBootstrap
    // until the first emission.
    return latestHistory.top<ContainerTreeKey>().isInScopeOf(pathType)
  }

  override fun stop() = historian.stop()

  /**
   * Called by the delegate as its view peeker with the current view, or null when the view goes
   * away.
   */
  fun updateView(view: View?) {
    if (view != null) {
      badKeyboardHider.takeView(view)
    } else {
      // On null, the previously held view is dropped from the keyboard hider before the field is
      // cleared.
      this.view?.let { badKeyboardHider.dropView(it) }
    }
    this.view = view
    // Drives hasViewNow; a null view switches it to a single false.
    hasView.accept(view != null)
  }

  /** Creates a [ToastService][com.squareup.ui.market.core.components.toasts.ToastService] here. */
  private fun createToastService(context: Context): ToastService {
    // The toast service gets its own Market context, built from default traits and the standard
    // Market theme wrapped around the activity.
    return ToastServiceImpl(
      createMarketContextAndWrap(
        context,
        MarketTraits(),
        listOf(standardMarketTheme)
      )
    )
  }

  private companion object {
    /**
     * Saved-state key whose value is the container configuration's comparison key.
     */
    const val APP_REFRESH_KEY = "WORKFLOW_APP_REFRESH_KEY"
  }
}
