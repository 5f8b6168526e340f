package com.squareup.cogs;

import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Posted after the local catalog changed: one batch of updated and deleted objects, or, when
 * several batches were applied together, a marker that anything may have changed.
 */
public abstract class CatalogUpdateEvent {

  private CatalogUpdateEvent() {
  }

  /** The event for one write or sync: a batch, or the marker when there were several. */
  public static CatalogUpdateEvent of(
      Collection<? extends CatalogModelObject<?>> updated,
      Collection<? extends CatalogModelObject<?>> deleted, boolean multipleBatches) {
    return multipleBatches ? MultipleBatches.INSTANCE : new Batch(updated, deleted);
  }

  /** True if an object of one of {@code types} may have been updated or deleted. */
  public abstract boolean hasOneOf(CatalogModelObjectType... types);

  /** The objects of one batch. */
  public static final class Batch extends CatalogUpdateEvent {
    private final List<CatalogModelObject<?>> updated;
    private final List<CatalogModelObject<?>> deleted;

    public Batch(Collection<? extends CatalogModelObject<?>> updated,
        Collection<? extends CatalogModelObject<?>> deleted) {
      this.updated = Collections.unmodifiableList(
          updated == null ? new ArrayList<>() : new ArrayList<>(updated));
      this.deleted = Collections.unmodifiableList(
          deleted == null ? new ArrayList<>() : new ArrayList<>(deleted));
    }

    public List<CatalogModelObject<?>> getUpdated() {
      return updated;
    }

    public List<CatalogModelObject<?>> getDeleted() {
      return deleted;
    }

    @Override public boolean hasOneOf(CatalogModelObjectType... types) {
      for (CatalogModelObjectType type : types) {
        for (CatalogModelObject<?> object : updated) {
          if (object.getModelObjectType() == type) return true;
        }
        for (CatalogModelObject<?> object : deleted) {
          if (object.getModelObjectType() == type) return true;
        }
      }
      return false;
    }

    @Override public String toString() {
      return "CatalogUpdateEvent.Batch{updated=" + updated.size() + ", deleted=" + deleted.size() + "}";
    }
  }

  /** Several batches were applied at once; listeners reload whatever they show. */
  public static final class MultipleBatches extends CatalogUpdateEvent {
    public static final MultipleBatches INSTANCE = new MultipleBatches();

    private MultipleBatches() {
    }

    @Override public boolean hasOneOf(CatalogModelObjectType... types) {
      return true;
    }
  }

  /**
   * An item suggestion was dropped: the catalog is unchanged, but lists that show suggestions
   * reload. It names no catalog type.
   */
  public static final CatalogUpdateEvent ItemSuggestionDeleted = new SuggestionDeleted();

  private static final class SuggestionDeleted extends CatalogUpdateEvent {
    @Override public boolean hasOneOf(CatalogModelObjectType... types) {
      return false;
    }

    @Override public String toString() {
      return "CatalogUpdateEvent.ItemSuggestionDeleted";
    }
  }
}
