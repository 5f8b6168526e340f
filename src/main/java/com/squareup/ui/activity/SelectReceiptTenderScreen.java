/*
 * Describes the select-receipt-tender card as a navigation key. It keeps the key of the screen it
 * was opened from, names its layout, appears with the GROW_OVER spot and is marked non-persistent.
 * SelectReceiptTenderView looks up the nested Component from its context to inject itself.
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
@WithComponent(SelectReceiptTenderScreen.Component.class)
public final class SelectReceiptTenderScreen extends RegisterTreeKey
    implements LayoutScreen, HasSpot, MaybePersistent {

  private final RegisterTreeKey parentKey;

  public SelectReceiptTenderScreen(RegisterTreeKey parentScreen) {
    this.parentKey = parentScreen;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public int screenLayout() {
    return R.layout.activity_applet_select_receipt_tender_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // The parent key is written after the superclass's data, so any reader of this parcel must
    // take the superclass fields first and the parent key last.
    dest.writeParcelable(parentKey, flags);
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {
    void inject(SelectReceiptTenderView view);
  }
}
