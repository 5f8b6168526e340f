/*
 * Android view for the learn-more reader screen, driven by LearnMoreReaderScreen.Presenter. The
 * constructor injects the presenter through the screen's component. onFinishInflate binds the
 * child views, attaches debounced click listeners that forward each tap to the presenter, and only
 * then registers itself with takeView. onDetachedFromWindow unregisters it. While attached, the
 * presenter calls back into show and the setXVisible methods to choose which sections and buttons
 * appear, and into showBluetoothRequiredDialog.
 */
package com.squareup.ui.settings.paymentdevices;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.bills.CardData;
import com.squareup.settingsapplet.R;
import com.squareup.ui.HasActionBar;
import com.squareup.util.Views;

import javax.inject.Inject;

public class LearnMoreReaderView extends LinearLayout implements HasActionBar {
  @Inject LearnMoreReaderScreen.Presenter presenter;

  private View contactless;
  private View magstripe;
  private View videoTutorialLinkR12;
  private View connectReader;
  private View checkCompatibility;

  @SuppressWarnings("unused")
  public LearnMoreReaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor so that presenter is set before onFinishInflate uses
    // it.
    Components.component(context, LearnMoreReaderScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Must run before the listeners below are attached; until then the view fields are null.
    bindViews();

    connectReader.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onConnectReaderClicked();
      }
    });

    checkCompatibility.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onCheckCompatibilityClicked();
      }
    });

    videoTutorialLinkR12.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onTutorialVideoLinkClicked();
      }
    });

    // The two order buttons are not kept in fields and both lead to the same presenter call,
    // whichever reader section is showing.
    Views.findById(this, R.id.order_contactless_reader_button).setOnClickListener(
        new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            onOrderReaderClicked();
          }
        });

    Views.findById(this, R.id.order_magstripe_reader_button).setOnClickListener(
        new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            onOrderReaderClicked();
          }
        });

    // Called last so the presenter only sees a view whose children are bound and wired.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before super so the presenter stops calling back into a view that is leaving the
    // window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  private void onOrderReaderClicked() {
    presenter.onOrderReaderClicked();
  }

  /**
   * Shows the contactless section only for R12 and the magstripe section only for UNKNOWN. For
   * example, R12 makes contactless visible and magstripe gone, while any other reader type hides
   * both.
   */
  public void show(CardData.ReaderType readerType) {
    Views.setVisibleOrGone(contactless, readerType == CardData.ReaderType.R12);
    Views.setVisibleOrGone(magstripe, readerType == CardData.ReaderType.UNKNOWN);
  }

  public void setVideoTutorialLinkVisible(boolean isVisible) {
    Views.setVisibleOrGone(videoTutorialLinkR12, isVisible);
  }

  public void setConnectReaderVisible(boolean isVisible) {
    Views.setVisibleOrGone(connectReader, isVisible);
  }

  public void setCheckCompatibilityVisible(boolean isVisible) {
    Views.setVisibleOrGone(checkCompatibility, isVisible);
  }

  /**
   * Choosing to enable Bluetooth hands control to presenter.enableBleAndGo; cancelling does
   * nothing, so the screen stays as it was.
   */
  public void showBluetoothRequiredDialog() {
    EnableBluetoothDialog.show(getContext(), new EnableBluetoothDialog.EnableBluetoothDialogListener() {
      @Override public void enableBle() {
        presenter.enableBleAndGo();
      }
      @Override public void cancel() {}
    });
  }

  private void bindViews() {
    contactless = Views.findById(this, R.id.contactless_learn_more_view);
    magstripe = Views.findById(this, R.id.magstripe_learn_more_view);
    videoTutorialLinkR12 = Views.findById(this, R.id.tutorial_video_link_r12);
    connectReader = Views.findById(this, R.id.connect_reader_wirelessly);
    checkCompatibility = Views.findById(this, R.id.check_compatibility_reader_button);
  }

  /**
   * Looks up the action bar within this view's hierarchy on each call instead of caching it.
   */
  @Override public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }
}
