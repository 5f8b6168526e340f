/*
 * Drives the help applet's troubleshooting screen. Taps to upload the transaction ledger or to
 * send a diagnostics report are pushed into relays. Each relay switches to an upload that runs on
 * the RPC scheduler, and the merged progress stream is replayed to the screen and to the toast and
 * logging subscribers. The stream is a replay(1) ConnectableObservable, so nothing flows until
 * onEnterScope connects it, and every subscription made there is disposed when the Mortar scope
 * exits. Emailing the ledger bypasses the stream and calls the ledger manager directly.
 */
package com.squareup.help.troubleshooting;

import android.widget.Toast;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.dagger.SingleIn;
import com.squareup.help.BaseHelpRunner;
import com.squareup.help.impl.R;
import com.squareup.logging.RemoteLog;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.ledger.DiagnosticsReporter;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.Main;
import com.squareup.thread.Rpc;
import com.squareup.ui.DiagnosticCrasher;
import com.squareup.ui.help.HelpAppletScope;
import com.squareup.util.Res;
import com.squareup.util.ToastFactory;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

@SingleIn(HelpAppletScope.class)
public final class HelpTroubleshootingRunner extends BaseHelpRunner implements Scoped {
  private final DiagnosticCrasher diagnosticCrasher;
  private final DiagnosticsReporter diagnosticsReporter;
  private final AccountStatusSettings accountStatusSettings;
  private final Scheduler mainScheduler;
  private final Scheduler rpcScheduler;
  private final Res res;
  private final ToastFactory toastFactory;
  private final Analytics analytics;
  private final Features features;
  private final TransactionLedgerManager transactionLedgerManager;
  private final TroubleshootingVisibility troubleshootingVisibility;
  /**
   * Shared upload state for every subscriber. It starts idle, emits a sending state while an
   * upload runs, and then emits one result state. replay(1) hands the newest state to late
   * subscribers.
   */
  private final ConnectableObservable<UploadDiagnosticsScreenData> uploadDiagnosticsScreenData;
  /**
   * PublishRelay drops values that arrive with no subscriber, and the merged stream subscribes to
   * these relays only on connect. Taps made before onEnterScope therefore start nothing.
   */
  private final PublishRelay<Unit> onSendDiagnosticsClicked = PublishRelay.create();
  private final PublishRelay<Unit> onUploadLedgerClicked = PublishRelay.create();

  @Inject HelpTroubleshootingRunner(
      DiagnosticCrasher diagnosticCrasher,
      DiagnosticsReporter diagnosticsReporter,
      @Main Scheduler mainScheduler,
      @Rpc Scheduler rpcScheduler,
      Res res,
      TroubleshootingVisibility troubleshootingVisibility,
      ToastFactory toastFactory,
      TransactionLedgerManager transactionLedgerManager,
      AccountStatusSettings accountStatusSettings,
      Analytics analytics,
      Features features,
      Flow flow,
      RootContainerConfiguration containerConfig) {
    super(flow, containerConfig);
    this.diagnosticCrasher = diagnosticCrasher;
    this.diagnosticsReporter = diagnosticsReporter;
    this.res = res;
    this.troubleshootingVisibility = troubleshootingVisibility;
    this.mainScheduler = mainScheduler;
    this.rpcScheduler = rpcScheduler;
    this.toastFactory = toastFactory;
    this.transactionLedgerManager = transactionLedgerManager;
    this.accountStatusSettings = accountStatusSettings;
    this.analytics = analytics;
    this.features = features;

    // With switchMap, a second tap of the same kind while an upload is in flight disposes the
    // first upload, so only the newest result is emitted. Ledger and diagnostics uploads run
    // independently and interleave in the merged output. startWith gives the screen a non-sending
    // state before any tap.
    this.uploadDiagnosticsScreenData = Observable.merge(
        onSendDiagnosticsClicked.switchMap(o -> sendDiagnostics()),
        onUploadLedgerClicked.switchMap(o -> uploadLedger())
    )
        .startWith(UploadDiagnosticsScreenData.idle())
        .replay(1);
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Connecting here starts the relays being observed. Disposing the connection on scope exit
    // also tears down any upload still in flight.
    MortarScopes.disposeOnExit(scope, uploadDiagnosticsScreenData.connect());

    // Each diagnostics tap also asks the crasher to log support diagnostics on the main thread.
    // flatMapCompletable lets several of these run at once, unlike the switchMap uploads.
    MortarScopes.disposeOnExit(scope, onSendDiagnosticsClicked.observeOn(mainScheduler)
        .flatMapCompletable(__ -> diagnosticCrasher.logSupportDiagnostics())
        .subscribe());

    // Only finished ledger results pass. The idle and sending states have a null response and a
    // null type, and they must be filtered out before logOnFailure and toastOnResponse dereference
    // them.
    MortarScopes.disposeOnExit(scope, uploadDiagnosticsScreenData.observeOn(mainScheduler)
        .filter(data -> data.uploadType == UploadType.UPLOAD_LEDGER && !data.sending && data.response != null)
        .doOnNext(logOnFailure())
        .subscribe(toastOnResponse()));

    // The feature filter comes after logOnFailure, so diagnostics failures are still logged even
    // when the toast is suppressed.
    MortarScopes.disposeOnExit(scope, uploadDiagnosticsScreenData.observeOn(mainScheduler)
        .filter(data -> data.uploadType == UploadType.SEND_DIAGNOSTICS && !data.sending && data.response != null)
        .doOnNext(logOnFailure())

        // No toast when the squid diagnostic reporter is enabled.
        .filter(data -> !features.isEnabled(Features.Feature.USE_SQUID_DIAGNOSTIC_REPORTER))

        .subscribe(toastOnResponse()));
  }

