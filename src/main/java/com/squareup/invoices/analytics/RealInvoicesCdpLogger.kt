/*
 * Sends invoices click and view events to the injected invoices CdpClient as track messages
 * attributed to the logged-in merchant. Both methods build the same message: a merchant entity
 * keyed by the merchant token with no attributes, the event's name, and its property map plus a
 * feature entry.
 */
package com.squareup.invoices.analytics

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cdp.CdpClient
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.dagger.LoggedInScope
import com.squareup.user.MerchantToken
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealInvoicesCdpLogger @Inject constructor(
    @MerchantToken private val merchantToken: String,
    @InvoicesCdpClient private val cdpClient: CdpClient,
) : InvoicesCdpLogger {

    override fun logInvoicesClickEvent(
        invoicesClickEvent: InvoicesClickEvent
    ) {
        // A missing property map becomes empty; the feature pair is added last, so it replaces any
        // feature key in the map. Example: SavePaymentSchedule(true, 2, false) sends
        // create_edit=edit, split_balance_count=2, deposit=false, feature=Invoices.
        cdpClient.log(
            CdpMessage.Track(
                entity = CdpEntity.ofType("merchant", merchantToken, emptyMap()),
                eventName = invoicesClickEvent.eventName,
                properties =
                    ((invoicesClickEvent.mobile_event_properties_properties ?: mapOf()) +
                        ("feature" to invoicesClickEvent.feature)) as Map<String, Any>
            )
        )
    }

    override fun logInvoicesViewEvent(
        invoicesViewEvent: InvoicesViewEvent
    ) {
        // Builds the same message shape as the click path, using the view event's name, properties
        // and feature.
        cdpClient.log(
            CdpMessage.Track(
                entity = CdpEntity.ofType("merchant", merchantToken, emptyMap()),
                eventName = invoicesViewEvent.eventName,
                properties =
                    ((invoicesViewEvent.mobile_event_properties_properties ?: mapOf()) +
                        ("feature" to invoicesViewEvent.feature)) as Map<String, Any>
            )
        )
    }
}
