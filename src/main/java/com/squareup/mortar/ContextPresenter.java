package com.squareup.mortar;

import mortar.Presenter;
import mortar.bundler.BundleService;

/**
 * A presenter of any view that {@link HasContext}, not only of an Android view: its bundle service
 * is the one of the view's context.
 */
public abstract class ContextPresenter<V extends HasContext> extends Presenter<V> {
  @Override protected BundleService extractBundleService(V view) {
    return BundleService.getBundleService(view.getContext());
  }
}
