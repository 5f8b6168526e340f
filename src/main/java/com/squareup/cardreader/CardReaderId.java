package com.squareup.cardreader;

/**
 * Identifies one connected card reader for as long as the app runs. Ids are handed out by the
 * {@link CardReaderFactory} as readers connect; a remote reader has the id -1.
 */
public final class CardReaderId {
  public final int id;

  public CardReaderId(int id) {
    this.id = id;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CardReaderId)) return false;
    return id == ((CardReaderId) o).id;
  }

  @Override public int hashCode() {
    return id;
  }

  @Override public String toString() {
    return "CardReaderId{" + id + "}";
  }
}
