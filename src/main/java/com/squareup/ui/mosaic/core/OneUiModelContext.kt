/*
 * UI model context holding a single UiModel, where each add replaces the previous one; the
 * companion runs a builder block against a fresh context and returns the last added model, checked
 * against the requested class.
 */
package com.squareup.ui.mosaic.core

import kotlin.reflect.KClass
import kotlin.reflect.full.cast

/**
 * An implementation of [UiModelContext] only capable of holding a single [UiModel].
 * Adding another [UiModel] replaces the previous one.
 */
class OneUiModelContext<P>(
  override val locals: Locals,
  private val paramsFactory: () -> P
) : UiModelContext<P> {
  /**
   * Reading this before any add throws UninitializedPropertyAccessException, which is what
   * getModelInternal hits when block adds nothing.
   */
  lateinit var model: UiModel<P>
    private set

  override fun createParams() = paramsFactory()

  override fun add(model: UiModel<P>) {
    this.model = model
  }

  companion object {
    inline fun <reified T : UiModel<*>> getModel(
      noinline block: OneUiModelContext<Unit>.() -> Unit
    ): T = getModelInternal(Locals.EMPTY, T::class, block)

    inline fun <reified T : UiModel<*>> getModel(
      locals: Locals,
      noinline block: OneUiModelContext<Unit>.() -> Unit
    ): T = getModelInternal(locals, T::class, block)

    fun <T : UiModel<*>> getModelInternal(
      locals: Locals,
      kclazz: KClass<T>,
      block: OneUiModelContext<Unit>.() -> Unit
    ): T {
      val context = OneUiModelContext(locals) {}
      block(context)
      val model = context.model
      // Fails with IllegalArgumentException when the last added model is some other UiModel
      // subclass than T.
      require(kclazz.isInstance(model)) { "The code block should contain a ${kclazz.java.canonicalName}." }
      return kclazz.cast(model)
    }
  }
}
