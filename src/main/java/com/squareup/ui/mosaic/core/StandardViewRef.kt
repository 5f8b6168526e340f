/*
 * Base ViewRef that creates its Android view on first bind, runs the model's one-time and per-bind
 * customization blocks, and saves or restores that view's hierarchy state under a temporary id,
 * wrapped in a parcelable State.
 */
package com.squareup.ui.mosaic.core

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

/**
 * A reusable implementation of [ViewRef] that provides common implementations of
 * [saveInstanceState] and [restoreInstanceState].
 */
abstract class StandardViewRef<M : StandardUiModel<in V, *>, V : View>(
  val context: Context
) : ViewRef<M, V>() {
  private var _android: V? = null

  /**
   * Throws until the first doBind has created the view, so save and restore only work after
   * binding.
   */
  final override val androidView: V
    get() = _android!!

  /**
   * Models with different styleRes are never updated in place, even when the parent check allows
   * it.
   */
  override fun canUpdateTo(
    currentModel: M,
    newModel: M
  ): Boolean = super.canUpdateTo(currentModel, newModel) && currentModel.styleRes == newModel.styleRes

  abstract fun createView(
    context: Context,
    model: M
  ): V

  override fun doBind(
    oldModel: M?,
    newModel: M
  ) {
    // customOnceBlock runs only when the view is created; customBlock runs on every bind, the
    // first included.
    if (_android == null) {
      _android = createView(context, newModel)
      newModel.customOnceBlock?.invoke(androidView)
    }

    newModel.customBlock?.invoke(androidView)
  }

  override fun saveInstanceState(): Parcelable {
    val id = androidView.id
    // The fixed id lets the view save state even when its own id is NO_ID, and
    // restoreInstanceState uses the same key; the original id is put back afterwards.
    androidView.id = R.id.models_adhoc_id

    val hierarchy = SparseArray<Parcelable>()
    androidView.saveHierarchyState(hierarchy)

    androidView.id = id

    return State(hierarchy)
  }

  override fun restoreInstanceState(
    parcelable: Parcelable
  ) {
    // Parcelables of any other type are ignored.
    if (parcelable !is State) return
    val id = androidView.id
    val hierarchy = parcelable.items
    androidView.id = R.id.models_adhoc_id

    androidView.restoreHierarchyState(hierarchy)

    androidView.id = id
  }

  private class State(val items: SparseArray<Parcelable>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Layout is a count followed by key and parcelable pairs; createFromParcel reads them in the
      // same order.
      parcel.writeInt(items.size())

      for (i in 0 until items.size()) {
        parcel.writeInt(items.keyAt(i))
        parcel.writeParcelable(items.valueAt(i), flags)
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
          val size = parcel.readInt()
          val items = SparseArray<Parcelable>(size)

          // The inclusive range reads exactly size pairs, for example two pairs when size is 2.
          for (i in 1 .. size) {
            items.put(parcel.readInt(), parcel.readParcelable(State::class.java.classLoader))
          }

          return State(items)
        }

        override fun newArray(size: Int) = arrayOfNulls<State>(size)
      }
    }
  }
}
