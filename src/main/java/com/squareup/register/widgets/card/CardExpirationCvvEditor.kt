/*
 * Hosts an expiration editor and a CVV editor from one layout and checks both with a single shared
 * CardPanValidationStrategy. Focus moves to the CVV field once the expiration is valid, and back
 * to the expiration field on delete in the CVV field. After every text change in either field, the
 * combined validity is pushed to a relay that callers observe through onInputsValidityChange.
 */
package com.squareup.register.widgets.card

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.Card
import com.squareup.card.CardBrands
import com.squareup.protos.client.bills.CardTender
import com.squareup.text.AutoAdvanceTextWatcher
import com.squareup.text.EmptyTextWatcher
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.widgets.pos.R
import io.reactivex.Observable

/**
 * Combines [ExpirationEditor] and [CvvEditor] into a cohesive widget.
 *
 * Can be used for any text-entry mechanism that needs a [com.squareup.Card.Brand] to accept the
 * right kind of CC input. This view takes either a [CardTender.Card.Brand] (which it will
 * automatically convert to a [com.squareup.Card.Brand]) or a [com.squareup.Card.Brand].
 */
class CardExpirationCvvEditor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

  private lateinit var expirationEditor: ExpirationEditor
  private lateinit var cvvEditor: CvvEditor

  private val onInputValidityChange: PublishRelay<Boolean> = PublishRelay.create()

  private val panValidationStrategy = CardPanValidationStrategy()

  /**
   * bindViews must run right after inflate, because every later step reads the lateinit editors.
   */
  init {
    inflate(context, R.layout.card_expiration_cvv_editor, this)
    bindViews()

    expirationEditor.setStrategy(panValidationStrategy)

    disableSaveEnabledOnChildren()
    enableAutoNextForExpiration()
    enableAutoPreviousForCvv()
    listenForValidInput()
  }

  /**
   * Gives an empty string when no CVV can be extracted, so callers never get null.
   */
  var cvv: String
    get() = cvvEditor.extractCvv() ?: ""
    set(value) {
      cvvEditor.setText(value)
    }

  var expiration: String
    get() = expirationEditor.extractCardExpiration() ?: ""
    set(value) {
      expirationEditor.setText(value)
    }

  /**
   * Setting this also sets cardBrand to the converted brand, which updates the CVV editor's
   * strategy and hint.
   */
  var cardTenderBrand = CardTender.Card.Brand.UNKNOWN_BRAND
    set(brand) {
      cardBrand = CardBrands.toCardBrand(brand)
      field = brand
    }

  var cardBrand = Card.Brand.UNKNOWN
    set(brand) {
      // The brand guesser lambda captures the new brand, so the CVV editor always uses exactly
      // this brand.
      cvvEditor.setStrategyAndBrandGuesser(panValidationStrategy) { brand }
      // For example, a brand whose CVV length is 4 gets the hint "0000".
      cvvEditor.hint = "0".repeat(brand.cvvLength())
      field = brand
    }

  fun onInputsValidityChange(): Observable<Boolean> {
    // The relay fires on every keystroke, so this passes on only changes of validity.
    return onInputValidityChange.distinctUntilChanged()
  }

  private fun disableSaveEnabledOnChildren() {
    // The children's text is left out of Android's saved view state.
    expirationEditor.isSaveEnabled = false
    cvvEditor.isSaveEnabled = false
  }

  private fun enableAutoNextForExpiration() {
    // The subscription is disposed when this view is detached.
    disposeOnDetach {
      expirationEditor.onExpirationValid().subscribe {
        AutoAdvanceTextWatcher.focusNextView(expirationEditor, cvvEditor, false)
      }
    }

    expirationEditor.addTextChangedListener(AutoAdvanceTextWatcher(false, expirationEditor, cvvEditor, 5))
  }

  private fun enableAutoPreviousForCvv() {
    cvvEditor.setOnDeleteKeyListener { AutoAdvanceTextWatcher.focusNextView(cvvEditor, expirationEditor, false) }
  }

  private fun listenForValidInput() {
    val textWatcher = object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable) {
        checkIfAllInputsValid()
      }
    }
    expirationEditor.addTextChangedListener(textWatcher)
    cvvEditor.addTextChangedListener(textWatcher)
  }

  private fun checkIfAllInputsValid() {
    // True only when both the CVV and the expiration are valid.
    onInputValidityChange.accept(cvvValid() && expirationValid())
  }

  private fun cvvValid(): Boolean {
    // Uses the current cardBrand, which is UNKNOWN until a brand is set.
    return panValidationStrategy.cvvValid(cvvEditor.extractCvv(), cardBrand)
  }

  private fun expirationValid(): Boolean {
    return panValidationStrategy.expirationValid(expirationEditor.extractCardExpiration())
  }

  private fun bindViews() {
    expirationEditor = Views.findById(this, R.id.expiration_editor)
    cvvEditor = Views.findById(this, R.id.cvv_editor)
  }
}
