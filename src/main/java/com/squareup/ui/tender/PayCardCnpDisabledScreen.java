/*
 * Defines a singleton card screen in the tender scope and its presenter, which asks for a card on
 * a reader and accepts card input while the screen's scope lives. When the presenter enters the
 * scope, it registers EMV insert and remove handling and a contactless authorization delegate,
 * both bound to that scope. When the view loads, the presenter sets an action bar that navigates
 * back and picks a prompt matching the connected reader. The view obtains this presenter through
 * the nested Component.
 */
package com.squareup.ui.tender;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResult;
import com.squareup.ui.tender.legacy.R;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/** Shown when card-not-present payments are disabled; prompts for a card on a reader instead. */
@CardScreen @WithComponent(PayCardCnpDisabledScreen.Component.class)
public final class PayCardCnpDisabledScreen extends InTenderScope implements LayoutScreen {
  /**
   * The only instance; the private constructor keeps callers from making others.
   */
  public static final PayCardCnpDisabledScreen INSTANCE = new PayCardCnpDisabledScreen();
  public static final Parcelable.Creator<PayCardCnpDisabledScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private PayCardCnpDisabledScreen() {
    super(TenderScope.INSTANCE);
  }

  @Override public int screenLayout() {
    return R.layout.pay_card_cnp_disabled_view;
  }

  public static class Presenter extends ViewPresenter<PayCardCnpDisabledView> {

    private final EmvDipScreenHandler emvDipScreenHandler;
    private final NfcProcessor nfcProcessor;
    private final SmartPaymentFlowStarter smartPaymentFlowStarter;
    private final CardReaderHubUtils cardReaderHubUtils;
    private final TenderScopeRunner tenderScopeRunner;

    @Inject Presenter(
        EmvDipScreenHandler emvDipScreenHandler,
        NfcProcessor nfcProcessor,
        SmartPaymentFlowStarter smartPaymentFlowStarter,
        CardReaderHubUtils cardReaderHubUtils,
        TenderScopeRunner tenderScopeRunner) {
      this.emvDipScreenHandler = emvDipScreenHandler;
      this.nfcProcessor = nfcProcessor;
      this.smartPaymentFlowStarter = smartPaymentFlowStarter;
      this.tenderScopeRunner = tenderScopeRunner;
      this.cardReaderHubUtils = cardReaderHubUtils;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      PayCardCnpDisabledView view = getView();
      // The runner builds the standard tender bar with goBack as the up action. The copy below
      // only forces the up button on and keeps the rest of that config.
      MarinActionBar.Config config = tenderScopeRunner.buildTenderActionBarConfig(tenderScopeRunner::goBack);
      config = config.buildUpon().setUpButtonEnabled(true).build();
      view.getActionBar().setConfig(config);
      view.setMessageText(getMessageResId());
    }

    /**
     * Checks run from the most capable reader to the least, and the first match wins. If a
     * contactless payment has started, the prompt offers swipe, dip or tap, even when a smart
     * reader is also connected. With only a payment-ready smart reader it offers swipe or dip, and
     * otherwise swipe alone.
     */
    private int getMessageResId() {
      if (cardReaderHubUtils.hasPaymentStartedOnContactlessReader()) {
        return R.string.reader_sdk_swipe_dip_or_tap_card;
      } else if (cardReaderHubUtils.isPaymentReadySmartReaderConnected()) {
        return R.string.reader_sdk_swipe_or_dip_card;
      } else {
        return R.string.reader_sdk_swipe_card;
      }
    }

    @Override protected void onEnterScope(MortarScope scope) {
      emvDipScreenHandler
          .registerDefaultEmvCardInsertRemoveProcessor(scope);

      nfcProcessor.startMonitoringWithAutoFieldRestart();
      // Each contactless authorization that arrives is turned into a smart payment result from its
      // reader, authorization and card data, and navigation then follows that result.
      nfcProcessor.registerNfcAuthDelegate(scope, (data) -> {
        SmartPaymentResult smartPaymentResult =
            smartPaymentFlowStarter.getContactlessTenderInBuyerFlowResult(
                data.cardReaderInfo, data.authorizationData, data.cardInfo);

        smartPaymentFlowStarter.navigateForSmartPaymentResult(smartPaymentResult);
      });
    }
  }

  @Subcomponent
  public interface Component {
    void inject(PayCardCnpDisabledView view);
  }
}
