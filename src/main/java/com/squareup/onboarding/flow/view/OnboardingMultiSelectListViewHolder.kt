/*
 * Shows a multi-select list component as a header above a nested RecyclerView of checkable rows.
 * Binding installs a new MultiSelectAdapter. The adapter keeps the selected row positions, applies
 * the component's default selection and the maxSelectable cap, and sends the selected keys to the
 * input handler. It sends them once at construction and again after every toggle, so the handler
 * always holds the current selection.
 */
package com.squareup.onboarding.flow.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingMultiSelectListItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.util.findById
import com.squareup.util.inflate
import com.squareup.util.setTextAndVisibility
import kotlin.math.min

internal class OnboardingMultiSelectListViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingMultiSelectListItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_list
) {
  private val header = itemView.findById<MarketTextView>(R.id.onboarding_multi_list_title)
  private val list = itemView.findById<RecyclerView>(R.id.onboarding_multi_list)

  init {
    // With no item animator, notifyItemChanged redraws a toggled row in place instead of
    // cross-fading it.
    list.itemAnimator = null
    list.addItemDecoration(NohoEdgeDecoration(itemView.resources))
  }

  override fun onBindComponent(
    component: OnboardingMultiSelectListItem
  ) {
    header.setTextAndVisibility(component.label())
    // Each bind builds a fresh adapter, so a rebound holder drops any taps made earlier and starts
    // again from the component's default selection, emitting it at once.
    list.adapter = MultiSelectAdapter(component, inputHandler)
  }

  override fun onHighlightError() {
    list.requestFocus()
  }

  private class MultiSelectAdapter(
    private val component: OnboardingMultiSelectListItem,
    private val inputHandler: OnboardingInputHandler
  ) : Adapter<RowHolder>() {
    private val keys: List<String>
    private val values: List<Pair<String, String?>>
    private val maxSelectable: Int
    /**
     * Holds adapter positions, not keys; selectedKeys maps them back through keys.
     */
    private val selectedRows = mutableSetOf<Int>()

    init {
      keys = component.keys()
      values = component.values()
      maxSelectable = component.maxSelectable()
      // Row ids come from each key's hashCode, so ids follow keys rather than positions.
      setHasStableIds(true)

      // Select the rows of the keys selected by default, skipping unknown keys
      component.keysSelectedByDefault()
          .map { key -> keys.indexOf(key) }
          .filter { it >= 0 }
          .toCollection(selectedRows)
      // Emits even when nothing is selected by default, so the handler starts with the default set
      // (possibly an empty key list).
      notifySelectedKeysChanged()
    }

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): RowHolder {
      val holder = RowHolder(inflate(R.layout.onboarding_component_multi_list_item, parent))
      holder.textView.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          // The holder is captured and its position is read at tap time, so a recycled holder acts
          // on whichever row it currently shows.
          onRowTapped(holder)
        }
      })
      return holder
    }

    override fun onBindViewHolder(
      holder: RowHolder,
      position: Int
    ) {
      holder.textView.label = values[position].first
      holder.textView.description = values[position].second
      // The checked state is always derived from selectedRows, so recycled rows never keep a stale
      // check mark.
      holder.textView.isChecked = selectedRows.contains(position)
    }

    override fun getItemId(position: Int): Long {
      return keys[position].hashCode()
          .toLong()
    }

    /**
     * Keys and values pair by index, and any surplus is ignored: with 3 keys and 2 values, only 2
     * rows appear.
     */
    override fun getItemCount() = min(keys.size, values.size)

    /**
     * mutableSetOf keeps insertion order, so keys come out in the order they were selected, not in
     * list order. Tapping row 2 and then row 0 gives [keys[2], keys[0]].
     */
    private fun selectedKeys() = selectedRows.map { keys[it] }

    private fun onRowTapped(holder: RowHolder) {
      // A holder that is being removed or is not yet laid out has no position, so the tap is
      // dropped.
      if (holder.adapterPosition == RecyclerView.NO_POSITION) return
      if (selectedRows.contains(holder.adapterPosition)) {
        // Deselect a selected row
        setRowSelected(holder.adapterPosition, false)
      } else if (maxSelectable != selectedRows.size) {
        // Selecting
        setRowSelected(holder.adapterPosition, true)
      }
    }

    private fun setRowSelected(
      position: Int,
      selected: Boolean
    ) {
      if (selected) {
        selectedRows.add(position)
      } else {
        selectedRows.remove(position)
      }
      // Rebinds only the toggled row, then reports the new key list to the handler.
      notifyItemChanged(position)
      notifySelectedKeysChanged()
    }

    private fun notifySelectedKeysChanged() {
      inputHandler.onOutput(component.keysOutput(selectedKeys()))
    }
  }

  class RowHolder(itemView: View) : ViewHolder(itemView),
      NohoEdgeDecoration.ShowsEdges {
    override val edges = 10
    /**
     * The inflated row's root must be a NohoCheckableRow, or this cast throws when the holder is
     * created.
     */
    val textView = itemView as NohoCheckableRow
  }
}
