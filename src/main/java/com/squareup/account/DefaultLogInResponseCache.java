/*
 * Keeps the logged-in session token and account status response in memory and on disk. It picks
 * between a plaintext JSON file and a keystore-encrypted byte file using feature flags carried in
 * the status itself. init must run once before any write: it builds both file handles, restores
 * the encryption and verbose-logging flags from SharedPreferences, then loads, validates and fills
 * defaults into the stored login to seed the volatile canonicalStatus. replaceCache updates memory
 * first, refreshes the flags from the new status, then writes a copy holding only lockout
 * notifications to one or both files, falling back to plaintext if encryption throws. Reads try
 * the decrypted file when the flag is on and drop back to plaintext; failures are reported with
 * breadcrumbs describing both files and the saved metadata.
 */
package com.squareup.account;

import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.CountryCode;
import com.squareup.accountstatus.QuietServerPreferences;
import com.squareup.analytics.Analytics;
import com.squareup.crash.Breadcrumb;
import com.squareup.encryption.KeystoreEncryptor;
import com.squareup.logging.RemoteLog;
import com.squareup.persistent.Persistent;
import com.squareup.persistent.PersistentFactory;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.account.PreferenceUtilsKt;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.Notification;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.server.account.status.User;
import com.squareup.server.account.status.features.RegEx;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.util.Base64;
import com.squareup.util.Strings;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Provider;

import timber.log.Timber;

public class DefaultLogInResponseCache implements LogInResponseCache {
  /** Records the timestamp of the last update to the encrypted cache file. */
  static final String ENCRYPTED_BYTES_LAST_UPDATED_KEY = "last-updated";

  /** Records the lastModified timestamp of the encrypted file. */
  static final String ENCRYPTED_BYTES_LAST_MODIFIED_KEY = "last-modified";

  /** Records the length of the encrypted file in bytes. */
  static final String ENCRYPTED_BYTES_LAST_LENGTH_KEY = "last-length";

  /**
   * Holds the ciphertext length returned by the encryptor, as distinct from the on-disk file
   * length kept under ENCRYPTED_BYTES_LAST_LENGTH_KEY; reportCachedDataReadError reports both so
   * they can be compared.
   */
  static final String ENCRYPTED_BYTES_LAST_BYTES_LENGTH_KEY = "last-bytes-length";

  /**
   * Persists verboseLogging so init can restore it before any status has been loaded.
   */
  static final String NAME_VERBOSE_DEBUGGING_KEY = "verbose-debugging";

  /**
   * Persists useEncryptedCache; init reads it with a default of false, so until a replaceCache
   * call has stored a flag, getCachedData reads only the plaintext file.
   */
  static final String NAME_PREFER_ENCRYPTION_KEY = "should-prefer-encryption";

  /**
   * Server preferences endpoint set by init and used by setPreferences; it is null before init.
   */
  protected QuietServerPreferences service;

  private final File dataDirectory;

  private static final String ENCRYPTED_USER_JSON = "encrypted-current-user.enc";
  public static final String CURRENT_USER_JSON = "current-user.json";

  private final Provider<Analytics> analytics;
  private final PersistentFactory fileFactory;
  private final Gson gson;
  private final SharedPreferences sharedPreferences;
  private boolean verboseLogging = false;
  private boolean useEncryptedCache;
  /**
   * Minimum length getDecryptedCachedData accepts; shorter byte arrays are rejected before
   * reaching the decryptor.
   */
  private static final int AES_GCM_IV_LEN = 12;
  private final KeystoreEncryptor keyStoreEncryptor;

  /**
   * Both file handles are created by init and are null before it, which requireFileCache and
   * requireEncryptedFileCache turn into IllegalStateException.
   */
  private Persistent<CachedData> plainTextFileCache;
  private Persistent<byte[]> encryptedFileCache;

  /**
   * Sentinel for no login: an empty session token with the empty account status response.
   * canonicalStatus starts as this, and clearCache and a failed validation reset it to this.
   */
  private static final CachedData UNSET =
      new CachedData("", AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE);

