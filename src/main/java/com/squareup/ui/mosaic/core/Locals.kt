package com.squareup.ui.mosaic.core

/**
 * Values handed down a model tree by [Key], like the market context. A child's locals fall back to
 * its parent's for keys it does not set itself.
 */
interface Locals {
  /** The value set for [key]; null where neither these locals nor their parents set it. */
  fun <T : Any> getOrNull(key: Key<T>): T?

  /** The value set for [key]; throws where no entry was set. */
  operator fun <T : Any> get(key: Key<T>): T =
    checkNotNull(getOrNull(key)) { "No entry for $key in the locals." }

  companion object {
    @JvmField
    val EMPTY: Locals = object : Locals {
      override fun <T : Any> getOrNull(key: Key<T>): T? = null
    }
  }
}

/**
 * Identifies one entry of [Locals]. Keys compare by identity.
 */
interface Key<T : Any>

/**
 * Receiver of [withEntries]: `key to value` sets an entry.
 */
interface AddingEntries {
  infix fun <T : Any> Key<T>.to(value: T)
}

/**
 * Implemented by models whose [Locals] are given after they are made.
 */
interface LateLocals {
  var locals: Locals
}

/**
 * Sets the [Locals] of [model] and returns it.
 */
fun <M : LateLocals> locals(model: M, locals: Locals): M = model.apply { this.locals = locals }

/**
 * Sets the [Locals] of this model and returns it.
 */
@JvmName("withLocals")
fun <M : LateLocals> M.locals(locals: Locals): M = locals(this, locals)
