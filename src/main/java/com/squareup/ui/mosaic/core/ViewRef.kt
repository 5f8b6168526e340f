package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View

/**
 * Holds the Android view built for a [UiModel] and updates it in place as new models of the same
 * kind are bound ([bind]). A model that [canAccept] refuses needs a new ref.
 */
abstract class ViewRef<M : UiModel<*>, V : View> : Debuggable {
  abstract val androidView: V

  /** The model last bound, null before the first [bind]. */
  var model: M? = null
    private set

  open val children: Sequence<ViewRef<*, *>> = emptySequence()

  /**
   * Whether a ref bound to [currentModel] may be updated to [newModel]. Only models of the same
   * class can, by default.
   */
  open fun canUpdateTo(currentModel: M, newModel: M): Boolean =
    currentModel::class == newModel::class

  abstract fun doBind(oldModel: M?, newModel: M)

  fun bind(newModel: M) {
    val oldModel = model
    doBind(oldModel, newModel)
    model = newModel
  }

  /**
   * Whether [model] can be bound to this ref.
   */
  fun canAccept(model: UiModel<*>): Boolean {
    val current = this.model ?: return false
    if (current::class != model::class) return false
    @Suppress("UNCHECKED_CAST")
    return canUpdateTo(current, model as M)
  }

  open fun saveInstanceState(): Parcelable? = null

  open fun restoreInstanceState(parcelable: Parcelable) {
  }

  override fun debugString(context: Context): String = this::class.java.simpleName

  override fun forDebuggableChildren(block: (Debuggable) -> Unit) {
    children.forEach(block)
  }
}

/**
 * Binds [model] to this ref; the caller has checked that the ref takes it (see
 * [ViewRef.canAccept]).
 */
fun ViewRef<*, *>.castAndBind(model: UiModel<*>) {
  @Suppress("UNCHECKED_CAST")
  (this as ViewRef<UiModel<*>, *>).bind(model)
}

/**
 * Updates [existingRef] with [newModel] where it can take it; otherwise builds a new ref and calls
 * [replace] with the old view (null if none) and the new one, so the caller swaps them.
 */
fun updateOrReplace(
  existingRef: ViewRef<*, *>?,
  context: Context,
  newModel: UiModel<*>,
  replace: (oldView: View?, newView: View) -> Unit,
): ViewRef<*, *> {
  if (existingRef != null && existingRef.canAccept(newModel)) {
    existingRef.castAndBind(newModel)
    return existingRef
  }
  return newModel.toView(context).also { replace(existingRef?.androidView, it.androidView) }
}

/**
 * [updateOrReplace] with the current ref (null before the first bind) as receiver.
 */
@JvmName("updateOrReplaceRef")
fun ViewRef<*, *>?.updateOrReplace(
  context: Context,
  model: UiModel<*>,
  replace: (oldView: View?, newView: View) -> Unit,
): ViewRef<*, *> = updateOrReplace(this, context, model, replace)

/** [castAndBind] with the ref as the first argument. */
@JvmName("castAndBindTo")
fun castAndBind(viewRef: ViewRef<*, *>, model: UiModel<*>) {
  viewRef.castAndBind(model)
}

/** The [DrawableRef] form of [updateOrReplace], with the current ref as the first argument. */
internal fun <M : DrawableModel> updateOrReplace(
  existingRef: DrawableRef<*, *>?,
  context: Context,
  newModel: M,
  replace: (oldDrawable: Drawable?, newDrawable: Drawable?) -> Unit,
): DrawableRef<M, *> = existingRef.updateOrReplace(context, newModel, replace)
