/*
 * Renders the success state of a balance activity detail screen into an inflated layout: the
 * action bar, amount, merchant image, main and itemized descriptions, the business/personal
 * expense type selector and an optional footnote. Binding maps the screen type to the layout and
 * builds a LayoutRunnerCoordinator that calls Factory.create for each inflated view, so one runner
 * holds that view's children for its whole life. Each showRendering call repaints every section
 * from the new rendering and rebinds back, up and selection callbacks to that rendering's lambdas.
 * The only mutable state is the lazily created error Snackbar, which is dismissed on selection
 * changes and when the view detaches.
 */
package com.squareup.balance.activity.ui.detail.noho.success

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.common.Amount
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.Description
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.Description.PillDecorationDescription
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.Description.SimpleLineDescription
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.ExpenseType
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.FootnoteMessage
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.MerchantImage
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessScreen.OnClick
import com.squareup.balance.activity.ui.detail.noho.success.CheckableExpenseType.SelectionStatus.BUSINESS
import com.squareup.balance.activity.ui.detail.noho.success.CheckableExpenseType.SelectionStatus.PERSONAL
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionBar.Config.Builder
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.util.getScreenSize
import com.squareup.util.isVisible
import com.squareup.util.onDetach
import com.squareup.util.setGone
import com.squareup.util.setVisible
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
 * Child views and pixel sizes are looked up once at construction, so every later rendering reuses
 * the same widgets.
 */
