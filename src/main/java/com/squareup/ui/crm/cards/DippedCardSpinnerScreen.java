/*
 * Card screen shown while a card dipped into a reader is processed for saving on file. Its
 * Presenter builds an action bar with an X up button that cancels through the Runner and a
 * disabled Next button. On load it either starts CofDippedCardInfoProcessor on the dip or cancels
 * it, depending on shouldProcessDip. Back presses also cancel through the Runner, and Component
 * injects the spinner view.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.cardonfile.CofDippedCardInfoProcessor;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.R;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(DippedCardSpinnerScreen.Component.class)
public final class DippedCardSpinnerScreen extends InCrmScope implements LayoutScreen {
  public DippedCardSpinnerScreen(RegisterTreeKey parent) {
    super(parent);
  }

  // Analytics
  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CUSTOMER_DIP_PROCCESSING;
  }

  @Override public int screenLayout() {
    return R.layout.dipped_card_spinner_view;
  }

  @Override protected void doWriteToParcel(Parcel outgoing, int flags) {
    super.doWriteToParcel(outgoing, flags);
    outgoing.writeParcelable(crmPath, flags);
  }

  /**
   * Reads back the single RegisterTreeKey written by doWriteToParcel, so the two must change
   * together.
   */
  public static final Parcelable.Creator<DippedCardSpinnerScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          in -> {
            RegisterTreeKey tuple = in.readParcelable(RegisterTreeKey.class.getClassLoader());
            return new DippedCardSpinnerScreen(tuple);
          });

  static class Presenter extends ViewPresenter<DippedCardSpinnerView> {

    private final Runner runner;
    private final Res res;
    private final CofDippedCardInfoProcessor cofDippedCardInfoProcessor;
    private final ActiveCardReader activeCardReader;
    private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;

    @Inject Presenter(
        Runner runner,
        Res res,
        CofDippedCardInfoProcessor cofDippedCardInfoProcessor,
        ActiveCardReader activeCardReader,
        BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
      this.runner = runner;
      this.res = res;
      this.cofDippedCardInfoProcessor = cofDippedCardInfoProcessor;
      this.activeCardReader = activeCardReader;
      this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
    }

    /**
     * Entering and leaving the scope do no work here, so all setup happens in onLoad each time a
     * view is taken.
     */
    @Override public void onEnterScope(MortarScope scope) {
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      getView().setActionBarConfig(
          new MarinActionBar.Config.Builder().setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
              res.getString(R.string.crm_cardonfile_savecard_header))
              .showUpButton(runner::cancelDippedCardSpinnerScreen)
              .setPrimaryButtonEnabled(false)
              .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.next))
              .showPrimaryButton(null)
              .build());
      // The dip is processed or cancelled on every load, so a view created again for the same
      // screen repeats the check against the current reader state.
      if (shouldProcessDip()) {
        cofDippedCardInfoProcessor.processDip();
      } else {
        cofDippedCardInfoProcessor.cancel();
      }
    }

    public boolean onBackPressed() {
      runner.cancelDippedCardSpinnerScreen();
      // Returns true so the back press counts as handled and goes no further than the cancel.
      return true;
    }

    @Override public void onExitScope() {

    }

    private boolean shouldProcessDip() {
      // Always let processing start if the Hodor check passes.
      if (badMaybeSquareDeviceCheck.badIsHodorCheck()) {
        return true;
      }
      // Otherwise check that there is a card ready to be processed.
      return activeCardReader.hasActiveCardReader()
          && activeCardReader.getActiveCardReader().getCardReaderInfo().isCardPresent();
    }
  }

  public interface Runner {
    void cancelDippedCardSpinnerScreen();
  }

  @Subcomponent public interface Component {
    void inject(DippedCardSpinnerView cardSpinnerView);
  }
}
