/*
 * Shows bank account inputs for one onboarding item and forwards each field edit to the input
 * handler. Every bind first reports the view's country code, then sets the header. While the view
 * is attached to a window, a subscription to fieldChanged is kept open, and every FieldType is
 * filled from the item. Detaching clears the subscription.
 */
package com.squareup.onboarding.flow.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.squareup.banklinking.widgets.BankAccountFieldsView
import com.squareup.marketfont.MarketTextView
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingBankAccountItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.util.Views
import com.squareup.util.rx2.plusAssign
import io.reactivex.disposables.CompositeDisposable

class OnboardingBankAccountViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingBankAccountItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_bank_account
) {
  private val header: MarketTextView = Views.findById(itemView, R.id.onboarding_bank_account_title)
  private val bankAccount: BankAccountFieldsView =
    Views.findById(itemView, R.id.onboarding_bank_account)
  /**
   * Null until the first bind. Edits made before then are dropped by onFieldChanged.
   */
  private var component: OnboardingBankAccountItem? = null
  private val disposables = CompositeDisposable()

  init {
    bankAccount.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) = observeBankAccountChanges()
      override fun onViewDetachedFromWindow(v: View) = disposables.clear()
    })
  }

  override fun onBindComponent(component: OnboardingBankAccountItem) {
    this.component = component
    // The country is reported on every bind, including rebinds of a recycled row.
    inputHandler.onOutput(component.countryOutput(bankAccount.countryCode))
    Views.setTextAndVisibility(header, component.label())
    // An already-attached view gets no new attach callback, so observation starts here.
    if (bankAccount.isAttachedToWindow) {
      observeBankAccountChanges()
    }
  }

  override fun onHighlightError() {
    // Unlike the address row, this focuses the empty field directly and puts the cursor at its
    // end, without trying a click.
    val field = bankAccount.emptyField()
    if (field != null) {
      field.requestFocus()
      (field as? EditText)?.let { it.setSelectionEnd() }
    }
  }

  private fun observeBankAccountChanges() {
    // Prevents a second live subscription on re-attach or rebind.
    disposables.clear()
    // Subscribes even if no component is bound yet; such edits are ignored until one is.
    disposables += bankAccount.fieldChanged()
        .subscribe { onFieldChanged(it.field, it.text) }

    component?.apply {
      // Fills each FieldType value from the item, after the subscription is open.
      BankAccountFieldsView.FieldType.values().forEach { bankAccount.setField(it, getField(it)) }
    }
  }

  private fun onFieldChanged(
    field: BankAccountFieldsView.FieldType,
    text: String
  ) {
    component?.apply {
      inputHandler.onOutput(fieldOutput(field, text))
    }
  }
}
