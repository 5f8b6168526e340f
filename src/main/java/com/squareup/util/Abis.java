package com.squareup.util;

import android.os.Build;

/** The device's CPU instruction sets. */
public final class Abis {
  private Abis() {
    throw new AssertionError();
  }

  /** The device's preferred ABI (e.g. "arm64-v8a"), or "unknown" if it names none. */
  public static String cpuAbi() {
    String[] abis = Build.SUPPORTED_ABIS;
    return abis != null && abis.length > 0 ? abis[0] : "unknown";
  }
}