  // Reads the cached login; if it cannot be used as the canonical status, it is wiped.
  private CachedData unearthAndSanitizeLogin() {
    // Tries the encrypted file first when the flag is on, otherwise or on failure the plaintext
    // file; null means nothing usable was stored.
    CachedData unearthed = getCachedData();

    // If the cached data has no status, try reading the plain-text file as a bare status.
    if (unearthed != null && unearthed.status == null) {
      // Reads the same plaintext file through a second handle typed as a bare status; if that also
      // yields nothing, the login is treated as absent.
      AccountStatusResponse status = getPlainTextCache(AccountStatusResponse.class)
          .getSynchronous();
      unearthed = status == null ? null : unearthed.withStatus(status);
    }

    if (unearthed != null) {
      // Mirrors what replaceCache writes to disk, so after a restart the in-memory status carries
      // only lockout notifications.
      unearthed = stripNonLockoutNotifications(unearthed);
    }

    if (unearthed == null) {
      return UNSET;
    }

    // A login with no session token, user or user id, or no merchant token, cannot be used; the
    // cache is cleared so the next launch does not load it again.
    if (!isSavedAccountStatusValid(unearthed)) {
      clearCache();
      unearthed = UNSET;
      return unearthed;
    }

    // Make sure this fallback is set.
    if (unearthed.status.user.locale == null) {
      // The fallback locale is US with USD as its only currency; every other user field is kept
      // through newBuilder.
      unearthed = unearthed.withStatus(unearthed.status.newBuilder()
          .user(unearthed.status.user.newBuilder()
              .locale(new User.SquareLocale.Builder()
                  .country_code(CountryCode.US.name())
                  .currency_codes(Collections.singletonList(CurrencyCode.USD))
                  .build())
              .build())
          .build());
    }

    // Put defaults in the cached AccountStatusResponse in case server doesn't return the field.
    unearthed = unearthed.withStatus(unearthed.status.populateDefaults());

    return unearthed;
  }

  /**
   * Returns false when the session token or user id is blank or the user is missing. A blank
   * merchant token also returns false, but first drops a breadcrumb with both files' ages and the
   * encryption flag and sends a remote warning.
   */
  private Boolean isSavedAccountStatusValid(CachedData unearthed) {
    User user = unearthed.status.user;
    if (Strings.isBlank(unearthed.session_token) || user == null || Strings.isBlank(user.id)) {
      return false;
    } else if (Strings.isBlank(user.merchant_token)) {
      Map<String, String> map = new LinkedHashMap<>();
      long nowMillis = System.currentTimeMillis();
      File encryptedFile = getEncryptedFile();
      if (encryptedFile.exists()) {
        long encryptedFileLastModified = encryptedFile.lastModified();
        // Age in seconds as a float, for example a file modified 2500 ms ago shows as "2.5s ago".
        map.put("Encrypted lastModified", encryptedFileLastModified + " ("
            + (nowMillis - encryptedFileLastModified) / 1E3f
            + "s ago)");
      } else {
        map.put("Encrypted lastModified", "File does not exist: " + encryptedFile.getAbsolutePath());
      }
      // Unlike the encrypted branch, there is no existence check; File.lastModified returns 0 for
      // a missing file, so the reported age then equals the current epoch time.
      long plaintextFileLastModified = getPlainTextFile().lastModified();
      map.put("PlainText lastModified", plaintextFileLastModified + " ("
          + (nowMillis - plaintextFileLastModified) / 1E3f
          + "s ago)");
      // Tells a stored value apart from a flag that has never been written.
      if (sharedPreferences.contains(NAME_PREFER_ENCRYPTION_KEY)) {
        map.put("useEncryptedCache", Boolean.toString(useEncryptedCache));
      } else {
        map.put("useEncryptedCache", "not set defaulting to false");
      }
      Breadcrumb.drop("DefaultLogInResponseCache - Unearthed ASR", map);
      RemoteLog.w(new RuntimeException(
          "ONCALL-104579 Cached ASR without the merchant token"));
      return false;
    }
    return true;
  }

  /**
   * Derives both flags from the status's regex feature block, using an empty block with defaults
   * filled in when it is absent, and persists them so the next init starts with the same choice.
   */
  private void updateEncryptionFlags(CachedData cache) {
    RegEx regEx = cache.status.features.regex == null
        ? new RegEx.Builder().build()
        : cache.status.features.regex;
    RegEx fullRegex = regEx.populateDefaults();
    this.verboseLogging = fullRegex.enable_verbose_login_response_cache_logging;
    this.useEncryptedCache = fullRegex.use_session_token_encryption_android_v2;
    // apply writes asynchronously; the fields above already hold the new values, so replaceCache
    // does not wait for disk here.
    sharedPreferences.edit()
        .putBoolean(NAME_PREFER_ENCRYPTION_KEY, useEncryptedCache)
        .putBoolean(NAME_VERBOSE_DEBUGGING_KEY, verboseLogging)
        .apply();
  }

