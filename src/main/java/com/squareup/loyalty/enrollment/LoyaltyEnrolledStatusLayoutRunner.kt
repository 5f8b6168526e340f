/*
 * Renders the loyalty enrolled-status screen by copying each LoyaltyEnrolledStatusScreen rendering
 * onto views that are looked up once from an inflated layout. Factory is built by injection with
 * the image loaders and recycler dispatchers, and creates one runner per view. Binding registers
 * that factory with a LayoutRunnerCoordinator under the screen's legacy key. Each showRendering
 * call picks a background and reattaches debounced click handlers to the rendering's callbacks. It
 * also shows or hides the status labels, banner, points, rewards pane and logo, and passes the
 * reward tiers to a Recycler with two row types.
 */
package com.squareup.loyalty.enrollment

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.AvailableRewardTiers
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.AvailableRewardTiers.RewardTier
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.AvailableRewardTiers.Title
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.CashAppBanner.Showing
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState.Enabled
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState.Sent
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentScreen.BackgroundTheme.MerchantHeroImage
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentScreen.BackgroundTheme.StarsAnimated
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.loyalty.ui.FlyingStarsBackgroundView
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.picasso.Picasso
import com.squareup.recycler.RecyclerFactory
import com.squareup.util.Views
import com.squareup.util.exhaustive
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
 * Holds views found at construction, so showRendering can run many times on one view. Each call
 * overwrites text, visibility and listeners, except where a branch skips an assignment and leaves
 * the earlier value in place.
 */
