package com.squareup.ui.tender;

import android.os.Parcelable;
import com.squareup.ui.main.RegisterTreeKey;

/** A key the tender screens can sit under; {@link TenderScope} is one. */
public interface TenderScopeTreeKey extends Parcelable {
  RegisterTreeKey getRegisterTreeKey();
}
