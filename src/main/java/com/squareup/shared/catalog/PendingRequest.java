package com.squareup.shared.catalog;

/** A local write kept until the server takes it; {@code id} is its row in the pending table. */
public abstract class PendingRequest {
  public final long id;

  protected PendingRequest(long id) {
    this.id = id;
  }

  @Override public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && ((PendingRequest) o).id == id;
  }

  @Override public int hashCode() {
    return (int) (id ^ (id >>> 32));
  }
}
