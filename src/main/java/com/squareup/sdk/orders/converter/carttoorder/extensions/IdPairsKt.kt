package com.squareup.sdk.orders.converter.carttoorder.extensions

import com.squareup.protos.client.IdPair

/**
 * An [IdPair] represents user facing IDs that can come from local or remote datastore.
 * If both IDs are present, prioritize client-supplied ID.
 */
internal fun IdPair.toSingleUid(): String? = client_id ?: server_id
