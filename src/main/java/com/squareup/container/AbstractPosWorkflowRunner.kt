package com.squareup.container

import com.squareup.workflow1.ui.plus
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow.pos.asViewRegistry
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.workflow.RenderingAndSnapshot
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.asSnapshot0
import com.squareup.workflow.pos.isPersistent
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.rx2.RxWorkflow1Host
import com.squareup.workflow.pos.rx2.RxWorkflowHost
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.TreeSnapshot
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.environment

import flow.History
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import mortar.MortarScope
import mortar.Scoped

/** Adapts a workflow1 host to the legacy host, turning tree snapshots into legacy snapshots. */
private fun <O, R> RxWorkflow1Host<O, R>.asRxWorkflow0Host(): RxWorkflowHost<O, R> {
  val host = this

  return object : RxWorkflowHost<O, R> {
    /**
     * Each emission keeps its rendering and wraps the tree snapshot in a legacy snapshot.
     */
    override val renderingsAndSnapshots: Observable<out RenderingAndSnapshot<R>> =
        host.renderingsAndSnapshots.map { renderingAndSnapshot ->
          val treeSnapshot = renderingAndSnapshot.snapshot
          RenderingAndSnapshot(
              renderingAndSnapshot.rendering,
              Snapshot.of { treeSnapshot.toByteString() }.asSnapshot0()
          )
        }
    /**
     * Outputs and cancel pass straight through to the wrapped host.
     */
    override val outputs: Flowable<out O>
      get() = host.outputs

    override fun cancel() {
      host.cancel()
    }
  }
}

/**
 * Runs a workflow whose renderings ([R]) the container shows: each rendering is turned into screens
 * by layer ([renderingToLayering]) and those into [WorkflowTreeKey]s ([onUpdateScreens]), whose
 * views and dialogs this runner builds with its [viewBuilder], fed the screens of each later
 * rendering. The workflow runs with [props] from [ensureWorkflow] or [startOrRestart] until [stop],
 * or, with [cancelAfterOneResult], until its first output.
 *
 * The runner lives in the mortar scope it is registered in ([registerServices]); the keys it makes
 * are children of that scope's key. When it starts while keys of its own are in the history, the
 * workflow resumes from their snapshot.
 */
