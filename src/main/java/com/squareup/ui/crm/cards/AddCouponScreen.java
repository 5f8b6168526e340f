/*
 * Defines a card screen for entering a coupon amount. Across restoration it writes its parent key
 * to a parcel, and CREATOR reads that key back. The Presenter sets up the view's action bar and
 * back handling. Cancelling with the X button or back stores NO_DISCOUNT in the shared
 * AddCouponState and passes it to the Runner, while Done stores and passes a Discount built from
 * the typed amount. Done starts disabled and is enabled only while the field is non-blank and the
 * parsed amount is non-zero.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.Discount;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@CardScreen @WithComponent(AddCouponScreen.Component.class)
public class AddCouponScreen extends RegisterTreeKey implements LayoutScreen, HasSpot {

  /**
   * Must mirror doWriteToParcel, which writes the parent key after the superclass data; changing
   * one side without the other breaks restoration.
   */
  public static final Parcelable.Creator<AddCouponScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(parcel -> {
    RegisterTreeKey parentKey = parcel.readParcelable(RegisterTreeKey.class.getClassLoader());
    return new AddCouponScreen(parentKey);
  });

  private final RegisterTreeKey parentKey;

  public AddCouponScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override
  public int screenLayout() {
    return R.layout.crm_add_coupon_view;
  }

  @Override
  public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  @Override
  public void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
  }

  @Subcomponent
  public interface Component {
    void inject(AddCouponView view);
  }

  static class Presenter extends ViewPresenter<AddCouponView> {
    private final Runner runner;
    private final Res res;
    private final AddCouponState addCouponState;
    private final ThreadEnforcer threadEnforcer;

    @Inject Presenter(Runner runner, Res res, AddCouponState addCouponState,
        @Main ThreadEnforcer mainThreadEnforcer) {
      this.runner = runner;
      this.res = res;
      this.addCouponState = addCouponState;
      this.threadEnforcer = mainThreadEnforcer;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      AddCouponView view = getView();

      // Done is disabled at first; the blankness subscription below turns it on once a usable
      // amount is typed.
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_add_coupon))
          .showUpButton(() -> {
            // NO_DISCOUNT is recorded in the shared state before the runner is told, so readers of
            // AddCouponState see that no coupon was chosen.
            addCouponState.setDiscount(AddCouponState.NO_DISCOUNT);
            runner.closeAddCouponScreen(AddCouponState.NO_DISCOUNT);
          })
          .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.done))
          .setPrimaryButtonEnabled(false)
          .showPrimaryButton(() -> {
            // Both the shared state and the runner receive a discount built from the field's
            // current value.
            addCouponState.setDiscount(discountOrEmpty(view));
            runner.closeAddCouponScreen(discountOrEmpty(view));
          }).build());

      // Hardware back does the same as the X button: no discount, then close.
      HandlesBack.Helper.setBackHandler(view, () -> {
        addCouponState.setDiscount(AddCouponState.NO_DISCOUNT);
        runner.closeAddCouponScreen(AddCouponState.NO_DISCOUNT);
      });

      // Recomputed on each blankness change: a non-blank field whose parsed amount is 0 keeps Done
      // disabled, and distinctUntilChanged skips repeated identical states. The subscription is
      // disposed when the view detaches.
      Rx2Views.disposeOnDetach(view, () ->
          view.couponIsBlank()
              .map(isBlank -> !isBlank && view.getCouponValue().amount != 0)
              .distinctUntilChanged()
              .subscribe(enabled -> {
                // Asserts the main thread before touching the action bar.
                threadEnforcer.confine();
                view.setPrimaryButtonEnabled(enabled);
              }));

      // Only on first load; after a restore the keyboard is not forced open again.
      if (savedInstanceState == null) {
        view.focusAndShowKeyboard();
      }
    }

    /**
     * When the money helper returns no value, this yields NO_DISCOUNT; otherwise the amount is
     * converted with Dineros.toDineroOrNull and wrapped in a Discount.
     */
    private Discount discountOrEmpty(AddCouponView view) {
      Money couponValue = view.getCouponValue();
      if (couponValue == null) {
        return AddCouponState.NO_DISCOUNT;
      } else {
        return new Discount.Builder()
            .amount(Dineros.toDineroOrNull(couponValue))
            .build();
      }
    }
  }

  /**
   * Implemented by the host of this screen; it receives the chosen discount, or NO_DISCOUNT on
   * cancel.
   */
  public interface Runner {
    void closeAddCouponScreen(Discount discount);
  }
}
