/*
 * Wraps Picasso so callers can load an item image into an ImageView or a Picasso Target at a
 * square pixel size, with server images sized through a Thumbor URL. Factory builds one of two
 * subclasses. LibraryItemPhoto is keyed by item id and consults a per-Factory map of override
 * URIs; CustomItemPhoto has only a URI. Both delegate to a shared Loader, which turns a URI, a
 * storage flag and a size into a Picasso request, or cancels the target's request when the URI is
 * null. Every LibraryItemPhoto a Factory has returned holds the same map, so later overrides apply
 * to it.
 */
package com.squareup.ui.photo;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.api.items.ItemImage;
import com.squareup.checkout.CartItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.pollexor.Thumbor;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.util.Strings;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Thin wrapper around Picasso for loading item images at a given target size.
 * <p>
 * Images from the server are resized through Thumbor. Other images are resized by Picasso and
 * scaled centerInside.
 */
public abstract class ItemPhoto {
  /**
   * The private constructor limits subclasses to the nested classes.
   */
  private ItemPhoto() {}

  public static class Factory {
    /**
     * Holds an item id with a URI string, both set once at construction.
     */
    public static class ImageUriUpdated {
      private final String itemId;
      private final String uri;

      public ImageUriUpdated(String itemId, String uri) {
        this.itemId = itemId;
        this.uri = uri;
      }

      public String getItemId() {
        return itemId;
      }

      public String getUri() {
        return uri;
      }
    }

    private final Loader loader;
    /**
     * Keyed by item id and shared by reference with every LibraryItemPhoto this Factory creates,
     * so changes apply to them after creation.
     */
    private final Map<String, Uri> overrides;

    @Inject
    public Factory(Picasso picasso, Thumbor thumbor) {
      this.loader = new Loader(picasso, thumbor);
      this.overrides = new HashMap<>();
    }

    /**
     * @param orderItem the cart item whose photo is shown.
     */
    public ItemPhoto get(CartItem orderItem) {
      String itemId = orderItem.itemId;
      Uri photoUrl = Strings.isBlank(orderItem.photoUrl) ? null : Uri.parse(orderItem.photoUrl);
      // A blank photo token marks the image as externally stored, which routes it through Thumbor.
      // A non-blank token makes Picasso resize it instead.
      boolean externallyStored = Strings.isBlank(orderItem.photoToken);
      return new LibraryItemPhoto(itemId, photoUrl, externallyStored, overrides, loader);
    }

    /**
     * @param libraryEntry the item library entry
     */
    public ItemPhoto get(LibraryEntry libraryEntry) {
      return get(libraryEntry.getObjectId(), libraryEntry.getImageUrl());
    }

    /**
     * @param itemId used to check if a replacement photo URI exists before using {@code url}.
     * @param url if non-blank, created from {@link Uri#parse(String)},
     * otherwise returns an "empty" item image.
     */
    public ItemPhoto get(String itemId, String url) {
      Uri photoUrl = Strings.isBlank(url) ? null : Uri.parse(url);
      // Library entries are always treated as externally stored.
      return new LibraryItemPhoto(itemId, photoUrl, true, overrides, loader);
    }

    public ItemPhoto get(Itemization itemization) {
      ItemImage photo = itemization.write_only_backing_details.item_image;
      // A missing item image yields an empty string, which becomes a null Uri, so loading into an
      // ImageView just shows the placeholder.
      String imageUrl = photo == null ? "" : photo.url;
      boolean externallyStored = true;
      return get(imageUrl, externallyStored);
    }

    /**
     * @param url will be parsed by {@link Uri#parse(String)} if non-blank.
     */
    public ItemPhoto get(String url, boolean externallyStored) {
      Uri photoUrl = Strings.isBlank(url) ? null : Uri.parse(url);
      return new CustomItemPhoto(photoUrl, externallyStored, loader);
    }

    /** Overrides the image shown for the given item. */
    public void setOverride(String itemId, String url) {
      // Replaces any earlier override for the item. Overrides are loaded without Thumbor.
      overrides.put(itemId, Uri.parse(url));
    }

    /** Removes the override for the given item. */
    public void clearOverride(String itemId) {
      overrides.remove(itemId);
    }
  }

  public abstract void into(int size, ImageView target, Drawable placeholderDrawable);
  public abstract void into(int size, Target targetCallback);

  public String getUrl() {
    // Method overridden in subclasses
    return null;
  }

  public String getItemId() {
    // Method overridden in subclasses
    return null;
  }

  public abstract boolean hasUrl();
  public abstract void cancel(Target target);
  public abstract ItemPhoto withNewUri(Uri uri);

  private static final class Loader {
    private final Picasso picasso;
    private final Thumbor thumbor;

    private Loader(Picasso picasso, Thumbor thumbor) {
      this.picasso = picasso;
      this.thumbor = thumbor;
    }

