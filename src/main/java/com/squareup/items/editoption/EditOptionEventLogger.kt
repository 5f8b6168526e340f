/*
 * Sends catalog analytics events for option-set and option changes and for a learn-more link
 * click. Each method passes the injected Analytics and the given token to the log call of one
 * CatalogFeature entry. Extra fields are added only where a method takes them.
 */
package com.squareup.items.editoption

import com.squareup.analytics.Analytics
import com.squareup.catalog.event.CatalogFeature
import javax.inject.Inject

class EditOptionEventLogger @Inject constructor(private val analytics: Analytics) {

  /**
   * When isLocal is true, the event is sent with hit token "Local"; when it is false, "Global" is
   * sent.
   */
  fun logOptionSetCreated(
    token: String,
    isLocal: Boolean
  ) {
    CatalogFeature.OPTION_SET_CREATED.log(
        analytics,
        token,
        hitToken = if (isLocal) "Local" else "Global"
    )
  }

  fun logOptionSetEdited(token: String) {
    CatalogFeature.OPTION_SET_EDITED.log(
        analytics,
        token
    )
  }

  fun logOptionSetDeleted(token: String) {
    CatalogFeature.OPTION_SET_DELETED.log(
        analytics,
        token
    )
  }

  /**
   * The id is sent as the item count and details as the sub-hit id. The Local/Global hit token
   * follows the same rule as option-set creation.
   */
  fun logOptionAddedToOptionSet(
    token: String,
    id: Int,
    details: String,
    isLocal: Boolean
  ) {
    CatalogFeature.OPTION_ADDED_TO_OPTION_SET.log(
        analytics,
        token,
        itemCount = id,
        subHitId = details,
        hitToken = if (isLocal) "Local" else "Global"
    )
  }

  fun logOptionDeletedFromOptionSet(
    token: String,
    id: Int,
    details: String
  ) {
    CatalogFeature.OPTION_ADDED_TO_OPTION_SET.log(
        analytics,
        token,
        itemCount = id,
        subHitId = details
    )
  }

  fun logOptionOrderChangedInOptionSet(token: String) {
    CatalogFeature.OPTION_ORDER_CHANGED_IN_OPTION_SET.log(
        analytics,
        token
    )
  }

  fun logClickOnLearnMoreAboutItemOptionsLink(merchantToken: String) {
    CatalogFeature.OPTION_SET_EMPTY_PAGE_LEARN_MORE_LINK_CLICKED.log(
        analytics,
        merchantToken
    )
  }
}
