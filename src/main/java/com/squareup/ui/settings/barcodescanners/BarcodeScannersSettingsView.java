/*
 * A LinearLayout that shows the barcode scanner list and sends back presses to the injected
 * presenter. The constructor injects the presenter from the screen's component, found through the
 * Context. onFinishInflate attaches the adapter and hands the view to the presenter, which then
 * pushes lists through updateView. Detaching from the window drops the view, so the presenter
 * stops updating it.
 */
package com.squareup.ui.settings.barcodescanners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.squareup.barcodescanners.BarcodeScanner;
import com.squareup.dagger.Components;
import com.squareup.noho.NohoActionBar;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.List;

import javax.inject.Inject;

public class BarcodeScannersSettingsView extends LinearLayout
    implements HandlesBack, HasNohoActionBar {

  @Inject BarcodeScannersSettingsScreen.Presenter presenter;
  private BarcodeScannersSettingsAdapter adapter;

  public BarcodeScannersSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    BarcodeScannersSettingsScreen.Component component = Components.component(context,
        BarcodeScannersSettingsScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    adapter = new BarcodeScannersSettingsAdapter();
    ListView listView =
        Views.findById(this, com.squareup.settingsapplet.R.id.barcode_scanners_list);
    listView.setAdapter(adapter);
    // This must come after the adapter is set, because taking the view can lead to onLoad and
    // refreshView, which call updateView on this adapter.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    // Returning true marks the back press as handled here.
    return true;
  }

  void updateView(List<BarcodeScanner> scanners) {
    adapter.setBarcodeScannersList(scanners);
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
