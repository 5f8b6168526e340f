/*
 * Drives a Mortar-scoped flow.Flow as a workflow. initialState builds a child Mortar scope that
 * runs the flow, starting at WaitForBootstrap, and render first emits WorkflowScopeCreated so the
 * host can hand back Scoped services. onContainerReady then registers them, replaces the history
 * with the initial one and starts the runner. After that, each traversal from the runner becomes
 * an onTraversal action that updates Running state and marks screen scopes current or not. Running
 * sorts the history into display layers by annotation, and buildLegacyScreens turns those into
 * LegacyScreens. The scope is destroyed when the workflow stops, and every action does nothing
 * once it is.
 */
package com.squareup.container.inversion

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.BackStackedBootstrapTreeKey.Companion.withBootstrapKeySupport
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.ContainerTreeKey
import com.squareup.container.Loggable
import com.squareup.container.bootstrap
import com.squareup.container.findScope
import com.squareup.container.requireScope
import com.squareup.container.setCurrentScreen
import com.squareup.container.RedirectStep
import com.squareup.container.WaitForBootstrap
import com.squareup.container.WorkflowBodyKey
import com.squareup.container.addDeviceToScope
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.Master
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.container.layer.WorkflowMaster
import com.squareup.container.layer.hidesMaster
import com.squareup.container.process
import com.squareup.container.scrubbed
import com.squareup.container.toHistory
import com.squareup.container.toSnapshot
import com.squareup.ui.market.workflow.modals.DialogModalScreen
import com.squareup.ui.market.workflow.modals.SheetModalScreen
import com.squareup.util.Device
import com.squareup.util.Objects
import com.squareup.util.Strings
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import flow.Direction.REPLACE
import flow.History
import flow.Processor
import flow.Traversal
import flow.TraversalCallback
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

/**
 * True only for a WorkflowBodyKey whose screen key names OverviewDetailLayerRendering's class; any
 * other key, or a missing type name, gives false.
 */
private fun ContainerTreeKey.isOverviewDetail(): Boolean {
  val containerLegacyKey = (this as? WorkflowBodyKey)
      ?.screenKey
      ?.typeName

  if (containerLegacyKey == null) return false

  val detailLegacyKey = OverviewDetailLayerRendering::class.qualifiedName
  return containerLegacyKey == detailLegacyKey
}

/**
 * This [StatefulWorkflow] performs a role similar to [MortarContainer]:
 * It takes a [flow.Flow] as input, where each possible [History] of that
 * [flow.Flow] is like a container of [mortar.MortarScope]-scoped objects.
 *
 * It renders a [RootRendering] that embeds both the [MortarWorkflow]'s
 * [workflowScope] and the [LegacyScreens] built from the current [History].
 */
