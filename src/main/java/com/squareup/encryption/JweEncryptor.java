/*
 * Builds a compact JWE string from a plaintext. Each message gets a random 16-byte IV and a random
 * 32-byte content key (HMAC half, then AES half). That key is wrapped with the certificate's RSA
 * public key, and the plaintext is deflated, then AES-CBC encrypted. The JSON header, wrapped key,
 * IV, ciphertext and a truncated HMAC-SHA256 tag are each base64url-encoded without padding and
 * joined by dots. The certificate is parsed once in the constructor. withAdditionalHeaders returns
 * a copy whose header carries extra fields.
 */
package com.squareup.encryption;

import android.util.Base64;

import com.squareup.util.Streams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Web Encryption using "RSA1_5" key encryption and "A128CBC-HS256" content encryption,
 * with the public key taken from the accompanying X.509 certificate.
 */
public class JweEncryptor<K> extends AbstractCryptoPrimitive<K> {
  protected static final String RSA_PKCS15 = "RSA/ECB/PKCS1Padding";
  protected static final String AES_CBC = "AES/CBC/PKCS5Padding";
  private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

  private static final String HMAC_SHA256 = "HmacSHA256";

  /**
   * 128 / 8 = 16. This constant also stands for the 16-byte IV in the buffer sizes computed in
   * doCompute.
   */
  private static final int AUTH_TAG_BYTES = 128 / 8;

  /**
   * Filled once in the static block and written after any additional headers, so these keys
   * override same-named additional headers.
   */
  private static final Map<String, String> HEADER_VALUES = new HashMap<>();

  private static final String KEY_ID_FIELD = "kid";

  private static final Charset ASCII;

  static {
    HEADER_VALUES.put("alg", "RSA1_5");
    HEADER_VALUES.put("enc", "A128CBC-HS256");
    HEADER_VALUES.put("zip", "DEF");
    ASCII = Charset.forName("US-ASCII");
  }

  private final RSAPublicKey publicKey;
  private final SecureRandom secureRandom;
  private final String keyId;

  private Map<String, String> additionalHeaders = new HashMap<>();

  public JweEncryptor(K key, CryptoKeyAdapter<K> adapter)
      throws CertificateException {
    super(key, adapter);
    ByteArrayInputStream inputStream = new ByteArrayInputStream(adapter.getRawKey(key));
    X509Certificate input = (X509Certificate) CertificateFactory
        .getInstance("X.509")
        .generateCertificate(inputStream);
    publicKey = (RSAPublicKey) input.getPublicKey();
    secureRandom = new SecureRandom();
    keyId = adapter.getKeyId(key);
  }

  private JweEncryptor(JweEncryptor<K> original, Map<String, String> additionalHeaders) {
    super(original);
    publicKey = original.publicKey;
    secureRandom = original.secureRandom;
    keyId = original.keyId;
    // The original's headers go in first and the new map second, so a key present in both takes
    // the new map's value.
    this.additionalHeaders.putAll(original.additionalHeaders);
    this.additionalHeaders.putAll(additionalHeaders);
  }

  public RSAPublicKey getPublicKey() {
    return publicKey;
  }

  /**
   * The KeyId from the CryptoKeyAdapter, if present.
   */
  public String getKeyId() {
    return keyId;
  }

  @Override
  protected CryptoResult<K> doCompute(byte[] plaintext) throws InvalidKeyException {
    final byte[] header = buildHeader();

    // Fresh random IV and keys on every call, so encrypting the same plaintext twice yields
    // different output.
    byte[] iv = new byte[16];
    byte[] aesKey = new byte[16];
    byte[] hmacKey = new byte[16];

    secureRandom.nextBytes(iv);
    secureRandom.nextBytes(aesKey);
    secureRandom.nextBytes(hmacKey);

    // The 32-byte content key is the HMAC key followed by the AES key, and RSA wraps this whole
    // block.
    ByteBuffer concatenatedKey = ByteBuffer.allocate(32);
    concatenatedKey.put(hmacKey);
    concatenatedKey.put(aesKey);
    byte[] encryptedKeyBytes = rsaEncrypt(publicKey, concatenatedKey.array());
    // Raw-deflate compression happens before encryption, matching the "zip":"DEF" header field.
    byte[] encryptedInnerBytes = aesEncrypt(aesKey, iv, deflate(plaintext));
    byte[] base64EncodedHeader = Base64.encode(header, BASE64_FLAGS);
    // MAC input is the encoded header, the IV, the ciphertext, then the encoded header's length in
    // bits as a big-endian 8-byte long. For example, a 100-byte encoded header appends the long
    // 800.
    byte[] hmac = hmacSha256(hmacKey, ByteBuffer.allocate(base64EncodedHeader.length
        + AUTH_TAG_BYTES
        + encryptedInnerBytes.length + 8)
        .put(base64EncodedHeader)
        .put(iv)
        .put(encryptedInnerBytes)
        .putLong(base64EncodedHeader.length * 8)
        .array());
    // Only an initial capacity hint built from raw, not base64, sizes; the stream grows as needed.
    final int combinedSize = header.length
        + encryptedKeyBytes.length
        + AUTH_TAG_BYTES
        + encryptedInnerBytes.length
        + hmac.length + 8;
    final ByteArrayOutputStream output = new ByteArrayOutputStream(combinedSize);
    // Each part goes through writeFinal, so it is encoded and padded on its own. The dots (0x2e)
    // go straight to the underlying stream, unencoded.
    try (Base64OutputStream bos = new Base64OutputStream(output, BASE64_FLAGS)) {
      bos.writeFinal(header);
      output.write(0x2e);
      bos.writeFinal(encryptedKeyBytes);
      output.write(0x2e);
      bos.writeFinal(iv);
      output.write(0x2e);
      bos.writeFinal(encryptedInnerBytes);
      output.write(0x2e);
      bos.writeFinal(hmac);
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      // Runs even if encoding failed, overwriting the keys, IV and intermediate arrays with zeros.
      // Closing a ByteArrayOutputStream has no effect, so toByteArray below still works.
      Streams.closeQuietly(output);
      zeroOutBytes(iv);
      zeroOutBytes(aesKey);
      zeroOutBytes(hmacKey);
      zeroOutBytes(encryptedInnerBytes);
      zeroOutBytes(encryptedKeyBytes);
      zeroOutBytes(hmac);
      zeroOutBytes(base64EncodedHeader);
    }
    return new CryptoResult<>(getKey(), output.toByteArray());
  }

