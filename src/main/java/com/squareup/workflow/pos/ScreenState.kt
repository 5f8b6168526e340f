package com.squareup.workflow.pos

import com.squareup.container.PosLayering
import com.squareup.container.PosWorkflowStarter
import com.squareup.workflow.Snapshot
import com.squareup.workflow.legacy.Renderer
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.legacy.WorkflowPool
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacyintegration.LegacyWorkflowAdapter

/** A state of a legacy workflow: what it shows, and the snapshot to restore it from. */
data class ScreenState<out T>(
  val screen: T,
  val snapshot: Snapshot
)

/**
 * This starter's workflow as a workflow of the newer API: it renders its states, and its snapshot
 * is that of the latest state, from which it is started again.
 */
fun <E : Any, O : Any> PosWorkflowStarter<E, O>.asV2Workflow(): LegacyWorkflowAdapter<Unit,
  ScreenState<Map<PosLayering, Screen<*, *>>>, E, O, ScreenState<Map<PosLayering, Screen<*, *>>>> =
  LegacyWorkflowAdapter(
    launch = { state, pool -> start(state.snapshot.takeIf { it.bytes().size > 0 }, pool) },
    initialStateOf = { ScreenState(emptyMap(), Snapshot.EMPTY) },
    renderer = object : Renderer<ScreenState<Map<PosLayering, Screen<*, *>>>, E,
      ScreenState<Map<PosLayering, Screen<*, *>>>> {
      override fun render(
        state: ScreenState<Map<PosLayering, Screen<*, *>>>,
        workflow: WorkflowInput<E>,
        workflows: WorkflowPool
      ) = state
    },
    snapshotter = { it.snapshot },
    restorer = { ScreenState(emptyMap(), it) }
  )
