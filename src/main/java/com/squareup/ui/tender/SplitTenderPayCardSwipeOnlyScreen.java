/*
 * A single, shared card-layer screen key under TenderScope that shows the pay_card_swipe_only_view
 * layout and reuses PayCardSwipeOnlyScreen's component.
 */
package com.squareup.ui.tender;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.tender.legacy.R;

@CardScreen
@WithComponent(PayCardSwipeOnlyScreen.Component.class)
@RequiresPayment
public final class SplitTenderPayCardSwipeOnlyScreen extends InTenderScope implements LayoutScreen {
  public static final SplitTenderPayCardSwipeOnlyScreen INSTANCE =
      new SplitTenderPayCardSwipeOnlyScreen();
  public static final Parcelable.Creator<SplitTenderPayCardSwipeOnlyScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Private so that INSTANCE stays the only instance. TenderScope.INSTANCE is passed up as this
   * screen's parent scope.
   */
  private SplitTenderPayCardSwipeOnlyScreen() {
    super(TenderScope.INSTANCE);
  }

  @Override public int screenLayout() {
    return R.layout.pay_card_swipe_only_view;
  }
}
