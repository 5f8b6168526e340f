/*
 * Defines a workflow layout key for a body screen whose placement comes from its ScreenHint. The
 * spot is the hint's spot, or Spots.HERE when that is unset, and the hide-master flag is taken
 * from the hint at construction. reparent copies every field onto a new parent, and the Parcelable
 * CREATOR rebuilds keys from a parcel, always marking them persistent.
 */
package com.squareup.container

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.HidesMaster
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

/**
 * Holds the "body" screen associated with a [Screen.Key].
 */
class WorkflowBodyKey(
  runnerServiceName: String,
  parent: ContainerTreeKey,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent),
    HasSpot,
    HidesMaster {
  /**
   * Read once from the hint when the key is built, and getHideMaster reports that stored value.
   */
  private val hideMaster: Boolean = hint.hideMaster

  override fun getHideMaster(): Boolean {
    return hideMaster
  }

  override fun getSpot(context: Context): Spot {
    return hint.spot ?: Spots.HERE
  }

  /**
   * Builds a new key instead of changing this one, and keeps this key's persistence flag.
   */
  override fun reparent(newParent: ContainerTreeKey): WorkflowBodyKey {
    return WorkflowBodyKey(runnerServiceName, newParent, screenKey, snapshot, props, hint,
        isPersistent())
  }

  companion object {
    /** Parcelable Creator.  */
    @Suppress("UNCHECKED_CAST")
    @JvmField val CREATOR: Parcelable.Creator<WorkflowBodyKey> =
      object : ContainerTreeKey.PathCreator<ContainerTreeKey>() {
        override fun newArray(size: Int): Array<ContainerTreeKey?> {
          // Allocates a WorkflowBodyKey array and casts it to the creator's declared element type.
          return arrayOfNulls<WorkflowBodyKey>(size) as Array<ContainerTreeKey?>
        }

        // Reads the fields in a fixed order: service name, parent key, the screen key's two
        // strings, snapshot bytes, props and hint. That order must match how the parcel was
        // written.
        override fun doCreateFromParcel(source: Parcel): ContainerTreeKey {
          val runnerServiceName = source.readString()!!
          val parent = source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) as ContainerTreeKey
          val screenKey = Screen.Key<Any, Any>(source.readString()!!, source.readString()!!)
          val byteStringOfBytes = ByteString.of(*source.createByteArray()!!)
          val snapshot = Snapshot.of(byteStringOfBytes)
          // A null props parcelable becomes Unit.
          val props = source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader)
              ?: Unit
          val hint = source.readParcelable<ScreenHint>(WorkflowTreeKey::class.java.classLoader)!!

          // No persistence flag is read from the parcel, so every restored key is persistent.
          return WorkflowBodyKey(
              runnerServiceName, parent, screenKey, snapshot, props, hint,
              true
          )
        }
      } as Parcelable.Creator<WorkflowBodyKey>
  }
}
