/*
 * Popup presenter for popups whose result type is Void, for callers that only show and dismiss a
 * popup and need nothing back.
 */
package com.squareup.flowlegacy;

import android.os.Parcelable;

import com.squareup.mortar.Popup;
import com.squareup.mortar.PopupPresenter;

import mortar.bundler.BundleService;

/**
 * A PopupPresenter which ignores its {@link #onPopupResult result}
 */
@Deprecated
public class NoResultPopupPresenter<D extends Parcelable> extends PopupPresenter<D, Void> {

  public NoResultPopupPresenter(String bundleKey) {
    super(bundleKey);
  }

  public NoResultPopupPresenter() {
    super();
  }

  @Override public BundleService extractBundleService(Popup<D, Void> popup) {
    return super.extractBundleService(popup);
  }

  /**
   * Left empty, so results that reach the presenter trigger no action.
   */
  @Override protected void onPopupResult(Void result) {
    // ignore any result
  }
}
