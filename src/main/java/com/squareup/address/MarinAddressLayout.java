/*
 * Address layout that inflates the Marin layout resource and takes all of its behaviour from
 * AddressLayout.
 */
package com.squareup.address;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public class MarinAddressLayout extends AddressLayout {

  public MarinAddressLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public int layoutResId() {
    return com.squareup.address.legacy.ui.R.layout.marin_address_layout;
  }
}