class BalanceActivityDetailsSuccessLayoutRunner(
  private val view: View,
  private val merchantImageHelper: MerchantImageHelper
) : LayoutRunner<BalanceActivityDetailsSuccessScreen> {

  private val detailImage: ImageView = view.findViewById(R.id.balance_activity_details_image)
  private val amount: NohoLabel = view.findViewById(R.id.balance_activity_details_amount)
  private val mainDescription: NohoLabel =
    view.findViewById(R.id.balance_activity_details_main_description)
  private val descriptions: ViewGroup =
    view.findViewById(R.id.balance_activity_details_list)
  private val expenseTypeSection: CheckableExpenseType =
    view.findViewById(R.id.balance_activity_details_expense_type_section)
  private val actionBar: NohoActionBar = view.findViewById(R.id.balance_activity_action_bar)
  private val footnote: NohoLabel = view.findViewById(R.id.balance_activity_details_footnote)

  private val context: Context = view.context
  private val res: Resources = view.resources
  private val descriptionTopMargin: Int =
    res.getDimensionPixelSize(R.dimen.balance_activity_details_description_spacing_top)
  private val descriptionBottomMargin: Int =
    res.getDimensionPixelSize(R.dimen.balance_activity_details_description_spacing_bottom)
  /**
   * Read once at construction; the up button is shown only outside a master-detail layout, and
   * rotating into a different layout does not change it for this runner.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail

  /**
   * Null until the first expense type error, and reset to null by dismissError so the next error
   * builds a fresh Snackbar.
   */
  private var errorUpdatingSnackbar: Snackbar? = null

  init {
    // Dismissing on detach keeps the Snackbar from outliving the view it was made on.
    view.onDetach {
      dismissError()
    }
  }

  override fun showRendering(
    rendering: BalanceActivityDetailsSuccessScreen,
    viewEnvironment: ViewEnvironment
  ) {
    showBody(rendering)

    // Rebound on every rendering so the system back press reaches the latest rendering's onBack
    // rather than a stale one.
    view.setBackHandler {
      rendering.onBack()
    }

    updateActionBar(rendering)
  }

  private fun showBody(data: BalanceActivityDetailsSuccessScreen) {
    // The main description must be a SimpleLineDescription; a PillDecorationDescription here fails
    // the cast with an exception.
    mainDescription.text =
      (data.mainDescription as Description.SimpleLineDescription).text.evaluate(context)
    populateAmountText(data.amount)
    populateDetailImage(data.merchantImage)
    populateDescriptions(data, data.itemizedDescriptions)
    populateExpenseType(data)
    populateFootnoteMessage(data.footnoteMessage)
  }

  private fun populateAmountText(amountData: Amount) {
    amount.text = amountData.text.evaluate(amount.context)
    // The label is reused across renderings, so strike-through and colour are reset first; for
    // example, a CrossedOutAmount followed by a PositiveAmount ends with no strike-through and the
    // positive colour.
    amount.paintFlags = amount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    amount.setTextColor(ContextCompat.getColor(context, R.color.amount_text_color_default))
    if (amountData is Amount.CrossedOutAmount) {
      amount.paintFlags = amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else if (amountData is Amount.PositiveAmount) {
      amount.setTextColor(ContextCompat.getColor(context, R.color.amount_text_color_positive))
    }
  }

  private fun populateDetailImage(merchantImage: MerchantImage) {
    when (merchantImage) {
      MerchantImage.NotAvailable -> detailImage.setGone()
      is MerchantImage.RemoteImage -> {
        detailImage.setVisible()
        // isDetailView = true asks the helper for its detail-screen treatment of the image.
        merchantImageHelper.populate(detailImage, merchantImage.image, isDetailView = true)
      }
    }
  }

  private fun populateExpenseType(data: BalanceActivityDetailsSuccessScreen) {
    with(expenseTypeSection) {
      // The old listener, which holds the previous rendering's callbacks, is removed before the
      // new state is applied; a new one is attached only at the end and only if the section stays
      // visible.
      clearOnUpdateListener()

      // Disabled while categories are updating, so the user cannot change the selection during the
      // request.
      isEnabled = !data.isUpdatingCategories

      when (data.expenseType) {
        ExpenseType.None -> setGone()
        ExpenseType.PersonalSelected -> {
          setVisible()
          updateSelection(
            selectionStatus = PERSONAL,
            isLoading = data.isUpdatingCategories
          )
        }
        ExpenseType.BusinessSelected -> {
          setVisible()
          updateSelection(
            selectionStatus = BUSINESS,
            isLoading = data.isUpdatingCategories
          )
        }
      }

      // The error is shown once per flagged rendering, and onErrorDisplayed reports back that it
      // was shown.
      if (data.displayExpenseTypeError) {
        showError()
        data.onErrorDisplayed()
      }

      // Checked after the when, so ExpenseType.None, which hides the section, leaves it with no
      // listener.
      if (isVisible) {
        setOnUpdateListener { selectionStatus ->
          dismissError()
          when (selectionStatus) {
            BUSINESS -> data.onBusinessExpenseTypeSelected()
            PERSONAL -> data.onPersonalExpenseTypeSelected()
            else -> {
              // Do nothing
            }
          }
        }
      }
    }
  }

  private fun dismissError() {
    errorUpdatingSnackbar?.dismiss()
    errorUpdatingSnackbar = null
  }

  private fun showError() {
    errorUpdatingSnackbar().show()
  }

  /**
   * Reuses one Snackbar until dismissError clears it, so repeated errors show the same instance
   * instead of stacking new ones.
   */
  private fun errorUpdatingSnackbar(): Snackbar {
    if (errorUpdatingSnackbar == null) {
      errorUpdatingSnackbar = Snackbar
        .make(view, R.string.error_updating_expense_category, Snackbar.LENGTH_LONG)
        .setTextColor(ContextCompat.getColor(context, R.color.snackbar_text_color))
    }
    return errorUpdatingSnackbar!!
  }

  private fun populateDescriptions(
    screen: BalanceActivityDetailsSuccessScreen,
    itemizedDescriptions: List<Description>
  ) {
    // Skip re-populating when the container's tag already matches these descriptions.
    val containerState = descriptions.getTag(R.id.balance_activity_description_list_state)
    if (containerState == null || containerState != itemizedDescriptions) {
      // A rebuild discards all previous labels and their click listeners before new ones are
      // added.
      descriptions.removeAllViews()

      itemizedDescriptions
        .map { description ->
          val textStyle = when (description) {
            is SimpleLineDescription -> R.style.BalanceActivityDescription_Simple
            is PillDecorationDescription -> R.style.BalanceActivityDescription_Pill
          }
          // Wrapping the context with the chosen style makes the label pick up the simple or pill
          // appearance at construction time.
          NohoLabel(ContextThemeWrapper(descriptions.context, textStyle))
            .apply {
              text = description.text.evaluate(descriptions.context)
              when (val onClick = description.onClick) {
                is OnClick.Reward -> setOnClickListener {
                  // Only reward descriptions become tappable, and they pass their modifier to the
                  // screen's callback.
                  screen.onCommunityRewardTapped(onClick.modifier)
                }
                OnClick.NoAction -> {
                  // Do nothing
                }
              }
            }
        }
        .forEach { labelView: View ->
          descriptions.addView(
            labelView,
            LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
              .apply {
                // Only vertical margins are set, so labels stack with the configured spacing and
                // no horizontal inset.
                setMargins(
                  0,
                  descriptionTopMargin,
                  0,
                  descriptionBottomMargin
                )
              }
          )
        }

      descriptions.setTag(R.id.balance_activity_description_list_state, descriptions)
    }
  }

  private fun populateFootnoteMessage(footnoteMessage: FootnoteMessage) {
    when (footnoteMessage) {
      FootnoteMessage.None -> footnote.setGone()
      is FootnoteMessage.SimpleMessage -> {
        footnote.setVisible()
        footnote.text = footnoteMessage.message.evaluate(context)
      }
    }
  }

  private fun updateActionBar(screen: BalanceActivityDetailsSuccessScreen) {
    // A new config is built on every rendering, so the title and up action always match the
    // current screen.
    actionBar.setConfig(
      Builder()
        .setTitle(screen.title)
        .apply {
          if (showBackButton) {
            setUpButton(UpIcon.BACK_ARROW) {
              screen.onBack()
            }
          } else {
            // In master-detail layouts the up button is hidden; back presses still reach onBack
            // through setBackHandler.
            hideUpButton()
          }
        }
        .build()
    )
  }

  /**
   * Holds the injected MerchantImageHelper so the coordinator can create a runner from nothing but
   * the inflated view.
   */
  class Factory @Inject constructor(
    private val merchantImageHelper: MerchantImageHelper
  ) {
    fun create(view: View): BalanceActivityDetailsSuccessLayoutRunner {
      return BalanceActivityDetailsSuccessLayoutRunner(
        view, merchantImageHelper
      )
    }
  }

  /**
   * Registers balance_activity_details_layout for BalanceActivityDetailsSuccessScreen and passes
   * factory::create to the coordinator, which builds a runner for each inflated view.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by
  BasePosViewBuilder.RealLayoutBinding(
    BalanceActivityDetailsSuccessScreen::class.asLegacyScreenKey(),
    R.layout.balance_activity_details_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment: ViewEnvironment ->
      LayoutRunnerCoordinator(
        screens, factory::create, viewEnvironment
      )
    }
  )
}
