/*
 * Shows an address form for one onboarding item and reports every edited field to the input
 * handler, along with a postal-code validity flag. Subscriptions to the AddressLayout's address
 * stream are opened in two cases: when the layout attaches to a window, or when a component is
 * bound while the layout is already attached. They are dropped when the layout detaches. Each
 * subscription pass first clears the old ones, then fills the layout with the item's default
 * address.
 */
package com.squareup.onboarding.flow.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.AddressLayout
import com.squareup.marketfont.MarketTextView
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingAddressItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.text.PostalCodes
import com.squareup.util.Views
import com.squareup.util.rx2.plusAssign
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class OnboardingAddressViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingAddressItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_address
) {
  private val header: MarketTextView = Views.findById(itemView, R.id.onboarding_address_title)
  private val addressLayout: AddressLayout = Views.findById(itemView, R.id.onboarding_address)
  /**
   * Null until the first bind; before then observeAddressChanges does nothing.
   */
  private var component: OnboardingAddressItem? = null

  private val disposables = CompositeDisposable()

  init {
    // Ties the lifetime of the subscriptions to window attachment, so a detached, recycled row
    // stops sending output.
    addressLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) = observeAddressChanges()
      override fun onViewDetachedFromWindow(v: View) = disposables.clear()
    })
  }

  override fun onBindComponent(component: OnboardingAddressItem) {
    this.component = component
    Views.setTextAndVisibility(header, component.label())
    // If the layout is already attached, the attach callback will not fire again for this bind, so
    // subscriptions must be opened here.
    if (addressLayout.isAttachedToWindow) {
      observeAddressChanges()
    }
  }

  fun observeAddressChanges() {
    component?.apply {
      // Clearing first keeps a rebind or re-attach from stacking duplicate subscriptions that
      // would each call onOutput.
      disposables.clear()
      disposables.plusAssign(addressLayout.field { street }
          .subscribe { inputHandler.onOutput(streetOutput(it)) })
      disposables.plusAssign(addressLayout.field { apartment }
          .subscribe { inputHandler.onOutput(apartmentOutput(it)) })
      disposables.plusAssign(addressLayout.field { city }
          .subscribe { inputHandler.onOutput(cityOutput(it)) })
      disposables.plusAssign(addressLayout.field { state }
          .subscribe { inputHandler.onOutput(stateOutput(it)) })
      disposables.plusAssign(addressLayout.field { postalCode }
          .subscribe {
            inputHandler.onOutput(postalCodeOutput(it))
            // Validity is judged against the layout's current country, not the item's default.
            inputHandler.onOutput(postalCodeIsValidOutput(checkPostalCode(it, addressLayout.country)))
          })

      // The defaults are set only after the subscriptions exist.
      addressLayout.setAddress(
          Address(defaultStreet(), defaultApartment(), defaultCity(), defaultState(),
              defaultPostalCode(), addressLayout.country
          )
      )
    }
  }

  override fun onHighlightError() {
    val field = addressLayout.emptyField
    if (field != null) {
      // performClick returns false when the field has no click listener.
      if (!field.performClick()) {
        // Field does not have a click listener, just focus the field
        field.requestFocus()
        (field as? EditText)?.let { it.setSelectionEnd() }
      }
    }
  }

  /**
   * Only Canada and the US are checked. Any other country, including null, counts as valid.
   */
  private fun checkPostalCode(postalCode: String, countryCode: CountryCode?) =
      when (countryCode) {
        CountryCode.CA -> PostalCodes.isCaPostalCode(postalCode)
        CountryCode.US -> PostalCodes.isUsZipCode(postalCode)
        else -> true
      }

  /**
   * distinctUntilChanged keeps an edit to one field from re-emitting the unchanged values of the
   * others.
   */
  private fun <T : Any?> AddressLayout.field(fieldExtractor: Address.() -> T): Observable<T> =
      address().map(fieldExtractor).distinctUntilChanged()
}
