/*
 * Shows a modal dialog where the user types an "other" payment amount, capped at a maximum.
 * `Factory.build` captures a stream of screens. `create` takes the first screen emitted, reads its
 * data as an `OtherAmountDialogScreen` and builds the dialog from it. The editor starts with the
 * screen's text and is limited to `maxAmount`. Done reports the parsed amount through `onSave`,
 * and Cancel calls `onCancel`.
 */
package com.squareup.invoices.ui.payinvoice

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.squareup.flowlegacy.R
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyBuilder
import com.squareup.money.PriceLocaleHelper
import com.squareup.money.WholeUnitAmountScrubber
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Views
import com.squareup.widgets.SelectableEditText
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates a dialog that prompts the user to enter an "other" amount for an invoice payment.
 */
class OtherAmountDialogFactory private constructor(
  private val currencyCode: CurrencyCode,
  private val priceLocaleHelper: PriceLocaleHelper,
  private val moneyFormatter: Formatter<Money>,
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  class Factory @Inject constructor(
    private val currencyCode: CurrencyCode,
    private val priceLocaleHelperProvider: Provider<PriceLocaleHelper>,
    private val moneyFormatter: Formatter<Money>
  ) {
    /**
     * Each call takes a fresh `PriceLocaleHelper` from the provider.
     */
    fun build(screens: Observable<out Screen<*, *>>): OtherAmountDialogFactory {
      return OtherAmountDialogFactory(
          currencyCode,
          priceLocaleHelperProvider.get(),
          moneyFormatter,
          screens
      )
    }
  }

  /**
   * The getter builds a new scrubber on every access, with zero in the dialog's currency as its
   * starting value.
   */
  private val moneyScrubber: MaxMoneyScrubber
    get() = MaxMoneyScrubber(
        priceLocaleHelper, moneyFormatter, MoneyBuilder.of(0, currencyCode)
    )

  override fun create(context: Context): Single<out Dialog> {
    // `firstOrError` fails the `Single` if the stream completes without emitting. The cast throws
    // if the screen data is of another type.
    return screens.firstOrError().map { screen ->
      this.createDialog(
          context, screen.data as OtherAmountDialogScreen
      )
    }
  }

  private fun createDialog(
    context: Context,
    screen: OtherAmountDialogScreen
  ): AlertDialog {
    // Bootstrap UI elements.
    val view = View.inflate(context, R.layout.editor_dialog, null)
    val editor = Views.findById<SelectableEditText>(view, R.id.editor)
    editor.setText(screen.amount)
    configureScrubber(editor, screen.maxAmount)

    // The dialog cannot be cancelled, so only the two buttons close it and each one reaches a
    // callback.
    val dialog = ThemedAlertDialog.Builder(context)
        .setTitle(com.squareup.invoices.applet.impl.R.string.payment_amount_option_other_amount)
        .setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ -> screen.onCancel() }
        .setPositiveButton(com.squareup.common.strings.R.string.done) { _, _ ->
          val enteredAmount = Views.getValue(editor)
          // If the text cannot be parsed into money, zero in the dialog's currency is saved
          // instead of null.
          screen.onSave(
              priceLocaleHelper.extractMoney(enteredAmount) ?: MoneyBuilder.of(0, currencyCode)
          )
        }
        .setCancelable(false)
        .setView(view)
        .create()

    // Focusing the editor and asking for a visible soft keyboard lets the user type straight away.
    editor.requestFocus()
    dialog.window
        ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    return dialog
  }

  private fun configureScrubber(
    editor: SelectableEditText,
    maxMoney: Money
  ) {
    // The editor is set up so it cannot be blanked, and the scrubber caps input at `maxMoney`.
    moneyScrubber
        .apply { setMax(maxMoney) }
        .let { priceLocaleHelper.configure(editor, WholeUnitAmountScrubber.ZeroState.NOT_BLANKABLE).addScrubber(it) }
  }
}
