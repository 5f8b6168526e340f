package com.squareup.sdk.orders.api.request

import com.squareup.protos.client.orders.OrderGroup as OrderGroupProto
import com.squareup.protos.client.orders.SearchOrdersRequest
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.OrderGroup
import com.squareup.sdk.orders.api.request.time.TimeFilter
import com.squareup.sdk.orders.api.request.time.TimeSorting
import com.squareup.orders.model.Order as OrderProto

/** The search's filters and paging, set from the SDK's request types. */
internal fun SearchOrdersRequest.Builder.setGroupsFilter(groups: List<OrderGroup>) =
  groups(groups.map { OrderGroupProto.valueOf(it.name) })

internal fun SearchOrdersRequest.Builder.setFulfillmentTypesFilter(
  types: List<Fulfillment.FulfillmentType>
) = fulfillment_types(types.map { OrderProto.FulfillmentType.valueOf(it.name) })

internal fun SearchOrdersRequest.Builder.setSourcesFilter(sourceNames: List<String>) =
  source_names(sourceNames)

internal fun SearchOrdersRequest.Builder.setReferenceIdsFilter(referenceIds: List<String>) =
  reference_ids(referenceIds)

/** No time filter clears any filter set before. */
internal fun SearchOrdersRequest.Builder.setTimeFilter(timeFilter: TimeFilter?) =
  time_filter_field(timeFilter?.field?.protoField)
    .time_filter_start_at(timeFilter?.startAt)
    .time_filter_end_at(timeFilter?.endAt)

/** A blank term searches everything. */
internal fun SearchOrdersRequest.Builder.setSearchTerm(searchTerm: String?) =
  query(searchTerm?.takeUnless { it.isBlank() })

internal fun SearchOrdersRequest.Builder.setSorting(sorting: TimeSorting) =
  sort_field(sorting.field.protoField)
    .sort_order(sorting.sortOrder.protoOrder)

/** Without a policy the server's page size applies, from the first page. */
internal fun SearchOrdersRequest.Builder.setPagingParameters(pagingPolicy: PagingPolicy?) =
  limit(pagingPolicy?.pageSize)
    .cursor(pagingPolicy?.cursor)
