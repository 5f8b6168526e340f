/*
 * A card screen that tells the user a SKU was not found, carrying that SKU through parcels. Its
 * Presenter reads the screen back from the Mortar scope on entry. On load it puts the SKU into the
 * view's title and wires the up button and the OK button to leave. The view gets its presenter
 * through the nested subcomponent.
 */
package com.squareup.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.debounce.Debouncers;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.orderentry.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(BarcodeNotFoundScreen.Component.class)
public final class BarcodeNotFoundScreen extends InSellerScope implements LayoutScreen {
  private final String sku;

  public BarcodeNotFoundScreen(String sku) {
    this.sku = sku;
  }

  /**
   * Writes only the SKU, and CREATOR must read the same single string back in the same order.
   */
  @Override public void doWriteToParcel(Parcel dest, int flags) {
    dest.writeString(sku);
  }

  public static final Parcelable.Creator<BarcodeNotFoundScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inputParcel -> {
        String sku = inputParcel.readString();
        return new BarcodeNotFoundScreen(sku);
      });

  @Override public int screenLayout() {
    return R.layout.barcode_not_found;
  }

  static class Presenter extends ViewPresenter<BarcodeNotFoundView> {
    private final Flow flow;
    private BarcodeNotFoundScreen screen;
    private final Res res;

    @Inject
    Presenter(Flow flow, Res res) {
      this.flow = flow;
      this.res = res;
    }

    /**
     * Captured on scope entry because onLoad reads screen.sku and would fail if this had not run.
     */
    @Override protected void onEnterScope(MortarScope scope) {
      screen = (BarcodeNotFoundScreen) RegisterTreeKey.get(scope);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
      MarinActionBar actionBar = getView().getActionBar();
      // Up leaves through Flows.goBackPast for this screen class, while the OK button only calls
      // flow.goBack.
      actionBar.showUpButton(() -> Flows.goBackPast(flow, BarcodeNotFoundScreen.class));
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
          res.getString(R.string.sku_not_found_actionbar));

      // Fills the phrase's "sku" placeholder with this screen's SKU.
      getView().setTitleText(res.phrase(R.string.sku_not_found_title)
          .put("sku", screen.sku)
          .format());
      // Wrapped in a debouncer so that quick repeated taps do not each go back.
      getView().setOnClickListenerOnOkButton(Debouncers.debounce(view -> flow.goBack()));
    }
  }

  @Subcomponent
  public interface Component {
    void inject(BarcodeNotFoundView view);
  }
}
