/*
 * Maps each dialogue feedback facet to its display label, wrapped as a string-resource text model.
 */
package com.squareup.messages.ui.conversation.util

import com.squareup.messages.ui.conversation.impl.R
import com.squareup.protos.dialogue.service.Facet
import com.squareup.protos.dialogue.service.Facet.*
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

/**
 * Builds a new model on each read, holding only the chosen resource id.
 */
val Facet.title: TextModel<CharSequence>
  get() {
    // The when is an expression over the enum with no else branch, so it must cover every
    // constant; adding a facet stops this from compiling until a label is mapped.
    return ResourceString(
      when (this) {
        // INVALID and UNSPECIFIED also get labels instead of being rejected, so any facet value
        // received can be displayed.
        INVALID -> R.string.messages_facet_invalid
        PRODUCT_QUALITY -> R.string.messages_facet_product_quality
        WAIT_TIME -> R.string.messages_facet_wait_time
        CUSTOMER_SERVICE -> R.string.messages_facet_customer_service
        PRODUCT_SELECTION -> R.string.messages_facet_product_selection
        QUALITY -> R.string.messages_facet_quality
        THOROUGHNESS -> R.string.messages_facet_thoroughness
        ENVIRONMENT -> R.string.messages_facet_environment
        TIMELINESS -> R.string.messages_facet_timeliness
        ROUTE_TAKEN -> R.string.messages_facet_route_taken
        VEHICLE -> R.string.messages_facet_vehicle
        TRAVEL_TIME -> R.string.messages_facet_travel_time
        DRIVER -> R.string.messages_facet_driver
        OFFERINGS -> R.string.messages_facet_offerings
        PROFESSIONALISM -> R.string.messages_facet_professionalism
        SELECTION -> R.string.messages_facet_selection
        AMBIANCE -> R.string.messages_facet_ambiance
        ORGANIZATION -> R.string.messages_facet_organization
        LOCATION -> R.string.messages_facet_location
        SERVICE -> R.string.messages_facet_service
        UNSPECIFIED -> R.string.messages_facet_unspecified
        PERFORMANCE_LENGTH -> R.string.messages_facet_performance_length
        EVENT_LENGTH -> R.string.messages_facet_event_length
        MOVIE_LENGTH -> R.string.messages_facet_movie_length
        OTHER -> R.string.messages_facet_other
        UNKNOWN_CHARGE -> R.string.messages_facet_unknown_charge
        UNDELIVERED -> R.string.messages_facet_undelivered
      }
    )
  }
