package com.squareup.persistentbundle;

import android.os.Bundle;
import android.os.Parcel;

/** Turns a {@link Bundle} into bytes to keep, and such bytes back into the Bundle. */
final class PersistentBundleUtil {
  private PersistentBundleUtil() {
  }

  static byte[] serializeBundle(Bundle bundle) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeBundle(bundle);
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  static Bundle deserializeBundle(byte[] serializedBundle) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(serializedBundle, 0, serializedBundle.length);
      parcel.setDataPosition(0);
      return parcel.readBundle(PersistentBundleUtil.class.getClassLoader());
    } finally {
      parcel.recycle();
    }
  }
}
