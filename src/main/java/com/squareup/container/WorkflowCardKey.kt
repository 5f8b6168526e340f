/*
 * Card-layer key for a workflow screen. It hands its runner service name, parent, screen key,
 * snapshot, props and hint to WorkflowLayoutKey. It can copy itself under a new parent and be
 * rebuilt from a Parcel through CREATOR.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.CardScreen
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

@CardScreen
class WorkflowCardKey(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent) {

  /**
   * Copies every field except the parent, reading isPersistent() from this key so the copy keeps
   * the same persistence.
   */
  override fun reparent(newParent: ContainerTreeKey) = WorkflowCardKey(
      runnerServiceName,
      newParent,
      screenKey,
      snapshot,
      props,
      hint,
      isPersistent()
  )

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WorkflowCardKey> =
      object : ContainerTreeKey.PathCreator<WorkflowCardKey>() {
        override fun newArray(size: Int): Array<WorkflowCardKey?> = arrayOfNulls(size)

        // Values are read in a fixed order that must match how the key was written. A null props
        // parcelable becomes Unit, and a restored key is always built with isPersistent set to
        // true.
        override fun doCreateFromParcel(source: Parcel) = WorkflowCardKey(
            source.readString()!!,
            source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) as ContainerTreeKey,
            Screen.Key<Any?, Any?>(
                source.readString()!!,
                source.readString()!!
            ),
            Snapshot.of(ByteString.of(*source.createByteArray()!!)),
            source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) ?: Unit,
            source.readParcelable<ScreenHint>(WorkflowTreeKey::class.java.classLoader)!!,
            true
        )
      }
  }
}
