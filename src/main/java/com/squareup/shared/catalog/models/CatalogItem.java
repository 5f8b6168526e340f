/*
 * Wraps an Item message in its sync wrapper and reads its fields, giving defaults where the
 * message leaves them unset. Builder edits a copy of the message, and build wraps the result again
 * as an ITEM object under the built id. References to a category or an image are held as wrapped
 * ids, and item options as an ordered list of option ids. The overloads that take
 * CogsMigrationFlags ignore the flags and give the same result as the plain ones.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Item;
import com.squareup.api.items.ItemOptionForItem;
import com.squareup.api.items.MerchantCatalogObjectReference;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.utils.UUID;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An item of the catalog: its name, look, kind, category and image. Its variations are separate
 * objects that point back at it.
 */
public final class CatalogItem extends CatalogObject<Item> {

  CatalogItem(ObjectWrapper wrapper) {
    super(wrapper);
  }

  /** This item, under the same id, holding {@code item}. */
  public CatalogItem copy(Item item) {
    // Builds a fresh object from the id and message through the ITEM type; nothing of this object
    // but its id is passed on.
    return (CatalogItem) CatalogObjectType.ITEM.newObjectFromMessage(getId(), item);
  }

  public String getName() {
    return object().name;
  }

  public String getSortName() {
    return object().sort_name;
  }

  public String getDescription() {
    return object().description;
  }

  public String getAbbreviation() {
    return object().abbreviation;
  }

  /** The abbreviation the merchant set, else one made from the name. */
  public String getAbbreviationOrAbbreviatedName() {
    String abbreviation = getAbbreviation();
    return Strings.isBlank(abbreviation) ? Strings.abbreviate(getName()) : abbreviation;
  }

  public String getColor() {
    return object().color;
  }

  public Item.Type getItemType() {
    Item.Type type = object().type;
    // An unset type reads as Item.DEFAULT_TYPE, so this never returns null and isGiftCard always
    // compares against a real type.
    return type == null ? Item.DEFAULT_TYPE : type;
  }

  public boolean isGiftCard() {
    return getItemType() == Item.Type.GIFT_CARD;
  }

  public boolean skipsModifierScreen() {
    // Boolean.TRUE.equals treats an unset flag (null) as false instead of unboxing it.
    return Boolean.TRUE.equals(object().skips_modifier_screen);
  }

  public boolean isEcomAvailable() {
    return Boolean.TRUE.equals(object().ecom_available);
  }

  public boolean hasMenuCategory() {
    // Both the reference and its id must be present; getMenuCategoryId returns null otherwise
    // rather than failing.
    return object().menu_category != null && object().menu_category.id != null;
  }

  public String getMenuCategoryId() {
    return hasMenuCategory() ? object().menu_category.id : null;
  }

  /**
   * Whichever catalog holds categories (the flags tell), the item keeps the id of its category in
   * the same field.
   */
  public boolean hasMenuCategory(CogsMigrationFlags flags) {
    return hasMenuCategory();
  }

  public String getMenuCategoryId(CogsMigrationFlags flags) {
    return getMenuCategoryId();
  }

  public boolean hasImage() {
    return object().image != null && object().image.id != null;
  }

  public String getImageId() {
    return hasImage() ? object().image.id : null;
  }

  /** The ids of the item options the item's variations are told apart by, in order. */
  public List<String> getAllItemOptionIds() {
    List<String> ids = new ArrayList<>();
    // Keeps the message's order and any repeated ids, unlike the Builder's version, which returns
    // a set.
    for (ItemOptionForItem option : object().item_options) {
      ids.add(option.item_option_id);
    }
    return ids;
  }

  @Override public String getMerchantCatalogObjectToken() {
    MerchantCatalogObjectReference reference = object().merchant_catalog_object_reference;
    // Null when the item has no reference; otherwise the token inside it, which may itself be
    // unset.
    return reference == null ? null : reference.catalog_object_token;
  }

  public Builder newBuilder() {
    return new Builder(this);
  }

  /** Builds a new item, or a changed copy of one. */
  public static final class Builder {
    private final Item.Builder item;

    /** A new regular item with a new id. */
    public Builder() {
      this(Item.Type.REGULAR);
    }

    /** A new item of {@code type} with a new id. */
    public Builder(Item.Type type) {
      // A fresh id comes from UUID.generateId at creation, and setId can replace it before build.
      item = new Item.Builder().id(UUID.generateId()).type(type);
    }

    public Builder(CatalogItem item) {
      // Edits a builder copy of the item's message, so changes don't reach the CatalogItem it came
      // from.
      this.item = item.object().newBuilder();
    }