    /** @param externallyStored if true, the image is resized through Thumbor */
    void load(Uri url, boolean externallyStored, int sizePx, ImageView target,
        Drawable placeholderDrawable) {
      // With no URL, any pending request for the view is cancelled before the placeholder is set,
      // so a late result from an earlier request cannot replace it.
      if (url == null) {
        picasso.cancelRequest(target);
        target.setImageDrawable(placeholderDrawable);
      } else {
        RequestCreator creator = load(url, externallyStored, sizePx, placeholderDrawable);
        creator.into(target);
      }
    }

    /** @param externallyStored if true, the image is resized through Thumbor */
    void load(Uri url, boolean externallyStored, int sizePx, Target target) {
      if (url == null) {
        // A Target has no placeholder to show, so only the pending request is cancelled.
        picasso.cancelRequest(target);
      } else {
        RequestCreator creator = load(url, externallyStored, sizePx, (Drawable) null);
        creator.into(target);
      }
    }

    private RequestCreator load(Uri url, boolean externallyStored, int sizePx,
        Drawable placeholderDrawable) {
      RequestCreator creator;
      if (externallyStored) {
        // Thumbor does the resizing on its side. Size 120 requests a 120x120 image, and Picasso
        // loads the resulting URL as it is.
        String thumborUrl = thumbor.buildImage(url.toString()).resize(sizePx, sizePx).toUrl();
        creator = picasso.load(thumborUrl).placeholder(placeholderDrawable);
      } else {
        // Picasso resizes locally, and centerInside scales the image to fit within the square. For
        // example, a 400x200 source at size 120 becomes 120x60.
        creator = picasso.load(url.toString())
          .resize(sizePx, sizePx)
          .placeholder(placeholderDrawable)
          .centerInside();
      }
      return creator;
    }
  }

  private static final class CustomItemPhoto extends ItemPhoto {
    private final Uri imageUri;
    /**
     * True routes loads through Thumbor.
     */
    private final boolean fromServer;
    private final Loader loader;

    private CustomItemPhoto(Uri imageUri, boolean fromServer, Loader loader) {
      this.imageUri = imageUri;
      this.fromServer = fromServer;
      this.loader = loader;
    }

    @Override public void into(int size, Target targetCallback) {
      loader.load(imageUri, fromServer, size, targetCallback);
    }

    @Override public String getUrl() {
      return imageUri != null ? imageUri.toString() : null;
    }

    @Override public boolean hasUrl() {
      // A Uri whose string is blank counts as no URL.
      return imageUri != null && !Strings.isBlank(imageUri.toString());
    }

    @Override public ItemPhoto withNewUri(Uri uri) {
      // Keeps the storage flag and loader; only the URI changes.
      return new CustomItemPhoto(uri, fromServer, loader);
    }

    @Override public void cancel(Target target) {
      loader.picasso.cancelRequest(target);
    }

    @Override public void into(int size, ImageView target, Drawable placeholderDrawable) {
      loader.load(imageUri, fromServer, size, target, placeholderDrawable);
    }
  }

  private static final class LibraryItemPhoto extends ItemPhoto {
    private final String itemId;
    private final Uri uri;
    private final boolean fromServer;
    private final Map<String, Uri> overrides;
    private final Loader loader;

    private LibraryItemPhoto(
        String itemId,
        Uri uri,
        boolean fromServer,
        Map<String, Uri> overrides,
        Loader loader) {
      this.itemId = itemId;
      this.uri = uri;
      this.fromServer = fromServer;
      this.overrides = overrides;
      this.loader = loader;
    }

    @Override public String getItemId() {
      return itemId;
    }

    @Override public void into(int size, Target targetCallback) {
      // An override for this item takes precedence over uri and is always loaded without Thumbor.
      if (overrides.containsKey(itemId)) {
        loader.load(overrides.get(itemId), false, size, targetCallback);
      } else {
        loader.load(uri, fromServer, size, targetCallback);
      }
    }

    @Override public String getUrl() {
      Uri override = overrides.get(itemId);
      if (override != null) {
        return override.toString();
      }
      return uri != null ? uri.toString() : null;
    }

    @Override public boolean hasUrl() {
      // An override counts as a URL even when uri is null.
      return overrides.containsKey(itemId) || uri != null && !Strings.isBlank(uri.toString());
    }

    @Override public ItemPhoto withNewUri(Uri uri) {
      // Keeps the item id, so an override set for it still wins over the new URI.
      return new LibraryItemPhoto(itemId, uri, fromServer, overrides, loader);
    }

    @Override public void cancel(Target target) {
      loader.picasso.cancelRequest(target);
    }

    @Override public void into(int size, ImageView target, Drawable placeholderDrawable) {
      if (overrides.containsKey(itemId)) {
        // Builds the request directly instead of going through the null-URI branch of Loader.load.
        loader.load(overrides.get(itemId), false, size, placeholderDrawable).into(target);
      } else {
        loader.load(uri, fromServer, size, target, placeholderDrawable);
      }
    }
  }
}
