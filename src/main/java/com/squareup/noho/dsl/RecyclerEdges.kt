package com.squareup.noho.dsl

import android.view.View
import com.squareup.cycler.Recycler

/**
 * Adds an extension to the recycler that determines what edges will be drawn as
 * separators.
 *
 * Watch out! This won't automatically replace anything you did with a previous call to
 * RecyclerView.addItemDecoration().
 */
public inline fun <T : Any> Recycler.Config<T>.edges(block: EdgesExtensionSpec<T>.() -> Unit) {
  // The block runs before the spec is registered, so everything it sets is in place when the spec
  // is passed to the recycler.
  val spec = EdgesExtensionSpec<T>()
  spec.block()
  extension(spec)
}

/**
 * Sets which edges will draw separators. Reads 0 when no edges were configured for the row.
 */
public var <I : Any, S : I, V : View>
    /**
     * Reading never creates a row spec; only writing does. Writing 0 still stores a row spec.
     */
    Recycler.RowSpec<I, S, V>.edges: Int
  get() = (extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?)?.edges ?: 0
  set(value) {
    (extensions.getOrPut(EdgesExtensionRowSpec::class.java) {
      EdgesExtensionRowSpec<S>()
    } as EdgesExtensionRowSpec<*>).edges = value
  }

/**
 * Configures the EdgesExtensionRowSpec of this row, creating it when missing. These may also be
 * configured all at once with setting `edges`.
 */
public inline fun <I : Any, S : I, V : View>
    Recycler.RowSpec<I, S, V>.edges(block: EdgesExtensionRowSpec<S>.() -> Unit) {
  // The map is keyed by class only, so the stored instance's type argument can't be checked.
  @Suppress("UNCHECKED_CAST")
  (extensions.getOrPut(EdgesExtensionRowSpec::class.java) {
    EdgesExtensionRowSpec<S>()
  } as EdgesExtensionRowSpec<S>).apply(block)
}

/**
 * A special def style res you may apply for edges decoration styling.
 */
public var <I : Any, S : I, V : View>
    Recycler.RowSpec<I, S, V>.edgesStyleRes: Int
  get() = (extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?)?.defStyleRes ?: 0
  set(value) {
    (extensions.getOrPut(EdgesExtensionRowSpec::class.java) {
      // This setter, the edges setter and edges { } share one row spec per row, so setting one
      // keeps the values set through the others.
      EdgesExtensionRowSpec<S>()
    } as EdgesExtensionRowSpec<*>).defStyleRes = value
  }
