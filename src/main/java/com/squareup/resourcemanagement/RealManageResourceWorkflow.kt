/*
 * Drives a screen for creating, editing and deleting one resource as a state machine. render picks
 * the screens from the current state. Action.apply moves between states. Workers started in Saving
 * and Deleting send their results back as actions. Name and description are carried inside every
 * state, so edits survive the spinner and error dialogs. The flow ends by emitting Saved, Deleted
 * or Closed, and the state is snapshotted as a parcelable so initialState can restore it.
 */
package com.squareup.resourcemanagement

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cogs.NewIDGenerator
import com.squareup.dagger.ActivityScope
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.resourcemanagement.PersistenceStatus.Existing
import com.squareup.resourcemanagement.PersistenceStatus.New
import com.squareup.resourcemanagement.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.parcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = ManageResourceWorkflow::class)
internal class RealManageResourceWorkflow @Inject constructor(
  private val analytics: Analytics,
  private val idGenerator: NewIDGenerator,
  private val resourceWorkers: ManageResourceWorkers,
) :
  StatefulWorkflow<ManageResourceProps, ManageResourceState, ManageResourceOutput, Map<MainAndModal, Screen<*, *>>>(),
  ManageResourceWorkflow {
  /**
   * Restores the state from the snapshot if there is one, otherwise starts by viewing the
   * resource's name and description.
   */
  override fun initialState(
    props: ManageResourceProps,
    snapshot: Snapshot?,
  ) = snapshot?.parcelable<ManageResourceState>()
    ?: ManageResourceState.Viewing(props.resource.name, props.resource.description)

  /**
   * The main screen is always the editor built by screen(). Every state except Viewing stacks a
   * modal over it: a spinner while a worker runs, or an error dialog after a failure.
   */
  override fun render(
    props: ManageResourceProps,
    state: ManageResourceState,
    context: RenderContext,
  ): Map<MainAndModal, Screen<*, *>> {
    return when (state) {
      is ManageResourceState.Viewing -> MainAndModal.onlyScreen(screen(context, state, props))
      is ManageResourceState.Saving -> {
        // The worker runs only while the state is Saving. A clean result emits Saved. A failure
        // becomes SaveFailed, which keeps state.id so that a retry saves under the same id.
        context.runningWorker(
          worker = resourceWorkers.createOrUpdate(
            id = state.id,
            name = state.name,
            description = state.description,
          ),
        ) {
          // Any non-null error is treated as failure, whatever its kind.
          if (it.error == null) {
            action { setOutput(ManageResourceOutput.Saved) }
          } else {
            Action.SaveFailed(retryId = state.id, state.name, state.description)
          }
        }
        // The spinner sits over the editor for as long as the save worker is running.
        MainAndModal.stack(screen(context, state, props), SpinnerDialogScreen.asLegacyScreen())
      }
      is ManageResourceState.SavingFailed -> {
        // Retry sends Save with the stored retryId rather than an id from screen(). A new resource
        // therefore keeps the id it was first saved under. Cancel drops back to Viewing with the
        // typed text intact.
        MainAndModal.stack(
          screen(context, state, props),
          ErrorDialogScreen(
            title = R.string.manage_resource_dialog_saving_failed_title,
            message = R.string.manage_resource_dialog_saving_failed_message,
            onRetry = {
              context.actionSink.send(
                Action.Save(state.retryId, state.name, state.description),
              )
            },
            onCancel = {
              context.actionSink.send(
                Action.DialogClosed(state.name, state.description),
              )
            },
          ).asLegacyScreen(),
        )
      }
      is ManageResourceState.Deleting -> {
        // The cast throws if the resource is New. Deleting is entered only through onDelete or the
        // delete retry, and screen() shows the delete button only for Existing resources.
        context.runningWorker(
          resourceWorkers.delete((props.resource.persistenceStatus as Existing).id),
        ) {
          // On success Deleted is emitted. On failure DeleteFailed keeps the text so the editor
          // still shows it.
          if (it.error == null) {
            action { setOutput(ManageResourceOutput.Deleted) }
          } else {
            Action.DeleteFailed(state.name, state.description)
          }
        }
        MainAndModal.stack(screen(context, state, props), SpinnerDialogScreen.asLegacyScreen())
      }
      is ManageResourceState.DeletingFailed -> {
        // Retry sends Delete again. No id is needed because the delete worker reads it from props.
        MainAndModal.stack(
          screen(context, state, props),
          ErrorDialogScreen(
            title = R.string.manage_resource_dialog_deleting_failed_title,
            message = R.string.manage_resource_dialog_deleting_failed_message,
            onRetry = {
              context.actionSink.send(Action.Delete(state.name, state.description))
            },
            onCancel = {
              context.actionSink.send(Action.DialogClosed(state.name, state.description))
            },
          ).asLegacyScreen(),
        )
      }
    }
  }

  /**
   * Builds the editor shown in every state. Whether the resource is Existing or New decides the
   * title, whether the delete button appears, which analytics event is logged and which id is
   * saved.
   */
  private fun screen(
    context: RenderContext,
    state: ManageResourceState,
    props: ManageResourceProps,
  ): Screen<*, *> {
    // New resources get a freshly generated id; existing ones keep theirs.
    val (id, type) = props.resource.persistenceStatus.let {
      // For New, idGenerator.id is read each time screen() runs. The id given to Save is the one
      // read in the render where the tap happened.
      when (it) {
        is Existing -> it.id to "edit"
        New -> idGenerator.id to "create"
      }
    }

    // Each edit-text callback rebuilds Viewing with the changed field and the other field taken
    // from the current state.
    return ManageResourceScreen(
      title = ResourceString(
        if (type == "edit") R.string.manage_resource_edit_resource else R.string.manage_resource_create_resource,
      ),
      resourceName = context.renderEditText1(state.name, "name") { name ->
        Action.ChangeResourceName(name, state.description)
      },
      resourceDescription = context.renderEditText1(state.description, "description") { description ->
        Action.ChangeResourceDescription(state.name, description)
      },
      displayDeleteButton = type == "edit",
      onSave = { name, description ->
        analytics.logEvent(if (type == "edit") ResourceEdited() else ResourceCreated())
        context.actionSink.send(Action.Save(id, name, description))
      },
      onClose = {
        context.actionSink.send(Action.Close)
      },
      onDelete = {
        analytics.logEvent(ResourceDeleted())
        context.actionSink.send(Action.Delete(state.name, state.description))
      },
    ).asLegacyScreen()
  }

  // region Analytics

  class ResourceCreated : EventStreamEvent(
    EventStream.Name.TAP,
    "Create Resource Save CTA TAP",
  )

  /**
   * Logged from onSave when an existing resource is saved.
   */
  class ResourceEdited : EventStreamEvent(
    EventStream.Name.TAP,
    "Edit Resource Save CTA TAP",
  )

  /**
   * Logged from onDelete before the Delete action is sent.
   */
  class ResourceDeleted : EventStreamEvent(
    EventStream.Name.TAP,
    "Delete Resource Save CTA TAP",
  )

  // endregion

  sealed class Action : WorkflowAction<ManageResourceProps, ManageResourceState, ManageResourceOutput>() {

    /**
     * Every action carries both name and description, so apply can rebuild the whole state without
     * reading the old one.
     */
    data class ChangeResourceName(val name: String, val description: String) : Action()

    data class ChangeResourceDescription(val name: String, val description: String) : Action()

    object Close : Action()

    /**
     * existingId is the id to save under. It is either an existing id or one just generated for a
     * new resource.
     */
    data class Save(val existingId: String, val name: String, val description: String) : Action()

    data class SaveFailed(val retryId: String, val name: String, val description: String) : Action()

    data class Delete(val name: String, val description: String) : Action()

    data class DeleteFailed(val name: String, val description: String) : Action()

    data class DialogClosed(val name: String, val description: String) : Action()

    /**
     * Every branch except Close replaces the state with a new one wrapping Viewing(name,
     * description). Close only emits Closed and leaves the state as it is.
     */
    override fun Updater.apply() {
      when (this@Action) {
        is Save -> {
          state = ManageResourceState.Saving(
            existingId,
            ManageResourceState.Viewing(name, description),
          )
        }
        is SaveFailed -> {
          // The retry id is stored so the dialog's retry can send the same Save again.
          state = ManageResourceState.SavingFailed(
            retryId,
            ManageResourceState.Viewing(name, description),
          )
        }
        is Delete -> {
          state = ManageResourceState.Deleting(
            ManageResourceState.Viewing(name, description),
          )
        }
        is DeleteFailed -> {
          state = ManageResourceState.DeletingFailed(
            ManageResourceState.Viewing(name, description),
          )
        }
        is Close -> {
          // No state change here; the parent is expected to react to Closed.
          setOutput(ManageResourceOutput.Closed)
        }
        is ChangeResourceName -> {
          state = ManageResourceState.Viewing(name, description)
        }
        is ChangeResourceDescription -> {
          state = ManageResourceState.Viewing(name, description)
        }
        is DialogClosed -> {
          // Leaves either error dialog and returns to the plain editor.
          state = ManageResourceState.Viewing(name, description)
        }
      }
    }
  }

  /**
   * Paired with initialState, which reads the parcelable back.
   */
  override fun snapshotState(state: ManageResourceState): Snapshot = state.toSnapshot()
}
