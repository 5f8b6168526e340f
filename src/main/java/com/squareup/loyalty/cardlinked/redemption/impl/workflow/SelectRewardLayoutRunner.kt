/*
 * Shows a card-linked loyalty screen where the customer picks one reward or declines. Binding
 * links the screen key and layout to a coordinator that builds this runner through Factory. Each
 * rendering refreshes the header labels, the "no thanks" handler and the reward list. Row clicks
 * go through onRewardRowRedeemed, which every rendering reassigns, so reused rows always report to
 * the newest rendering's onRewardSelected.
 */
package com.squareup.loyalty.cardlinked.redemption.impl.workflow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.loyalty.cardlinked.redemption.impl.R
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedReward
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionSelectRewardScreen
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.DividerDecoration
import com.squareup.ui.crm.rows.InitialCircleView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Views are looked up once, at construction, from the inflated select-reward layout.
 */
class SelectRewardLayoutRunner(
  private val view: View,
  private val recyclerFactory: RecyclerFactory
) : LayoutRunner<CardLinkedRedemptionSelectRewardScreen> {

  val noThanksButton: NohoButton = view.findViewById(R.id.loyalty_card_linked_no_thanks)
  val title: NohoLabel = view.findViewById(R.id.loyalty_card_linked_header_title)
  val subtitle: NohoLabel = view.findViewById(R.id.loyalty_card_linked_header_subtitle)
  val pointsAvailable: NohoLabel = view.findViewById(R.id.loyalty_card_linked_points_available)
  val recyclerView: RecyclerView = view.findViewById(R.id.loyalty_card_linked_recycler_view)
  val recycler: Recycler<CardLinkedReward>

  /**
   * Set in showRendering before recycler.update, so rows that the update binds never find it
   * uninitialized.
   */
  lateinit var onRewardRowRedeemed: (CardLinkedReward) -> Unit

  /**
   * The gap decoration goes on before the recycler adopts the view, so the first layout already
   * has the spacing.
   */
  init {
    addItemGapDecoration(recyclerView)
    recycler = setupRecycler(recyclerView)
  }

  /**
   * Runs on every new rendering, replacing all handlers so none keeps an older rendering's
   * callbacks.
   */
  override fun showRendering(
    rendering: CardLinkedRedemptionSelectRewardScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Back presses are consumed and ignored on this screen.
    view.setBackHandler {}

    // Debounced so fast repeated taps are less likely to send onNoThanks more than once.
    noThanksButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onNoThanks()
      }
    })

    noThanksButton.text = rendering.screenData.noThanks
    title.text = rendering.screenData.title
    subtitle.text = rendering.screenData.subtitle
    pointsAvailable.text = rendering.screenData.pointsAvailable
    onRewardRowRedeemed = {
      rendering.onRewardSelected(it.id, it.rewardName)
    }

    // Replaces the whole data source with this rendering's rewards; an empty list shows no rows.
    recycler.update {
      data = rendering.screenData.rewards.toDataSource()
    }
  }

  private fun setupRecycler(recyclerView: RecyclerView): Recycler<CardLinkedReward> {
    // Adopts the existing RecyclerView instead of creating one, with dispatchers taken from the
    // injected factory.
    return Recycler.adopt(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      row<CardLinkedReward, ViewGroup> {
        create(R.layout.loyalty_card_linked_reward_row) {
          val title = view.findViewById<TextView>(R.id.reward_row_title)
          val circle = view.findViewById<InitialCircleView>(R.id.reward_row_points_circle)
          val actionTitle = view.findViewById<TextView>(R.id.reward_row_action_text)

          // Row views are reused, so text, circle colours and the click listener are all reset on
          // each bind to match the current reward.
          bind { _, reward ->
            reward.rewardName
            title.text = reward.rewardName
            circle.setText(reward.pointsNumber)
            circle.setTextColorRes(R.color.select_reward_row_circle_text_color)
            circle.setBackgroundColor(view.resources.getColor(R.color.select_reward_row_circle_bg))
            actionTitle.text = reward.actionButtonText
            view.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                // Calls the field at click time, so it uses whichever lambda the latest rendering
                // stored.
                onRewardRowRedeemed(reward)
              }
            })
          }
        }
      }
    }
  }

  /**
   * Every item gets a gap of the noho small spacing, converted to whole pixels.
   */
  private fun addItemGapDecoration(recyclerView: RecyclerView) {
    val gapHeight =
      recyclerView.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_small)
    recyclerView.addItemDecoration(DividerDecoration(gapHeight))
  }

  /**
   * Injection supplies the RecyclerFactory; the coordinator supplies the view when it calls
   * create.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): SelectRewardLayoutRunner {
      return SelectRewardLayoutRunner(view, recyclerFactory)
    }
  }

  /**
   * Ties the screen key to the select-reward layout, with a default ScreenHint and the real
   * inflater.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    CardLinkedRedemptionSelectRewardScreen::class.asLegacyScreenKey(),
    R.layout.loyalty_card_linked_select_reward,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
  )
}
