/*
 * Derives a key of keyLength bytes from a passphrase and salt with PBKDF2, using HMAC-SHA256 as
 * the pseudorandom function. derive asks deriveBlock for each 32-byte block in order, starting at
 * index 1, joins the blocks and trims them to keyLength; serializeInt supplies the big-endian
 * block index that is appended to the salt.
 */
package com.squareup.encryption;

import com.squareup.util.Strings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Pbkdf2Generator {
  private static final String HMAC_ALGORITHM = "HmacSHA256";
  private Pbkdf2Generator() {
  }

  public static byte[] derive(String passphrase, String saltStr, final int iterationCount,
      final int keyLength) {
    ByteArrayOutputStream result = new ByteArrayOutputStream();

    double lengthWhole = (double) keyLength / 32.0;
    // 32 is the HMAC-SHA256 output size: for keyLength 40, 40/32 = 1.25 rounds up to 2 blocks, or
    // 64 bytes, and the copy below keeps the first 40; a keyLength of 0 gives zero blocks and an
    // empty key.
    int blockCount = (int) Math.ceil(lengthWhole);

    try {
      int i = 1;
      while (i <= blockCount) {
        result.write(deriveBlock(passphrase, saltStr, iterationCount, i));
        i++;
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    byte[] derivedKey = new byte[keyLength];
    System.arraycopy(result.toByteArray(), 0, derivedKey, 0, keyLength);

    return derivedKey;
  }

  private static byte[] deriveBlock(String passphraseStr, String saltStr,
      int iterationCount, int blockNumber) {
    try {
      final SecretKeySpec passphrase =
          new SecretKeySpec(passphraseStr.getBytes(Strings.UTF_8), HMAC_ALGORITHM);
      Mac mac = Mac.getInstance(passphrase.getAlgorithm());
      mac.init(passphrase);

      byte[] u = null;
      byte[] block = null;

      int i = 0;
      while (i < iterationCount) {
        // The first round MACs the salt followed by the 4-byte block index, and each later round
        // MACs the previous output; block aliases the first output array and takes every later XOR
        // in place, because doFinal returns a fresh array for u.
        if (i == 0) {
          final byte[] saltBytes = saltStr.getBytes(Strings.UTF_8);
          final byte[] blockNumberBytes = serializeInt(blockNumber);
          final byte[] saltAndBlock = new byte[saltBytes.length + blockNumberBytes.length];
          System.arraycopy(saltBytes, 0, saltAndBlock, 0, saltBytes.length);
          System.arraycopy(blockNumberBytes, 0, saltAndBlock, saltBytes.length,
              blockNumberBytes.length);

          u = mac.doFinal(saltAndBlock);
          mac.reset();

          block = u;
        } else {
          u = mac.doFinal(u);
          mac.reset();

          // XOR the block of keying material with the new block from this
          // iteration.
          for (int j = 0; j < block.length; j++) {
            block[j] = (byte) (block[j] ^ u[j]);
          }
        }

        i++;
      }

      return block;
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    } catch (InvalidKeyException e) {
      throw new RuntimeException(e);
    }
  }

  private static byte[] serializeInt(int blockNumber) {
    // Output is 4 bytes, in big-endian order.
    ByteBuffer buf = ByteBuffer.allocate(4);
    buf.order(ByteOrder.BIG_ENDIAN);
    buf.putInt(blockNumber);
    return buf.array();
  }
}
