package com.squareup.persistentbundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.util.Preconditions;

/**
 * Wrapper Class to store a UUID and a {@link Bundle}. This also holds a reference to a {@link
 * PersistentBundleStore} that is used to store and retrieve large Bundles, if necessary.
 * <ul>
 *   <li>If the Bundle is at most {@value BUNDLE_THRESHOLD_SIZE_BYTES} bytes, the Bundle will be
 *   parceled along with the UUID for retrieval from the Bundle.</li>
 *   <li>Otherwise, the Bundle will be added to the {@link PersistentBundleStore} and future use of
 *   this object should use the designated UUID to retrieve the original Bundle.</li>
 * </ul>
 */
class PersistentBundleHolder implements Parcelable {

  /**
   * Bundles less than or equal to this will not be stored persistently.
   */
  static final int BUNDLE_THRESHOLD_SIZE_BYTES = 200 * 1024; // ~200KB
  private final String uuid;
  private Bundle savedState;
  private boolean isPersisted;
  private PersistentBundleStore persistentBundleStore;
  private int sizeInBytes;

  PersistentBundleHolder(String uuid, Bundle outState,
      PersistentBundleStore persistentBundleStore) {
    this.uuid = uuid;
    this.isPersisted = false;
    this.savedState = outState;
    this.persistentBundleStore = persistentBundleStore;
  }

  /**
   * Fields are read in the same order writeToParcel writes them: uuid, size, persisted flag, then
   * the bytes only when the flag is 0. A persisted holder leaves savedState null, and the manager
   * reads that null as the cue to load from the store.
   */
  private PersistentBundleHolder(Parcel parcel) {
    this.uuid = parcel.readString();
    this.sizeInBytes = parcel.readInt();
    this.isPersisted = (parcel.readInt() == 1);
    if (!isPersisted) {
      // The array is sized from the length written just before it, so it matches what
      // writeByteArray stored.
      byte[] serializedBundle = new byte[sizeInBytes];
      parcel.readByteArray(serializedBundle);
      this.savedState = PersistentBundleUtil.deserializeBundle(serializedBundle);
    }
  }

  public String getUuid() {
    return uuid;
  }

  public Bundle getSavedState() {
    return this.savedState;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // A store is required even for small Bundles because every write ends by logging the size
    // through it.
    Preconditions.nonNull(persistentBundleStore, "Must set a PersistentBundleStore.");
    dest.writeString(uuid);
    //Save Bundle to disk if too large, otherwise store the Bundle as serialized bytes
    byte[] serializedBundle = PersistentBundleUtil.serializeBundle(savedState);
    sizeInBytes = serializedBundle.length;
    // The limit is 204800 bytes; exactly 204800 stays in the parcel, while 204801 goes to the
    // store.
    isPersisted = sizeInBytes > BUNDLE_THRESHOLD_SIZE_BYTES;
    if (isPersisted) {
      // The size is written before the flag in both branches so the reading constructor can take
      // them in one fixed order.
      dest.writeInt(sizeInBytes);
      dest.writeInt(1);
      // The bytes are not written to the parcel here, so the UUID is the only way back to this
      // Bundle.
      persistentBundleStore.add(uuid, serializedBundle);
    } else {
      dest.writeInt(sizeInBytes);
      dest.writeInt(0);
      dest.writeByteArray(serializedBundle);
    }

    persistentBundleStore.logBundleSize(sizeInBytes, isPersisted);
  }

  public static final Parcelable.Creator<PersistentBundleHolder> CREATOR =
      new Parcelable.Creator<PersistentBundleHolder>() {
        public PersistentBundleHolder createFromParcel(Parcel in) {
          return new PersistentBundleHolder(in);
        }

        public PersistentBundleHolder[] newArray(int size) {
          return new PersistentBundleHolder[size];
        }
      };
}
