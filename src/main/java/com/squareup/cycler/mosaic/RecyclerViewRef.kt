package com.squareup.cycler.mosaic

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.mosaic.getAsyncCounterService
import com.squareup.recycler.RecyclerFactory
import com.squareup.thread.CoroutineDispatchers
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import kotlinx.coroutines.Dispatchers

/**
 * One factory, and so one pair of dispatchers, shared by every recycler view ref.
 */
val recyclerFactory = RecyclerFactory(CoroutineDispatchers.main, Dispatchers.Default)

class RecyclerViewRef<I : Any>(context: Context) : StandardViewRef<RecyclerUiModel<*, I>, RecyclerView>(context) {
  override val children: Sequence<ViewRef<*, *>>
    get() = emptySequence()

  override fun createView(context: Context, model: RecyclerUiModel<*, I>): RecyclerView {
    return RecyclerView(context).apply {
      layoutManager = LinearLayoutManager(context)
    }
  }

  private lateinit var recycler: Recycler<I>

  override fun doBind(oldModel: RecyclerUiModel<*, I>?, newModel: RecyclerUiModel<*, I>) {
    super.doBind(oldModel, newModel)
    androidView.id = newModel.id

    // Create the actual recycler before updating its data.
    if (newModel.config != oldModel?.config) {
      val factory = recyclerFactory
      val view = androidView
      val config = newModel.config
      require(view.layoutManager != null) {
        "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
      }
      // The first bind has a null old model, so this branch always runs then and the lateinit
      // recycler is set before any later use.
      recycler = Recycler.Config<I>()
        .apply {
          // Dispatchers are set before config runs, so config may override them.
          mainDispatcher = factory.mainDispatcher
          backgroundDispatcher = factory.backgroundDispatcher
          config(this)
        }
        .setUp(view)
    }

    // Only bother updating the recycler data if something relevant actually changed.
    if (oldModel?.data == newModel.data &&
      oldModel?.extraItem == newModel.extraItem) {
      // No update runs on this path, so a changed callback is called directly.
      if (oldModel?.onReady != newModel.onReady) {
        newModel.onReady()
      }

      return
    }

    // Locals may have changed even if config does not. Pass them down to the recycler.
    locals(recycler, newModel.locals)

    // Do all recycler data updates as counted asyncs.
    val recyclerUpdateDoneAsync = androidView.context.getAsyncCounterService().begin()
    // Both onReady and onCancelled end the counted async, so it is never left open.
    recycler.update {
      this.data = newModel.data
      this.extraItem = newModel.extraItem
      onReady {
        newModel.onReady()
        recyclerUpdateDoneAsync()
      }
      onCancelled(recyclerUpdateDoneAsync)
    }
  }

  override fun canUpdateTo(currentModel: RecyclerUiModel<*, I>, newModel: RecyclerUiModel<*, I>): Boolean {
    // Only a different config needs a new view; data, extra item and locals are bound in place.
    return currentModel.config == newModel.config
  }
}