  @Override public void onExitScope() {
  }

  /**
   * Maps every upload state to a full screen model. The three visibility flags are re-read on each
   * emission, so a change in visibility shows only when the upload state next changes. Once the
   * stream is connected, a new subscriber gets a model immediately from the replay.
   */
  public Observable<TroubleshootingScreenData> troubleshootingScreenData() {
    return uploadDiagnosticsScreenData
        .map(data -> data.sending)
        .map(sending -> new TroubleshootingScreenData.Builder()
            .showUploadSupportLedger(troubleshootingVisibility.showUploadLedger())
            .showEmailSupportLedger(troubleshootingVisibility.showEmailLedger())
            .showSendDiagnosticReport(troubleshootingVisibility.showSendDiagnostics())
            .isSending(sending)
            .build());
  }

  /**
   * The tap starts an upload only while the stream is connected. Analytics records the tap either
   * way.
   */
  public void uploadSupportLedger() {
    onUploadLedgerClicked.accept(Unit.INSTANCE);
    analytics.logTap(RegisterTapName.SUPPORT_UPLOAD_TRANSACTION_LEDGER);
  }

  public void emailSupportLedger() {
    // Sends the ledger for the merchant location token. No progress state or toast comes through
    // the upload stream for this action.
    transactionLedgerManager.emailLedger(accountStatusSettings.getMerchantLocationSettings().getToken());
    analytics.logTap(RegisterTapName.SUPPORT_EMAIL_TRANSACTION_LEDGER);
  }

  public void sendDiagnosticReport() {
    onSendDiagnosticsClicked.accept(Unit.INSTANCE);
    analytics.logTap(RegisterTapName.SUPPORT_UPLOAD_DIAGNOSTICS_DATA);
  }

  /**
   * Runs the report on the RPC scheduler, emitting sending first and then the mapped result. An
   * error becomes a failure response carrying the diagnostics failure string. The throwable is not
   * kept, so RemoteLog gets a null cause for diagnostics failures.
   */
  private Observable<UploadDiagnosticsScreenData> sendDiagnostics() {
    return diagnosticsReporter.sendDiagnosticsReport()
        .toObservable()
        .subscribeOn(rpcScheduler)
        .map(UploadDiagnosticsScreenData::forDiagnostics)
        .onErrorReturn(e -> UploadDiagnosticsScreenData.forDiagnosticsError(res))
        .startWith(UploadDiagnosticsScreenData.sending());
  }

  /**
   * Same shape as sendDiagnostics, except that the error case keeps the throwable so logOnFailure
   * can attach it to the remote log.
   */
  private Observable<UploadDiagnosticsScreenData> uploadLedger() {
    return transactionLedgerManager.uploadLedger()
        .toObservable()
        .subscribeOn(rpcScheduler)
        .map(UploadDiagnosticsScreenData::forLedger)
        .onErrorReturn(e -> UploadDiagnosticsScreenData.forLedgerError(res, e))
        .startWith(UploadDiagnosticsScreenData.sending());
  }

