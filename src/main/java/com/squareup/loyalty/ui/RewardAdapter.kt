package com.squareup.loyalty.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.loyalty.R
import com.squareup.noho.NohoRow

/**
 * The reward tiers of a loyalty program as a plain list, one [NohoRow] per tier (name as label,
 * cost as description, action as value). A tap on an enabled row runs its [RewardWrapper.onClick].
 */
class RewardAdapter : RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {
  private var items: List<RewardWrapper> = emptyList()

  fun setItems(items: List<RewardWrapper>) {
    this.items = items.toList()
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder =
    RewardViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.crm_reward_row, parent, false) as NohoRow
    )

  override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
    holder.bind(items[position])
  }

  class RewardViewHolder(private val row: NohoRow) : RecyclerView.ViewHolder(row) {
    fun bind(item: RewardWrapper) {
      row.label = item.title
      row.description = item.subtitle
      row.value = item.actionText
      row.isEnabled = item.enabled
      row.isActivated = item.applied
      // A recycled row keeps its old listener, so every bind sets one.
      row.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          if (item.enabled) item.onClick()
        }
      })
    }
  }
}
