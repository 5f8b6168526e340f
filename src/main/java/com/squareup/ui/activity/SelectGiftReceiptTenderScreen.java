/*
 * Card screen that hosts the gift receipt tender picker under a given parent key. It grows over
 * its spot, inflates the select gift receipt tender layout, and reports itself as not persistent.
 * Its Component injects the view, which is how the view receives its presenter and money
 * formatter. The parent key is written to a Parcel after the superclass state.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.os.Parcel;

import com.squareup.billhistoryui.R;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

@CardScreen
@WithComponent(SelectGiftReceiptTenderScreen.Component.class)
public final class SelectGiftReceiptTenderScreen extends RegisterTreeKey
    implements LayoutScreen, HasSpot, MaybePersistent {
  /**
   * Returned by getParentKey, which places this screen in the tree under whatever key the caller
   * passed.
   */
  private final RegisterTreeKey parentKey;

  public SelectGiftReceiptTenderScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
  }

  @Override public int screenLayout() {
    return R.layout.activity_applet_select_gift_receipt_tender_view;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {
    /**
     * The view calls this from its constructor to fill its injected fields.
     */
    void inject(SelectGiftReceiptTenderView view);
  }
}
