/*
 * Lets the user edit a package's title and description on a single screen shown in the CARD layer.
 * The working text lives in parcelable state, which is snapshotted so edits survive restoration.
 * Each text change rewrites one field of that state through an action. Back emits Cancelled, and
 * save emits Saved with the current title and description.
 */
package com.squareup.estimates.edit.workflow.packages.details

import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD
import com.squareup.container.toPosLayer
import com.squareup.estimates.edit.workflow.packages.details.EditPackageDetailsWorkflow.Output
import com.squareup.estimates.edit.workflow.packages.details.EditPackageDetailsWorkflow.Output.Cancelled
import com.squareup.estimates.edit.workflow.packages.details.EditPackageDetailsWorkflow.Output.Saved
import com.squareup.estimates.edit.workflow.packages.details.EditPackageDetailsWorkflow.Props
import com.squareup.estimates.edit.workflow.packages.details.EditPackageDetailsWorkflow.State
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class EditPackageDetailsWorkflow @Inject constructor() : StatefulWorkflow<
  Props,
  State,
  Output,
  Map<PosLayering, Screen<*, *>>>() {
  data class Props(
    val title: String?,
    val description: String?
  )

  @Parcelize
  data class State(
    val title: String,
    val description: String
  ) : Parcelable

  sealed class Output {
    data class Saved(
      val title: String,
      val description: String
    ) : Output()
    object Cancelled : Output()
  }

  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  /**
   * A restored snapshot takes precedence over props; props only seed a fresh state, with null
   * values turned into empty text.
   */
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>()
    ?: State(title = props.title.orEmpty(), description = props.description.orEmpty())

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The sink is captured here so the button callbacks can send actions after render has
    // returned.
    val sink = context.actionSink
    // The keys "title" and "description" keep the two edit-text renderings apart, and each update
    // callback replaces only its own field.
    val title = context.renderEditText1(renderState.title, "title") {
      action {
        state = state.copy(title = it)
      }
    }

    val description = context.renderEditText1(renderState.description, "description") {
      action {
        state = state.copy(description = it)
      }
    }

    return EditPackageDetailsScreen(
      title,
      description,
      onBack = {
        sink.send(action { setOutput(Cancelled) })
      },
      onSave = {
        sink.send(action { setOutput(Saved(state.title, state.description)) })
      }
    ).asLegacyScreen().toPosLayer(CARD)
  }
}
