/*
 * A banner view that shows a loading spinner, then either a message about how many locations share
 * the item or a two-part "changes unavailable" error. The injected presenter drives it: the view
 * binds its children and styles them when attached, then registers with the presenter, and
 * unregisters when detached. The presenter calls updateBannerText or
 * showItemChangesUnavailableBanner. Each of these hides the spinner and then reveals the matching
 * text views.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marin.R;
import com.squareup.ui.DelayedLoadingProgressBar;
import com.squareup.util.Device;
import com.squareup.util.Views;

import javax.inject.Inject;

public class AppliedLocationsBanner extends LinearLayout {
  @Inject AppliedLocationsBannerPresenter presenter;
  @Inject Device device;

  private TextView sharedItemBanner;
  private TextView changesUnavailableHeader;
  private TextView changesUnavailableSubtext;
  private DelayedLoadingProgressBar spinner;

  public AppliedLocationsBanner(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection runs in the constructor, so presenter and device are set before onAttachedToWindow
    // reads them. The context must be able to supply a Component.
    Components.component(context, Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Views are bound before any styling and before takeView, because both touch the child views.
    bindViews();

    // The grey backgrounds apply only when the presenter was built with useGreyBackground true and
    // the device is a tablet. Otherwise the layout's own backgrounds stay.
    if (presenter.useGreyBackground() && device.isTablet()) {
      spinner.setBackgroundResource(R.drawable.marin_ultra_light_gray_border_bottom_light_gray_1dp);
      sharedItemBanner.setBackgroundResource(
          R.drawable.marin_ultra_light_gray_border_bottom_light_gray_1dp);
      changesUnavailableHeader.setBackgroundResource(R.drawable.marin_ultra_light_gray);
      changesUnavailableSubtext.setBackgroundResource(
          R.drawable.marin_ultra_light_gray_border_bottom_light_gray_1dp);
    }

    // Registering last means any presenter callback finds the children already bound and styled.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void updateBannerText(String bannerText) {
    sharedItemBanner.setText(bannerText);
    // While the spinner is still visible, the banner appears only after the spinner finishes
    // hiding, through its callback. Otherwise the error views are hidden and the banner is shown
    // at once.
    if (spinner.getVisibility() == VISIBLE) {
      spinner.setCallback(() -> {
        spinner.setVisibility(GONE);
        sharedItemBanner.setVisibility(VISIBLE);
      });
      spinner.hide();
    } else {
      changesUnavailableHeader.setVisibility(GONE);
      changesUnavailableSubtext.setVisibility(GONE);
      sharedItemBanner.setVisibility(VISIBLE);
    }
  }

  boolean showingChangesUnavailableBanner() {
    // isShown is true only if the header and all its ancestors are visible, not just the header
    // itself.
    return changesUnavailableHeader.isShown();
  }

  void showItemChangesUnavailableBanner(String errorText) {
    changesUnavailableHeader.setText(errorText);
    // Swap the spinner for the error banner once it has finished hiding.
    spinner.setCallback(() -> {
      spinner.setVisibility(GONE);
      changesUnavailableHeader.setVisibility(VISIBLE);
      changesUnavailableSubtext.setVisibility(VISIBLE);
    });
    spinner.hide();
  }

  private void bindViews() {
    sharedItemBanner =
        Views.findById(this, com.squareup.editbasecatalogobject.R.id.shared_item_message);
    spinner = Views.findById(this, com.squareup.editbasecatalogobject.R.id.spinner_progress_bar);
    changesUnavailableSubtext =
        Views.findById(this, com.squareup.editbasecatalogobject.R.id.changes_unavailable_subtext);
    changesUnavailableHeader =
        Views.findById(this, com.squareup.editbasecatalogobject.R.id.changes_unavailable_header);
  }

  /**
   * The hosting context must provide this component so the constructor can inject the view.
   */
  public interface Component {
    void inject(AppliedLocationsBanner view);
  }
}
