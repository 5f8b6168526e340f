/*
 * Layout of the pairing help screen. The constructor injects the presenter from the component
 * found through the context. onFinishInflate wires the devices, support and video rows to the
 * presenter with debounced listeners. Attaching to the window hands the view to the Mortar
 * presenter, which runs its onLoad, and detaching takes it back.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.cardreader.ui.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.util.Views;

import javax.inject.Inject;

public class PairingHelpView extends LinearLayout {

  @Inject PairingHelpPresenter presenter;

  public PairingHelpView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so the presenter is set before onFinishInflate
    // installs listeners that use it.
    Components.component(context, Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Each row uses a debounced listener so that rapid repeated taps are filtered.
    Views.findById(this, R.id.pairing_help_devices)
        .setOnClickListener(new DebouncedOnClickListener() {
          @Override
          public void doClick(View v) {
            presenter.devicesClicked();
          }
        });

    Views.findById(this, R.id.pairing_help_support)
        .setOnClickListener(new DebouncedOnClickListener() {
          @Override
          public void doClick(View v) {
            presenter.supportClicked();
          }
        });

    Views.findById(this, R.id.pairing_help_video)
        .setOnClickListener(new DebouncedOnClickListener() {
          @Override
          public void doClick(View v) {
            presenter.videoClicked();
          }
        });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with dropView in onDetachedFromWindow, so the presenter never keeps a view that has
    // left the window.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  /**
   * Looks up the action bar inside this layout; the presenter configures it in onLoad.
   */
  MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  public interface Component {
    void inject(PairingHelpView view);
  }
}
