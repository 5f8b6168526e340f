package com.squareup.ui.mosaic.core

private class MapLocals(
    private val parent: Locals,
    private val map: MutableMap<Key<*>, Any> = mutableMapOf(),
) : Locals, AddingEntries {

  /**
   * Entries set on this map shadow the parent's. Keys not set here are looked up in parent.
   */
  override fun <T : Any> getOrNull(key: Key<T>): T? {
    @Suppress("UNCHECKED_CAST")
    return map[key] as? T ?: parent.getOrNull(key)
  }

  operator fun <T : Any> set(
    key: Key<T>,
    value: T,
  ) {
    map[key] = value
  }

  override fun <T : Any> Key<T>.to(value: T) {
    this@MapLocals[this] = value
  }
}

/**
 * New [Locals] over this one, with the entries [block] sets.
 */
fun Locals.withEntries(block: AddingEntries.() -> Unit): Locals = MapLocals(this).apply(block)

/**
 * New [Locals] over this one, with [key] set to [value].
 */
fun <T : Any> Locals.withEntry(key: Key<T>, value: T): Locals = withEntries { key to value }
