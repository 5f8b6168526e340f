/*
 * Hosts the logged-out activity's screens in a root workflow delegate and exposes its Flow
 * navigation and history stream. setContent builds the delegate, wraps the root workflow with the
 * gatekeeper wrapper and sets the activity's content view. onActivityDestroyed releases the
 * delegate and activity. Between those calls, flow, nextHistory and context are backed by the live
 * delegate and activity. Outside that window, the non-null accessors throw.
 */
package com.squareup.loggedout

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.ContainerTreeKey
import com.squareup.container.pushStack
import com.squareup.container.RedirectStep
import com.squareup.container.goBackPastWorkflow
import com.squareup.container.inversion.BasicRootWorkflowProvider
import com.squareup.container.inversion.RootWorkflowActivityDelegate
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.dagger.SingleIn
import com.squareup.flowlegacy.ScreenChangeLedgerManager
import com.squareup.flowlegacy.onDispatch
import com.squareup.container.inversion.LegacyScreens
import com.squareup.container.inversion.RootRendering
import com.squareup.gatekeeper.GatekeeperRootWorkflowWrapper
import com.squareup.navigation.ScreenNavigationES1Logger
import com.squareup.ui.loggedout.LoggedOutActivityScope
import com.squareup.ui.loggedout.LoggedOutContainer
import com.squareup.ui.loggedout.LoggedOutScopeRunner
import com.squareup.ui.loggedout.LoggedOutDefaultBackPressedHandler
import com.squareup.util.Device
import com.squareup.workflow1.Workflow

import flow.Flow
import flow.History

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import mortar.MortarScope
import mortar.Scoped

@SingleIn(LoggedOutScope::class)
class WorkflowLoggedOutContainer @Inject constructor(
  private val accessibilityScrubberSetup: AccessibilityScrubberSetup,
  private val device: Device,
  private val containerBackgrounds: ContainerBackgroundsProvider,
  private val screenChangeLedgerManager: ScreenChangeLedgerManager,
  private val screenNavigationLogger: ScreenNavigationES1Logger,
  private val runner: LoggedOutScopeRunner,
  private val gatekeepersWorkflowWrapper: GatekeeperRootWorkflowWrapper
) : LoggedOutContainer {

  var activity: FragmentActivity? = null
  private var delegate: RootWorkflowActivityDelegate? = null

  /**
   * Holds the current delegate's history stream; the never() default means subscribers of
   * nextHistory() receive nothing until a delegate exists.
   */
  private val nextHistories = BehaviorRelay.createDefault(Observable.never<History>())
  private var historySub: Disposable = Disposables.empty()

  /**
   * Throws when no delegate is set, so pushStack and goBackPastWorkflow work only between
   * setContent and onActivityDestroyed.
   */
  private val requireFlow: Flow
    get() = flow!!

  override fun setContent(
    activity: FragmentActivity,
    savedInstanceState: Bundle?
  ) {
    // When the activity's Mortar scope is entered, starts screen navigation logging on the top key
    // of each history, filtered to ContainerTreeKey. It then registers the runner in that scope.
    val onScopeEntered = object : Scoped {
      override fun onEnterScope(scope: MortarScope) {
        screenNavigationLogger.init(
            scope, nextHistory.map { it.top<Any>() }
            .ofType(ContainerTreeKey::class.java),
            LoggedOutActivityScope::class.java.simpleName
        )
        scope.register(runner)
      }

      override fun onExitScope() = Unit
    }
    this.activity = activity

    // Keeps the basic provider's behaviour but wraps the root workflow it builds with the
    // gatekeeper wrapper.
    val rootWorkflowProvider = object : RootWorkflowProvider<Any> by BasicRootWorkflowProvider {
      override fun buildRootWorkflow(
        legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>
      ): Workflow<Unit, Unit, RootRendering<Any>> {
        return gatekeepersWorkflowWrapper.wrapRoot(
            BasicRootWorkflowProvider.buildRootWorkflow(legacyRootWorkflow)
        )
      }
    }
    delegate = RootWorkflowActivityDelegate.forProduction(
        activity, device, containerBackgrounds,
        initialHistory = { it ?: History.single(runner.getFirstScreen()) },
        root = rootWorkflowProvider,
        accessibilityScrubberSetup = accessibilityScrubberSetup,
        defaultBackPressedHandler = LoggedOutDefaultBackPressedHandler,
        scoped = onScopeEntered,
        pipelineCustomizer = ::customizePipeline
    ).also {
      // Subscribes to the switched stream and then hands it the new delegate's history stream. The
      // subscription is held in historySub so it can be disposed on destroy.
      historySub = nextHistory().subscribe()
      nextHistories.accept(it.nextHistory)
    }

    // Must run after the delegate is assigned, because the non-null assertion fails otherwise.
    delegate!!.setActivityContentView()
  }

  override fun onActivityFinish() {
  }

  override fun onActivityDestroyed(activity: FragmentActivity) {
    historySub.dispose()
    // Switching to never() makes nextHistory() observers stop following the destroyed delegate's
    // histories without completing their streams.
    nextHistories.accept(Observable.never())
    this.activity = null
    delegate = null
  }

  /**
   * switchMap follows only the most recently accepted stream, so observers move to each new
   * delegate's histories automatically.
   */
  override fun nextHistory(): Observable<History> = nextHistories.switchMap { it }

  override fun onBackPressed() {
    delegate?.onActivityBackPressed()
  }

  override fun pushStack(newTop: List<ContainerTreeKey>) {
    requireFlow.pushStack(newTop)
  }

  override fun goBackPastWorkflow(runnerServiceName: String) {
    requireFlow.goBackPastWorkflow(runnerServiceName)
  }

  /**
   * Puts a step that reports each dispatch to the screen change ledger before every step of the
   * given pipeline. That step always returns null.
   */
  internal fun customizePipeline(pipeline: List<RedirectStep>): List<RedirectStep> {
    return listOf(
      RedirectStep {
        screenChangeLedgerManager.onDispatch(it)
        null
      }
    ) + pipeline
  }

  override val flow: Flow?
    get() = delegate?.flow

  override val nextHistory: Observable<History>
    get() = delegate!!.nextHistory
  override val context: Context
    get() = activity!!
}
