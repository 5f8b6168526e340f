package com.squareup.mortar;

import android.os.Bundle;
import android.os.Parcelable;
import mortar.Presenter;
import mortar.bundler.BundleService;

/**
 * Keeps what a {@link Popup} shows, so that it survives the popup's view: a new view is shown
 * the same info, without a flourish, and so is one restored from a saved bundle (when the info
 * is {@link Parcelable}). {@link #onPopupResult} hears the result when the user closes the popup.
 */
public abstract class PopupPresenter<D, R> extends Presenter<Popup<D, R>> {
  private final String bundleKey;
  private D showing;

  protected PopupPresenter() {
    this(null);
  }

  protected PopupPresenter(String bundleKey) {
    this.bundleKey = bundleKey;
  }

  /** What is shown now, or null. */
  public D showing() {
    return showing;
  }

  /** Shows {@code info}, replacing what was shown. */
  public void show(D info) {
    showing = info;
    Popup<D, R> view = getView();
    if (view != null) view.show(info, true, this);
  }

  /** Closes the popup without a result. */
  public void dismiss() {
    if (showing == null) return;
    showing = null;
    Popup<D, R> view = getView();
    if (view != null && view.isShowing()) view.dismiss();
  }

  /** Called by the popup when the user closes it: forgets what was shown, then reports. */
  public final void onDismissed(R result) {
    showing = null;
    onPopupResult(result);
  }

  protected abstract void onPopupResult(R result);

  @Override public void takeView(Popup<D, R> view) {
    super.takeView(view);
    if (showing != null && !view.isShowing()) view.show(showing, false, this);
  }

  /** The popup closes with its view, quietly; what it showed is kept for the next view. */
  @Override public void dropView(Popup<D, R> view) {
    if (view == getView() && view.isShowing()) view.dismiss();
    super.dropView(view);
  }

  @Override protected BundleService extractBundleService(Popup<D, R> view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected String getMortarBundleKey() {
    return bundleKey != null ? bundleKey : super.getMortarBundleKey();
  }

  @SuppressWarnings("unchecked")
  @Override protected void onLoad(Bundle savedInstanceState) {
    if (showing == null && savedInstanceState != null) {
      showing = (D) savedInstanceState.getParcelable(getMortarBundleKey());
    }
    Popup<D, R> view = getView();
    if (showing != null && view != null && !view.isShowing()) view.show(showing, false, this);
  }

  @Override protected void onSave(Bundle outState) {
    if (showing instanceof Parcelable) {
      outState.putParcelable(getMortarBundleKey(), (Parcelable) showing);
    }
  }
}