  /**
   * Relies on response and uploadType being non-null, which the filters in onEnterScope ensure. A
   * failed ledger upload logs, for example, "Ledger Upload Failure: " followed by the response
   * string. The toast shows the type's success or failure string resource.
   */
  private Consumer<UploadDiagnosticsScreenData> toastOnResponse() {
    return data -> {
      TransactionLedgerManager.DiagnosticsResponse response = data.response;
      UploadType uploadType = data.uploadType;
      String logMessage = String.format("%s %s: %s", uploadType.uploadName,
          response.success ? "Success" : "Failure", response.responseString);
      Timber.tag("HelpTroubleshootingRunner").d(logMessage);
      if (response.success) {
        toastFactory.showText(res.getString(uploadType.successToast), Toast.LENGTH_LONG);
      } else {
        toastFactory.showText(res.getString(uploadType.failureToast), Toast.LENGTH_LONG);
      }
    };
  }

  /**
   * Only failures are logged, both locally and to RemoteLog wrapped in
   * TroubleshootingUploadFailure. Inside the branch success is false, so the message always reads
   * Failure.
   */
  private Consumer<UploadDiagnosticsScreenData> logOnFailure() {
    return data -> {
      TransactionLedgerManager.DiagnosticsResponse response = data.response;
      if (!response.success) {
        String logMessage = String.format("%s %s: %s", data.uploadType.uploadName,
            response.success ? "Success" : "Failure", response.responseString);
        Timber.d(logMessage);
        RemoteLog.w(new TroubleshootingUploadFailure(response.responseString, data.throwable),
            logMessage);
      }
    };
  }

  /**
   * Pairs each upload kind with its log name and the string resources for its toasts. The failure
   * string also becomes the response text when the call itself errors.
   */
  enum UploadType {
    SEND_DIAGNOSTICS("Diagnostics Upload", R.string.upload_diagnostics_data_success,
        R.string.upload_diagnostics_data_failure),
    UPLOAD_LEDGER("Ledger Upload", R.string.upload_transaction_ledger_success,
        R.string.upload_transaction_ledger_failure);

    public final String uploadName;
    public final int successToast;
    public final int failureToast;

    UploadType(String uploadName, int successToast, int failureToast) {
      this.uploadName = uploadName;
      this.successToast = successToast;
      this.failureToast = failureToast;
    }
  }

  /**
   * One state of the upload stream. The idle and sending states carry a null response and a null
   * type. Result states carry both, and throwable is set only for ledger errors.
   */
  private static final class UploadDiagnosticsScreenData {
    public final Boolean sending;
    public final TransactionLedgerManager.DiagnosticsResponse response;
    public final UploadType uploadType;
    public final Throwable throwable;

    private UploadDiagnosticsScreenData(Boolean sending, TransactionLedgerManager.DiagnosticsResponse response, UploadType uploadType, Throwable throwable) {
      this.sending = sending;
      this.response = response;
      this.uploadType = uploadType;
      this.throwable = throwable;
    }

    private static UploadDiagnosticsScreenData sending() {
      return new UploadDiagnosticsScreenData(true, null, null, null);
    }

    private static UploadDiagnosticsScreenData idle() {
      return new UploadDiagnosticsScreenData(false, null, null, null);
    }

    private static UploadDiagnosticsScreenData forDiagnostics(TransactionLedgerManager.DiagnosticsResponse response) {
      return new UploadDiagnosticsScreenData(false, response, UploadType.SEND_DIAGNOSTICS, null);
    }

    private static UploadDiagnosticsScreenData forDiagnosticsError(Res res) {
      return new UploadDiagnosticsScreenData(false, error(res, UploadType.SEND_DIAGNOSTICS), UploadType.SEND_DIAGNOSTICS, null);
    }

    private static UploadDiagnosticsScreenData forLedger(TransactionLedgerManager.DiagnosticsResponse response) {
      return new UploadDiagnosticsScreenData(false, response, UploadType.UPLOAD_LEDGER, null);
    }

    private static UploadDiagnosticsScreenData forLedgerError(Res res, Throwable throwable) {
      return new UploadDiagnosticsScreenData(false, error(res, UploadType.UPLOAD_LEDGER), UploadType.UPLOAD_LEDGER, throwable);
    }

    /**
     * Builds a failed response whose text is the type's failure toast string, so error toasts and
     * log lines show the same message.
     */
    private static TransactionLedgerManager.DiagnosticsResponse error(
        Res res, UploadType taskType) {
      return new TransactionLedgerManager.DiagnosticsResponse(false, res.getString(taskType.failureToast));
    }
  }
}
