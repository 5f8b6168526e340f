package com.squareup.ui.mosaic.core

import android.content.Context

/**
 * An immutable-by-convention description of a piece of UI. [createViewRef] makes the [ViewRef]
 * that builds the Android view for it and updates that view as new models come.
 * [params] are what its parent gave it (see [UiModelContext.createParams]).
 */
abstract class UiModel<P> : Debuggable {
  abstract val params: P

  abstract fun createViewRef(context: Context): ViewRef<*, *>

  /** The models this one holds, for walking a model tree. */
  open fun children(): Sequence<UiModel<*>> = emptySequence()

  override fun debugString(context: Context): String = this::class.java.simpleName

  override fun forDebuggableChildren(block: (Debuggable) -> Unit) {
  }
}

/**
 * Creates this model's [ViewRef] and binds it to this model, so its view exists.
 */
fun UiModel<*>.toView(context: Context): ViewRef<*, *> =
  createViewRef(context).also { it.castAndBind(this) }

/**
 * Runs [Debuggable.check] over the tree under [root], and throws [ModelCheckException] at the
 * first model that reports an error.
 */
fun checkTree(root: Debuggable) {
  fun visit(node: Debuggable) {
    node.check()?.let { throw ModelCheckException(root, node, it) }
    node.forDebuggableChildren(::visit)
  }
  visit(root)
}
