/*
 * Defines how callers send reader inputs and watch the shared stream of outputs, each tagged with
 * the reader that produced it. The overloads narrow that stream to one reader and unwrap the
 * payload.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.cardreaders.CardreaderIdentifier
import io.reactivex.Observable
import io.reactivex.Single

interface CardreaderMessenger {

  /**
   * Returns nothing, while submit returns a Single carrying an output.
   */
  fun send(message: ReaderPayload<ReaderInput>)
  fun submit(
      message: ReaderPayload<ReaderInput>
  ): Single<ReaderOutput>

  val responses: Observable<ReaderPayload<ReaderOutput>>

  /**
   * Matches on the identifier inside readerId, not on the whole connection id as the overload
   * below does.
   */
  fun responses(cardreaderIdentifier: CardreaderIdentifier): Observable<ReaderOutput> =
    responses
        .filter { output -> output.readerId.cardreaderIdentifier == cardreaderIdentifier }
        .map {
          it.message
        }

  fun responses(cardreaderId: CardreaderConnectionId): Observable<ReaderOutput> {
    return responses
        .filter { it.readerId == cardreaderId }
        .map {
          it.message
        }
  }

  fun asSingleCardreaderMessenger(connectionId: CardreaderConnectionId): SingleCardreaderMessenger
}
