package com.squareup.deeplinks;

/** What became of a deep link. */
public enum DeepLinkStatus {
  /** A handler knows the link and has a history to go to. */
  KNOWN,
  /** No handler knows the link. */
  UNRECOGNIZED,
  /** A handler knows the link, but the merchant may not go there. */
  INACCESSIBLE,
  /** The link is a web link whose target is resolved later, once its link service answers. */
  WAITING_FOR_BRANCH
}
