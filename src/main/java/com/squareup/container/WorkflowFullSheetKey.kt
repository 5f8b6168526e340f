/*
 * Key for a workflow screen shown as a full sheet. It builds on WorkflowLayoutKey and also
 * implements MayHideStatusBar, whose answer comes from the screen hint. As with the card keys,
 * reparent copies the key under a new parent, and CREATOR restores it from a Parcel.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.MayHideStatusBar
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

@FullSheet
class WorkflowFullSheetKey(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent),
    MayHideStatusBar {

  /**
   * Everything except the parent carries over, including the hint, so the copy hides the status
   * bar exactly when the original does.
   */
  override fun reparent(newParent: ContainerTreeKey) = WorkflowFullSheetKey(
      runnerServiceName,
      newParent,
      screenKey,
      snapshot,
      props,
      hint,
      isPersistent()
  )

  /**
   * Returns the hint's hideStatusBar value unchanged, so a false hint keeps the status bar.
   */
  override fun hideStatusBar() = hint.hideStatusBar

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WorkflowFullSheetKey> =
      object : ContainerTreeKey.PathCreator<WorkflowFullSheetKey>() {
        override fun newArray(size: Int): Array<WorkflowFullSheetKey?> = arrayOfNulls(size)

        // The reads follow the same order as the card keys, so the writer must use that order too.
        // Props missing from the parcel become Unit, and restored keys are marked persistent.
        override fun doCreateFromParcel(source: Parcel) = WorkflowFullSheetKey(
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
