package com.squareup.ui.activity;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.container.layer.DialogScreen;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessagePresenter;

import dagger.Provides;

/**
 * The legacy software PIN pad, asked for by the reader during a card-present refund. Its key
 * presses go to the {@link IssueRefundScopeRunner}'s PIN listener. Like its refund scope, it is
 * never saved with the history.
 */
@DialogScreen(PinPresenter.Factory.class)
public class RefundPinDialog extends InIssueRefundScope implements PinPresenter.PinScreen {
  private final PinPresenter.Params params;

  public RefundPinDialog(PinPresenter.Params params, IssueRefundScope parentKey) {
    super(parentKey);
    this.params = params;
  }

  @Override public PinPresenter.Params params() {
    return params;
  }

  /**
   * Gives the PIN pad's views their presenters: one pair for each refund scope, so the star group
   * the PIN presenter drives is the one its view shows.
   */
  @dagger.Module
  public static class RefundPinDialogModule {
    private StarGroupMessagePresenter starPresenter;
    private PinPresenter pinPresenter;

    @Provides StarGroupMessagePresenter provideStarGroupMessagePresenter() {
      if (starPresenter == null) {
        starPresenter = new StarGroupMessagePresenter();
      }
      return starPresenter;
    }

    @Provides PinPresenter providePinPresenter(BuyerLocaleOverride buyerLocaleOverride,
        IssueRefundScopeRunner runner) {
      if (pinPresenter == null) {
        pinPresenter = new PinPresenter(provideStarGroupMessagePresenter(),
            buyerLocaleOverride.localeOverrideFactory().map(LocaleOverrideFactory::getRes),
            runner.getPinListener());
      }
      return pinPresenter;
    }
  }
}
