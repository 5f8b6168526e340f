/*
 * Formats an invoice contact as newline-separated display text: name, company, email, phone,
 * billing address lines and, where the merchant's country and flag allow it, the buyer tax id,
 * with null or blank entries dropped.
 */
@file:JvmName("InvoiceContactFormatter")

package com.squareup.invoices

import android.content.Context
import android.view.View
import com.squareup.CountryCode
import com.squareup.address.AddressFormatter
import com.squareup.crm.models.util.RolodexProtoHelper
import com.squareup.marin.R
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.LinkSpan
import com.squareup.util.filterNotNullOrBlank
import com.squareup.util.joinToCharSequence

fun InvoiceContact?.formatForDisplay(
  context: Context? = null,
  phoneNumberHelper: PhoneNumberHelper,
  merchantCountryCode: CountryCode,
  invoiceCountryFeatureSupport: InvoiceCountryFeatureSupport,
  nameClickableState: NameClickableState = NameClickableState.Unclickable
): CharSequence {
  // A null contact yields a single newline rather than empty text.
  if (this == null) return "\n"

  val phoneNumber = phoneNumberHelper.parseNumber(buyer_phone_number)

  // The phone formatting flag is true only when the parsed number's country differs from the
  // merchant's country.
  return mutableListOf(
      buyer_name?.showClickable(context?.applicationContext, nameClickableState),
      buyer_company_name,
      buyer_email,
      phoneNumberHelper.formatNumber(
        phoneNumber, phoneNumber.countryCode != merchantCountryCode
      ),

      *AddressFormatter.formatForShippingDisplay(buyer_billing_address?.toAddress()).toTypedArray()
    )
    .apply {
      // The tax id is appended after the address lines, so it is the last line whenever present.
      if (invoiceCountryFeatureSupport.shouldAllowBuyerTaxId()) {
        add(buyer_tax_id)
      }
    }
    .filterNotNullOrBlank()
    .joinToCharSequence("\n")
}

private fun GlobalAddress.toAddress() = RolodexProtoHelper.toAddress(this)

private fun CharSequence.showClickable(
  context: Context?,
  nameClickableState: NameClickableState
): CharSequence {
  // The name becomes a marin_blue clickable span that calls onClicked only when the state is
  // Clickable and a context exists; otherwise the plain name is returned.
  return when (nameClickableState) {
    is NameClickableState.Clickable -> if (context != null) {
      LinkSpan.Builder(context)
        .clickableSpan(object : LinkSpan(context.resources.getColor(R.color.marin_blue)) {
          override fun onClick(widget: View) {
            nameClickableState.onClicked()
          }
        })
        .clickableText(toString())
        .asSpannable()
    } else this

    else -> this
  }
}
