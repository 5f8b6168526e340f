/*
 * Marks a workflow layout key as a master screen through the WorkflowMaster annotation and keeps
 * all its other state in WorkflowLayoutKey. Reparenting and restoring from a parcel both build a
 * new key instead of changing an existing one.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.WorkflowMaster
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

/**
 * Holds the "master" screen (the list beside the detail on master-detail devices) of a
 * [Screen.Key]. Fields are read back in the order they were written; null props come back as Unit.
 */
@WorkflowMaster
class WorkflowMasterKey(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent) {

  /**
   * Builds a new key with only the parent changed, carrying over this key's persistence flag.
   */
  override fun reparent(newParent: ContainerTreeKey) = WorkflowMasterKey(
      runnerServiceName,
      newParent,
      screenKey,
      snapshot,
      props,
      hint,
      isPersistent()
  )

  companion object {
    // JvmField exposes CREATOR as a static field, which is where Android looks for a Parcelable's
    // creator.
    @JvmField
    val CREATOR: Parcelable.Creator<WorkflowMasterKey> =
      object : ContainerTreeKey.PathCreator<WorkflowMasterKey>() {
        override fun newArray(size: Int): Array<WorkflowMasterKey?> = arrayOfNulls(size)

        // A restored key is always marked persistent, and its screen key is rebuilt from two
        // strings. A missing parent, screen-key string or hint makes the read throw.
        override fun doCreateFromParcel(source: Parcel) = WorkflowMasterKey(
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
