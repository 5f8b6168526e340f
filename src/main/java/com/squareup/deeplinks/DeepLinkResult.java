package com.squareup.deeplinks;

import androidx.annotation.Nullable;
import com.squareup.ui.main.HistoryFactory;

/**
 * A deep link's status and, for a {@link DeepLinkStatus#KNOWN known} link, the factory of the
 * history to go to.
 */
public final class DeepLinkResult {
  private final DeepLinkStatus status;
  @Nullable private final HistoryFactory factory;

  /** A known link that goes to the history {@code factory} makes. */
  public DeepLinkResult(HistoryFactory factory) {
    if (factory == null) throw new NullPointerException("factory");
    this.status = DeepLinkStatus.KNOWN;
    this.factory = factory;
  }

  /** A link with no history to go to; use the factory constructor for a known link. */
  public DeepLinkResult(DeepLinkStatus status) {
    if (status == DeepLinkStatus.KNOWN) {
      throw new IllegalArgumentException("A known deep link needs a history factory");
    }
    this.status = status;
    this.factory = null;
  }

  public DeepLinkStatus getStatus() {
    return status;
  }

  /** The factory of the history to go to; null unless the link is known. */
  @Nullable public HistoryFactory getFactory() {
    return factory;
  }

  /** Whether there is a history to go to. */
  public boolean hasTarget() {
    return factory != null;
  }

  @Override public String toString() {
    return "DeepLinkResult(" + status + (factory == null ? "" : ", " + factory) + ")";
  }
}
