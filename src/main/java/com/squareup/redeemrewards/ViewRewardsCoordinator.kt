/*
 * Shows a rewards screen with a list of coupons and a list of loyalty reward tiers, and redraws it
 * each time the screens observable emits. attach binds every view once and builds both Recycler
 * adapters, then subscribes so that each emission is unwrapped to a ViewRewardsScreen and handled
 * by onScreen. onScreen sets up the action bar and back handling, then branches: Loading shows
 * only a progress bar and swaps the row callbacks for no-ops, while Interactive fills both lists
 * and stores the screen's callbacks in fields. Row listeners read those fields when clicked rather
 * than when bound, so each new emission changes what rows that are already bound will do.
 */
package com.squareup.redeemrewards

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.loyalty.ui.CounterView
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.UpIcon
import com.squareup.recycler.RecyclerFactory
import com.squareup.redeemrewards.ViewRewardsScreen.AbstractRewardRow
import com.squareup.redeemrewards.ViewRewardsScreen.LoyaltyRewardSection
import com.squareup.redeemrewards.impl.R
import com.squareup.ui.DividerDecoration
import com.squareup.ui.crm.rows.InitialCircleView
import com.squareup.util.findById
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Built through Factory, which supplies the RecyclerFactory whose dispatchers both recyclers use.
 */