  public DefaultLogInResponseCache(
      File dataDirectory,
      PersistentFactory fileFactory,
      SharedPreferences sharedPreferences,
      KeystoreEncryptor keyStoreEncryptor,
      Provider<Analytics> analytics,
      Gson gson) {
    this.dataDirectory = dataDirectory;
    this.fileFactory = fileFactory;
    this.sharedPreferences = sharedPreferences;
    this.analytics = analytics;
    this.gson = gson;
    this.keyStoreEncryptor = keyStoreEncryptor;
  }

  /**
   * A second call returns early and keeps the first service. The flags must be read before
   * unearthAndSanitizeLogin, because getCachedData decides which file to read from
   * useEncryptedCache.
   */
  @Override public void init(QuietServerPreferences service) {
    if (plainTextFileCache != null) {
      return;
    }
    this.service = service;
    this.plainTextFileCache = getPlainTextCache(CachedData.class);
    this.encryptedFileCache = getEncryptedCache();
    this.useEncryptedCache = sharedPreferences.getBoolean(NAME_PREFER_ENCRYPTION_KEY, false);
    this.verboseLogging = sharedPreferences.getBoolean(NAME_VERBOSE_DEBUGGING_KEY, false);
    this.canonicalStatus = unearthAndSanitizeLogin();
  }

  private Persistent<byte[]> getEncryptedCache() {
    return fileFactory.getByteFile(getEncryptedFile());
  }

  /**
   * Generic so the same plaintext file can be read either as CachedData or as a bare
   * AccountStatusResponse.
   */
  private <T> Persistent<T> getPlainTextCache(Class<T> clazz) {
    File plaintextFile = getPlainTextFile();
    return fileFactory.getJsonFile(plaintextFile, clazz);
  }

  private File getEncryptedFile() {
    return new File(dataDirectory, ENCRYPTED_USER_JSON);
  }

  /**
   * Builds a new File on each call from dataDirectory; it is public, unlike getEncryptedFile.
   */
  public File getPlainTextFile() {
    return new File(dataDirectory, CURRENT_USER_JSON);
  }

  /**
   * Only RuntimeExceptions are caught, and they are logged locally without a remote report.
   */
  private void deletePlainTextCache() {
    if (getPlainTextFile().exists()) {
      try {
        getPlainTextFile().delete();
      } catch (RuntimeException e) {
        errorLog(e, "Attempt to delete the plaintext file failed.", true);
      }
    }
  }

  /**
   * Volatile so any thread sees the latest snapshot; CachedData fields are final, so readers copy
   * the reference once and read both values from that copy, as getCanonicalStatus does.
   */
  private volatile CachedData canonicalStatus = UNSET;

  @Override public AccountStatusResponse getCanonicalStatus() {
    CachedData storedData = canonicalStatus;
    return storedData.status;
  }

  @Override public String getSessionToken() {
    CachedData storedData = canonicalStatus;
    return storedData.session_token;
  }

  /**
   * Stores a session token paired with the empty account status response through the same path as
   * a full replace.
   */
  @Override public void replaceCache(String sessionToken) {
    replaceCache(sessionToken, AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE);
  }

