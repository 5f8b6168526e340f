/*
 * Event types for the swipe flow: SquarewaveDecoder sends SuccessfulSwipe and FailedSwipe through
 * SwipeBus, and ContactSupport and WaitingForR4SlowSignal through the general event sink. The
 * private constructor means only the nested classes can extend SwipeEvents.
 */
package com.squareup.wavpool.swipe;

import com.squareup.Card;
import com.squareup.cardreader.CardReaderId;
import com.squareup.squarewave.decode.DemodResult;

public class SwipeEvents {
  private SwipeEvents() {
  }

  public static class ContactSupport extends SwipeEvents {
    public ContactSupport() {
    }
  }

  public static class RecordingEvent extends SwipeEvents {
    public final String eventId;

    public RecordingEvent(String eventId) {
      this.eventId = eventId;
    }
  }

  public static class WaitingForR4SlowSignal extends SwipeEvents {
    public WaitingForR4SlowSignal() {
    }
  }

  public static class FailedSwipe extends SwipeEvents {
    public final boolean swipeStraight;

    private FailedSwipe(boolean swipeStraight) {
      this.swipeStraight = swipeStraight;
    }

    public static FailedSwipe fromDemodResult(DemodResult result) {
      // swipeStraight mirrors whether demodulation succeeded; for example, a clean demodulation
      // with no card gives true, and a failed demodulation gives false.
      return new FailedSwipe(result.isSuccessfulDemod());
    }

    /**
     * The Boolean is unboxed, so passing null throws a NullPointerException.
     */
    public static FailedSwipe fromSwipeStraight(Boolean swipingStraight) {
      return new FailedSwipe(swipingStraight);
    }
  }

  public static class SuccessfulSwipe extends SwipeEvents {
    public final CardReaderId cardReaderId;
    public final Card card;
    public final boolean hasTrack1Data;
    public final boolean hasTrack2Data;

    public SuccessfulSwipe(CardReaderId cardReaderId, Card card, boolean hasTrack1Data,
        boolean hasTrack2Data) {
      this.cardReaderId = cardReaderId;
      this.card = card;
      this.hasTrack1Data = hasTrack1Data;
      this.hasTrack2Data = hasTrack2Data;
    }
  }
}
