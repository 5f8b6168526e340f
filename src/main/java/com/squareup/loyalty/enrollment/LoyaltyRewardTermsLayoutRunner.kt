/*
 * Displays a reward-terms screen as a scrolling list of header and tier rows, with a close button
 * and the back handler both calling the rendering's onClose. The runner finds its views once in
 * the inflated layout and builds the list adapter at construction; each showRendering call then
 * rewires the close actions and replaces the list data. Factory supplies the injected
 * RecyclerFactory, and Binding registers the screen key and layout with a coordinator that builds
 * runners through Factory.create.
 */
package com.squareup.loyalty.enrollment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.DividerDecoration
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class LoyaltyRewardTermsLayoutRunner(
  private val view: View,
  private val recyclerFactory: RecyclerFactory
) : LayoutRunner<LoyaltyRewardTermsScreen> {
  private val recyclerView: RecyclerView = view.findViewById(R.id.loyalty_reward_terms_recycler)
  private val closeButton: View = view.findViewById(R.id.loyalty_reward_terms_x_button)

  /**
   * Adopts the existing RecyclerView and picks a row layout by item subtype, Header or Tier, using
   * the dispatchers the injected RecyclerFactory provides.
   */
  private val recycler = Recycler.adopt<LoyaltyRewardTermsScreen.RewardTermsItem>(recyclerView) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher

    row<LoyaltyRewardTermsScreen.RewardTermsItem.Header, ViewGroup> {
      create(R.layout.loyalty_reward_terms_header) {
        // `this.view` is the inflated row, not the runner's view.
        val title = this.view.findViewById<TextView>(R.id.loyalty_reward_terms_title)
        val subtitle = this.view.findViewById<TextView>(R.id.loyalty_reward_terms_subtitle)

        // The row's TextViews are looked up once in create, so each bind only sets text on them.
        bind { _, item ->
          title.text = item.title
          subtitle.text = item.subtitle
        }
      }
    }
    row<LoyaltyRewardTermsScreen.RewardTermsItem.Tier, ViewGroup> {
      create(R.layout.loyalty_reward_terms_tier) {
        val cost: TextView = this.view.findViewById(R.id.tier_cost)
        val name: TextView = this.view.findViewById(R.id.tier_name)

        bind { _, item ->
          cost.text = item.cost
          name.text = item.name
        }
      }
    }
  }

  /**
   * Runs once per runner, because adding the decoration in showRendering would stack a new gap on
   * every rendering.
   */
  init {
    addItemGapDecoration(recyclerView)
  }

  override fun showRendering(
    rendering: LoyaltyRewardTermsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Rewired on every rendering so that close and back call the onClose of the latest rendering,
    // not a stale one.
    view.setBackHandler { rendering.onClose() }
    closeButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onClose()
      }
    })
    // The whole item list is replaced on each rendering.
    recycler.data = rendering.data.items.toDataSource()
  }

  private fun addItemGapDecoration(recyclerView: RecyclerView) {
    // The dimension is converted to whole pixels for the divider gap.
    val gap = recyclerView.resources.getDimensionPixelSize(R.dimen.reward_row_padding)
    recyclerView.addItemDecoration(DividerDecoration(gap))
  }

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): LoyaltyRewardTermsLayoutRunner {
      return LoyaltyRewardTermsLayoutRunner(view, recyclerFactory)
    }
  }

  /**
   * Maps the screen key to the layout and creates each coordinator with Factory.create as its
   * runner constructor.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      LoyaltyRewardTermsScreen::class.asLegacyScreenKey(),
      R.layout.loyalty_reward_terms,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}
