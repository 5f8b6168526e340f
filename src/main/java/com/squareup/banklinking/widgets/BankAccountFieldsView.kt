package com.squareup.banklinking.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.squareup.CountryCode
import com.squareup.coordinators.Coordinators
import com.squareup.dagger.Components
import com.squareup.user.MerchantCountryCodeProvider
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The bank account number fields of the merchant's country: institution, transit and account
 * numbers in Canada, routing and account numbers elsewhere.
 */
class BankAccountFieldsView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  /** The bank account fields; each reads and writes the output of its name. */
  enum class FieldType {
    ROUTING,
    INSTITUTION,
    TRANSIT,
    ACCOUNT
  }

  /** A field's text changed to [text]. */
  data class FieldChange(
    val field: FieldType,
    val text: String
  )

  /** Injects the view. */
  interface Component {
    fun inject(view: BankAccountFieldsView)
  }

  @Inject lateinit var merchantCountryCodeProvider: MerchantCountryCodeProvider

  private val coordinator: BankFieldsCoordinator

  init {
    Components.component(context, Component::class.java).inject(this)
    coordinator = when (countryCode) {
      CountryCode.CA -> CaBankFieldsCoordinator()
      else -> UsBankFieldsCoordinator()
    }
    val fields: View = LayoutInflater.from(context).inflate(coordinator.layoutId, this, false)
    addView(fields)
    Coordinators.bind(fields) { coordinator }
  }

  val countryCode: CountryCode
    get() = merchantCountryCodeProvider.countryCode

  /** The field to fill first, or null when all are filled. */
  fun emptyField(): View? = coordinator.emptyField()

  fun fieldChanged(): Observable<FieldChange> = coordinator.fieldChanges

  fun getField(fieldType: FieldType): String = coordinator.getField(fieldType)

  fun setField(
    fieldType: FieldType,
    fieldText: String?
  ) {
    coordinator.setField(fieldType, fieldText ?: "")
  }
}
