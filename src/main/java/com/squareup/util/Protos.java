package com.squareup.util;

import android.os.Bundle;
import com.squareup.wire.ProtoAdapter;
import java.util.Collections;
import java.util.List;

/** Reads protos saved in bundles as {@link ProtosPure} encodes them. */
public final class Protos {
  private Protos() {
  }

  /** The message saved under {@code key}, or null when none is (or it can't be read). */
  public static <T> T loadProto(ProtoAdapter<T> adapter, Bundle bundle, String key) {
    return bundle == null ? null : ProtosPure.decodeOrNull(adapter, bundle.getByteArray(key));
  }

  /** The list of messages saved under {@code key}; empty when none is (or it can't be read). */
  public static <T> List<T> loadProtos(ProtoAdapter<T> adapter, Bundle bundle, String key) {
    List<T> messages =
        bundle == null ? null : ProtosPure.decodeListOrNull(adapter, bundle.getByteArray(key));
    return messages == null ? Collections.emptyList() : messages;
  }
}
