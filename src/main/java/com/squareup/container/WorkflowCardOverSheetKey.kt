/*
 * Key for a workflow screen shown as a card over a sheet, built on WorkflowLayoutKey. reparent
 * makes a copy under a new parent, and CREATOR rebuilds the key from a Parcel in the same layout
 * as the plain card key.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

@CardOverSheetScreen
class WorkflowCardOverSheetKey(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent) {

  /**
   * The new key shares this key's screen key, snapshot, props and hint, and differs only in its
   * parent.
   */
  override fun reparent(newParent: ContainerTreeKey) = WorkflowCardOverSheetKey(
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
    val CREATOR: Parcelable.Creator<WorkflowCardOverSheetKey> =
      object : ContainerTreeKey.PathCreator<WorkflowCardOverSheetKey>() {
        override fun newArray(size: Int): Array<WorkflowCardOverSheetKey?> = arrayOfNulls(size)

        // Order of reads: runner service name, parent, the two strings of the screen key, the
        // snapshot bytes, props (Unit when null) and the hint. The persistence flag is not read
        // and is always passed as true.
        override fun doCreateFromParcel(source: Parcel) = WorkflowCardOverSheetKey(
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