  @Override public void replaceCache(String sessionToken, AccountStatusResponse newCanonicalStatus) {
    // A call from another thread is only reported remotely, not rejected; when no main looper
    // exists the check is skipped.
    Looper mainThread = Looper.getMainLooper();
    if (mainThread != null && mainThread.getThread() != Thread.currentThread()) {
      RemoteLog.w(new RuntimeException("RA-39423 Expected replaceCache to be called from the main "
          + "thread."));
    }
    // A status with a user token but no merchant token is still cached here; on the next load,
    // isSavedAccountStatusValid rejects it.
    if (newCanonicalStatus != null
        && newCanonicalStatus.user != null
        && newCanonicalStatus.user.token != null
        && newCanonicalStatus.user.merchant_token == null) {
      RemoteLog.w(new RuntimeException(
          "ONCALL-104579 replacing ASR with no merchant token"));
    }

    CachedData newCache = new CachedData(sessionToken, newCanonicalStatus);
    // Only lockout notifications are written to disk; the in-memory status keeps all of them.
    CachedData sCache = stripNonLockoutNotifications(newCache);
    // Memory is updated before any disk write, so readers see the new status even if a write below
    // fails.
    canonicalStatus = newCache;
    // The flags come from the status being stored, so the status itself decides which files this
    // call writes.
    updateEncryptionFlags(newCache);
    infoLog("useEncrypted cache set to %b", useEncryptedCache);
    // Flag off: the plaintext file gets the stripped copy and the encrypted file is emptied.
    if (!useEncryptedCache) {
      requireFileCache().set(sCache, null);
      // Clear the encrypted file so only the plaintext cache remains.
      requireEncryptedFileCache().set(null, null);
      return;
    }
    // With encryption on there are three outcomes: encrypted only when deletePlaintext is set and
    // encryption succeeds, both files when it is not set, and plaintext only when encryption
    // throws.
    RegEx cacheRegex = newCache.status.features.regex == null
        ? new RegEx.Builder().build()
        : newCache.status.features.regex;
    boolean deletePlaintext = cacheRegex.populateDefaults().delete_session_token_plaintext;
    // Written before encrypting, so a plaintext copy exists even if the encrypted write fails.
    if (!deletePlaintext) {
      requireFileCache().set(sCache, null);
    }
    try {
      // The stripped cache's JSON is what gets encrypted, so getDecryptedCachedData can parse it
      // back into CachedData with the same Gson; getBytes and new String both use the platform
      // default charset.
      String currentUserJson = gson.toJson(sCache);
      byte[] sCacheBytes = keyStoreEncryptor.encrypt(currentUserJson.getBytes());
      encryptedFileCache.set(sCacheBytes, null);
      File encryptedFile = getEncryptedFile();
      // File length and timestamp are read back after the write and saved with the ciphertext
      // length, so reportCachedDataReadError can compare them with the file found on a later
      // failed read.
      long length = encryptedFile.length();
      long lastModified = encryptedFile.lastModified();
      sharedPreferences.edit()
          .putLong(ENCRYPTED_BYTES_LAST_UPDATED_KEY, System.currentTimeMillis())
          .putLong(ENCRYPTED_BYTES_LAST_MODIFIED_KEY, lastModified)
          .putLong(ENCRYPTED_BYTES_LAST_LENGTH_KEY, length)
          .putLong(ENCRYPTED_BYTES_LAST_BYTES_LENGTH_KEY, sCacheBytes.length)
          .apply();
      infoLog("Encryption of plaintext cache successful, size: " + sCacheBytes.length);
    } catch (Throwable e) {
      errorLog(e, String.format("Attempt to encrypt the cached ASR data failed: %s", e.getCause()),
          false);
      // Only the in-memory flag is cleared; the preference written by updateEncryptionFlags keeps
      // its value, so the next init may still try the emptied encrypted file before reading
      // plaintext.
      useEncryptedCache = false;
      // encryption failed (perhaps the keystore became unavailable or some other crypto error was
      // thrown). Delete the encrypted file and fallback to writing the plaintext cache.
      requireEncryptedFileCache().set(null, null);
      requireFileCache().set(sCache, null);
      return;
    }
    // Delete the plaintext file only after an encryption attempt that did not throw an error.
    if (deletePlaintext) {
      infoLog("Deleting plaintext cache");
      deletePlainTextCache();
    }
  }

  /**
   * With the flag on, a decryption error is reported, and an empty encrypted file falls through
   * without a report; either way the plaintext file is tried next. A JSON parse error there is
   * reported and leaves the result null.
   */
  private CachedData getCachedData() {
    CachedData unearthed = null;
    if (useEncryptedCache) {
      Throwable exception = null;
      try {
        unearthed = getDecryptedCachedData();
      } catch (Throwable t) {
        exception = t;
      }
      if (exception != null) {
        reportCachedDataReadError(exception);
      } else if (unearthed != null) {
        return unearthed;
      }
    }
    try {
      unearthed = getPlainTextCachedData();
    } catch (JsonParseException e) {
      reportCachedDataReadError(new RuntimeException("Could not parse plain text", null));
    }
    return unearthed;
  }

