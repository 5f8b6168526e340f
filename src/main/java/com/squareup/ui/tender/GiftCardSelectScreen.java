package com.squareup.ui.tender;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.tender.legacy.R;

import dagger.Subcomponent;

/**
 * Lets the user choose whether to use a gift card on file, or to scan or key in one that's
 * in hand.
 */
@CardScreen @WithComponent(GiftCardSelectScreen.Component.class)
public final class GiftCardSelectScreen extends InTenderScope implements LayoutScreen {
  /**
   * Stateless screen, so this one shared instance serves every visit.
   */
  public static final GiftCardSelectScreen INSTANCE = new GiftCardSelectScreen();
  /**
   * Unparceling returns INSTANCE, so restored history keeps the singleton and not a copy.
   */
  public static final Parcelable.Creator<GiftCardSelectScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Private so INSTANCE stays the only instance; its parent is the tender scope.
   */
  private GiftCardSelectScreen() {
    super(TenderScope.INSTANCE);
  }

  @Override public int screenLayout() {
    return R.layout.gift_card_select_screen_view;
  }

  @Subcomponent
  public interface Component {
    void inject(GiftCardSelectView view);
  }
}
