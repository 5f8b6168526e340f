package com.squareup.gatekeeper

import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.container.inversion.RootRendering
import com.squareup.container.inversion.mapRenderingWhenShowing
import com.squareup.dialog.CanDisableClicks
import com.squareup.util.ForegroundActivityProvider
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Renders [wrappedRoot] and, while it is showing, lets the [Gatekeeper]s layer alerts and modal
 * renderings above it. The [CoreGatekeepers] come first, in order of priority, followed by the
 * unordered ones; the first gatekeeper that renders a screen is used. When none does, the
 * showing rendering is wrapped with [Gatekeeper.noGate].
 */
class GatekeepersRootWorkflow @AssistedInject constructor(
  @Assisted private val wrappedRoot: Workflow<Unit, Nothing, RootRendering<Any>>,
  private val prioritizedGatekeepers: CoreGatekeepers,
  @Assisted private val unorderedGatekeepers: Set<@JvmSuppressWildcards Gatekeeper>,
  private val foregroundActivityProvider: ForegroundActivityProvider
) : StatelessWorkflow<Unit, Unit, RootRendering<AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>>>() {

  /**
   * The wrapped root and the extra gatekeepers are supplied per call. The other dependencies come
   * from injection.
   */
  @AssistedFactory
  interface Factory {
    fun create(
      wrappedRoot: Workflow<Unit, Nothing, RootRendering<Any>>,
      additionalGatekeeper: Set<@JvmSuppressWildcards Gatekeeper>
    ): GatekeepersRootWorkflow
  }

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): RootRendering<AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>> {
    val rendering = context.renderChild(wrappedRoot, Unit)

    return rendering.mapRenderingWhenShowing { appRendering ->
      val top =
        (prioritizedGatekeepers.inOrderOfPriority + unorderedGatekeepers).mapNotNull {
          context.renderChild(it, appRendering)
        }.firstOrNull()

      if (top == null) {
        // The fixed key keeps one side effect alive across render passes rather than starting it
        // each time. It stops while a gatekeeper shows and runs again once none does.
        context.runningSideEffect(RESTART_TOP_WORKFLOW_RUNNER) {
          (rendering as? RootRendering.ShowScreen<*>)?.onRestart?.invoke()
        }
      }

      // A gatekeeper screen without modals re-enables clicks on the foreground activity.
      if (top != null && top.modals.isEmpty()) {
        enableClicks()
      }

      top ?: Gatekeeper.noGate(appRendering)
    }
  }

  /**
   * Re-enables clicks on the foreground activity, if it is able to disable them.
   */
  private fun enableClicks() {
    // Activities that cannot disable clicks are left unchanged.
    when (val activity = foregroundActivityProvider.foregroundActivity()) {
      is CanDisableClicks -> {
        activity.enableClicks()
      }
    }
  }

  companion object {
    /**
     * Must stay distinct from any other side-effect key this workflow runs.
     */
    const val RESTART_TOP_WORKFLOW_RUNNER = "restart top workflow runner"
  }
}
