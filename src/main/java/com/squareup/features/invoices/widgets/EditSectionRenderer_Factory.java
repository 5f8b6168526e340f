package com.squareup.features.invoices.widgets;

import android.content.res.Resources;

import com.squareup.features.invoices.widgets.cart.InvoiceV2CartEntryViewsFactory;
import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestsViewFactory;
import com.squareup.ui.photo.ItemPhoto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSectionRenderer_Factory implements Factory<EditSectionRenderer> {
  private final Provider<DetailSectionRenderer> detailSectionRendererProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InvoiceV2CartEntryViewsFactory> cartEntryViewsFactoryProvider;

  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  private final Provider<EditPaymentRequestsViewFactory> editPaymentRequestsViewFactoryProvider;

  /**
   * The constructor only stores the providers, and none of them is queried until get runs.
   */
  public EditSectionRenderer_Factory(Provider<DetailSectionRenderer> detailSectionRendererProvider,
      Provider<Resources> resourcesProvider,
      Provider<InvoiceV2CartEntryViewsFactory> cartEntryViewsFactoryProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<EditPaymentRequestsViewFactory> editPaymentRequestsViewFactoryProvider) {
    this.detailSectionRendererProvider = detailSectionRendererProvider;
    this.resourcesProvider = resourcesProvider;
    this.cartEntryViewsFactoryProvider = cartEntryViewsFactoryProvider;
    this.itemPhotosProvider = itemPhotosProvider;
    this.editPaymentRequestsViewFactoryProvider = editPaymentRequestsViewFactoryProvider;
  }

  @Override
  public EditSectionRenderer get() {
    // The five providers are resolved left to right on each call and none is cached, so every call
    // returns a new renderer. If any provider throws, no renderer is built.
    return newInstance(detailSectionRendererProvider.get(), resourcesProvider.get(), cartEntryViewsFactoryProvider.get(), itemPhotosProvider.get(), editPaymentRequestsViewFactoryProvider.get());
  }

  public static EditSectionRenderer_Factory create(
      Provider<DetailSectionRenderer> detailSectionRendererProvider,
      Provider<Resources> resourcesProvider,
      Provider<InvoiceV2CartEntryViewsFactory> cartEntryViewsFactoryProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<EditPaymentRequestsViewFactory> editPaymentRequestsViewFactoryProvider) {
    return new EditSectionRenderer_Factory(detailSectionRendererProvider, resourcesProvider, cartEntryViewsFactoryProvider, itemPhotosProvider, editPaymentRequestsViewFactoryProvider);
  }

  /**
   * Taking every dependency as a plain argument lets callers construct the renderer without going
   * through providers.
   */
  public static EditSectionRenderer newInstance(DetailSectionRenderer detailSectionRenderer,
      Resources resources, InvoiceV2CartEntryViewsFactory cartEntryViewsFactory,
      ItemPhoto.Factory itemPhotos, EditPaymentRequestsViewFactory editPaymentRequestsViewFactory) {
    return new EditSectionRenderer(detailSectionRenderer, resources, cartEntryViewsFactory, itemPhotos, editPaymentRequestsViewFactory);
  }
}
