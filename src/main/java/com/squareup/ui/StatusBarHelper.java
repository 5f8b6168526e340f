/*
 * An activity-scoped presenter that works out the status bar height once, the first time it loads
 * with a view, and then caches it. It also sets the window's status bar color while a view is
 * attached. The height comes from the platform's status_bar_height dimension, capped at
 * marin_min_height. It is never less than one subtext height plus two tiny gaps.
 */
package com.squareup.ui;

import com.squareup.dagger.SingleIn;
import com.squareup.dagger.ActivityScope;
import android.content.res.Resources;
import android.os.Bundle;

import com.squareup.container.ContainerActivity;
import com.squareup.marin.R;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;

/**
 * Tracks the height of the status bar and sets its color.
 */
@SingleIn(ActivityScope.class)
public class StatusBarHelper extends Presenter<ContainerActivity> {

  /**
   * A value of -1 means the height has not been computed yet.
   */
  private int statusBarHeight = -1;

  @Inject StatusBarHelper() {
  }

  @Override
  protected BundleService extractBundleService(ContainerActivity activity) {
    return activity.getBundleService();
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    // The height is computed only on the first load. Later reloads with a new view keep the cached
    // value.
    if (statusBarHeight == -1) {
      statusBarHeight = computeStatusBarHeight();
    }
  }

  private int computeStatusBarHeight() {
    Resources res = getView().getResources();
    int default_minimum_height =
        res.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_text_subtext) +
            res.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_tiny) * 2;
    int detected;

    int status_bar_height_dimension_id =
        res.getIdentifier("status_bar_height", "dimen", "android");
    if (status_bar_height_dimension_id > 0) {
      int maximum_height = res.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_height);
      detected = Math.min(maximum_height, res.getDimensionPixelSize(status_bar_height_dimension_id));
    } else {
      detected = -1;
    }

    // For example, if the system dimension is 72px, marin_min_height is 48 and the minimum is 14 +
    // 2×4 = 22, the result is min(48, 72) = 48, and max(48, 22) = 48. If the system id is missing,
    // detected is -1 and the result is 22.
    return Math.max(detected, default_minimum_height);
  }

  public void setStatusBarColor(int colorId) {
    // With no attached view there is no window to color, so the call does nothing.
    if (!hasView()) {
      return;
    }

    int color = getView().getResources().getColor(colorId);
    getView().getWindow().setStatusBarColor(color);
  }

  public int getStatusBarHeight() {
    return statusBarHeight;
  }
}