internal class MortarWorkflow(
  private val initialHistory: (History?) -> History,
  private val device: Device,
  private val parentScope: MortarScope,
  private val buildPipeline: (MortarScope) -> List<RedirectStep>
) : StatefulWorkflow<Unit, MortarWorkflow.State, Nothing, RootRendering<LegacyScreens>>() {
  /**
   * Uses the snapshot's restored history when there is one, else a one-frame history holding
   * initialScreen.
   */
  constructor(
    initialScreen: ContainerTreeKey,
    device: Device,
    parentScope: MortarScope,
    buildPipeline: (MortarScope) -> List<RedirectStep>
  ) : this({ it ?: History.single(initialScreen)}, device, parentScope, buildPipeline)

  /**
   * Each [MortarWorkflow] instance has its own [mortar.MortarScope], a child of [parentScope].
   */
  private val workflowScope: MortarScope by lazy(LazyThreadSafetyMode.NONE) {
    // Looks up the scope that initialState builds under this same name, so it must not be read
    // before initialState runs.
    parentScope.findChild("com.squareup.container.WorkflowScope")
  }

  sealed class State {
    data class Initializing(
      val initialHistory: History,
      val isOverviewDetail: Boolean,
      val scoped: Scoped? = null
    ) : State()

    data class Running(
      val isOverviewDetail: Boolean,
      val history: History,
      val animate: Boolean
    ) : State(), Loggable {
      val dialogs: List<ContainerTreeKey>
      val dialogCards: List<ContainerTreeKey>
      // Things to show up over a [FullSheet].
      val outerCards: List<ContainerTreeKey>
      val sheets: List<ContainerTreeKey>
      val innerCards: List<ContainerTreeKey>
      val unannotated: List<ContainerTreeKey>

      val overviews: List<ContainerTreeKey>
      val everything: List<ContainerTreeKey>
      val visible: List<ContainerTreeKey>
      val hidden: List<ContainerTreeKey>

      /**
       * Sorts frames bottom to top into layers, skipping BackStackedBootstrapTreeKey frames, and
       * each key goes to the first matching branch. For example, frames [A, B@CardScreen, C,
       * D@DialogScreen] give unannotated [A, C], innerCards [B], dialogs [D], visible [C, B, D]
       * and hidden [A].
       */
      init {
        val everything = mutableListOf<ContainerTreeKey>()
        val dialogs = mutableListOf<ContainerTreeKey>()
        val dialogCards = mutableListOf<ContainerTreeKey>()
        val outerCards = mutableListOf<ContainerTreeKey>()
        val sheets = mutableListOf<ContainerTreeKey>()
        val innerCards = mutableListOf<ContainerTreeKey>()
        val unannotated = mutableListOf<ContainerTreeKey>()
        val overviews = mutableListOf<ContainerTreeKey>()

        var foundOverview = false

        // TODO: Unravel the annotation contract split between core "modern API" annotations and
        //   "legacy Square API" annotations to just one.
        history.framesFromBottom<ContainerTreeKey>()
            .asSequence()
            .filter { it !is BackStackedBootstrapTreeKey}
            .forEach {
              everything += it

              when {
                // Things to show up over everything.
                Objects.isAnnotated(it, DialogScreen::class.java) ||
                    Objects.isAnnotated(it, WorkflowDialogScreen::class.java) -> dialogs += it
                Objects.isAnnotated(it, DialogCardScreen::class.java) -> dialogCards += it
                // Things to show up over a [FullSheet].
                Objects.isAnnotated(it, CardOverSheetScreen::class.java) -> outerCards += it
                Objects.isAnnotated(it, FullSheet::class.java) -> sheets += it
                Objects.isAnnotated(it, CardScreen::class.java) -> innerCards += it
                // Things in the Master part of a [MasterDetailScreen].
                isOverviewDetail
                    && (Objects.isAnnotated(it, Master::class.java) ||
                    Objects.isAnnotated(it, WorkflowMaster::class.java)) -> {
                  overviews += it
                  // A master that comes after a hiding screen clears the flag, so overviews are
                  // dropped only when such a screen sits above the last master.
                  foundOverview = false
                }
                else -> {
                  // Generic things that go below [CardOverSheetScreen]s, [Card]s, etc.
                  if (it in unannotated) {
                    // A key seen again moves to the top: frames [A, B, A] give unannotated [B, A].
                    unannotated.remove(it) // Moving it to the end.
                  }
                  unannotated += it

                  // Only in overview-detail mode does a screen that hides the master, or an
                  // overview-detail body, mark the overviews for removal.
                  if (isOverviewDetail && (it.hidesMaster() || it.isOverviewDetail())) {
                    foundOverview = true
                  }
                }
              }
            }

        if (foundOverview) overviews.clear()

        this.dialogs = dialogs
        this.dialogCards = dialogCards
        this.outerCards = outerCards
        this.sheets = sheets
        this.innerCards = innerCards
        this.unannotated = unannotated
        this.overviews = overviews
        this.everything = everything

        // The top of every list that's displayed on screen
        // at the same time as everything else on this list.
        visible = listOfNotNull(
            overviews.lastOrNull(),
            unannotated.lastOrNull(),
            innerCards.lastOrNull(),
            sheets.lastOrNull(),
            outerCards.lastOrNull(),
            dialogCards.lastOrNull(),
            dialogs.lastOrNull()
        )
        // minus drops every occurrence of a visible key, so with frames [A, B, A] the repeated A
        // is not hidden, and hidden is [B].
        hidden = everything.minus(visible)
      }

      override fun toLogString(): String =
          Strings.stripSquarePackage("${Objects.getHumanClassName(this)}($history)")
    }
  }

  /**
   * Builds the workflow scope as a side effect. The screen size read here sets the starting
   * overview-detail mode, and later changes arrive through overviewDetailWorker.
   */
  override fun initialState(props: Unit, snapshot: Snapshot?): State {
    // The processor reads scope only when a traversal is processed, so scope must be assigned
    // below before the runner processes anything, or scope!! throws.
    var scope: MortarScope? = null
    // The pipeline needs the workflow scope, which is only built below.
    val rootFlow = flow.Flow(
        History.single(WaitForBootstrap),
        Processor { traversal ->
          buildPipeline(scope!!).process(traversal)
        }
    )

    Timber.tag("MortarWorkflow").d("Building workflow scope %s", "com.squareup.container.WorkflowScope")
    scope = parentScope.buildChild()
        .withBootstrapKeySupport()
        .withFlowRunner(rootFlow)
        .apply { addDeviceToScope(this, device) }
        .build("com.squareup.container.WorkflowScope")

    return State.Initializing(
        initialHistory(snapshot?.toHistory()),
        device.currentScreenSize.isMasterDetail
    )
  }

  override fun render(
    renderProps: Unit,
    renderState: State,
    context: RenderContext
  ): RootRendering<LegacyScreens> {
    // Once the scope is destroyed, renders an empty screen and runs no workers, so no further
    // traversals or config changes are handled.
    if (workflowScope.isDestroyed) {
      return RootRendering.ShowScreen(workflowScope, LegacyScreens.EMPTY, animate = false)
    }

    // The lifecycle worker's onStopped destroys the scope when this worker stops being run, such
    // as when the workflow is torn down.
    context.runningWorker(destroyScopeOnCancel)
    context.runningWorker(overviewDetailWorker, key = "overviewDetail") {
      onConfigChange(it)
    }

    return when (renderState) {
      is State.Initializing -> RootRendering.WorkflowScopeCreated(workflowScope) {
        context.actionSink.send(onContainerReady(it))
      }
      is State.Running -> {
        // Traversals are consumed only while Running; BUFFER queues traversals that arrive faster
        // than actions are applied.
        context.runningWorker(
            workflowScope.getFlowRunner().nextTraversal
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker()
        ) { (traversal, callback) ->
          onTraversal(traversal, callback)
        }

        RootRendering.ShowScreen(
            workflowScope,
            renderState.buildLegacyScreens(),
            animate = renderState.animate
        )
      }
    }
  }

  private fun State.Running.buildLegacyScreens(): LegacyScreens {
    // A history topped by WaitForBootstrap or a BackStackedBootstrapTreeKey renders no screens at
    // all.
    when (history.top<Any>()) {
      is WaitForBootstrap -> return LegacyScreens.EMPTY
      is BackStackedBootstrapTreeKey -> return LegacyScreens.EMPTY
      else -> {
        val overviews = overviews.map { MortarLayoutScreen(it) }
        val unannotated = unannotated.map { MortarLayoutScreen(it) }

        val outerCards = outerCards.map { MortarLayoutScreen(it) }
        // Sheets and inner cards are split: members kept by nonMarketMembers stay in their layers,
        // while the top marketMembers entry of each is shown as a modal.
        val sheets = sheets.nonMarketMembers().map { MortarLayoutScreen(it) }
        val innerCards = innerCards.nonMarketMembers().map { MortarLayoutScreen(it) }

        // Market sheets and cards are shown as modals.
        val marketSheet = this.sheets.marketMembers().lastOrNull()?.let {
          SheetModalScreen(MortarLayoutScreen(it)) { }
        }
        val marketCard = this.innerCards.marketMembers().lastOrNull()?.let {
          DialogModalScreen(MortarLayoutScreen(it))
        }

        // Orders the modals with the sheet below the card: both give [sheet, card], either alone
        // gives a one-item list, and neither gives an empty list.
        val dialogs =
          (marketSheet?.let { listOfNotNull(marketSheet, marketCard) } ?: listOfNotNull(marketCard))
        val dialogCards = dialogCards.lastOrNull()?.let {
          MortarDialogScreen(it)
        }
        // Only the topmost dialog card and topmost dialog are passed on; lower entries in those
        // lists are not rendered.
        return LegacyScreens(
            overviews,
            unannotated,
            innerCards,
            sheets,
            outerCards,
            dialogCards,
            this.dialogs.lastOrNull()?.let { MortarDialogScreen(it) },
            dialogs
        )
      }
    }
  }

  private val destroyScopeOnCancel = object : LifecycleWorker() {
    override fun onStopped() {
      Timber.tag("MortarWorkflow").d("Destroying workflow scope %s", workflowScope.name)
      workflowScope.destroy()
    }
  }

  /**
   * skip(1) drops the current size, already read in initialState, and distinctUntilChanged emits
   * only real mode flips.
   */
  private val overviewDetailWorker =
    device.screenSize
        .skip(1)
        .map { it.isMasterDetail }
        .distinctUntilChanged()
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker()

  private fun onConfigChange(
    isOverviewDetail: Boolean
  ): WorkflowAction<Unit, State, Nothing> = action("onConfigChange") {
    if (workflowScope.isDestroyed) return@action

    state = when (val currentState = state) {
      is State.Initializing -> currentState.copy(isOverviewDetail = isOverviewDetail)
      is State.Running -> {
        // Replacing the history with itself triggers a REPLACE traversal, which recomputes the
        // layers under the new mode without animation.
        workflowScope.getFlowRunner().flow.set(
          CalculatedKey("reset on config change") { history ->
            Command.setHistory(history, REPLACE)
          })

        currentState.copy(isOverviewDetail = isOverviewDetail)
      }
    }
  }

  fun onContainerReady(
    scopedServices: Scoped?
  ): WorkflowAction<Unit, State, Nothing> = action("onContainerReady") {
    if (workflowScope.isDestroyed) return@action

    // Must only run from Initializing; in any other state the cast throws ClassCastException.
    val currentState = state as State.Initializing
    state = startRunning(currentState.initialHistory, currentState.isOverviewDetail, scopedServices)
  }

  private fun startRunning(
    initialHistory: History,
    isOverviewDetail: Boolean,
    scopedServices: Scoped?
  ): State.Running {
    val runner = workflowScope.getFlowRunner()
    val flow = runner.flow

    if (scopedServices != null) {
      workflowScope.register(scopedServices)
    }

    // Captured before flow.set, so it holds the flow's history at this point; the initial history
    // reaches state later through onTraversal.
    val state = State.Running(isOverviewDetail, flow.history, animate = false)

    // Now that the host app has been given the opportunity to register its Scoped services,
    // it's time to set the preferred initial Flow state.
    val replacedHistory = CalculatedKey("MortarWorkflow.startRunning") { currentHistory ->
      Command.setHistory(initialHistory, REPLACE)
    }
    flow.set(replacedHistory)

    runner.start()
    return state
  }

  private fun onTraversal(
    traversal: Traversal,
    callBack: TraversalCallback
  ): WorkflowAction<Unit, State, Nothing> = action("onTraversal") {
    if (workflowScope.isDestroyed) return@action

    // Requires Running state; any other state makes the cast throw ClassCastException.
    val oldState = state as State.Running

    state = when (val destination = traversal.destination.top<Any>()) {
      is WaitForBootstrap ->
        // Stay put while waiting for bootstrap.
        state
      is BackStackedBootstrapTreeKey -> {
        // Bootstraps the destination's scope but keeps the current screens.
        workflowScope.bootstrap(destination)
        state
      }
      else -> {
        // REPLACE traversals, such as the startup and config-change resets, render without
        // animation.
        val newRunning = oldState.copy(
            history = traversal.destination,
            animate = traversal.direction != REPLACE
        )

        // Visible keys must already have a scope, since requireScope is used; keys being hidden
        // may not, so findScope tolerates a missing one.
        newRunning.visible.forEach {
          workflowScope.requireScope(it).setCurrentScreen(true)
        }

        // Keys dropped from the history entirely, plus keys still present but covered, lose their
        // current-screen flag; neither set overlaps the visible keys.
        val newlyHiddenScreens = oldState.everything.minus(newRunning.everything)

        newlyHiddenScreens.plus(newRunning.hidden).forEach {
          workflowScope.findScope(it)?.let { scope ->
            scope.setCurrentScreen(false)
          }
        }

        newRunning
      }
    }
    // Completes every traversal, including the waiting and bootstrap ones, so the flow can move
    // on.
    callBack.onTraversalCompleted()
  }

  override fun snapshotState(
    state: State
  ): Snapshot? {
    val history = when (state) {
      is State.Initializing -> state.initialHistory
      is State.Running -> state.history
    }
    // scrubbed may yield null, in which case no snapshot is saved.
    return history
        .scrubbed()
        ?.toSnapshot()
  }
}
