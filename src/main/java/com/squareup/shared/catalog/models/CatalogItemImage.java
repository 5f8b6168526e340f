/*
 * Wraps an ItemImage message, which holds the image's URL, as an ITEM_IMAGE catalog object.
 * builder() copies an existing image into a Builder for edits. The no-argument Builder starts a
 * new image with a generated id, and build() wraps the result under the message's id.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemImage;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.data.models.CatalogModelItemImage;
import com.squareup.shared.catalog.utils.UUID;

/** An image of an item, kept at a URL. */
public final class CatalogItemImage extends CatalogObject<ItemImage>
    implements CatalogModelItemImage {

  CatalogItemImage(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getUrl() {
    return object().url;
  }

  public Builder builder() {
    return new Builder(this);
  }

  /** Builds a new image, or a changed copy of one. */
  public static final class Builder {
    private final ItemImage.Builder image;

    public Builder() {
      image = new ItemImage.Builder().id(UUID.generateId());
    }

    public Builder(CatalogItemImage image) {
      // Copies the message, so url() changes only the builder and leaves this image as it was.
      this.image = image.object().newBuilder();
    }

    public String getId() {
      return image.id;
    }

    public Builder url(String url) {
      image.url = url;
      return this;
    }

    public CatalogItemImage build() {
      ItemImage built = image.build();
      return new CatalogItemImage(wrap(CatalogObjectType.ITEM_IMAGE, built.id, built));
    }
  }
}