class ViewRewardsCoordinator(
  private val screens: Observable<Screen<*, *>>,
  private val recyclerFactory: RecyclerFactory
) : Coordinator() {
  private lateinit var view: View
  private lateinit var actionBar: NohoActionBar
  private lateinit var interactiveContent: View
  private lateinit var progressBar: ProgressBar
  private lateinit var couponEmptyLabel: TextView
  private lateinit var couponRecycler: Recycler<AbstractRewardRow.CouponRow>
  private lateinit var loyaltyTitle: TextView
  private lateinit var loyaltySubtitle: TextView
  private lateinit var loyaltyEmptyLabel: TextView
  private lateinit var loyaltyRecycler: Recycler<AbstractRewardRow.LoyaltyRewardRow>
  private lateinit var loyaltyRecyclerView: RecyclerView

  /**
   * The Interactive branch assigns these before any rows get data, so a bound row never reads them
   * uninitialized; Loading replaces them with no-ops.
   */
  internal lateinit var couponClickedCallback: (AbstractRewardRow.CouponRow) -> Unit
  internal lateinit var onRewardRowRedeemed: (AbstractRewardRow.LoyaltyRewardRow) -> Unit
  internal lateinit var onRewardRowRemoved: (AbstractRewardRow.LoyaltyRewardRow) -> Unit

  /**
   * bindViews has to run before subscribing, because onScreen touches the lateinit view fields.
   * The cast throws if the unwrapped rendering is not a ViewRewardsScreen.
   */
  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    screens
        .map { it.unwrapLayerRendering as ViewRewardsScreen }
        .subscribeWith(view, ::onScreen)
  }

  private fun bindViews(view: View) {
    this.view = view
    actionBar = NohoActionBar.findIn(view)
    interactiveContent = view.findViewById(R.id.view_rewards_screen_content)
    progressBar = view.findViewById(R.id.view_rewards_screen_progress_bar)
    couponEmptyLabel = view.findViewById(R.id.coupon_empty_label)

    val couponRecyclerView = view.findById<RecyclerView>(R.id.coupon_recycler_view)
    loyaltyTitle = view.findById(R.id.redeem_rewards_loyalty_rewards_title)
    loyaltySubtitle = view.findById(R.id.redeem_rewards_loyalty_rewards_subtitle)
    loyaltyRecyclerView = view.findById(R.id.loyalty_rewards_recycler_view)

    // The decoration is added before the Recycler is set up. Each setup call requires that the
    // RecyclerView already has a layout manager, which can only come from the inflated layout,
    // because nothing here assigns one.
    addItemGapDecoration(couponRecyclerView)
    couponRecycler = setupCouponRecycler(couponRecyclerView)

    loyaltyEmptyLabel = view.findViewById(R.id.rewards_empty_label)

    addItemGapDecoration(loyaltyRecyclerView)
    loyaltyRecycler = setupLoyaltyRecycler(loyaltyRecyclerView)
  }

  /**
   * Puts the small Noho spacing between items, converted to pixels for the current density.
   */
  private fun addItemGapDecoration(recyclerView: RecyclerView) {
    recyclerView.addItemDecoration(
      DividerDecoration(
        recyclerView.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_small)
      )
    )
  }

  internal fun onScreen(screen: ViewRewardsScreen) {
    // Every emission resets the up icon, its handler and the title, so a screen that switches
    // between X and back arrow is shown correctly. The action button is left to the branch below.
    actionBar.config = actionBar.config.buildUpon()
        .setUpButton(if (screen.backButtonIsX) UpIcon.X else UpIcon.BACK_ARROW) { screen.onBack() }
        .setTitle(screen.title)
        .build()
    // Sends system back to the same handler as the up button.
    view.setBackHandler { screen.onBack() }

    screen.type.let {
      when (it) {
        is ViewRewardsScreen.Type.Interactive -> onScreenInteractive(it)
        ViewRewardsScreen.Type.Loading -> onScreenLoading()
      }
    }
  }

  private fun onScreenInteractive(type: ViewRewardsScreen.Type.Interactive) {
    // Builds on the config just set in onScreen, so the title and up button are kept. A null
    // action text hides the action button instead of leaving one from an earlier screen.
    val config = actionBar.config.buildUpon().apply {
      type.actionBarActionText?.let {
        setActionButton(NohoActionButtonStyle.SECONDARY, it) {
          type.onActionBarAction()
        }
      } ?: hideAction()
    }
    actionBar.config = config.build()

    interactiveContent.setVisible()
    progressBar.setGone()

    // The coupon label is independent of the loyalty section, so both empty labels can be visible
    // at once.
    couponEmptyLabel.setVisibleOrGone(type.showCouponEmptyLabel)

    couponClickedCallback = type.onCouponRowClicked
    onRewardRowRedeemed = type.onRewardRowRedeemed
    onRewardRowRemoved = type.onRewardRowRemoved

    // The whole coupon list is replaced on each emission; CouponRecyclerComparator lets the
    // Recycler match old and new items when it applies the change.
    couponRecycler.data = type.coupons.toDataSource()

    // Hidden removes the whole loyalty section, ShownNoTiers shows the headings with the empty
    // label in place of the list, and Shown shows the headings with the tier list. Only Shown
    // updates the loyalty recycler's data, so the other states leave the previous rows in it, just
    // hidden.
    type.loyaltyRewardSection.let {
      when (it) {
        is LoyaltyRewardSection.Hidden -> {
          loyaltyTitle.setGone()
          loyaltySubtitle.setGone()
          loyaltyRecyclerView.setGone()
          loyaltyEmptyLabel.setGone()
        }
        is LoyaltyRewardSection.ShownNoTiers -> {
          loyaltyTitle.text = it.loyaltySectionTitle
          loyaltyTitle.setVisible()
          loyaltySubtitle.text = it.loyaltySectionSubtitle
          loyaltySubtitle.setVisible()
          loyaltyRecyclerView.setGone()
          loyaltyEmptyLabel.setVisible()
        }
        is LoyaltyRewardSection.Shown -> {
          loyaltyTitle.text = it.loyaltySectionTitle
          loyaltyTitle.setVisible()
          loyaltySubtitle.text = it.loyaltySectionSubtitle
          loyaltySubtitle.setVisible()
          loyaltyRecycler.data = it.loyaltyRewardTiers.toDataSource()
          loyaltyRecyclerView.setVisible()
          loyaltyEmptyLabel.setGone()
        }
      }
    }
  }

  private fun onScreenLoading() {
    // While loading, the action is hidden and only the progress bar is shown
    actionBar.config = actionBar.config.buildUpon().hideAction().build()
    interactiveContent.setGone()
    progressBar.setVisible()

    // Replace the listeners with no-ops while loading
    couponClickedCallback = {}
    onRewardRowRedeemed = {}
    onRewardRowRemoved = {}
  }

  /**
   * requireNotNull throws IllegalArgumentException with this message when the view has no layout
   * manager. The layout manager itself is not used after the check.
   */
  private fun setupCouponRecycler(
    recyclerView: RecyclerView
  ): Recycler<AbstractRewardRow.CouponRow> {
    return requireNotNull(recyclerView.layoutManager) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass " +
          "a layoutProvider argument."
    }.let {
      Recycler.Config<AbstractRewardRow.CouponRow>().apply {
        mainDispatcher = recyclerFactory.mainDispatcher
        backgroundDispatcher = recyclerFactory.backgroundDispatcher
        itemComparator = CouponRecyclerComparator()
        row(
          StandardRowSpec<AbstractRewardRow.CouponRow, AbstractRewardRow.CouponRow, ViewGroup> {
            // There is only one row type, so this predicate accepts every item.
            it is AbstractRewardRow.CouponRow
          }.apply {
            // create runs once for each inflated row view; the child lookups are done here so that
            // bind, which runs each time the view is reused, does not repeat them.
            create { context ->
              view = View.inflate(context, R.layout.coupon_reward_row, null) as ViewGroup
              val icon = view.findViewById<ImageView>(R.id.reward_row_icon)
              val title = view.findViewById<TextView>(R.id.reward_row_title)
              val subtitle = view.findViewById<TextView>(R.id.reward_row_subtitle)
              val actionText = view.findViewById<TextView>(R.id.reward_row_action_text)

              bind { _, data ->
                val isApplied = data.isApplied
                icon.isSelected = isApplied
                title.text = data.title
                subtitle.text = data.subtitle
                actionText.text = getActionTextCopy(view.resources, isApplied)
                view.setRowBackground(isApplied)

                // A new listener is set on every bind so that it captures the current item; a
                // reused row view would otherwise report the item it showed before.
                view.setOnClickListener(object : DebouncedOnClickListener() {
                  override fun doClick(view: View) {
                    couponClickedCallback(data)
                  }
                })
              }
            }
          }
        )
      }.setUp(recyclerView)
    }
  }

  /**
   * Uses the same layout manager check as the coupon recycler, but without an item comparator.
   */
  private fun setupLoyaltyRecycler(
    recyclerView: RecyclerView
  ): Recycler<AbstractRewardRow.LoyaltyRewardRow> {
    return requireNotNull(recyclerView.layoutManager) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass " +
          "a layoutProvider argument."
    }.let {
      Recycler.Config<AbstractRewardRow.LoyaltyRewardRow>().apply {
        mainDispatcher = recyclerFactory.mainDispatcher
        backgroundDispatcher = recyclerFactory.backgroundDispatcher
        row(
          StandardRowSpec<AbstractRewardRow.LoyaltyRewardRow, AbstractRewardRow.LoyaltyRewardRow, ViewGroup> {
            it is AbstractRewardRow.LoyaltyRewardRow
          }.apply {
            create { context ->
              view = View.inflate(context, R.layout.loyalty_reward_row, null) as ViewGroup
              val title = view.findViewById<TextView>(R.id.reward_row_title)
              val pointsCircle = view.findViewById<InitialCircleView>(R.id.reward_row_points_circle)
              val redeemButton = view.findViewById<TextView>(R.id.reward_row_action_text)
              val counterView = view.findViewById<CounterView>(R.id.reward_row_counter_view)

              bind { _, data ->
                title.text = data.title
                pointsCircle.setText(data.formattedPoints)
                // The text color is set on every bind, while the background color depends on the
                // row's state through setColor.
                pointsCircle.setTextColorRes(R.color.reward_row_initial_circle_text_color)
                pointsCircle.setColor(data)

                // Rows with applied tokens show a counter in place of the redeem text. For
                // example, 2 applied tokens on an enabled row gives a counter with count 2 and max
                // 3; on a disabled row the max stays 2, so the count can only go down.
                val count = data.appliedCouponTokens.count()
                if (count > 0) {
                  view.setRowBackground(true)
                  redeemButton.setGone()
                  counterView.setVisible()
                  counterView.update(
                      count = count,
                    // an enabled row may be redeemed once more
                      maxCount = if (data.enabled) count + 1 else count
                  )
                  // Clicks on the rest of the row are swallowed, so only the counter can change
                  // what is applied.
                  view.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun doClick(view: View) {
                      // ignore clicks to rest of view
                    }
                  })
                  // A lower count removes one application and any other count redeems once more.
                  // For example, with count 2 a new count of 1 calls onRewardRowRemoved and a new
                  // count of 3 calls onRewardRowRedeemed.
                  counterView.setCountChangeListener { newCount ->
                    if (newCount < count) onRewardRowRemoved(data) else onRewardRowRedeemed(data)
                  }
                } else {
                  view.setRowBackground(false)
                  redeemButton.setVisible()
                  counterView.setGone()
                  // A disabled row with nothing applied still gets a listener that does nothing,
                  // replacing a redeem listener left by an earlier bind of this reused view.
                  if (data.enabled) {
                    view.setOnClickListener(object : DebouncedOnClickListener() {
                      override fun doClick(view: View) {
                        onRewardRowRedeemed(data)
                      }
                    })
                  } else {
                    view.setOnClickListener(object : DebouncedOnClickListener() {
                      override fun doClick(view: View) {
                        // consume clicks, do nothing
                      }
                    })
                  }
                  // Clears the counter listener that an earlier bind may have set on this reused
                  // view.
                  counterView.setCountChangeListener { }
                }
              }
            }
          }
        )
      }.setUp(recyclerView)
    }
  }

  /**
   * Applied coupons show undo text and all others show redeem text.
   */
  private fun getActionTextCopy(resources: Resources, isApplied: Boolean): String {
    return resources.getString(when (isApplied) {
      true -> R.string.redeem_rewards_undo
      false -> R.string.redeem_rewards_redeem
    })
  }

  private fun View.setRowBackground(selected: Boolean) {
    if (selected) {
      setBackgroundResource(R.drawable.reward_row_background_selected)
    } else {
      setBackgroundResource(R.drawable.reward_row_background)
    }
  }

  /**
   * Applied tokens win over enabled: a row with tokens uses the applied color even when it is
   * disabled.
   */
  private fun InitialCircleView.setColor(data: AbstractRewardRow.LoyaltyRewardRow) {
    val color = when {
      data.appliedCouponTokens.isNotEmpty() -> R.color.reward_row_initial_circle_bg_applied
      data.enabled -> R.color.reward_row_initial_circle_bg_enabled
      else -> R.color.reward_row_initial_circle_bg_disabled
    }
    setBackgroundColor(resources.getColor(color))
  }

  /**
   * Injected with the RecyclerFactory; create makes one coordinator for each screens stream.
   */
  class Factory @Inject constructor(private val recyclerFactory: RecyclerFactory) {
    fun create(screens: Observable<Screen<*, *>>): ViewRewardsCoordinator =
        ViewRewardsCoordinator(screens, recyclerFactory)
  }
}
