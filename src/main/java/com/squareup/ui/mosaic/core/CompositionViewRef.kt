package com.squareup.ui.mosaic.core

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import kotlin.ReplaceWith
import kotlin.sequences.Sequence

/**
 * A [ViewRef] which just aliases another [ViewRef], built from the model produced by [generate].
 */
@RestrictTo(LIBRARY_GROUP)
public abstract class CompositionViewRef<M : CompositionUiModel<*>>(public val context: Context) :
  ViewRef<M, View>() {
  /**
   * Assigned on the first doBind, so androidView, children and state saving throw before then.
   */
  private lateinit var subViewRef: ViewRef<*, *>

  override val androidView: View get() = subViewRef.androidView

  override val children: Sequence<ViewRef<*, *>>
    get() = sequenceOf(subViewRef)

  /**
   * The generated model is cached in computed and is rebuilt only after computed is cleared, as
   * refreshWith does.
   */
  private val M.compositionModel: UiModel<*>
    get() = computed
      ?: OneUiModelContext(locals) { Unit }
        .apply { generate(this@compositionModel) }
        .model
        .also { computed = it }

  /**
   * Compatibility is decided by the child ref on the generated model, so this also builds and
   * caches that model.
   */
  override fun canUpdateTo(currentModel: M, newModel: M): Boolean {
    val newCompositionModel = newModel.compositionModel
    return subViewRef.canAccept(newCompositionModel)
  }

  override fun doBind(oldModel: M?, newModel: M) {
    val compositionModel = newModel.compositionModel
    // The child ref is created only on the first bind; later binds update the same ref.
    if (oldModel == null) {
      subViewRef = compositionModel.createViewRef(context)
    }

    @Suppress("UNCHECKED_CAST")
    subViewRef.castAndBind(compositionModel)
  }

  override fun saveInstanceState(): Parcelable? = subViewRef.saveInstanceState()

  override fun restoreInstanceState(parcelable: Parcelable) {
    subViewRef.restoreInstanceState(parcelable)
  }

  /**
   * Invalidates the composed model, causing it to be regenerated.
   */
  @RestrictTo(LIBRARY_GROUP)
  @Deprecated(
    message = "Use refreshWith instead, and update the model inside it.",
    replaceWith = ReplaceWith("replaceWith { /* update `this: Model` here */ }"),
  )
  protected fun refresh() {
    refreshWith {}
  }

  /**
   * Updates the current model with [block] and invalidates the composed model, causing it to be
   * regenerated. Does nothing if there is no current model.
   */
  @RestrictTo(LIBRARY_GROUP)
  public fun refreshWith(block: M.() -> Unit) {
    // Returns quietly when no model is bound.
    @Suppress("UNCHECKED_CAST") val model = model as? CompositionUiModel<*> ?: return
    (model as M).run {
      block()
      computed = null
      // Passing the same model as old and new keeps the existing child ref and rebinds it with the
      // regenerated model.
      doBind(this, this)
    }
  }

  public abstract fun UiModelContext<*>.generate(model: M)
}
