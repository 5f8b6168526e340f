package com.squareup.server.address;

import java.util.Collections;
import java.util.List;

/** The places a postal code belongs to, as the address service looks it up. */
public final class PostalCodeResponse {
  public final List<PostalLocation> results;

  public PostalCodeResponse(List<PostalLocation> results) {
    this.results = results;
  }

  /** Every place of the code, in the service's order; empty (never null) when none is known. */
  public List<PostalLocation> getAllResults() {
    return results == null ? Collections.<PostalLocation>emptyList() : results;
  }

  /** The index of the code's main place among {@link #getAllResults()}, or -1 if none is marked. */
  public int getDefaultCityIndex() {
    List<PostalLocation> all = getAllResults();
    for (int i = 0; i < all.size(); i++) {
      if (all.get(i).is_default) return i;
    }
    return -1;
  }
}
