package com.squareup.shared.catalog.sync;

/** The token a paged get response hands back for asking the next page. */
public final class PaginationToken {
  public final String token;

  public PaginationToken(String token) {
    this.token = token;
  }
}
