// Stand-in for the cycler library's mutations: enableMutations lets rows be dragged to new places
// (through an ItemTouchHelper, started by a long press or a dragHandle) and, when enabled, swiped
// away; the shown data changes, onMove reports each move and onDragDrop each finished drag.
@file:JvmName("MutationsKt")

package com.squareup.cycler

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

fun <I> Recycler.Config<I>.enableMutations(block: MutationExtensionSpec<I>.() -> Unit) {
  extension(MutationExtensionSpec<I>().apply(block))
}

/** Starts dragging the row when the handle is touched. */
@SuppressLint("ClickableViewAccessibility")
fun StandardRowSpec.Creator<*, *, *>.dragHandle(handle: View) {
  handle.setOnTouchListener { _, event ->
    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
      val holder = holder
      val extension = creatorContext.recycler.extension(MutationExtension::class.java)
          as MutationExtension<*>?
      if (holder != null && extension != null && extension.spec.dragAndDropEnabled) {
        extension.startDrag(holder)
      }
    }
    false
  }
}

class MutationExtensionSpec<I> : ExtensionSpec<I> {
  var dragAndDropEnabled = false
  var swipeToRemoveEnabled = false
  /** Whether a long press starts a drag (without one, only drag handles do). */
  var longPressDragEnabled = true
  internal var canDropOver: (I) -> Boolean = { true }
  internal var onMoveBlock: (Int, Int) -> Unit = { _, _ -> }
  internal var onDragDropBlock: (Int, Int) -> Unit = { _, _ -> }
  internal var onRemoveBlock: (Int, I) -> Unit = { _, _ -> }

  fun canDropOverItem(block: (target: I) -> Boolean) {
    canDropOver = block
  }

  fun onMove(block: (fromIndex: Int, toIndex: Int) -> Unit) {
    onMoveBlock = block
  }

  /** Called once a dragged row is dropped: where the drag began and where the row now is. */
  fun onDragDrop(block: (fromIndex: Int, toIndex: Int) -> Unit) {
    onDragDropBlock = block
  }

  fun onSwiped(block: (index: Int, item: I) -> Unit) {
    onRemoveBlock = block
  }

  override fun create(): Extension<I> = MutationExtension(this)
}

internal class MutationExtension<I>(val spec: MutationExtensionSpec<I>) : Extension<I> {
  override var data: RecyclerData<I> = RecyclerData.empty()
  private lateinit var recycler: Recycler<I>
  private lateinit var helper: ItemTouchHelper
  private var dragStart = RecyclerView.NO_POSITION

  fun startDrag(holder: RecyclerView.ViewHolder) = helper.startDrag(holder)

  override fun attach(recycler: Recycler<I>) {
    this.recycler = recycler
    helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
      override fun getMovementFlags(view: RecyclerView, holder: RecyclerView.ViewHolder): Int {
        // Only items move, not the extra item.
        if (holder.bindingAdapterPosition !in 0 until data.data.size) return 0
        val drag = if (spec.dragAndDropEnabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        val swipe = if (spec.swipeToRemoveEnabled) ItemTouchHelper.START or ItemTouchHelper.END else 0
        return makeMovementFlags(drag, swipe)
      }

      override fun canDropOver(
        view: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
      ): Boolean {
        val position = target.bindingAdapterPosition
        return position in 0 until data.data.size && spec.canDropOver(data.data[position])
      }

      override fun onMove(
        view: RecyclerView,
        holder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
      ): Boolean {
        val from = holder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        recycler.moveItem(from, to)
        spec.onMoveBlock(from, to)
        return true
      }

      override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
        val position = holder.bindingAdapterPosition
        val item = data.data[position]
        recycler.removeItem(position)
        spec.onRemoveBlock(position, item)
      }

      override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(holder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) {
          dragStart = holder.bindingAdapterPosition
        }
      }

      override fun clearView(view: RecyclerView, holder: RecyclerView.ViewHolder) {
        super.clearView(view, holder)
        val from = dragStart
        dragStart = RecyclerView.NO_POSITION
        val to = holder.bindingAdapterPosition
        if (from != RecyclerView.NO_POSITION && to != RecyclerView.NO_POSITION && from != to) {
          spec.onDragDropBlock(from, to)
        }
      }

      override fun isLongPressDragEnabled() = spec.longPressDragEnabled
    })
    helper.attachToRecyclerView(recycler.view)
  }
}
