package com.squareup.ui;

import android.app.Activity;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.HasSoftInputModeForPhone;
import com.squareup.util.Device;
import com.squareup.util.Views;
import com.squareup.workflow.pos.SoftInputMode;

import dagger.Binds;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;

/**
 * Manages soft input mode for an activity.
 *
 * Can be set on a per-key basis identifying that a particular key prefers to be displayed with
 * resize or pan mode on phones.
 *
 * Will look for {@link HasSoftInputModeForPhone} on the top screen key when
 * determining screen input on phones. Otherwise, uses the provided default mode.
 */
@SoftInputPresenter.SharedScope
public class RealSoftInputPresenter extends Presenter<Activity> implements SoftInputPresenter {
  private final boolean showTabletUi;

  @Inject RealSoftInputPresenter(Device device) {
    // Read once at construction; later device changes are not observed.
    this.showTabletUi = device.isTablet();
  }

  @Override protected BundleService extractBundleService(Activity view) {
    return BundleService.getBundleService(view);
  }

  /**
   * Hide the keyboard.
   *
   * <p>If the top key does not implement {@link HasSoftInputModeForPhone} then the given default
   * mode is used. Otherwise, the mode provided on {@link HasSoftInputModeForPhone} is used.
   *
   * <p>For tablets, {@link SoftInputMode#PAN} is always used.
   */
  @Override public void prepKeyboardForScreen(ContainerTreeKey screen,
      SoftInputMode defaultSoftInputMode) {
    // Without an attached activity there is no window to hide the keyboard in or configure.
    if (!hasView()) return;

    // Hidden before the mode changes, so the old keyboard does not stay up under the new mode.
    Views.hideSoftKeyboard(getView().getWindow().getDecorView());

    SoftInputMode mode = defaultSoftInputMode;

    // For tablet, PAN is always used.
    if (showTabletUi) {
      // The tablet check comes first, so a screen's own phone preference never applies on tablets.
      mode = SoftInputMode.PAN;
    } else if (screen instanceof HasSoftInputModeForPhone){
      mode = ((HasSoftInputModeForPhone) screen).getSoftInputMode();
    }

    setSoftInputMode(mode);
  }

  @Override public void setSoftInputMode(SoftInputMode softInputMode) {
    if (getView() == null) {
      // No activity attached, so there is no window to configure.
      return;
    }
    getView().getWindow().setSoftInputMode(softInputMode.getFlags());
  }

  @dagger.Module
  public abstract static class Module {
    /**
     * Lets callers inject SoftInputPresenter and receive this implementation.
     */
    @Binds abstract SoftInputPresenter bindSoftInputPresenter(RealSoftInputPresenter real);
  }
}
