/*
 * Computes SHA-1 fingerprints of the certificates that signed an installed package and compares
 * them with the fingerprints registered in ClientSettings. computeAppFingerprints reads the
 * signatures through PackageManager, parses each one as an X.509 certificate, hashes its encoding
 * and formats the digest as colon-separated uppercase hex. validateFingerprint accepts the app
 * only if every computed fingerprint appears among the entries registered under that package name.
 * Each lookup or crypto failure surfaces as an ApiValidationException with its own error result.
 */
package com.squareup.api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.squareup.server.api.ClientSettings;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Checks whether the app signature matches the one registered in the client settings for that
 * package.
 */
public class FingerprintVerifier {
  private final PackageManager packageManager;

  @Inject FingerprintVerifier(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  /**
   * Entries for other package names are ignored, so a fingerprint registered under a different
   * package never counts. An app signed by two certificates passes only if both fingerprints are
   * registered; extra registered fingerprints don't cause a failure.
   */
  public boolean validateFingerprint(String packageName, ClientSettings clientSettings)
      throws ApiValidationException {
    List<ClientSettings.AndroidPackage> androidPackages = clientSettings.commerce_api.android_packages;

    List<String> registeredFingerprints = new ArrayList<>();
    for (ClientSettings.AndroidPackage androidPackage : androidPackages) {
      // Ignore other packages
      if (packageName.equals(androidPackage.package_name)) {
        registeredFingerprints.add(androidPackage.fingerprint);
      }
    }

    // computeAppFingerprints throws instead of returning an empty list, so the loop below always
    // checks at least one fingerprint.
    List<String> actualFingerprints = computeAppFingerprints(packageName);
    for (String actualFingerprint : actualFingerprints) {
      if (!registeredFingerprints.contains(actualFingerprint)) {
        return false;
      }
    }
    // All app fingerprints were found in the client settings.
    return true;
  }

  /**
   * @return Calculates the fingerprints for the certificate(s) that signed the app for the given
   * package.
   * @throws ApiValidationException if we can't find the app, or if there's a problem interacting
   * with the certificates.
   */
  public List<String> computeAppFingerprints(String packageName) throws ApiValidationException {
    // Use a list because an app can have more than one signature.
    List<String> appFingerprints = new ArrayList<>();

    PackageInfo packageInfo;
    try {
      // GET_SIGNATURES asks PackageManager to fill packageInfo.signatures; without that flag the
      // array is not populated.
      packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException e) {
      throw new ApiValidationException(ApiErrorResult.APPLICATION_NOT_FOUND);
    }
    Signature[] signatures = packageInfo.signatures;
    if (signatures == null || signatures.length == 0) {
      throw new ApiValidationException(ApiErrorResult.MISSING_SIGNATURES);
    }

    CertificateFactory certificateFactory;
    try {
      certificateFactory = CertificateFactory.getInstance("X509");
    } catch (CertificateException e) {
      throw new ApiValidationException(ApiErrorResult.X509_NOT_AVAILABLE);
    }

    MessageDigest sha1Digest;
    try {
      // One digest instance is reused for every certificate; digest() resets it after each call,
      // so hashes of successive certificates don't mix.
      sha1Digest = MessageDigest.getInstance("SHA1");
    } catch (NoSuchAlgorithmException e) {
      throw new ApiValidationException(ApiErrorResult.SHA1_NOT_AVAILABLE);
    }

    for (Signature signature : signatures) {
      byte[] rawCert = signature.toByteArray();
      ByteArrayInputStream certStream = new ByteArrayInputStream(rawCert);

      X509Certificate certificate;
      try {
        certificate = (X509Certificate) certificateFactory.generateCertificate(certStream);
      } catch (CertificateException e) {
        throw new ApiValidationException(ApiErrorResult.CANNOT_PARSE_CERTIFICATE);
      }

      byte[] certificateBytes;
      try {
        // Hashes the DER encoding of the parsed certificate.
        certificateBytes = certificate.getEncoded();
      } catch (CertificateEncodingException e) {
        throw new ApiValidationException(ApiErrorResult.CANNOT_ENCODE_CERTIFICATE);
      }
      String appSignature = bytesToHexString(sha1Digest.digest(certificateBytes));
      appFingerprints.add(appSignature);
    }
    return appFingerprints;
  }

  /**
   * Formats bytes as uppercase two-digit hex joined by colons; for example {0x0A, (byte) 0xFF}
   * becomes "0A:FF", and a 20-byte SHA-1 digest becomes a 59-character string.
   */
  private String bytesToHexString(byte[] bytes) {
    StringBuilder hexString = new StringBuilder();
    for (int i = 0, bytesLength = bytes.length; i < bytesLength; i++) {
      byte mByte = bytes[i];

      // Masking maps a signed byte into 0..255; for example (byte) 0xFF is -1 and becomes 255,
      // which would otherwise print as ffffffff.
      int uByte = mByte & 0xff;
      // Values below 16 get a leading zero so every byte takes exactly two digits; for example 10
      // prints as 0A, not A.
      if (uByte < 16) {
        hexString.append('0');
      }
      String byteHexString = Integer.toHexString(uByte).toUpperCase(Locale.getDefault());
      hexString.append(byteHexString);

      // Adds no separator after the last byte.
      if (i != bytesLength - 1) {
        hexString.append(':');
      }
    }
    return hexString.toString();
  }
}
