/*
 * Contract for byte-array encryption and decryption. It also nests a thin wrapper around a
 * javax.crypto Cipher whose methods each forward straight to that cipher, so a substitute
 * delegator can stand in for it.
 */
package com.squareup.encryption;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Encrypts and decrypts bytes. The {@link CipherDelegator} wraps a {@link Cipher} so that it can
 * be substituted.
 */
public interface KeystoreEncryptor {

  byte[] encrypt(byte[] plainTextBytes)
      throws BadPaddingException, IllegalBlockSizeException, InvalidKeyException, InvalidAlgorithmParameterException;

  byte[] decrypt(byte[] encryptedBytes)
      throws BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeyException;

  /**
   * Wraps a single Cipher, so the delegator is stateful: init must come before getIV or doFinal,
   * and each init resets the mode and key used by the next doFinal.
   */
  class CipherDelegator {
    private final Cipher cipher;

    public CipherDelegator(Cipher cipher) {
      this.cipher = cipher;
    }

    public void init(int opmode, Key key) throws InvalidKeyException {
      cipher.init(opmode, key);
    }

    public void init(int opmode, Key key, AlgorithmParameterSpec params)
        throws InvalidAlgorithmParameterException, InvalidKeyException {
      cipher.init(opmode, key, params);
    }

    public byte[] getIV() {
      return cipher.getIV();
    }

    public byte[] doFinal(byte[] inputBytes) throws BadPaddingException, IllegalBlockSizeException {
      return cipher.doFinal(inputBytes);
    }
  }
}
