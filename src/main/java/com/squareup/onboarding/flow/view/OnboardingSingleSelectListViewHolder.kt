/*
 * Shows a single-choice list component as a header over an inner RecyclerView whose rows pair each
 * key with a label and description. Binding picks one of two adapters by whether the component has
 * a click action. With none, a radio adapter keeps one checked row and reports the chosen key's
 * output to the input handler. With one, each tap reports the tapped key's output and then sends
 * the click action. Both adapters share a base that holds the key and value lists, gives each row
 * a stable id and wires row taps.
 */
package com.squareup.onboarding.flow.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.noho.NohoRow
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingSingleSelectListItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.util.findById
import com.squareup.util.inflate
import com.squareup.util.setTextAndVisibility
import kotlin.math.min

internal class OnboardingSingleSelectListViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingSingleSelectListItem>(
  inputHandler,
  parent,
  R.layout.onboarding_component_list
) {
  private val header = itemView.findById<MarketTextView>(R.id.onboarding_multi_list_title)
  private val list = itemView.findById<RecyclerView>(R.id.onboarding_multi_list)

  init {
    // With no item animator, the notifyItemChanged calls made when the selection changes rebind
    // rows without a change animation.
    list.itemAnimator = null
    list.addItemDecoration(NohoEdgeDecoration(itemView.resources))
  }

  override fun onBindComponent(component: OnboardingSingleSelectListItem) {
    header.setTextAndVisibility(component.label())
    // An empty click action means a plain radio choice. Any other value makes each row act as a
    // button.
    if (component.clickAction().isEmpty()) {
      // A new adapter is built on every bind, so the radio selection restarts from the default key
      // and the default key's output is reported again.
      list.adapter = SingleSelectRadioAdapter(component, inputHandler)
    } else {
      list.adapter = SingleSelectClickAdapter(component, inputHandler)
    }
  }

  override fun onHighlightError() {
    // Flags an error by moving focus to the list.
    list.requestFocus()
  }

  private abstract class SingleSelectAdapter<VH : RecyclerView.ViewHolder> internal constructor(
    component: OnboardingSingleSelectListItem
  ) : RecyclerView.Adapter<VH>() {
    protected val keys: List<String>
    protected val values: List<Pair<String, String>>

    init {
      // Ids are key hash codes, so each key is expected to appear only once in the list.
      setHasStableIds(true)
      this.keys = component.keys()
      this.values = component.values()
    }

    final override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): VH {
      val holder = onCreateViewHolder(parent)

      // The tap handler reads the position when tapped, because recycled holders move between
      // rows; a holder with no position ignores the tap. Debouncing drops rapid repeat taps.
      holder.itemView.setOnClickListener(object : DebouncedOnClickListener(){
        override fun doClick(view: View) {
          if (holder.adapterPosition != RecyclerView.NO_POSITION) onRowTapped(holder)
        }
      })

      return holder
    }

    abstract fun onRowTapped(holder: VH)

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    final override fun getItemId(position: Int): Long {
      // Only called for positions below getItemCount, which keeps the key lookup in range.
      return keys[position].hashCode().toLong()
    }

    final override fun getItemCount(): Int {
      // With 3 keys and 2 values only 2 rows are shown, so both lists can be indexed for every
      // row.
      return min(keys.size, values.size)
    }
  }

  private class SingleSelectClickAdapter(
    val component: OnboardingSingleSelectListItem,
    val inputHandler: OnboardingInputHandler
  ) : SingleSelectAdapter<ClickRowHolder>(component) {
    /**
     * This adapter is only built when the click action is non-empty.
     */
    private val clickAction: String = component.clickAction()

    override fun onCreateViewHolder(parent: ViewGroup): ClickRowHolder {
      return ClickRowHolder(inflate(R.layout.onboarding_component_click_list_item, parent))
    }

    override fun onBindViewHolder(
      holder: ClickRowHolder,
      position: Int
    ) {
      holder.textView.label = values[position].first
      holder.textView.description = values[position].second
    }

    override fun onRowTapped(holder: ClickRowHolder) {
      // The tapped key's output is reported before the click action is sent.
      inputHandler.onOutput(component.keyOutput(keys[holder.adapterPosition]))
      inputHandler.onButtonClicked(clickAction)
    }
  }

  private class SingleSelectRadioAdapter(
    component: OnboardingSingleSelectListItem,
    val inputHandler: OnboardingInputHandler
  ) : SingleSelectAdapter<RadioRowHolder>(component) {
    /**
     * -1 means no row is checked, because no adapter position equals it.
     */
    private var selectedRow = -1
    val component: OnboardingSingleSelectListItem

    init {
      this.component = component

      val selectedKey = component.keySelectedByDefault()
      if (!selectedKey.isEmpty()) {
        // If the default key is not among the keys, indexOf gives -1: no row is checked and no
        // output is reported. For keys [a, b] and default b, row 1 starts checked and b's output
        // is sent at once.
        selectedRow = keys.indexOf(selectedKey)
        if (selectedRow >= 0) {
          inputHandler.onOutput(component.keyOutput(keys[selectedRow]))
        }
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RadioRowHolder {
      return RadioRowHolder(inflate(R.layout.onboarding_component_single_list_item, parent))
    }

    override fun onBindViewHolder(
      holder: RadioRowHolder,
      position: Int
    ) {
      holder.textView.label = values[position].first
      holder.textView.description = values[position].second
      // Only the selected row is checked. Rebinding a recycled holder clears any stale check.
      holder.textView.setChecked(position == selectedRow)
    }

    override fun onRowTapped(holder: RadioRowHolder) {
      val previousRow = selectedRow
      if (holder.adapterPosition == previousRow) {
        // Don't update a noop
        return
      }

      selectedRow = holder.adapterPosition
      // Both the old and new rows are rebound, so the old one unchecks and the new one checks.
      notifyItemChanged(previousRow)
      notifyItemChanged(selectedRow)
      // Output is reported only when the selection actually changes.
      inputHandler.onOutput(component.keyOutput(keys[selectedRow]))
    }
  }

  private open class AbstractRowHolder<T : View>(itemView: View) : RecyclerView.ViewHolder(itemView),
      NohoEdgeDecoration.ShowsEdges {
    /**
     * Unchecked cast: the root view of the inflated row layout must be of type T.
     */
    val textView = itemView as T
    override val edges = 10
  }

  private class RadioRowHolder internal constructor(itemView: View) :
      AbstractRowHolder<NohoCheckableRow>(itemView)

  private class ClickRowHolder internal constructor(itemView: View) :
      AbstractRowHolder<NohoRow>(itemView)

}
