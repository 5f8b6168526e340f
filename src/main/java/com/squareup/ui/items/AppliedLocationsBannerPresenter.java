/*
 * A presenter that fetches how many locations an existing catalog item is applied to and turns the
 * result into banner text or an error on AppliedLocationsBanner. It subscribes in onLoad only for
 * existing objects when the merchant has more than one active location and shouldDisable is false.
 * It disposes the subscription in onSave. Results that arrive while no view is attached are
 * dropped.
 */
package com.squareup.ui.items;

import android.os.Bundle;

import com.squareup.catalog.online.CatalogAppliedLocationCount;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.util.Res;

import io.reactivex.disposables.Disposable;

import mortar.ViewPresenter;

public class AppliedLocationsBannerPresenter extends ViewPresenter<AppliedLocationsBanner> {
  public static final boolean USE_GREY_BACKGROUND = true;

  private final Res res;
  private final CatalogAppliedLocationCountFetcher appliedLocationCountFetcher;
  private final boolean useGreyBackground;
  /**
   * When true, isMultiUnitMerchant returns false, so onLoad never starts the fetch.
   */
  private final boolean shouldDisable;
  private final ItemEditingStringIds strings;
  private final EditCatalogObjectInfoProvider editObjectInfoProvider;

  /**
   * Non-null only between a subscribing onLoad and the next onSave.
   */
  private Disposable appliedLocationCountDisposable;

  public AppliedLocationsBannerPresenter(CatalogAppliedLocationCountFetcher appliedLocationCount,
      Res res,
      ItemEditingStringIds strings,
      EditCatalogObjectInfoProvider editObjectInfoProvider,
      boolean useGreyBackground,
      boolean shouldDisable) {
    this.appliedLocationCountFetcher = appliedLocationCount;
    this.res = res;
    this.strings = strings;
    this.editObjectInfoProvider = editObjectInfoProvider;
    this.useGreyBackground = useGreyBackground;
    this.shouldDisable = shouldDisable;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // New objects and single-location merchants skip the fetch, so the banner keeps the state its
    // layout starts in.
    if (!editObjectInfoProvider.isNewObject() && isMultiUnitMerchant()) {
      appliedLocationCountDisposable =
          appliedLocationCountFetcher.getAppliedLocationCount()
              .subscribe(appliedLocationCount -> {
                // Emissions with no attached view are ignored, not queued for a later view.
                if (hasView()) {
                  if (appliedLocationCount instanceof CatalogAppliedLocationCount.Error) {
                    getView().showItemChangesUnavailableBanner(
                        res.getString(strings.bannerErrorResId));
                  } else if (appliedLocationCount instanceof CatalogAppliedLocationCount.Data) {
                    CatalogAppliedLocationCount.Data data =
                        (CatalogAppliedLocationCount.Data) appliedLocationCount;
                    // When the item is inactive at the current location, the inactive text is
                    // shown whatever the count is.
                    if (data.getActiveAtCurrentLocation()) {
                      String bannerText = createBannerText(data.getAppliedLocationCount());
                      getView().updateBannerText(bannerText);
                    } else {
                      getView().updateBannerText(res.getString(strings.bannerInactiveResId));
                    }
                  } else {
                    // Only Error and Data are handled, and any other subtype throws inside the
                    // subscriber.
                    throw new IllegalArgumentException("Unknown appliedLocationCount "
                        + appliedLocationCount);
                  }
                }
              });
    }
  }

  @Override protected void onSave(Bundle outState) {
    // onLoad subscribes again each time it runs, so the old subscription is disposed here.
    if (appliedLocationCountDisposable != null) {
      appliedLocationCountDisposable.dispose();
      appliedLocationCountDisposable = null;
    }
    super.onSave(outState);
  }

  boolean useGreyBackground() {
    return useGreyBackground;
  }

  private boolean isMultiUnitMerchant() {
    if (shouldDisable) {
      return false;
    }

    // A single active location has nothing to share with, so the banner logic is off.
    return (appliedLocationCountFetcher.getActiveLocationCount() > 1);
  }

  /**
   * The count includes the current location, so other locations equal count minus 1. For example,
   * 0 or 1 gives "not shared", 2 gives "one other", and 5 gives the shared phrase with
   * num_locations set to 4.
   */
  private String createBannerText(int appliedUnitCount) {
    if (appliedUnitCount <= 1) {
      return res.getString(strings.bannerNotSharedResId);
    } else if (appliedUnitCount == 2) {
      return res.getString(strings.bannerOneOtherResId);
    } else {
      return res.phrase(strings.bannerSharedResId)
          .put("num_locations", appliedUnitCount - 1)
          .format()
          .toString();
    }
  }
}
