/*
 * Declares the singleton swipe-only card screen in the tender scope, naming its layout and the
 * subcomponent through which PayCardSwipeOnlyView gets its presenter.
 */
package com.squareup.ui.tender;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.tender.legacy.R;

import dagger.Subcomponent;

/** Shown when offline mode is enabled. */
@CardScreen @WithComponent(PayCardSwipeOnlyScreen.Component.class)
public final class PayCardSwipeOnlyScreen extends InTenderScope implements LayoutScreen {
  /**
   * The only instance; the private constructor blocks any other.
   */
  public static final PayCardSwipeOnlyScreen INSTANCE = new PayCardSwipeOnlyScreen();
  public static final Parcelable.Creator<PayCardSwipeOnlyScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private PayCardSwipeOnlyScreen() {
    super(TenderScope.INSTANCE);
  }

  @Override public int screenLayout() {
    return R.layout.pay_card_swipe_only_view;
  }

  /**
   * The view's constructor calls inject on this component to receive PayCardSwipeOnlyPresenter.
   */
  @Subcomponent
  public interface Component {
    void inject(PayCardSwipeOnlyView view);
  }
}
