/*
 * Closed set of outcomes for the edit-item gateway: singletons for finished actions or
 * cancellation, plus a nested family that also carries the created object's id.
 */
package com.squareup.ui.items.edititemgateway

sealed class EditItemGatewayEvent {
  object ItemCreated : EditItemGatewayEvent()
  object ItemUpdated : EditItemGatewayEvent()
  object ItemDeleted : EditItemGatewayEvent()
  object DiscountCreated : EditItemGatewayEvent()
  object Cancelled : EditItemGatewayEvent()

  sealed class CreatedWithId : EditItemGatewayEvent() {
    /**
     * Declared here so receivers can read the id without matching each subtype.
     */
    abstract val objectId: String

    data class ItemCreatedWithId(override val objectId: String) : CreatedWithId()
    data class DiscountCreatedWithId(override val objectId: String) : CreatedWithId()
    data class ServiceCreatedWithId(override val objectId: String) : CreatedWithId()
  }
}
