/*
 * Writes a zip of device facts to the app's cache directory and hands that file to the ledger
 * reporter, which uploads it with the ledger. The work is lazy: nothing is written until the
 * returned Single is subscribed.
 */
package com.squareup.payment.ledger;

import android.app.Application;
import android.os.Build;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

/**
 * Sends the device's diagnostics with the transaction ledger: a zip holding a short description
 * of the device and OS, uploaded through {@link LedgerDiagnosticsReporter}.
 */
public class DiagnosticsReporter {
  private final Application context;
  private final LedgerDiagnosticsReporter ledgerDiagnosticsReporter;

  @Inject
  public DiagnosticsReporter(Application context,
      LedgerDiagnosticsReporter ledgerDiagnosticsReporter) {
    this.context = context;
    this.ledgerDiagnosticsReporter = ledgerDiagnosticsReporter;
  }

  public Single<TransactionLedgerManager.DiagnosticsResponse> sendDiagnosticsReport() {
    // fromCallable runs the file writing at subscription. An IOException becomes the Single's
    // error, and sendLedgerAndDiagnostics is then never called.
    return Single.fromCallable(this::zipDiagnostics)
        .flatMap(ledgerDiagnosticsReporter::sendLedgerAndDiagnostics);
  }

  private File zipDiagnostics() throws IOException {
    // The file name is fixed, so each report overwrites the previous zip instead of piling up
    // files in the cache.
    File zip = new File(context.getCacheDir(), "diagnostics.zip");
    String description = "manufacturer=" + Build.MANUFACTURER + "\n"
        + "model=" + Build.MODEL + "\n"
        + "os=" + Build.VERSION.RELEASE + " (sdk " + Build.VERSION.SDK_INT + ")\n"
        + "package=" + context.getPackageName() + "\n";
    // try-with-resources closes the stream, and closing is what finishes the archive. The file is
    // returned only after that, once it is complete.
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      out.putNextEntry(new ZipEntry("device.txt"));
      out.write(description.getBytes(StandardCharsets.UTF_8));
      out.closeEntry();
    }
    return zip;
  }
}