  /**
   * Returns a new {@link JweEncryptor} with the given additional headers merged with
   * those of this {@link JweEncryptor}. Duplicate headers values on the given map
   * will override those currently set on this instance.
   *
   * Leaves this instance unchanged.
   */
  public JweEncryptor<K> withAdditionalHeaders(Map<String, String> additionalHeaders) {
    return new JweEncryptor<>(this, additionalHeaders);
  }

  /**
   * Returns the encoded JWE header: the additional headers, then
   * {"alg":"RSA1_5","enc":"A128CBC-HS256","zip":"DEF"} and the "kid" if a key id is present.
   */
  private byte[] buildHeader() {
    JSONObject object = new JSONObject();
    try {
      // Additional headers must be set before the defined HEADER_VALUES.
      for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
        object.put(header.getKey(), header.getValue());
      }
      for (Map.Entry<String, String> header : HEADER_VALUES.entrySet()) {
        object.put(header.getKey(), header.getValue());
      }
      // kid is put last, so it overrides an additional header of that name. It is left out when
      // the adapter gave no key id.
      if (keyId != null) {
        object.put(KEY_ID_FIELD, keyId);
      }
    } catch (JSONException e) {
      // This should never happen, based on the set headers.
      throw new RuntimeException(e);
    }
    return object.toString().getBytes(ASCII);
  }

  private static byte[] deflate(byte[] plaintext) {
    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    // The true flag selects raw deflate with no zlib header or checksum.
    Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
    DeflaterOutputStream compressor = new DeflaterOutputStream(output, deflater);
    try {
      compressor.write(plaintext);
      compressor.finish();
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      Streams.closeQuietly(compressor);
      // Closing the stream does not end a deflater supplied by the caller, so its native memory is
      // released here.
      deflater.end();
    }
    return output.toByteArray();
  }

  private byte[] rsaEncrypt(RSAPublicKey publicKey, byte[] plaintext) throws
      InvalidKeyException {
    try {
      Cipher cipher = Cipher.getInstance(RSA_PKCS15);
      // Library exceptions other than an invalid key are rethrown unchecked.
      cipher.init(Cipher.ENCRYPT_MODE, publicKey, secureRandom);
      return cipher.doFinal(plaintext);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException
        | BadPaddingException e) {
      throw new RuntimeException(e);
    }
  }

  private byte[] aesEncrypt(byte[] key, byte[] iv, byte[] plaintext) throws InvalidKeyException {
    try {
      Cipher cipher = Cipher.getInstance(AES_CBC);
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
      return cipher.doFinal(plaintext);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException
        | BadPaddingException | InvalidAlgorithmParameterException e) {
      throw new RuntimeException(e);
    }
  }

  private byte[] hmacSha256(byte[] key, byte[] macInputBytes) throws InvalidKeyException {
    try {
      Mac sha256 = Mac.getInstance(HMAC_SHA256);
      sha256.init(new SecretKeySpec(key, "HMAC"));
      byte[] fullMac = sha256.doFinal(macInputBytes);
      // Keeps only the first 16 of the 32 HMAC-SHA256 output bytes as the tag.
      return ByteBuffer.allocate(AUTH_TAG_BYTES).put(fullMac, 0, AUTH_TAG_BYTES).array();
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Overwrites the array in place so secrets don't linger; a null array is ignored.
   */
  private static void zeroOutBytes(byte[] arr) {
    if (arr == null) {
      return;
    }
    for (int i = 0; i < arr.length; ++i) {
      arr[i] = 0;
    }
  }
}