    public static Builder fromByteArray(byte[] bytes) {
      // The bytes must hold an ITEM object, such as the ones toByteArray writes; any other type
      // fails the cast with ClassCastException.
      return new Builder((CatalogItem) CatalogObjectType.Adapter.objectFromByteArray(bytes));
    }

    public String getId() {
      return item.id;
    }

    public Builder setId(String id) {
      item.id = id;
      return this;
    }

    public String getName() {
      return item.name;
    }

    public Builder setName(String name) {
      item.name = name;
      return this;
    }

    public String getSortName() {
      return item.sort_name;
    }

    public String getAbbreviation() {
      return item.abbreviation;
    }

    public String getDescription() {
      return item.description;
    }

    public String getColor() {
      return item.color;
    }

    public Builder setSortName(String sortName) {
      item.sort_name = sortName;
      return this;
    }

    public Builder setAbbreviation(String abbreviation) {
      item.abbreviation = abbreviation;
      return this;
    }

    public Builder setDescription(String description) {
      item.description = description;
      return this;
    }

    public Builder setColor(String color) {
      item.color = color;
      return this;
    }

    public Item.Type getItemType() {
      return item.type == null ? Item.DEFAULT_TYPE : item.type;
    }

    public Builder setItemType(Item.Type type) {
      item.type = type;
      return this;
    }

    public Builder setSkipsModifierScreen(boolean skips) {
      item.skips_modifier_screen = skips;
      return this;
    }

    public boolean isEcomAvailable() {
      return Boolean.TRUE.equals(item.ecom_available);
    }

    public Builder setEcomAvailable(boolean available) {
      item.ecom_available = available;
      return this;
    }

    public boolean hasMenuCategory() {
      return item.menu_category != null && item.menu_category.id != null;
    }

    public String getMenuCategoryId() {
      return hasMenuCategory() ? item.menu_category.id : null;
    }

    /** As {@link #setCategoryId(String)}; the item keeps the id the same way for either catalog. */
    public Builder setCategoryId(String categoryId, CogsMigrationFlags flags) {
      return setCategoryId(categoryId);
    }

    /** Files the item under the category {@code categoryId}; null takes it out of any. */
    public Builder setCategoryId(String categoryId) {
      // Null clears the reference rather than wrapping a null id.
      item.menu_category = categoryId == null ? null : CatalogObjectType.CATEGORY.wrapId(categoryId);
      return this;
    }

    public Builder setImageId(String imageId) {
      item.image = CatalogObjectType.ITEM_IMAGE.wrapId(imageId);
      return this;
    }

    public Builder clearImageId() {
      item.image = null;
      return this;
    }

    public Builder addOption(String itemOptionId) {
      // Builds a new mutable list from the current one before adding and then swaps it in, so the
      // list taken from the message is never modified; options append in call order and repeats
      // aren't checked.
      List<ItemOptionForItem> options = new ArrayList<>(item.item_options);
      options.add(new ItemOptionForItem.Builder().item_option_id(itemOptionId).build());
      item.item_options = options;
      return this;
    }

    public Builder addOption(com.squareup.shared.catalog.connectv2.models.CatalogItemOption option) {
      return addOption(option.getId());
    }

    public Builder removeAllOptions() {
      item.item_options = new ArrayList<>();
      return this;
    }

    public Set<String> getAllItemOptionIds() {
      // A LinkedHashSet keeps first-seen order and drops repeated option ids, unlike
      // CatalogItem.getAllItemOptionIds, which returns a list.
      Set<String> ids = new LinkedHashSet<>();
      for (ItemOptionForItem option : item.item_options) ids.add(option.item_option_id);
      return ids;
    }

    public String getMerchantCatalogObjectToken() {
      return item.merchant_catalog_object_reference == null
          ? null : item.merchant_catalog_object_reference.catalog_object_token;
    }

    public Builder setMerchantCatalogObjectReference(MerchantCatalogObjectReference reference) {
      item.merchant_catalog_object_reference = reference;
      return this;
    }

    public byte[] toByteArray() {
      // Builds a full CatalogItem first, so the bytes hold the wrapped object that fromByteArray
      // reads back.
      return build().toByteArray();
    }

    public CatalogItem build() {
      // The wrapper takes its id from the built message, so the object is keyed by whatever id
      // setId last set.
      Item built = item.build();
      return new CatalogItem(wrap(CatalogObjectType.ITEM, built.id, built));
    }
  }

  static ObjectId idOf(String id) {
    // Wraps a raw id as an ObjectId of the ITEM type, the same form a reference to an item takes.
    return CatalogObjectType.ITEM.wrapId(id);
  }
}
