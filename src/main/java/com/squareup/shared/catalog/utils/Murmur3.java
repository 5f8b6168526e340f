/*
 * Computes the 128-bit x64 MurmurHash3 of a byte range. Each 16-byte block is mixed into two
 * running 64-bit halves, and the 0 to 15 leftover bytes are folded in after the blocks. The length
 * and a final avalanche (fmix64) then finish both halves. The caller must keep offset + length
 * inside data.
 */
package com.squareup.shared.catalog.utils;

/** MurmurHash3, the x64 128-bit variant: the same bytes and seed always give the same hash. */
public final class Murmur3 {
  private static final long C1 = 0x87c37b91114253d5L;
  private static final long C2 = 0x4cf5ad432745937fL;

  private Murmur3() {
  }

  /** Hashes {@code length} bytes of {@code data} from {@code offset}; returns the two 64-bit halves. */
  public static long[] hash128(byte[] data, int offset, int length, int seed) {
    // The seed is masked to its unsigned 32 bits, so a seed of -1 starts both halves at 0xffffffff
    // rather than with all 64 bits set.
    long h1 = seed & 0xffffffffL;
    long h2 = seed & 0xffffffffL;
    int blocks = length / 16;
    for (int i = 0; i < blocks; i++) {
      int at = offset + i * 16;
      long k1 = getLong(data, at);
      long k2 = getLong(data, at + 8);
      k1 *= C1;
      k1 = Long.rotateLeft(k1, 31);
      k1 *= C2;
      h1 ^= k1;
      h1 = Long.rotateLeft(h1, 27);
      h1 += h2;
      h1 = h1 * 5 + 0x52dce729;
      k2 *= C2;
      k2 = Long.rotateLeft(k2, 33);
      k2 *= C1;
      h2 ^= k2;
      h2 = Long.rotateLeft(h2, 31);
      h2 += h1;
      h2 = h2 * 5 + 0x38495ab5;
    }
    // For length 37, blocks is 2, the tail starts at offset + 32 and rest is 5. So only k1 takes
    // tail bytes (0 to 4), and the k2 branch is skipped.
    int tail = offset + blocks * 16;
    int rest = length & 15;
    long k1 = 0;
    long k2 = 0;
    for (int i = rest - 1; i >= 8; i--) {
      k2 ^= (data[tail + i] & 0xffL) << ((i - 8) * 8);
    }
    if (rest > 8) {
      k2 *= C2;
      k2 = Long.rotateLeft(k2, 33);
      k2 *= C1;
      h2 ^= k2;
    }
    for (int i = Math.min(rest, 8) - 1; i >= 0; i--) {
      k1 ^= (data[tail + i] & 0xffL) << (i * 8);
    }
    if (rest > 0) {
      k1 *= C1;
      k1 = Long.rotateLeft(k1, 31);
      k1 *= C2;
      h1 ^= k1;
    }
    h1 ^= length;
    h2 ^= length;
    h1 += h2;
    h2 += h1;
    h1 = fmix64(h1);
    h2 = fmix64(h2);
    h1 += h2;
    h2 += h1;
    return new long[] {h1, h2};
  }

  /**
   * Reads eight bytes as a little-endian long, so the byte at at ends up in the lowest bits; at +
   * 7 must lie inside data.
   */
  private static long getLong(byte[] data, int at) {
    long result = 0;
    for (int i = 7; i >= 0; i--) {
      result = (result << 8) | (data[at + i] & 0xffL);
    }
    return result;
  }

  private static long fmix64(long k) {
    k ^= k >>> 33;
    k *= 0xff51afd7ed558ccdL;
    k ^= k >>> 33;
    k *= 0xc4ceb9fe1a85ec53L;
    k ^= k >>> 33;
    return k;
  }
}
