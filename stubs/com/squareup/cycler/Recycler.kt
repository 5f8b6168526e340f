// Stand-in for the cycler library's Recycler: drives an androidx RecyclerView from a DataSource.
// Each row spec says which items it shows and makes their views; an update compares the old and
// new items (DiffUtil on the background dispatcher, by the ItemComparator, the stable id or
// equality) and hands the changes to the adapter on the main dispatcher.
package com.squareup.cycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Recycler<I> private constructor(
  val view: RecyclerView,
  private val config: Config<I>
) {
  private val adapter = Adapter()
  private val extensions: List<Extension<I>> = config.extensionSpecs.map { it.create() }
  private val scope = CoroutineScope(SupervisorJob() + config.mainDispatcher)
  private var pendingJob: Job? = null
  private var pendingUpdate: Update<I>? = null

  internal var currentData: RecyclerData<I> = RecyclerData(config, emptyList<I>().toDataSource(), null)
    private set(value) {
      field = value
      extensions.forEach { it.data = value }
    }

  init {
    adapter.setHasStableIds(config.stableIdProvider != null)
    view.adapter = adapter
    extensions.forEach { it.data = currentData }
    extensions.forEach { it.attach(this) }
  }

  /** The items shown (or being shown by a running update). Setting it starts an update. */
  var data: DataSource<I>
    get() = pendingUpdate?.data ?: currentData.data
    set(value) = update { data = value }

  var extraItem: Any?
    get() = if (pendingUpdate != null) pendingUpdate!!.extraItem else currentData.extraItem
    set(value) = update { extraItem = value }

  /** Replaces what is shown; an update still running is dropped (its onCancelled blocks run). */
  fun update(block: Update<I>.() -> Unit) {
    val base = pendingUpdate?.let { RecyclerData(config, it.data, it.extraItem) } ?: currentData
    val update = Update(base).apply(block)
    pendingJob?.cancel()
    pendingUpdate = update
    val job = scope.launch {
      val old = currentData
      val new = RecyclerData(config, update.data, update.extraItem)
      val diff = withContext(config.backgroundDispatcher) {
        DiffUtil.calculateDiff(Diff(old, new), true)
      }
      currentData = new
      diff.dispatchUpdatesTo(adapter)
      pendingUpdate = null
      pendingJob = null
      update.readyBlocks.forEach { it() }
    }
    job.invokeOnCompletion { cause ->
      if (cause != null) update.cancelledBlocks.forEach { it() }
    }
    pendingJob = job
  }

  fun clear() = update {
    data = emptyList<I>().toDataSource()
    extraItem = null
  }

  /** Binds the given rows again. */
  fun refresh(position: Int = 0, count: Int = currentData.totalCount - position) {
    adapter.notifyItemRangeChanged(position, count)
  }

  /** The extension of the given class, or null. */
  fun extension(type: Class<*>): Extension<I>? = extensions.firstOrNull { type.isInstance(it) }

  /** Moves an item of the shown data, as a drag does. */
  internal fun moveItem(from: Int, to: Int) {
    val items = (0 until currentData.data.size).map { currentData.data[it] }.toMutableList()
    items.add(to, items.removeAt(from))
    currentData = RecyclerData(config, items.toDataSource(), currentData.extraItem)
    adapter.notifyItemMoved(from, to)
  }

  internal fun removeItem(position: Int) {
    val items = (0 until currentData.data.size).map { currentData.data[it] }.toMutableList()
    items.removeAt(position)
    currentData = RecyclerData(config, items.toDataSource(), currentData.extraItem)
    adapter.notifyItemRemoved(position)
  }

  internal fun itemAt(position: Int): Any? = when {
    position in 0 until currentData.data.size -> currentData.data[position]
    position == currentData.extraItemIndex && currentData.hasExtraItem -> currentData.extraItem
    else -> null
  }

  private inner class Diff(
    private val old: RecyclerData<I>,
    private val new: RecyclerData<I>
  ) : DiffUtil.Callback() {
    override fun getOldListSize() = old.totalCount
    override fun getNewListSize() = new.totalCount

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldExtra = oldItemPosition == old.extraItemIndex
      val newExtra = newItemPosition == new.extraItemIndex
      if (oldExtra || newExtra) {
        return oldExtra && newExtra && old.extraItem!!.javaClass == new.extraItem!!.javaClass
      }
      val a = old.data[oldItemPosition]
      val b = new.data[newItemPosition]
      config.itemComparator?.let { return it.areSameIdentity(a, b) }
      config.stableIdProvider?.let { return it(a) == it(b) }
      return a == b
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      if (oldItemPosition == old.extraItemIndex) return old.extraItem == new.extraItem
      val a = old.data[oldItemPosition]
      val b = new.data[newItemPosition]
      config.itemComparator?.let { return it.areSameContent(a, b) }
      config.contentComparator?.let { return it(a, b) }
      return a == b
    }
  }

  private inner class Adapter : RecyclerView.Adapter<ViewHolder<*>>() {
    /** Each view type is a row spec (of the items or of the extra item) and its sub type. */
    private val viewTypes = mutableListOf<Pair<RowSpec<*, *, *>, Int>>()

    override fun getItemCount() = currentData.totalCount

    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int {
      val item = itemAt(position)
      val specs: List<RowSpec<*, *, *>> =
        if (position < currentData.data.size) config.rowSpecs else config.extraItemSpecs
      val spec = specs.firstOrNull { it.matches(item) }
        ?: throw IllegalStateException("No row spec for $item at $position")
      val subType = (spec as RowSpec<Any?, *, *>).subType(position, item)
      val type = viewTypes.indexOfFirst { it.first === spec && it.second == subType }
      if (type >= 0) return type
      viewTypes += spec to subType
      return viewTypes.lastIndex
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
      val (spec, subType) = viewTypes[viewType]
      return spec.createViewHolder(CreatorContext(this@Recycler), subType)
    }

    override fun onBindViewHolder(holder: ViewHolder<*>, position: Int) {
      holder.bind(position, itemAt(position)!!)
    }

    override fun getItemId(position: Int): Long {
      if (position >= currentData.data.size) return Long.MIN_VALUE
      return config.stableIdProvider!!(currentData.data[position])
    }
  }

  /** What a row spec gets to make its views. */
  class CreatorContext(val recycler: Recycler<*>) {
    val context: Context get() = recycler.view.context
  }

  abstract class ViewHolder<out V : View>(val view: V) : RecyclerView.ViewHolder(view) {
    abstract fun bind(index: Int, dataItem: Any)
  }

  /** Shows the items that `typeMatchBlock` accepts, of type S, in views of type V. */
  abstract class RowSpec<I, S : I, out V : View>(
    val typeMatchBlock: (I) -> Boolean
  ) {
    /** Per-row settings of extensions, by the extension's class. */
    val extensions: MutableMap<Class<*>, Any> = LinkedHashMap()

    @Suppress("UNCHECKED_CAST")
    fun matches(item: Any?): Boolean = typeMatchBlock(item as I)

    /** Items of one spec that need views of different shapes get different sub types. */
    open fun subType(index: Int, any: I): Int = 0

    abstract fun createViewHolder(creatorContext: CreatorContext, subType: Int): ViewHolder<V>
  }

  class Config<I> {
    var mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    var backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default
    val rowSpecs: MutableList<RowSpec<I, *, *>> = mutableListOf()
    val extraItemSpecs: MutableList<RowSpec<Any, *, *>> = mutableListOf()
    val extensionSpecs: MutableList<ExtensionSpec<I>> = mutableListOf()
    var stableIdProvider: ((I) -> Long)? = null
    var itemComparator: ItemComparator<I>? = null
    internal var contentComparator: ((I, I) -> Boolean)? = null

    /** Items are the same row when their ids are equal; the adapter has stable ids. */
    fun stableId(block: (I) -> Long) {
      stableIdProvider = block
    }

    /** Whether two items of the same row show the same content (equality by default). */
    fun compareItemsContent(block: (I, I) -> Boolean) {
      contentComparator = block
    }

    fun row(spec: RowSpec<I, *, *>) {
      rowSpecs += spec
    }

    inline fun <reified S : I, V : View> row(block: StandardRowSpec<I, S, V>.() -> Unit) {
      row(StandardRowSpec<I, S, V> { it is S }.apply(block))
    }

    /** Items for which [matching] holds (by default those of type S), each in a view made by [create]. */
    inline fun <reified S : I, V : View> row(
      noinline matching: (I) -> Boolean = { it is S },
      noinline create: (CreatorContext) -> V,
      block: BinderRowSpec<I, S, V>.() -> Unit
    ) {
      row(BinderRowSpec<I, S, V>(matching, create).apply(block))
    }

    inline fun <reified S : Any, V : View> extraItem(block: StandardRowSpec<Any, S, V>.() -> Unit) {
      extraItemSpecs += StandardRowSpec<Any, S, V> { it is S }.apply(block)
    }

    fun extraItem(spec: RowSpec<Any, *, *>) {
      extraItemSpecs += spec
    }

    fun extension(spec: ExtensionSpec<I>) {
      extensionSpecs += spec
    }

    fun setUp(view: RecyclerView): Recycler<I> = Recycler(view, this)
  }

  companion object {
    /** A Recycler on the given view, which must have a layout manager. */
    fun <I> adopt(view: RecyclerView, block: Config<I>.() -> Unit): Recycler<I> {
      requireNotNull(view.layoutManager) {
        "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
      }
      return Config<I>().apply(block).setUp(view)
    }

    fun <I> create(view: RecyclerView, block: Config<I>.() -> Unit): Recycler<I> = adopt(view, block)

    /** A Recycler on a new RecyclerView with the given layout manager. */
    fun <I> create(
      context: Context,
      id: Int = View.NO_ID,
      layoutProvider: (Context) -> RecyclerView.LayoutManager = { LinearLayoutManager(it) },
      block: Config<I>.() -> Unit
    ): Recycler<I> {
      val view = RecyclerView(context)
      view.id = id
      view.layoutManager = layoutProvider(context)
      return adopt(view, block)
    }
  }
}
