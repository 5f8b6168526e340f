/*
 * Shows one of four screen states for the current cash drawer: a cash-management-disabled message,
 * a starting-cash form, a loading view and an in-progress drawer. Dependencies are injected at
 * construction. onFinishInflate then binds the children, wires their listeners to forward user
 * actions to the presenter, and finally hands this view and the details child to their presenters.
 * The presenter picks the state by calling the show methods, and fills values through the setters.
 * On detach, any edited shift description is saved before both views are dropped.
 */
package com.squareup.reports.applet.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.squareup.dagger.Components
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketFont
import com.squareup.money.PriceLocaleHelper
import com.squareup.money.WholeUnitAmountScrubber
import com.squareup.noho.NohoMessageView
import com.squareup.noho.ResizeDrawable
import com.squareup.reports.applet.R
import com.squareup.settings.server.Features
import com.squareup.ui.ConfirmButton
import com.squareup.ui.account.view.LineRow
import com.squareup.util.Views
import com.squareup.widgets.SelectableEditText
import javax.inject.Inject

open class CurrentDrawerView(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs) {
  @Inject internal lateinit var features: Features

  @Inject internal lateinit var priceLocaleHelper: PriceLocaleHelper

  /**
   * Holds this view only between takeView at the end of onFinishInflate and dropView in
   * onDetachedFromWindow; its calls into the show methods and setters rely on the fields bound
   * before takeView.
   */
  @Inject internal lateinit var presenter: CurrentDrawerScreen.Presenter

  private lateinit var actionBar: MarinActionBar
  private lateinit var startDrawerContainer: ViewGroup
  private lateinit var loadingStateContainer: ViewGroup
  private lateinit var startingCash: SelectableEditText
  private lateinit var startDrawerButton: ConfirmButton
  private lateinit var inProgressDrawerContainer: ViewGroup
  private lateinit var endDrawerButton: View
  private lateinit var paidInOutRow: LineRow
  private lateinit var cashDrawerDetails: CashDrawerDetailsView
  private lateinit var shiftDescription: EditText
  private lateinit var cashManagementDisabledStateMessage: NohoMessageView

  init {
    // Runs before onFinishInflate, which reads features, priceLocaleHelper and presenter; reading
    // those lateinit fields earlier would throw.
    Components.component(this.context, CurrentDrawerScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    actionBar = ActionBarView.findIn(this)
    startDrawerContainer = Views.findById(this, R.id.start_drawer_container)
    loadingStateContainer = Views.findById(this, R.id.loading_state_container)
    startingCash = Views.findById(this, R.id.current_drawer_starting_cash)

    // The confirm listener later parses the field's text with this same helper, so entry and
    // parsing share one locale setup.
    priceLocaleHelper.configure(startingCash, WholeUnitAmountScrubber.ZeroState.NOT_BLANKABLE)

    startDrawerButton =
      Views.findById(this, com.squareup.reports.R.id.current_drawer_start_drawer_button)
    startDrawerButton.setButtonWeight(MarketFont.Weight.MEDIUM)
    // With empty text the confirm does nothing, not even hiding the keyboard; any other text is
    // turned into money by extractMoney and starts the shift.
    startDrawerButton.setOnConfirmListener {
      val startingCashString = startingCash.text.toString()
      if (!startingCashString.isEmpty()) {
        Views.hideSoftKeyboard(this)
        presenter.startCashDrawerShift(priceLocaleHelper.extractMoney(startingCashString))
      }
    }

    inProgressDrawerContainer = Views.findById(this, R.id.in_progress_drawer_container)

    shiftDescription = Views.findById(this, R.id.shift_description)

    endDrawerButton = Views.findById(this, com.squareup.reports.R.id.end_drawer_button)
    endDrawerButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        // The description is saved before endDrawerClicked, so the presenter holds the latest text
        // when it handles ending the drawer.
        presenter.saveShiftDescription(shiftDescription.text.toString())
        Views.hideSoftKeyboard(this@CurrentDrawerView)
        presenter.endDrawerClicked()
      }
    })

    paidInOutRow = Views.findById(this, R.id.paid_in_out_row)
    paidInOutRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        Views.hideSoftKeyboard(this@CurrentDrawerView)
        presenter.paidInOutClicked()
      }
    })

    cashDrawerDetails = Views.findById(this, R.id.cash_drawer_details)

    cashManagementDisabledStateMessage =
      Views.findById(this, R.id.cash_management_settings_disabled_state_message)
    val context = cashManagementDisabledStateMessage.context
    val icon =
      ResizeDrawable.createFromResources(
          context,
          com.squareup.vectoricons.R.drawable.device_cash_drawer_80,
          com.squareup.noho.R.dimen.noho_message_null_state_icon_height
          )
    cashManagementDisabledStateMessage.setDrawable(icon)
    // Without this feature the disabled-state message has no secondary button, so the user has no
    // path from it to cash management settings.
    if (features.isEnabled(Features.Feature.REMOTELY_CLOSE_OPEN_CASH_DRAWERS)) {
      cashManagementDisabledStateMessage.setSecondaryButtonText(
          R.string.current_drawer_turn_on_cash_management
          )
      cashManagementDisabledStateMessage.setSecondaryButtonOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          presenter.goToCashManagementSettingsCardScreen()
        }
      })
    }

    // Both views are handed over only after every child and listener is bound, so presenter
    // callbacks can touch any field.
    presenter.detailsPresenter.takeView(cashDrawerDetails)
    presenter.takeView(this)
  }

  /**
   * A count of 1 or more is shown as its number, for example 3 shows "3"; 0 or a negative count
   * clears the value.
   */
  open fun configurePaidInOutRowWithCount(count: Int) {
    if (count >= 1) {
      paidInOutRow.setValue(count.toString())
    } else {
      paidInOutRow.setValue("")
    }
  }

  override fun onDetachedFromWindow() {
    // The in-progress container is visible only in the in-progress state, so text is saved only
    // when the description field could have been edited.
    if (inProgressDrawerContainer.visibility == View.VISIBLE) {
      presenter.saveShiftDescription(shiftDescription.text.toString())
    }

    presenter.detailsPresenter.dropView(cashDrawerDetails)
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  open fun getActionBar(): MarinActionBar {
    return actionBar
  }

  /**
   * Each show method goes through setVisible, leaving exactly this child visible apart from the
   * action bar.
   */
  open fun showCashManagementDisabledState() {
    setVisible(this, cashManagementDisabledStateMessage)
  }

  open fun showStartDrawerState() {
    setVisible(this, startDrawerContainer)
  }

  open fun showLoadingState() {
    setVisible(this, loadingStateContainer)
  }

  open fun showInProgressDrawerState() {
    setVisible(this, inProgressDrawerContainer)
  }

  // Shows only the given child; the action bar is left as it is.
  private fun setVisible(
    group: ViewGroup,
    view: View
  ) {
    (0 until group.childCount).asSequence()
        .map { group.getChildAt(it) }
        .filter { it !is ActionBarView }
        .forEach { Views.setVisibleOrGone(it, it == view) }
  }

  open fun setStartingCashDefault(startingCashAmount: CharSequence) {
    // Replaces whatever is typed; the start button's listener reads the field at confirm time, so
    // this becomes the amount used unless edited.
    startingCash.setText(startingCashAmount)
  }

  open fun setShiftDescription(description: String?) {
    // A null description leaves the field empty.
    shiftDescription.setText(description)
  }
}
