/*
 * Supplies ItemPhoto.Factory instances for Dagger from Picasso and Thumbor providers. get reads
 * both providers on each call and passes them to newInstance, which constructs a new Factory, so
 * each call yields a separate overrides map.
 */
package com.squareup.ui.photo;

import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemPhoto_Factory_Factory implements Factory<ItemPhoto.Factory> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Thumbor> thumborProvider;

  public ItemPhoto_Factory_Factory(
      Provider<Picasso> picassoProvider, Provider<Thumbor> thumborProvider) {
    this.picassoProvider = picassoProvider;
    this.thumborProvider = thumborProvider;
  }

  @Override
  public ItemPhoto.Factory get() {
    // Overrides set on one returned Factory are not visible through another.
    return newInstance(picassoProvider.get(), thumborProvider.get());
  }

  public static ItemPhoto_Factory_Factory create(
      Provider<Picasso> picassoProvider, Provider<Thumbor> thumborProvider) {
    return new ItemPhoto_Factory_Factory(picassoProvider, thumborProvider);
  }

  /** Creates an {@link ItemPhoto.Factory} from the given dependencies. */
  public static ItemPhoto.Factory newInstance(Picasso picasso, Thumbor thumbor) {
    return new ItemPhoto.Factory(picasso, thumbor);
  }
}
