/*
 * Editors report how they ended by calling one of the notify methods, each of which pushes exactly
 * one event onto a single shared relay. Whoever opened the editor reads those events through
 * events(). Outcomes that create something come in two forms, one without and one with the new
 * object's id, so listeners that need the id must handle the WithId events.
 */
package com.squareup.ui.items.edititemgateway

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.ui.items.edititemgateway.EditItemGatewayEvent.Cancelled
import com.squareup.ui.items.edititemgateway.EditItemGatewayEvent.CreatedWithId.DiscountCreatedWithId
import com.squareup.ui.items.edititemgateway.EditItemGatewayEvent.CreatedWithId.ItemCreatedWithId
import com.squareup.ui.items.edititemgateway.EditItemGatewayEvent.CreatedWithId.ServiceCreatedWithId
import com.squareup.ui.items.edititemgateway.EditItemGatewayEvent.DiscountCreated
import com.squareup.ui.items.edititemgateway.EditItemGatewayEvent.ItemCreated
import com.squareup.ui.items.edititemgateway.EditItemGatewayEvent.ItemDeleted
import com.squareup.ui.items.edititemgateway.EditItemGatewayEvent.ItemUpdated
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Tells whoever opened the item, service or discount editor how it ended. Events are not kept:
 * only those observing when an editor ends hear of it.
 */
class EditItemGatewayEventNotifier @Inject constructor() {
  /**
   * A relay never completes or errors, so one subscription can outlive any number of editor
   * sessions.
   */
  private val events = PublishRelay.create<EditItemGatewayEvent>()

  /**
   * Typed as a plain Observable, so holders of the stream cannot push events into it.
   */
  fun events(): Observable<EditItemGatewayEvent> = events

  fun itemCreated() = events.accept(ItemCreated)

  fun itemCreatedWithId(itemId: String) = events.accept(ItemCreatedWithId(itemId))

  fun serviceCreatedWithId(serviceId: String) = events.accept(ServiceCreatedWithId(serviceId))

  fun itemUpdated() = events.accept(ItemUpdated)

  fun itemDeleted() = events.accept(ItemDeleted)

  fun discountCreated() = events.accept(DiscountCreated)

  fun discountCreatedWithId(discountId: String) = events.accept(DiscountCreatedWithId(discountId))

  fun cancelled() = events.accept(Cancelled)
}
