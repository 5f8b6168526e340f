package com.squareup.ms;

import com.squareup.logging.RemoteLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

/**
 * Checks a library file already on the device against a stream of the library shipped with the app
 * by comparing MD5 digests.
 */
public class MD5 {
  /**
   * Calculates the MD5 hash of the stored library File and compares it to the MD5 hash of the
   * given stream.
   *
   * @param existingMsLib the library file already present on the device.
   * @param resRawMsLib a stream of the library shipped with the app.
   * @return true if the Calculated and Provided MD5 are the same, else false.
   */
  public static boolean checkMD5(File existingMsLib, InputStream resRawMsLib) {
    // Get the MD5 hash of the existing lib.
    String calculatedMD5 = MD5.calculateMD5(existingMsLib);
    // Get the MD5 hash of the provided lib from resources.
    String providedMD5 = MD5.calculateMD5(resRawMsLib);
    Timber.tag("MD5").d("Calculated digest: %s", calculatedMD5);
    Timber.tag("MD5").d("Provided digest: %s", providedMD5);
    // A null local hash (file could not be opened, or no MD5 provider) always counts as a
    // mismatch. A null providedMD5 also gives false through equalsIgnoreCase.
    return calculatedMD5 != null && calculatedMD5.equalsIgnoreCase(providedMD5);
  }

  /**
   * @param lib File reference to any file.
   * @return the calculated MD5 hash of the given file or null if the file cannot be opened.
   */
  private static String calculateMD5(File lib) {
    // Declared outside the try so finally can close it. It stays null when opening fails, so there
    // is nothing to close.
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(lib);
      return calculateMD5(fis);
    } catch (FileNotFoundException fnfe) {
      // InputStream was not created from the File. Log out as a warning and do not return the
      // local MD5 hash so the caller will assume the hashes are not equal.
      RemoteLog.w(fnfe,
          String.format("Exception while getting FileInputStream from: %s", lib));
      return null;
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException ignored) {
          // A failed close does not affect the calculated hash.
        }
      }
    }
  }

  /**
   * @param is inputstream to a file, resource, or anything else that can be converted to a byte
   * array.
   * @return the calculated MD5 hash of the given inputstream as a 32 character hex string.
   */
  private static String calculateMD5(InputStream is) {
    // doing this on the input stream and not a local String/byte array prevents an extra memcopy of
    // the file into the JVM rather than streaming the data chunk by chunk
    MessageDigest digest;
    try {
      // When no MD5 provider exists, returning null makes checkMD5 report a mismatch instead of
      // throwing.
      digest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException nsae) {
      RemoteLog.w(nsae, "Exception while getting digest");
      return null;
    }

    byte[] buffer = new byte[8192];
    int read;
    try {
      // read returns -1 at end of stream, which ends the loop. Only the first read bytes of each
      // chunk are hashed.
      while ((read = is.read(buffer)) > 0) {
        digest.update(buffer, 0, read);
      }
      byte[] md5Bytes = digest.digest();
      // Signum 1 keeps the value non-negative even when the first digest byte has its top bit set,
      // so no minus sign appears.
      BigInteger bigInt = new BigInteger(1, md5Bytes);
      String output = bigInt.toString(16);
      // toString(16) drops leading zeros. A digest whose first byte is 0x0a gives 31 hex chars,
      // and padding turns the result back into 32 chars starting with "0a".
      return String.format("%32s", output).replace(' ', '0');
    } catch (IOException e) {
      // A read failure is unchecked rather than null, so it reaches the caller of checkMD5.
      throw new RuntimeException("Unable to process file for MD5", e);
    }
  }
}
