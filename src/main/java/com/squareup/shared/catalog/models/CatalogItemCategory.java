/*
 * Wraps a MenuCategory message in a synced wrapper of type CATEGORY and reads its name,
 * abbreviation, color and ordinal back through object(). New or edited categories go through
 * Builder. Builder holds a mutable MenuCategory.Builder, either started fresh with a generated id
 * or copied from an existing category. Its build() freezes the message and wraps it under the
 * message's own id, so an edit yields a new instance rather than changing the wrapper it came
 * from.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.MenuCategory;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.utils.UUID;

/** A category that items are filed under. */
public final class CatalogItemCategory extends CatalogObject<MenuCategory>
    implements CatalogModelCategory {

  CatalogItemCategory(ObjectWrapper wrapper) {
    super(wrapper);
  }

  /** The category holding {@code category}. */
  public static CatalogItemCategory create(MenuCategory category) {
    // The wrapper's id is taken from the message's own id field, so the wrapper and the message
    // carry the same id.
    return new CatalogItemCategory(wrap(CatalogObjectType.CATEGORY, category.id, category));
  }

  @Override public String getName() {
    return object().name;
  }

  @Override public String getAbbreviation() {
    return object().abbreviation;
  }

  @Override public String getColor() {
    return object().color;
  }

  @Override public MenuCategory getMenuCategory() {
    return object();
  }

  public int getOrdinal() {
    // A category with no ordinal set sorts as 0, the same as one explicitly set to 0.
    return object().ordinal == null ? 0 : object().ordinal;
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  /** Builds a new category, or a changed copy of one. */
  public static final class Builder implements CatalogModelCategory.Builder {
    private final MenuCategory.Builder category;

    public Builder() {
      // A fresh category gets its generated id at once, so getId() returns it before build() is
      // called.
      category = new MenuCategory.Builder().id(UUID.generateId());
    }

    public Builder(CatalogItemCategory category) {
      // Copies the existing message into a builder, so the setters change only the copy and the
      // source category stays as it was.
      this.category = category.object().newBuilder();
    }

    public String getId() {
      return category.id;
    }

    @Override public String getName() {
      return category.name;
    }

    @Override public Builder setName(String name) {
      category.name = name;
      return this;
    }

    @Override public String getAbbreviation() {
      return category.abbreviation;
    }

    @Override public Builder setAbbreviation(String abbreviation) {
      category.abbreviation = abbreviation;
      return this;
    }

    @Override public String getColor() {
      return category.color;
    }

    @Override public Builder setColor(String color) {
      category.color = color;
      return this;
    }

    @Override public CatalogItemCategory build() {
      MenuCategory built = category.build();
      // As in create(), the wrapper takes the built message's id; a builder copied from an
      // existing category keeps that category's id.
      return new CatalogItemCategory(wrap(CatalogObjectType.CATEGORY, built.id, built));
    }
  }
}
