package com.squareup.cardreaders;

import io.reactivex.Observable;

/**
 * The two streams of {@link Cardreaders}: where initialization is, and every reader's state.
 * Each replays its latest value on subscribe.
 */
public interface CardreadersStreams {
  Observable<Cardreaders.InitializationStatus> getInitializationState();

  Observable<Cardreaders.CardreadersState> getCardreadersState();
}
