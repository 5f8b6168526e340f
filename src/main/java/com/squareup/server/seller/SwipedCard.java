package com.squareup.server.seller;

import com.squareup.util.Objects;

/** Details of a swiped (not keyed) card. Exactly one of encrypted_track_2
 * and unencrypted_track_2 must be non-null. */
public final class SwipedCard {

  /** The encrypted track 2. */
  public final String encrypted_track_2;

  /** The raw, unparsed track 2. */
  public final String unencrypted_track_2;

  /** Creates a card, initialized with the given fields. Exactly one of
   * encryptedTrack2 and unencryptedTrack2 must be non-null.
   *
   * @param encryptedTrack2 The encrypted track 2.
   * @param unencryptedTrack2 The unencrypted track 2. */
  public SwipedCard(String encryptedTrack2, String unencryptedTrack2) {
    // This is true when both are null or both are set. For example, (null, null) and ("x", "y")
    // both throw, while ("x", null) passes.
    if ((encryptedTrack2 == null) == (unencryptedTrack2 == null)) {
      throw new IllegalArgumentException(
          "arguments are mutually exclusive; one must be null");
    }
    this.encrypted_track_2 = encryptedTrack2;
    this.unencrypted_track_2 = unencryptedTrack2;
  }

  /**
   * Because the constructor allows only one non-null track, at most one of the two comparisons
   * involves non-null values.
   */
  @Override
  public boolean equals(Object other) {
    if (other == null || !(other instanceof SwipedCard)) {
      return false;
    }


    SwipedCard that = (SwipedCard) other;
    return Objects.equal(this.encrypted_track_2, that.encrypted_track_2)
        && Objects.equal(this.unencrypted_track_2, that.unencrypted_track_2);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(encrypted_track_2, unencrypted_track_2);
  }

}
