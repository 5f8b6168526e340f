package com.squareup.shared.catalog;

/**
 * An object with its relation to another, such as an item with its membership in a tax; the
 * relation is null, and {@link #related} false, where there is none.
 */
public final class Related<T, R> {
  public final T object;
  public final R relation;
  public final boolean related;

  public Related(T object, R relation) {
    this.object = object;
    this.relation = relation;
    this.related = relation != null;
  }

  @Override public String toString() {
    return "Related{" + object + ", " + relation + "}";
  }
}
