package com.squareup.commsplatform.modal

import com.squareup.protos.messageservice.service.MessageUnit
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Only messageUnits and replace are scoped to a placement id. update and remove match on token
 * alone, so they can affect units of any placement.
 */
interface CommsPlatformModalPersistentStore {
  /**
   * The message units in the store for [placementId].
   */
  fun messageUnits(placementId: String): Observable<List<MessageUnit>>

  /**
   * Inserts [messageUnits] into the store, replacing (on conflict) any message units in the
   * store with the same token.
   */
  fun update(messageUnits: List<MessageUnit>): Completable

  /**
   * Replaces any message units in the store for [placementId] with [messageUnits].
   */
  fun replace(
    placementId: String,
    messageUnits: List<MessageUnit>
  ): Completable

  /**
   * Removes all message unit for which the token is included in [messageUnitTokens].
   */
  fun remove(messageUnitTokens: Set<String>): Completable
}
