/*
 * Address layout that inflates the Noho layout resource and takes all of its behaviour from
 * AddressLayout.
 */
package com.squareup.address;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public class NohoAddressLayout extends AddressLayout {

  public NohoAddressLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public int layoutResId() {
    return com.squareup.address.legacy.ui.R.layout.noho_address_layout;
  }
}