abstract class AbstractPosWorkflowRunner<P, O, R>(
  final override val serviceName: String,
  private val nextHistory: Observable<History>,
  private val cancelAfterOneResult: Boolean = false,
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : PosWorkflowRunner<O>, Scoped {

  /** Builds the views and dialogs of this runner's screens. */
  abstract val viewBuilder: PosViewBuilder

  /** The screens of [rendering], by the layer each shows in. */
  abstract fun renderingToLayering(rendering: R): Map<PosLayering, Screen<*, *>>

  /** The workflow this runner runs; a subclass overrides this or [workflow1]. */
  open val workflow: Workflow<P, O, R>
    get() = throw UnsupportedOperationException(
        "${javaClass.name} must override workflow or workflow1"
    )

  /** The workflow this runner runs; by default [workflow]. */
  open val workflow1: Workflow<P, O, R>
    get() = workflow

  /** Whether [props] have been given. */
  protected var hasProps = false
    private set
  private var currentProps: P? = null
  private var propsFlow: MutableStateFlow<P>? = null

  /** The props the workflow runs with; setting them while it runs renders it again. */
  var props: P
    @Suppress("UNCHECKED_CAST")
    get() {
      check(hasProps) { "$serviceName has no props yet" }
      return currentProps as P
    }
    @JvmName("updateProps")
    set(value) = setProps(value)

  fun setProps(props: P) {
    currentProps = props
    hasProps = true
    propsFlow?.value = props
    if (startOnProps) {
      startOnProps = false
      start()
    }
  }

  /** Set when [ensureWorkflow] came before any props: the workflow starts with the first ones. */
  private var startOnProps = false

  private var scope: MortarScope? = null
  private var host: RxWorkflowHost<O, R>? = null
  private val hostSubs = CompositeDisposable()
  private var latestHistory: History? = null
  private var historySub = CompositeDisposable()

  private val renderings = BehaviorRelay.create<RenderingAndSnapshot<R>>()
  private val screenStacks = BehaviorRelay.create<List<WorkflowTreeKey>>()
  /** The keys the running workflow last rendered; null until it renders after a start. */
  private var renderedKeys: List<WorkflowTreeKey>? = null
  private val results = PublishRelay.create<O>()
  private val screens = BehaviorRelay.create<Map<Screen.Key<*, *>, Screen<*, *>>>()

  /** Whether the workflow is running now. */
  val isRunning: Boolean
    get() = host != null

  override fun registerServices(scopeBuilder: MortarScope.Builder) {
    scopeBuilder.withService(serviceName, this)
  }

  override fun onEnterScope(newScope: MortarScope) {
    scope = newScope
    historySub.add(nextHistory.subscribe { latestHistory = it })
    // Keys of this runner in the history being shown mean its scope is entered again (it was left
    // for a screen that is not under it): the workflow goes on from the keys' props and snapshot.
    if (!isRunning) {
      latestHistory?.framesFromBottom<Any>()
          ?.filterIsInstance<WorkflowTreeKey>()
          ?.firstOrNull { it.runnerServiceName == serviceName }
          ?.let { key ->
            @Suppress("UNCHECKED_CAST")
            if (!hasProps) setProps(key.props as P)
            if (!isRunning) start()
          }
    }
  }

  override fun onExitScope() {
    stop()
    historySub.clear()
    scope = null
  }

  /**
   * Starts the workflow with the current [props], unless it is running already; without props yet,
   * it starts once they are set.
   */
  fun ensureWorkflow() {
    if (!isRunning) {
      if (hasProps) start() else startOnProps = true
    }
  }

  /** Starts the workflow afresh with the current [props], stopping it first if it is running. */
  fun startOrRestart() {
    stop()
    start(resume = false)
  }

  /** Stops the workflow; its screens stay where the container has them until it moves on. */
  fun stop() {
    startOnProps = false
    hostSubs.clear()
    host?.cancel()
    host = null
    propsFlow = null
  }

  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = screenStacks

  override fun onResult(): Observable<O> = results

  /** Each rendering of the running workflow, with the snapshot of the workflow when it rendered. */
  fun workflowPropsRenderingsSnapshots(): Observable<RenderingAndSnapshot<R>> = renderings

  /**
   * What the rendering host's stream goes through before its renderings are shown; legacy
   * workflows drop repeats here.
   */
  protected open fun <O : Any, R> RxWorkflowHost<O, R>.dedupForLegacyWorkflows(): RxWorkflowHost<O, R> =
    this

  private fun start(resume: Boolean = true) {
    check(hasProps) { "$serviceName: set props before starting the workflow" }
    @Suppress("UNCHECKED_CAST")
    val flow = MutableStateFlow(currentProps as P)
    propsFlow = flow
    val snapshot = if (resume) savedSnapshot() else null
    val workflow1Host = RxWorkflow1Host.start(workflow1, flow, snapshot, mainDispatcher)
    val started = dedup(workflow1Host.asRxWorkflow0Host())
    host = started
    renderedKeys = null
    hostSubs.add(started.renderingsAndSnapshots.subscribe { onRendering(it) })
    hostSubs.add(started.outputs.subscribe { output ->
      results.accept(output)
      if (cancelAfterOneResult) stop()
    })
  }

  @Suppress("UNCHECKED_CAST")
  private fun dedup(host: RxWorkflowHost<O, R>): RxWorkflowHost<O, R> =
    (host as RxWorkflowHost<Any, R>).dedupForLegacyWorkflows() as RxWorkflowHost<O, R>

  /** The snapshot kept in this runner's keys in the history, if any. */
  private fun savedSnapshot(): TreeSnapshot? = latestHistory
      ?.framesFromBottom<Any>()
      ?.filterIsInstance<WorkflowTreeKey>()
      ?.firstOrNull { it.runnerServiceName == serviceName && it.snapshot.bytes.size > 0 }
      ?.let { TreeSnapshot.parse(it.snapshot.bytes) }

  private fun onRendering(renderingAndSnapshot: RenderingAndSnapshot<R>) {
    renderings.accept(renderingAndSnapshot)
    val layering = renderingToLayering(renderingAndSnapshot.rendering)
    screens.accept(layering.values.associateBy { it.key })
    val keys = toKeys(layering, renderingAndSnapshot.snapshot)
    // A rendering with the keys already shown is not pushed again: pushing would drop the screens
    // that were shown over them since (a screen its output opened).
    if (keys == renderedKeys) return
    renderedKeys = keys
    screenStacks.accept(keys)
  }

  /** The keys of [layering], top layer first. */
  private fun toKeys(
    layering: Map<PosLayering, Screen<*, *>>,
    snapshot: Snapshot
  ): List<WorkflowTreeKey> {
    val parent = scope?.takeIf { ContainerTreeKey.hasKey(it) }?.let { ContainerTreeKey.get<ContainerTreeKey>(it) }
    val persistent = layering.isPersistent
    val props: Any = currentProps ?: Unit
    return PosLayering.values().reversed().mapNotNull { layer ->
      val screen = layering[layer] ?: return@mapNotNull null
      val hint = viewBuilder.getHintForKey(screen.key) ?: ScreenHint()
      if (hint.viewType == PosViewBuilder.ViewType.DIALOG) {
        WorkflowDialogKey(serviceName, parent, screen.key, snapshot, props, hint)
      } else {
        val keyParent = parent ?: NoParent
        when (layer) {
          PosLayering.BODY ->
            WorkflowBodyKey(serviceName, keyParent, screen.key, snapshot, props, hint, persistent)
          PosLayering.SHEET ->
            WorkflowFullSheetKey(serviceName, keyParent, screen.key, snapshot, props, hint, persistent)
          PosLayering.CARD, PosLayering.DIALOG ->
            WorkflowCardKey(serviceName, keyParent, screen.key, snapshot, props, hint, persistent)
          PosLayering.CARD_OVER_SHEET ->
            WorkflowCardOverSheetKey(serviceName, keyParent, screen.key, snapshot, props, hint, persistent)
        }
      }
    }
  }

  /** The latest screens of [screenKey], from now on. */
  private fun screensOf(screenKey: Screen.Key<*, *>): Observable<Screen<*, *>> =
    screens.filter { it.containsKey(screenKey) }.map { it.getValue(screenKey) }

  /** The view of [key], showing the screens of its screen key as they are rendered. */
  fun buildView(
    key: WorkflowLayoutKey,
    contextForNewView: Context,
    containerView: ViewGroup
  ): View = viewBuilder.buildView(
      key.screenKey,
      screensOf(key.screenKey),
      containerView,
      contextForNewView,
      containerView.nearestEnvironmentOrEmpty().withFactoriesOf(viewBuilder)
  ) ?: throw IllegalStateException("${viewBuilder.javaClass.name} builds no view for ${key.screenKey}")

  /** The dialog of [key], showing the screens of its screen key as they are rendered. */
  fun buildDialog(
    key: WorkflowDialogKey,
    contextForNewDialog: Context
  ): Single<out Dialog> = viewBuilder.buildDialog(
      key.screenKey,
      screensOf(key.screenKey),
      contextForNewDialog
  ) ?: throw IllegalStateException("${viewBuilder.javaClass.name} builds no dialog for ${key.screenKey}")

  override fun toString(): String = "${javaClass.simpleName}($serviceName)"
}

private fun View.nearestEnvironmentOrEmpty(): ViewEnvironment {
  var view: View? = this
  while (view != null) {
    view.environment?.let { return it }
    view = view.parent as? View
  }
  return ViewEnvironment()
}

/**
 * This environment with [builder]'s view factories added to its registry (those it has not got), so
 * that the renderings a runner's screens nest are shown by the runner's own factories.
 */
private fun ViewEnvironment.withFactoriesOf(builder: PosViewBuilder): ViewEnvironment {
  val registry = this[ViewRegistry]
  val own = builder.asViewRegistry()
  val added = (own.keys - registry.keys).mapNotNull { own.getFactoryFor(it) }
  return this + (ViewRegistry to registry + ViewRegistry(*added.toTypedArray()))
}
