/*
 * List entries: MethodRow carries selection and enabled flags plus a callback, while InfoRow holds
 * only text.
 */
package com.squareup.invoices.workflow.edit.deliverymethodv2

sealed class DeliveryMethodV2Row {
    data class MethodRow(
        val label: String,
        val isSelected: Boolean,
        val isEnabled: Boolean,
        val onDeliveryMethodV2Updated: () -> Unit
    ) : DeliveryMethodV2Row()

    data class InfoRow(
        val label: CharSequence
    ) : DeliveryMethodV2Row()
}