  private CachedData getDecryptedCachedData() throws Exception {
    byte[] encryptedBytes = encryptedFileCache.getSynchronous();
    // A missing or empty file means nothing was cached, not an error.
    if (encryptedBytes == null || encryptedBytes.length == 0) {
      return null;
    }
    // Ciphertext shorter than the GCM IV cannot be valid.
    if (encryptedBytes.length < AES_GCM_IV_LEN) {
      // Thrown instead of returning null so getCachedData reports it along with the file dump.
      throw new IllegalStateException("encrypted bytes not meeting expected length");
    }
    byte[] decryptedBytes = keyStoreEncryptor.decrypt(encryptedBytes);
    String decryptedJson = new String(decryptedBytes);
    infoLog("Decryption of plaintext cache successful, size:" + encryptedBytes.length);
    return gson.fromJson(decryptedJson, CachedData.class);
  }

  /**
   * Collects the encrypted file's path, size, age and Base64 content, the plaintext file's path,
   * size and age, and the metadata saved by the last successful encryption (-1 when never
   * recorded). It sends them as a breadcrumb followed by a remote warning wrapping e.
   */
  private void reportCachedDataReadError(Throwable e) {
    Map<String, String> logFields = new LinkedHashMap<>();
    File encryptedFile = getEncryptedFile();
    if (encryptedFile.exists()) {
      logFields.put("EncryptedFilePath", encryptedFile.getAbsolutePath());
      logFields.put("EncryptedFileLength", encryptedFile.length() + " bytes");
      long now = System.currentTimeMillis();
      long lastModified = encryptedFile.lastModified();
      logFields.put("EncryptedFileLastModified", lastModified + " ("
          + (now - lastModified) / 1E3f
          + "s ago)");
      byte[] encryptedBytes = encryptedFileCache.getSynchronous();
      String base64EncodedString = Base64.encodeToString(encryptedBytes, 0);
      logFields.put("EncryptedBytesBase64", "[" + base64EncodedString + "]");
    } else {
      logFields.put("EncryptedFilePath", encryptedFile.getAbsolutePath() + " does not exist");
    }
    File plainFile = getPlainTextFile();
    if (plainFile.exists()) {
      logFields.put("PlainFilePath", plainFile.getAbsolutePath());
      logFields.put("PlainFileLength", plainFile.length() + " bytes");
      long now = System.currentTimeMillis();
      long lastModified = plainFile.lastModified();
      logFields.put("PlainFileLastModified", lastModified + " ("
          + (now - lastModified) / 1E3f
          + "s ago)");
    } else {
      logFields.put("PlainFilePath", plainFile.getAbsolutePath() + " does not exist");
    }
    logFields.put("PrefsEncryptedLastModified",
        Long.toString(sharedPreferences.getLong(ENCRYPTED_BYTES_LAST_MODIFIED_KEY, -1)));
    logFields.put("PrefsEncryptedLastUpdated",
        Long.toString(sharedPreferences.getLong(ENCRYPTED_BYTES_LAST_UPDATED_KEY, -1)));
    logFields.put("PrefsEncryptedLastLength",
        Long.toString(sharedPreferences.getLong(ENCRYPTED_BYTES_LAST_LENGTH_KEY, -1)));
    logFields.put("PrefsEncryptedLastBytesLength",
        Long.toString(sharedPreferences.getLong(ENCRYPTED_BYTES_LAST_BYTES_LENGTH_KEY, -1)));
    logFields.put("useEncryptedCache", Boolean.toString(useEncryptedCache));
    Breadcrumb.drop("EncryptedFile dump", logFields);
    RemoteLog.w(new RuntimeException("RA-39423 Unable to read cached session (check root cause & "
        + "breadcrumbs)", e));
  }

  private CachedData getPlainTextCachedData() {
    return plainTextFileCache.getSynchronous();
  }

  /**
   * The encrypted file is cleared only while useEncryptedCache is true, while the plaintext file
   * and the memory snapshot are always reset.
   */
  @Override public void clearCache() {
    requireFileCache().set(null, null);
    if (useEncryptedCache) {
      requireEncryptedFileCache().set(null, null);
    }
    canonicalStatus = UNSET;
  }

  @Override public void onLoggedIn() {

  }

