/*
 * Models each screen state of the notification settings flow and writes it to or reads it from a
 * workflow Snapshot. takeSnapshot writes the Java class name as a tag, then the fields of that
 * state. restoreSnapshot reads the tag and decodes the same fields in the same order.
 */
package com.squareup.invoices.settings.notifications

import com.squareup.protos.invoice.v2.notifications.NotificationGroup
import com.squareup.receiving.FailureMessage
import com.squareup.wire.ProtoAdapter
import com.squareup.workflow.pos.readProtosWithLength
import com.squareup.workflow.pos.writeProtosWithLength
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.readBooleanFromInt
import com.squareup.workflow1.readUtf8WithLength
import com.squareup.workflow1.writeBooleanAsInt
import com.squareup.workflow1.writeUtf8WithLength
import okio.Buffer

sealed class IposNotificationsState {

  /**
   * Carries no data, so its snapshot holds only the type tag.
   */
  object LoadSettings : IposNotificationsState()

  data class ViewAllGroups(val groups: List<NotificationGroup>) : IposNotificationsState()

  /**
   * The full group list travels with each state, so later states can go back without reloading.
   */
  data class ViewSingleGroup(
    val groups: List<NotificationGroup>,
    val selectedGroupIndex: Int
  ) : IposNotificationsState()

  /**
   * selectedCategoryIndex points into the notification_setting list of the selected group. Neither
   * index is checked against the list sizes.
   */
  data class ViewCategory(
    val groups: List<NotificationGroup>,
    val selectedGroupIndex: Int,
    val selectedCategoryIndex: Int
  ) : IposNotificationsState()

  /**
   * Only title, body and retryable are saved, so any other FailureMessage data is not restored.
   */
  data class LoadError(
    val failureMessage: FailureMessage
  ) : IposNotificationsState()

  /**
   * Serialize the state of the workflow to create a [Snapshot] that can be restored by
   * [restoreSnapshot].
   */
  fun takeSnapshot(): Snapshot = Snapshot.write { sink ->
    sink.writeUtf8WithLength(this@IposNotificationsState::class.java.name)
    /**
     * Field order here is the wire format; any change must be mirrored in restoreSnapshot.
     */
    when (val state = this@IposNotificationsState) {
      is LoadSettings -> Unit
      is ViewAllGroups -> {
        sink.writeProtosWithLength(state.groups)
      }
      is ViewSingleGroup -> {
        sink.writeProtosWithLength(state.groups)
        // The index follows the groups, so the reader must decode the protos before calling
        // readInt.
        sink.writeInt(state.selectedGroupIndex)
      }
      is ViewCategory -> {
        sink.writeProtosWithLength(state.groups)
        sink.writeInt(state.selectedGroupIndex)
        sink.writeInt(state.selectedCategoryIndex)
      }
      is LoadError -> {
        sink.writeUtf8WithLength(state.failureMessage.title)
        sink.writeUtf8WithLength(state.failureMessage.body)
        // The flag is stored as an int and read back with readBooleanFromInt.
        sink.writeBooleanAsInt(state.failureMessage.retryable)
      }
    }
  }

  companion object {
    /**
     * Restore a [Snapshot] created by [takeSnapshot] back into a [IposNotificationsState].
     */
    fun restoreSnapshot(snapshot: Snapshot): IposNotificationsState =
      Buffer().write(snapshot.bytes()).run {
        // The tag is the Java class name, so renaming or moving a state class makes older
        // snapshots unreadable.
        when (val typeName = readUtf8WithLength()) {
          LoadSettings::class.java.name -> {
            LoadSettings
          }
          LoadError::class.java.name -> {
            // Kotlin evaluates arguments left to right, so the two strings come back as title then
            // body, matching the write order.
            LoadError(FailureMessage(readUtf8WithLength(), readUtf8WithLength(), readBooleanFromInt()))
          }
          ViewAllGroups::class.java.name -> {
            ViewAllGroups(readProtosWithLength(ProtoAdapter.get(NotificationGroup::class.java)))
          }
          ViewSingleGroup::class.java.name -> {
            ViewSingleGroup(
              groups = readProtosWithLength(ProtoAdapter.get(NotificationGroup::class.java)),
              selectedGroupIndex = readInt()
            )
          }
          ViewCategory::class.java.name -> {
            ViewCategory(
              groups = readProtosWithLength(ProtoAdapter.get(NotificationGroup::class.java)),
              selectedGroupIndex = readInt(),
              selectedCategoryIndex = readInt()
            )
          }
          else -> {
            // Throws IllegalStateException for an unknown tag rather than falling back to a
            // default state.
            error("Unknown state type: $typeName")
          }
        }
      }
  }
}
