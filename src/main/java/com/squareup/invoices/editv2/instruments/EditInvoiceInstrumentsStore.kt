package com.squareup.invoices.editv2.instruments

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.SingleIn
import com.squareup.invoices.Invoices
import com.squareup.invoices.editv2.EditInvoiceScopeV2
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.util.Optional
import io.reactivex.Single
import javax.inject.Inject

private val EMPTY =
  InstrumentsForContact(
    contactToken = null,
    instrumentsResponse = InstrumentsResponse.NoResponse
  )

/**
 * Fetches and stores on file instruments for contacts.
 */
@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceInstrumentsStore @Inject constructor(
  private val rolodex: RolodexServiceHelper,
  private val features: Features
) {
  // Seeded with EMPTY so firstOrError always emits at once and never fails for lack of a value.
  private val instrumentsForContact = BehaviorRelay.createDefault(EMPTY)

  /**
   * Clears the store.
   */
  fun clear() = instrumentsForContact.accept(EMPTY)

  /**
   * Return the instruments on file for the given contact token.
   *
   * [contactToken] If null, returns [InstrumentsResponse.NoResponse].
   */
  fun instruments(contactToken: String?): Single<InstrumentsResponse> {
    // The last response is stored, so a previously successful response is reused if the contact
    // token is the same.
    return instrumentsForContact.firstOrError().flatMap { previousInstrumentsForContact ->
      if (contactToken == null) {
        Single.just(InstrumentsResponse.NoResponse)
      } else if (previousInstrumentsForContact.instrumentsResponse is InstrumentsResponse.Success &&
          contactToken == previousInstrumentsForContact.contactToken
      ) {
        // Only a Success for the same token is reused; Error and NoResponse always trigger a new
        // fetch.
        Single.just(previousInstrumentsForContact.instrumentsResponse)
      } else {
        rolodex.getContact(contactToken).map {
          when(it) {
            is SuccessOrFailure.ShowFailure -> InstrumentsResponse.Error
            is SuccessOrFailure.HandleSuccess -> {
              val response = (it.response as GetContactResponse)
              // A missing contact or instruments field gives a Success with an empty list, not an
              // Error.
              val list = response.contact?.instruments_on_file?.instrument
              InstrumentsResponse.Success(list ?: emptyList())
            }
          }
        }
      }
    }.doOnSuccess {
      // Every result is stored, including Error and the NoResponse for a null token, so a failed
      // or different lookup replaces a cached success.
      instrumentsForContact.accept(InstrumentsForContact(contactToken, it))
    }
  }

  /**
   * Finds the given instrument if on file. Returns empty optional if not found.
   */
  fun findInstrument(
    contactToken: String?,
    instrumentToken: String?
  ): Single<Optional<InstrumentSummary>> =
    if (instrumentToken == null) {
      // No fetch and no change to the stored response when there is no instrument token.
      Single.just(Optional.empty())
    } else {
      instruments(contactToken = contactToken).map { instrumentsResponse ->
        Optional.ofNullable(
          instrumentsResponse.instrumentsList.firstOrNull {
            // If instrument tokens repeat, the first match wins.
            it.instrument_token == instrumentToken
          }
        )
      }
    }

  /**
   * Finds the instrument on the invoice.
   */
  fun findInstrument(invoice: Invoice): Single<Optional<InstrumentSummary>> {
    val instrumentToken = Invoices.getInstrumentToken(invoice)
    return instrumentToken?.let {
      findInstrument(invoice.payer.contact_token, it)
    } ?: Single.just(Optional.empty())
  }
}
