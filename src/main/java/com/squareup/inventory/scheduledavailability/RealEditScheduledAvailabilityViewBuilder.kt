/*
 * Builds the flow's views with the base POS view builder, passing it only the error dialog
 * factory.
 */
package com.squareup.inventory.scheduledavailability

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class RealEditScheduledAvailabilityViewBuilder @Inject constructor(
) : EditScheduledAvailabilityViewBuilder, BasePosViewBuilder(
    EditScheduledAvailabilityErrorDialogFactory
)
