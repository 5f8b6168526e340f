/*
 * Builds Recycler instances whose config starts with the two injected coroutine dispatchers.
 * create makes a new RecyclerView, sets its id and layout manager, then hands it to adopt. adopt
 * checks that a layout manager is present, fills the config, runs the caller's block and sets up
 * the view. The companion key lets a ViewEnvironment carry the factory.
 */
package com.squareup.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.thread.Computation
import com.squareup.thread.Main
import com.squareup.workflow1.ui.ViewEnvironmentKey
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Facilitates creation of [Recycler] instances that use the appropriate main and background
 * dispatchers.
 */
class RecyclerFactory
@Inject constructor(
  @Main.Posted val mainDispatcher: CoroutineDispatcher,
  @Computation val backgroundDispatcher: CoroutineDispatcher
) {

  // If layoutProvider returns null, the new view has no layout manager, so adopt throws.
  fun <I : Any> create(
    context: Context,
    layoutProvider: (Context) -> RecyclerView.LayoutManager? = { LinearLayoutManager(it) },
    block: Recycler.Config<I>.() -> Unit
  ): Recycler<I> {
    val view = RecyclerView(context)
    view.id = R.id.recyclerView
    val manager = layoutProvider(view.context)
    if (manager != null) {
      view.layoutManager = manager
    }
    return adopt(view, block)
  }

  fun <I : Any> adopt(
    view: RecyclerView,
    block: Recycler.Config<I>.() -> Unit
  ): Recycler<I> {
    // Throws IllegalArgumentException when the view has no layout manager.
    requireNotNull(view.layoutManager) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }
    val config = Recycler.Config<I>()
    // The dispatchers are set before block runs, so the block can still replace them.
    config.mainDispatcher = mainDispatcher
    config.backgroundDispatcher = backgroundDispatcher
    config.block()
    return config.setUp(view)
  }

  /** [adopt] in the receiver form: `with(recyclerFactory) { recyclerView.setUp { ... } }`. */
  fun <I : Any> RecyclerView.setUp(block: Recycler.Config<I>.() -> Unit): Recycler<I> =
    adopt(this, block)

  companion object : ViewEnvironmentKey<RecyclerFactory>(RecyclerFactory::class) {
    // There is no fallback factory: reading the default throws IllegalStateException.
    override val default: RecyclerFactory
      get() = error("An ancestor must add a RecyclerFactory to the ViewEnvironment")
  }
}
