/*
 * Shows a short HUD toast when a barcode scanner connects or disconnects, but only while the
 * BARCODE_SCANNERS feature is enabled. One listener is built at construction. It is registered
 * with the tracker when the Mortar scope is entered, and that same instance is removed on exit, so
 * toasts stop once the scope ends.
 */
package com.squareup.hardware.barcodescanners;

import com.squareup.barcodescanners.BarcodeScanner;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hardware.R;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class BarcodeScannerHudToaster implements Scoped {
  private final BarcodeScannerTracker barcodeScannerTracker;
  private final HudToaster hudToaster;
  private final Res res;
  private final Features features;

  private BarcodeScannerTracker.ConnectionListener connectionListener;

  @Inject public BarcodeScannerHudToaster(
      BarcodeScannerTracker barcodeScannerTracker,
      HudToaster hudToaster,
      Res res,
      Features features) {
    this.barcodeScannerTracker = barcodeScannerTracker;
    this.hudToaster = hudToaster;
    this.res = res;
    this.features = features;

    // Kept in a field so onExitScope removes the exact object that onEnterScope added. The scanner
    // argument is ignored, so every scanner produces the same text.
    connectionListener = new BarcodeScannerTracker.ConnectionListener() {
      @Override public void barcodeScannerConnected(BarcodeScanner barcodeScanner) {
        showBarcodeScannerConnected();
      }

      @Override public void barcodeScannerDisconnected(BarcodeScanner device) {
        showBarcodeScannerDisconnected();
      }
    };
  }

  private void showBarcodeScannerConnected() {
    // The flag is read on each event rather than once at registration. Toggling it therefore takes
    // effect on the next connect or disconnect without re-entering the scope.
    if (features.isEnabled(Features.Feature.BARCODE_SCANNERS)) {
      String text = res.getString(R.string.barcode_scanner_connected);
      hudToaster.toastShortHud(GlyphTypeface.Glyph.HUD_BARCODE_SCANNER_CONNECTED, text, null);
    }
  }

  private void showBarcodeScannerDisconnected() {
    if (features.isEnabled(Features.Feature.BARCODE_SCANNERS)) {
      String text = res.getString(R.string.barcode_scanner_disconnected);
      hudToaster.toastShortHud(GlyphTypeface.Glyph.HUD_BARCODE_SCANNER_DISCONNECTED, text, null);
    }
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    barcodeScannerTracker.addConnectionListener(connectionListener);
  }

  @Override
  public void onExitScope() {
    barcodeScannerTracker.removeConnectionListener(connectionListener);
  }
}