  /**
   * Overlays the request on the current preferences, falling back to the empty response's
   * preferences, and stores the result through replaceCache with the current token. It then
   * returns the server Single; no code here reverts the local change if that call fails. service
   * must have been set by init.
   */
  @Override public Single<SuccessOrFailure<Preferences>> setPreferences(final PreferencesRequest requestBody) {
    final Single<SuccessOrFailure<Preferences>> setObservable = service.setPreferencesQuietly(requestBody);

    Preferences unwrappedPreferences = canonicalStatus.status.preferences;
    if (unwrappedPreferences == null) {
      unwrappedPreferences = AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE.preferences;
      if (unwrappedPreferences == null) {
        throw new IllegalStateException("The prefs should not be null");
      }
    }

    final AccountStatusResponse newStatus =
        canonicalStatus.status.newBuilder().preferences(PreferenceUtilsKt.overlayPreferences(unwrappedPreferences, requestBody)).build();
    // Apply the optimistic change.
    replaceCache(canonicalStatus.session_token, newStatus);

    return setObservable;
  }

  /**
   * Guards write paths against use before init.
   */
  private Persistent<CachedData> requireFileCache() {
    if (plainTextFileCache == null) {
      throw new IllegalStateException("You forgot to call init()");
    }
    return plainTextFileCache;
  }

  private Persistent<byte[]> requireEncryptedFileCache() {
    if (encryptedFileCache == null) {
      throw new IllegalStateException("You forgot to call init()");
    }
    return encryptedFileCache;
  }

  /**
   * Keeps only notifications whose lock_out flag is set, in their original order, and turns a null
   * list into an empty one. It returns a new CachedData with the same token and leaves the input
   * unchanged.
   */
  public static CachedData stripNonLockoutNotifications(CachedData status) {
    List<Notification> lockoutNotifications = new ArrayList<>();
    if (status.status.notifications != null) {
      for (Notification notification : status.status.notifications) {
        if (notification.lock_out) lockoutNotifications.add(notification);
      }
    }
    return status.withStatus(status.status.newBuilder()
        .notifications(lockoutNotifications).build());
  }

  /**
   * Immutable pair of session token and status. It is also the JSON shape Gson writes to and reads
   * from both files, so renaming its fields changes the on-disk format.
   */
  public static class CachedData {
    public final String session_token;
    public final AccountStatusResponse status;

    public CachedData(String session_token, AccountStatusResponse status) {
      this.session_token = session_token;
      this.status = status;
    }

    private CachedData withStatus(AccountStatusResponse status) {
      return new CachedData(session_token, status);
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      CachedData that = (CachedData) o;
      return Objects.equals(session_token, that.session_token)
          && Objects.equals(status, that.status);
    }

    @Override public int hashCode() {
      return Objects.hash(session_token, status);
    }
  }

  /**
   * Every message becomes a breadcrumb and a debug log line; an analytics event is sent only when
   * verboseLogging is on. Callers that build the message by concatenation pass no args.
   */
  private void infoLog(String fmt, Object... args) {
    String logMessage = String.format(fmt, args);
    Breadcrumb.drop("DefaultLogInResponseCache - " + logMessage);
    if (verboseLogging) {
      analytics.get().logEvent(
          new LoginResponseCacheEvent(
              String.format("DefaultLogInResponseCache: %s", logMessage)));
    }
    Timber.tag("DefaultLogInResponseCache").d(fmt, args);
  }

  /**
   * Each error gets a random UUID that links the local log, breadcrumb and analytics event; the
   * remote warning is sent only when logRemote is true. The analytics event also records the
   * encryption flag and whether the encrypted file exists.
   */
  private void errorLog(Throwable e, String msg, Boolean logRemote) {
    String id = UUID.randomUUID().toString();
    Timber.tag("DefaultLogInResponseCache").d(e, "%s - %s", msg, id);
    Breadcrumb.drop("DefaultLogInResponseCache - " + msg,
        Collections.singletonMap("eventId", id));
    if (logRemote) {
      RemoteLog.w(new RuntimeException("RA-39423 "
          + msg, e));
    }
    analytics.get().logEvent(
        new LoginResponseCacheErrorEvent(e.getMessage(),
            msg,
            id, useEncryptedCache, getEncryptedFile().exists()));
  }

  private class NonMatchingCipherTextException extends Exception {

    private NonMatchingCipherTextException(String message) {
      super(message);
    }
  }
}
