package com.squareup.shared.catalog.models;

import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.wire.Message;

/**
 * A catalog object of the items service: its synced wrapper, which carries the id, the type and
 * the message of that type. T is the message's class.
 */
public abstract class CatalogObject<T extends Message<T, ?>> implements CatalogModelObject<T> {
  protected final ObjectWrapper backingObject;

  protected CatalogObject(ObjectWrapper backingObject) {
    if (backingObject == null || backingObject.object_id == null) {
      throw new IllegalArgumentException("A catalog object needs a wrapper with an object id");
    }
    this.backingObject = backingObject;
  }

  @Override public String getId() {
    return backingObject.object_id.id;
  }

  @Override public CatalogModelObjectType getModelObjectType() {
    return getType().getModelObjectType();
  }

  public ObjectId getObjectId() {
    return backingObject.object_id;
  }

  public CatalogObjectType getType() {
    return CatalogObjectType.Adapter.typeFromWrapper(backingObject);
  }

  public ObjectWrapper getBackingObject() {
    return backingObject;
  }

  /** The message of this object's type held by the wrapper. */
  @SuppressWarnings("unchecked")
  public T object() {
    return (T) getType().messageFromWrapper(backingObject);
  }

  public boolean isDeleted() {
    return Boolean.TRUE.equals(backingObject.deleted);
  }

  public long getTimestamp() {
    return backingObject.timestamp == null ? 0L : backingObject.timestamp;
  }

  /** The token of the merchant catalog object behind this one, or null where there is none. */
  public String getMerchantCatalogObjectToken() {
    return null;
  }

  /** The wrapper's encoded bytes; {@link CatalogObjectType.Adapter#objectFromByteArray} reads them back. */
  public byte[] toByteArray() {
    return ObjectWrapper.ADAPTER.encode(backingObject);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    return backingObject.equals(((CatalogObject<?>) o).backingObject);
  }

  @Override public int hashCode() {
    return backingObject.hashCode();
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{" + object() + "}";
  }

  /** A wrapper of {@code type} holding {@code message} under {@code id}. */
  static <M extends Message<M, ?>> ObjectWrapper wrap(CatalogObjectType type, String id, M message) {
    return type.wrapperFor(id, message);
  }
}
