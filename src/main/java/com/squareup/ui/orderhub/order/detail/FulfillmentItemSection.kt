/*
 * Immutable model of one fulfillment section: a title, a shipment-information variant, a list of
 * items and one click handler for those items. Sealed classes limit the subtitle kind and the
 * tracking state to fixed sets of cases.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.util.modelextensions.GroupedLineItem

/**
 * onItemClicked takes one Item, so a single handler serves the whole items list; fulfillmentNote
 * defaults to null.
 */
data class FulfillmentItemSection(
  val title: FulfillmentTitle,
  val shipmentInformation: ShipmentInformation,
  val items: List<Item>,
  val onItemClicked: (Item) -> Unit,
  val fulfillmentNote: TextModel<CharSequence>? = null
) {

  data class FulfillmentTitle(
    val title: TextModel<CharSequence>,
    val subtitle: TextModel<CharSequence>?,
    val subtitleType: SubtitleType = SubtitleType.Completed
  ) {
    /**
     * Every title uses Completed unless Error is passed explicitly.
     */
    sealed class SubtitleType {
      object Completed : SubtitleType()
      object Error : SubtitleType()
    }
  }

  /**
   * The item carries both a raw quantity Int and separate display text for it; isClickable has no
   * default.
   */
  data class Item(
    val groupedLineItem: GroupedLineItem,
    val name: TextModel<CharSequence>,
    val quantityString: TextModel<CharSequence>,
    val subtitle: TextModel<CharSequence>?,
    val quantity: Int,
    val price: TextModel<CharSequence>,
    val imageUrl: String? = null,
    val itemNote: TextModel<CharSequence>? = null,
    val isClickable: Boolean
  )

  sealed class ShipmentInformation {
    object None : ShipmentInformation()
    data class AddTrackingInformation(
      val addTrackingClicked: (() -> Unit)?
    ) : ShipmentInformation()

    /**
     * trackingInfo and trackingInfoClicked are each nullable even in this variant.
     */
    data class TrackingInformation(
      val trackingInfo: TrackingInfo?,
      val type: TrackingType,
      val trackingInfoClicked: (() -> Unit)?
    ) : ShipmentInformation()

    sealed class TrackingType {
      object Edit : TrackingType()
      object View : TrackingType()
      object Show : TrackingType()
    }
  }
}