class LoyaltyEnrolledStatusLayoutRunner(
  private val view: View,
  private val recyclerFactory: RecyclerFactory,
  private val picasso: Picasso,
  private val merchantImagePicasso: MerchantImagePicasso
) : LayoutRunner<LoyaltyEnrolledStatusScreen> {

  private val newSale: NohoButton = view.findViewById(R.id.loyalty_new_sale)
  private val merchantName: TextView = view.findViewById(R.id.loyalty_enrolled_status_merchant_name)
  private val rewardProgressView: RewardProgressView = view.findViewById(
    R.id.loyalty_reward_progress_view
  )
  private val pointsTotal: TextView = view.findViewById(R.id.loyalty_enrolled_status_points_total)
  private val pointsEarned: TextView = view.findViewById(R.id.loyalty_enrolled_status_points_earned)
  private val stars = view.findViewById<FlyingStarsBackgroundView>(R.id.loyalty_stars_background)
  private val rewardsPane: View = view.findViewById(R.id.loyalty_enrolled_status_rewards_pane)
  private val sendStatusButton: NohoLabel =
    view.findViewById(R.id.loyalty_enrolled_send_status_sms)
  private val sentStatus: NohoLabel =
    view.findViewById(R.id.loyalty_enrolled_sent_status_sms)

  /**
   * Read once from resources. When false, the banner views are never looked up or changed, so the
   * layout's default visibility for them stays as inflated.
   */
  private val hasRoomForCashAppBanner = view.resources.getBoolean(
    R.bool.device_has_room_for_cash_app_banner
  )

  /**
   * Lazy so that the lookup only happens on first access, and showRendering only accesses it when
   * hasRoomForCashAppBanner is true.
   */
  private val cashAppBannerLayout: View by lazy {
    view.findViewById(R.id.loyalty_enrolled_cash_banner)
  }

  private val cashAppBannerText: NohoLabel by lazy {
    view.findViewById(R.id.loyalty_enrolled_cash_banner_text)
  }

  private val rewardsRecyclerView: RecyclerView =
    view.findViewById(R.id.loyalty_enrolled_status_rewards_recycler)
  /**
   * Adopts the existing RecyclerView from the layout. The dispatchers come from the factory, so
   * list updates are split between the background and main dispatchers.
   */
  private val rewardsRecycler: Recycler<AvailableRewardTiers> =
    Recycler.adopt<AvailableRewardTiers>(rewardsRecyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      // Title rows are built in code as a centered bold label with a small bottom margin and no
      // other margins.
      row<Title, NohoLabel> {
        create { context ->
          view = NohoLabel(context)
          view.gravity = Gravity.CENTER
          view.setTypeface(view.typeface, Typeface.BOLD)
          view.layoutParams = ViewGroup.MarginLayoutParams(
            MATCH_PARENT, WRAP_CONTENT
          ).apply {
            setMargins(
              0, 0, 0,
              context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_small)
            )
          }
          // This bind lambda runs for each Title item placed in this label and replaces its text.
          bind { _, item ->
            view.text = item.rewardsPaneTitle
          }
        }
      }
      row<RewardTier, View> {
        // RewardTier rows inflate a layout, and the NohoRow is found once per created view and
        // reused on every bind. The cost goes in the label and the tier name in the description.
        create(R.layout.available_reward_tier) {
          val feeRow = view.findViewById<NohoRow>(R.id.loyalty_available_reward_tier_row)
          bind { _, item ->
            feeRow.label = item.cost
            feeRow.description = item.name
          }
        }
      }
    }

  // Receipt sent.
  private val receiptSentLayout: ViewGroup = view.findViewById(R.id.receipt_sent_layout)
  private val receiptSentTitle: TextView =
    view.findViewById(com.squareup.customers.ui.R.id.checkout_receipt_sent_label)
  private val merchantLogo: ImageView = view.findViewById(R.id.loyalty_enrolled_status_merchant_logo)
  private val merchantImage: ImageView = view.findViewById(R.id.loyalty_enrollment_merchant_image)
  private val merchantImageOverlay: View =
    view.findViewById(R.id.loyalty_enrollment_merchant_image_overlay)

  override fun showRendering(
    rendering: LoyaltyEnrolledStatusScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Used as an expression with exhaustive, so a new background theme subtype must be handled
    // here. A merchant hero image is loaded into the background view together with its overlay.
    when (rendering.data.backgroundTheme) {
      is StarsAnimated -> stars.ensureAnimationStarted()
      is MerchantHeroImage -> merchantImage.loadMerchantBackground(
          merchantImagePicasso, rendering.workflowMerchantImage,
          merchantImageOverlay
      )
    }.exhaustive
    // Back presses are consumed without any action on this screen.
    view.setBackHandler { }
    // A new listener is set on every rendering, so a click always calls the callback of the latest
    // rendering rather than one captured earlier.
    newSale.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onNewSale()
      }
    })
    newSale.text = rendering.data.newSaleText

    sendStatusButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onSendMyStatus()
      }
    })
    // When the state is not Enabled the text is cleared to null, and the next statement also hides
    // the view.
    sendStatusButton.text = rendering.data.sendMyStatusState.let {
      if (it is Enabled) {
        it.sendSmsStatus
      } else {
        null
      }
    }
    // Enabled and Sent each show exactly one label. For example, Sent hides the send button and
    // shows sentStatus with smsStatusSent, while any other state hides both.
    Views.setVisibleOrGone(
        sendStatusButton, rendering.data.sendMyStatusState is Enabled
    )
    Views.setVisibleOrGone(sentStatus, rendering.data.sendMyStatusState is Sent)
    sentStatus.text = rendering.data.sendMyStatusState.let {
      if (it is Sent) {
        it.smsStatusSent
      } else {
        null
      }
    }

    if (hasRoomForCashAppBanner) {
      val cashAppBannerState = rendering.data.cashAppBannerState
      Views.setVisibleOrGone(cashAppBannerLayout, cashAppBannerState is Showing)
      // Text is only written while Showing. Once hidden, the view keeps its earlier text but is
      // gone.
      if (cashAppBannerState is Showing) {
        cashAppBannerText.text = cashAppBannerState.text
      }
    }

    merchantName.text = rendering.data.merchantName
    // A null pointsTotal hides the view and leaves its previous text untouched.
    Views.setVisibleOrGone(pointsTotal, rendering.data.pointsTotal != null)
    rendering.data.pointsTotal?.let { pointsTotal.text = it }
    pointsEarned.text = rendering.data.pointsEarned

    // The points animation starts only once. After that, renderings with different
    // rewardProgressViewData neither restart nor update it.
    if (!rewardProgressView.isAnimatingOrAnimated()) {
      rewardProgressView.startPointsAnimation(rendering.data.rewardProgressViewData)
    }

    // The pane is hidden for an empty list. The empty list is still assigned to the recycler
    // below, which clears any rows from an earlier rendering.
    Views.setVisibleOrGone(rewardsPane, rendering.data.availableRewardTiers.isNotEmpty())

    rewardsRecycler.data = rendering.data.availableRewardTiers.toDataSource()

    // The logo appears only with a profile URL and no reward tiers. For example, a URL plus two
    // tiers hides the logo. fit and centerCrop scale the image to the logo view's bounds.
    rendering.data.merchantProfileImageUrl.let { profileImage ->
      if (profileImage != null && rendering.data.availableRewardTiers.isEmpty()) {
        Views.setVisible(merchantLogo)
        picasso.load(profileImage)
            .fit()
            .centerCrop()
            .into(merchantLogo)
      } else {
        Views.setGone(merchantLogo)
      }
    }

    // Hands the receipt-sent data and its two views to renderReceiptSent on every rendering.
    renderReceiptSent(rendering.data.receiptSent, receiptSentLayout, receiptSentTitle)
  }

  /**
   * Delegates LayoutBinding to a RealLayoutBinding keyed on the screen class that inflates
   * loyalty_enrolled_status. Runner creation for each inflated view is deferred to factory::create
   * through the coordinator.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by (
      BasePosViewBuilder.RealLayoutBinding(
          LoyaltyEnrolledStatusScreen::class.asLegacyScreenKey(),
          R.layout.loyalty_enrolled_status,
          ScreenHint(),
          InflaterDelegate.Real,
          { screens, viewEnvironment ->
            LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
          }
      )
      )

  /**
   * Receives the runner's shared dependencies by injection and passes them through unchanged to
   * each runner it creates.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory,
    private val picasso: Picasso,
    private val merchantImagePicasso: MerchantImagePicasso
  ) {
    fun create(view: View) =
      LoyaltyEnrolledStatusLayoutRunner(view, recyclerFactory, picasso, merchantImagePicasso)
  }
}
