/*
 * Declares the card screen for bulk tip adjustment. Its parent key is BulkAdjustScope.INSTANCE, so
 * it runs inside that scope and shares its runner and loader. It inflates the bulk adjust layout
 * and reports itself as not persistent. Its component injects BulkAdjustView.
 */
package com.squareup.ui.activity;

import com.squareup.billhistoryui.R;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

@CardScreen
@WithComponent(BulkAdjustScreen.Component.class)
public final class BulkAdjustScreen extends RegisterTreeKey
    implements LayoutScreen, MaybePersistent {
  @Override public RegisterTreeKey getParentKey() {
    return BulkAdjustScope.INSTANCE;
  }

  @Override public int screenLayout() {
    return R.layout.activity_applet_bulk_adjust_view;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component extends QuickTipEditor.Component {
    void inject(BulkAdjustView view);
  }
}
