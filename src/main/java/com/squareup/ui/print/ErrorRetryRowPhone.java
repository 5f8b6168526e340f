/*
 * A vertical LinearLayout that fills itself from the phone error-retry row layout when it is
 * constructed.
 */
package com.squareup.ui.print;

import android.content.Context;
import android.widget.LinearLayout;

import com.squareup.print.popup.error.impl.R;

public class ErrorRetryRowPhone extends LinearLayout {

  public ErrorRetryRowPhone(Context context) {
    super(context);
    setOrientation(VERTICAL);
    inflate(context, R.layout.error_retry_row_phone, this);
  }
}
