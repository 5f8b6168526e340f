/*
 * Feeds onboarding component items into a RecyclerView. Each item's component type value is its
 * view type, and the factory turns that type back into a matching holder, which the item is then
 * bound to. Ids come from component names, and update swaps the whole list.
 */
package com.squareup.onboarding.flow

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.onboarding.flow.data.OnboardingComponentItem
import com.squareup.onboarding.flow.view.OnboardingComponentViewHolder
import com.squareup.protos.client.onboard.ComponentType

class OnboardingComponentsAdapter(
  private val handler: OnboardingInputHandler
) : RecyclerView.Adapter<OnboardingComponentViewHolder<*>>() {
  companion object {
    /**
     * View type for items whose type is null; onCreateViewHolder maps it back to null, so the
     * factory returns the unsupported holder.
     */
    private const val UNSUPPORTED = -1
  }

  private var components: List<OnboardingComponentItem> = emptyList()

  init {
    setHasStableIds(true)
  }

  fun update(components: List<OnboardingComponentItem>) {
    // Copying keeps later changes to the caller's list from altering what is shown; every row is
    // then redrawn.
    this.components = components.toList() // copy the list
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): OnboardingComponentViewHolder<*> {
    val type = if (viewType != UNSUPPORTED) ComponentType.fromValue(viewType) else null
    return OnboardingComponentsFactory.createComponentViewHolder(type, parent, handler)
  }

  override fun onBindViewHolder(
    holder: OnboardingComponentViewHolder<*>,
    position: Int
  ) {
    onBindViewHolderInner(holder, position)
  }

  @Suppress("UNCHECKED_CAST")
  private fun <T : OnboardingComponentItem> onBindViewHolderInner(
    holder: OnboardingComponentViewHolder<T>,
    position: Int
  ) {
    holder.bind(components[position] as T)
  }

  override fun getItemViewType(position: Int): Int =
    components[position].type?.value ?: UNSUPPORTED

  /**
   * Stable ids come from name hashes, so components that share a name get the same id.
   */
  override fun getItemId(position: Int) = components[position].name.hashCode().toLong()

  override fun getItemCount() = components.size
}
