package com.squareup.sdk.orders.api.request

/**
 * A request for one page of an orders search, as a search response hands it out for the pages
 * around it. Pass it back to the SDK to fetch that page.
 */
interface OrdersPageRequest
