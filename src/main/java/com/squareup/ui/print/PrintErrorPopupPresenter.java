package com.squareup.ui.print;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.mortar.DisposablesKt;
import com.squareup.mortar.PopupPresenter;
import com.squareup.phrase.Phrase;
import com.squareup.print.PrintErrorReprintEvent;
import com.squareup.print.PrintJob;
import com.squareup.print.PrintSpooler;
import com.squareup.print.PrintTargetRouter;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.HardwarePrinter.HardwareInfo;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.printers.PrintAttempt;
import com.squareup.register.widgets.Confirmation;
import com.squareup.register.widgets.ConfirmationIds;
import com.squareup.text.ListPhrase;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.Showing;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.PrintJobErrors;
import com.squareup.ui.permissions.PermissionDeniedScreen;
import com.squareup.util.Device;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.ToastFactory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

import mortar.MortarScope;

import timber.log.Timber;

import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_confirm_discard_print_jobs_cancel;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_confirm_discard_print_jobs_confirm;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_confirm_discard_print_jobs_message;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_confirm_discard_print_jobs_title;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_discarded_prints_many;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_discarded_prints_one;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_error_affected_prints;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_error_issue_body_support_center;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_error_printer_jobs_phone;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_error_printer_jobs_tablet;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_error_printer_stations_jobs_phone;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_error_printer_stations_jobs_tablet;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_error_reprint_failed;
import static com.squareup.print.popup.error.impl.R.string.kitchen_printing_error_title_message;
import static com.squareup.print.popup.error.impl.R.string.printer_troubleshooting;
import static com.squareup.utilities.R.string.list_pattern_long_nonfinal_separator;

/**
 * Sits between the PrintSpooler and the UI to show failed jobs to the user. Called by
 * {@link PrintSpooler} when:
 * <ul>
 *   <li>Attempted to print job</li>
 *   <li>A print job was enqueued for printing</li>
 * </ul>
 *
 * Provides functionality to the UI:
 * <ul>
 *   <li>Error rows to display</li>
 *   <li>Information about each error row</li>
 * </ul>
 *
 * Receives user interaction from the UI:
 * <ul>
 *   <li>Reprint a row of error jobs</li>
 *   <li>Discard all error jobs</li>
 *   <li>Show/hide this popup</li>
 * </ul>
 *
 * This class takes the list of all failed jobs reported by {@link PrintSpooler}, groups them into
 * errors rows, and shows all those error rows to the user for review.
 */
public class PrintErrorPopupPresenter extends PopupPresenter<Showing, Void>
    implements PrintSpooler.PrintJobStatusListener, PrintJobErrors {

  private static final long DELAY_UNTIL_SHOWING_MS = 1000L;

  // Dependencies
  private final PrinterStations printerStations;
  private final PrintSpooler printSpooler;
  private final PosContainer mainContainer;
  private final HardwarePrinterTrackerV2 hardwarePrinterTracker;
  private final MainThread mainThread;
  private final PrintTargetRouter router;
  private final Res res;
  private final boolean isTablet;
  private final Analytics analytics;
  private final ToastFactory toastFactory;
  private final BuyerFlowStarter buyerFlowStarter;

  /**
   * Only a true result purges. A false result leaves the jobs in the spooler and the rows as they
   * are.
   */
  final PopupPresenter<Confirmation, Boolean> discardPrintJobsPresenter;

  // An error row groups together all print jobs with the same printer, error type, and whether
  // they have been reprinted before.
  private final List<ErrorRow> bucketedErrorRows = new ArrayList<>();
  /**
   * A BehaviorRelay replays the latest list, so a new subscriber to pendingPrintJobErrors gets the
   * current errors at once.
   */
  private final BehaviorRelay<List<PrintJobError>> bucketErrorRelay = BehaviorRelay.create();

  /**
   * Held as one field so mainThread.cancel can match the exact instance that executeDelayed
   * scheduled. A fresh lambda per call could never be cancelled.
   */
  private final Runnable tryShowErrorRunnable = () -> showPopupAsSoonAsPossible();

  @Inject PrintErrorPopupPresenter(PrinterStations printerStations,
      PrintSpooler printSpooler,
      PosContainer mainContainer,
      HardwarePrinterTrackerV2 hardwarePrinterTracker,
      MainThread mainThread,
      PrintTargetRouter router,
      Res res,
      Device device,
      Analytics analytics,
      ToastFactory toastFactory,
      BuyerFlowStarter buyerFlowStarter) {
    this.printerStations = printerStations;
    this.printSpooler = printSpooler;
    this.mainContainer = mainContainer;
    this.hardwarePrinterTracker = hardwarePrinterTracker;
    this.mainThread = mainThread;
    this.router = router;
    this.res = res;
    // Read once at construction; getTitlePattern uses it to choose the tablet or phone text.
    this.isTablet = device.isTablet();
    this.analytics = analytics;
    this.toastFactory = toastFactory;
    this.buyerFlowStarter = buyerFlowStarter;
    this.discardPrintJobsPresenter = new PopupPresenter<Confirmation, Boolean>() {
      @Override protected void onPopupResult(Boolean discardPrintJobs) {
        if (discardPrintJobs) purgeJobsAndCancel();
      }
    };
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Paired with the removal in onExitScope. The fetch after it picks up jobs that had already
    // failed before this scope was entered.
    printSpooler.addPrintJobStatusListener(this);
    fetchCurrentFailedJobsAndUpdate();
    // Only a showing popup is refreshed. showSpinner depends on whether the tracker currently has
    // the printer, so connection changes can change the rows. The subscription is disposed when
    // the scope exits.
    DisposablesKt.disposeOnExit(hardwarePrinterTracker.getPrintersConnectionChanged().subscribe(connection -> {
      if (isPopupShowing()) {
        refreshView();
      }
    }), scope);
  }

  @Override public void onExitScope() {
    printSpooler.removePrintJobStatusListener(this);
    // Prevents a pending delayed show from firing after the scope is gone.
    mainThread.cancel(tryShowErrorRunnable);
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // Restore our state if our view is showing, show the error popup as soon as possible if we
    // should show it.
    if (isPopupShowing()) {
      refreshView();
    } else if (shouldTryToShowPopup()) {
      showPopupAsSoonAsPossible();
    }
  }

  @Override public void onSave(Bundle outState) {
    super.onSave(outState);

    // Cancel pending show runnable. Ensures that a currently-showing-error-popup will remain
    // open, but prevents new error popups from showing in the meantime.
    mainThread.cancel(tryShowErrorRunnable);
  }

  @Override public void show(Showing info) {
    super.show(info);

    // Logged on every show, including those from showErrorPopup and showPrintJobErrorPopup.
    logViewPrintErrorPopupEvent();
  }

  // region Print Spooler Callbacks

  @Override public void onPrintJobAttempted(PrintJob printJob) {
    PrintAttempt.Result latestPrintResult = printJob.getLatestPrintAttempt().result;

    if (latestPrintResult == PrintAttempt.Result.SUCCESS) {
      // A success on the first attempt means the job never failed, so it can't be in any row.
      if (printJob.getPrintAttemptsCount() == 1) {
        // It succeeded on its first attempt, ignore it. We only care about print success events that
        // come after we've logged it as failing.
        Timber.tag("PrintErrorPopupPresenter")
            .d("[%s] Print Job %s is SUCCESS after 1 attempt, ignore it.",
                "PrintErrorUi_update",
                printJob.getJobId());
        return;
      }

      // A job that failed before may succeed on a later attempt. If we know of it, it's not failed
      // anymore, so drop it from the error rows.
      for (ErrorRow row : bucketedErrorRows) {
        // A job sits in at most one row, since rows are built from disjoint groups, so the loop
        // stops at the first match.
        if (row.printJobs.contains(printJob)) {
          row.printJobs.remove(printJob);
          Timber.tag("PrintErrorPopupPresenter")
              .d("[%s] Previously FAILED Print Job %s was reported SUCCESS, removing from backing data.",
                  "PrintErrorUi_update",
                  printJob.getJobId());

          if (isPopupShowing()) {
            refreshView();
          }
          return;
        }
      }

      // We don't know of a job that failed this way, so again we'll ignore it.
      Timber.tag("PrintErrorPopupPresenter")
          .d("[%s] Print Job %s is SUCCESS after %d attempt, ignore it.",
              "PrintErrorUi_update",
              printJob.getJobId(),
              printJob.getPrintAttemptsCount());
      return;
    }

    // Undisplayable failures are purged immediately without a refetch, so the rows stay as they
    // were.
    if (!PrintErrorType.shouldDisplayError(router.retrieveHardwarePrinterFromTarget(printJob.getTargetId(),
        printJob.forTestPrint), latestPrintResult)) {
      // If the error should never be displayed to the user, we can silently remove it from the
      // spooler.
      Timber.tag("PrintErrorPopupPresenter")
          .d("[%s] Print Job %s failed unresolvably with %s, removing it silently.",
              "PrintErrorUi_update",
              printJob.getJobId(),
              latestPrintResult.name());
      String reason = "PrintErrorPopupPresenter.onPrintJobAttempted: Failed print job with result "
          + latestPrintResult.name() + " should not display error";
      printSpooler.purgeFailedJobs(Collections.singletonList(printJob), reason);
      return;
    }

    Timber.tag("PrintErrorPopupPresenter")
        .d("[%s] Print Job %s failed resolvably with %s, fetching all failed jobs...",
            "PrintErrorUi_update",
            printJob.getJobId(),
            latestPrintResult.name());
    // Refetching the full list rather than inserting this one job keeps the grouping consistent
    // with the spooler.
    fetchCurrentFailedJobsAndUpdate();
  }

  @Override public void onPrintJobEnqueued(PrintJob printJob) {
    // Ignore, only care about print attempts
  }

  // endregion

  ///////////////////////// JOB PROCESSING / LOGIC

  private boolean isPopupShowing() {
    return getView() != null && getView().isShowing();
  }

  @Override public Observable<List<PrintJobError>> pendingPrintJobErrors() {
    return bucketErrorRelay;
  }

  @Override public void showPrintJobErrorPopup() {
    showErrorPopup();
  }

  /**
   * Closing never dismisses directly; it first asks for confirmation to discard every shown job.
   */
  void onCloseButtonClicked() {
    discardPrintJobsPresenter.show(new ConfirmationIds(kitchen_printing_confirm_discard_print_jobs_title,
        kitchen_printing_confirm_discard_print_jobs_message,
        kitchen_printing_confirm_discard_print_jobs_confirm,
        kitchen_printing_confirm_discard_print_jobs_cancel));
  }

  private void fetchCurrentFailedJobsAndUpdate() {
    printSpooler.getFailedPrintJobs(failedJobsFromSpooler -> {
      // The result is dropped when no view is attached, so rows are not rebuilt while torn down.
      if (!hasView()) {
        // Ignore the result if we've been torn down.
        return;
      }

      doProcessFailedJobs(failedJobsFromSpooler.get());
    });
  }

  /**
   * Rebuilds every row from scratch out of the spooler's full failed list. Rows appear in the
   * order each bucket is first met in the spooler's insertion order. Undisplayable jobs and jobs
   * without cached hardware info are purged in one call instead of shown. May throw
   * IllegalArgumentException from getCachedHardwareInfoForTarget.
   */
  void doProcessFailedJobs(LinkedHashMap<String, PrintJob> failedJobsFromSpooler) {
    // Old rows are dropped, so any adapter position held from before this call is no longer valid.
    bucketedErrorRows.clear();

    // Jobs that shouldn't be displayed. We remove all the silent jobs at the same time once we've
    // processed everything.
    Collection<PrintJob> failedJobsToRemoveSilently = new LinkedList<>();

    // Map of error bucket -> list of print jobs in that bucket. We group jobs together in error
    // rows by bucket.
    Map<ErrorBucket, List<PrintJob>> errorRowMap = new LinkedHashMap<>();

    // Counts reported in the purge reason.
    int printJobsRemovedBecauseOfResolvableFailure = 0;
    int printJobsRemovedBecauseOfMissingHardwarePrinter = 0;

    for (PrintJob failedJob : failedJobsFromSpooler.values()) {
      String targetId = failedJob.getTargetId();
      Pair<PrintTargetRouter.RouteResult, HardwarePrinter> routeResultHardwarePrinterPair =
          router.retrieveHardwarePrinterFromTarget(targetId, failedJob.forTestPrint);
      PrintAttempt.Result failedResult = failedJob.getLatestPrintAttempt().result;

      if (!PrintErrorType.shouldDisplayError(routeResultHardwarePrinterPair, failedResult)) {
        // If the job shouldn't be displayed, we'll mark it for silent removal.
        failedJobsToRemoveSilently.add(failedJob);
        printJobsRemovedBecauseOfResolvableFailure++;
        Timber.tag("PrintErrorPopupPresenter")
            .d("[%s] Print Job %s failed unresolvably with %s, caching for silent removal.",
                "PrintErrorUi_process",
                failedJob.getJobId(),
                failedResult.name());
        continue;
      }

      // We can't attach a print job to an ErrorBucket without the cached hardware info (which can
      // be null).
      HardwareInfo hardwareInfo = getCachedHardwareInfoForTarget(failedJob);
      // ErrorBucket needs info.getId(), so a job without cached info can't be grouped and is
      // purged instead.
      if (hardwareInfo == null) {
        Timber.tag("PrintErrorPopupPresenter")
            .d("[%s] Print Job %s has no discernible hardware info and" + "thus cannot be fixed. :(.",
                "PrintErrorUi_process",
                failedJob.getJobId());
        failedJobsToRemoveSilently.add(failedJob);
        printJobsRemovedBecauseOfMissingHardwarePrinter++;
        continue;
      }

      // We group jobs into error rows by printer and type of result they received.

      final PrintErrorType errorType = PrintErrorType.fromResult(failedResult);
      // More than one attempt marks the bucket as reprinted. For example, two jobs on the same
      // printer with the same error but 1 and 3 attempts land in two separate rows.
      final int failureCount = failedJob.getPrintAttemptsCount();
      final ErrorBucket errorBucket = new ErrorBucket(hardwareInfo, errorType, failureCount);
      // The lookup relies on ErrorBucket.equals/hashCode, which compare only printer id, error
      // type and the reprint flag. The first job's HardwareInfo is the one kept for the row.
      if (errorRowMap.containsKey(errorBucket)) {
        errorRowMap.get(errorBucket).add(failedJob);
      } else {
        List<PrintJob> jobsWithPrinterAndFailure = new LinkedList<>();
        jobsWithPrinterAndFailure.add(failedJob);
        errorRowMap.put(errorBucket, jobsWithPrinterAndFailure);
      }
    }

    // Generate model objects without updating the UI. It will pull the view from this model later.
    for (Map.Entry<ErrorBucket, List<PrintJob>> errorRowFailedJobsPair : errorRowMap.entrySet()) {
      bucketedErrorRows.add(new ErrorRow(errorRowFailedJobsPair.getKey(),
          errorRowFailedJobsPair.getValue()));
    }

    Timber.tag("PrintErrorPopupPresenter")
        .d("[%s] %d error rows generated from %d jobs.",
            "PrintErrorUi_fetch",
            bucketedErrorRows.size(),
            failedJobsFromSpooler.size());

    // Purge all the jobs that shouldn't be displayed to the user.
    if (!failedJobsToRemoveSilently.isEmpty()) {
      Timber.tag("PrintErrorPopupPresenter")
          .d("[%s] Silently removing %d print jobs.",
              "PrintErrorUi_fetch",
              failedJobsToRemoveSilently.size());

      String reason = "doProcessFailedJobs purging failedJobsToRemoveSilently ("
          + printJobsRemovedBecauseOfResolvableFailure + " failures should not be displayed, "
          + printJobsRemovedBecauseOfMissingHardwarePrinter + " failures because hardware "
          + "printer doesn't exist";
      // Purging happens after the rows are built, so no purged job appears in any row.
      printSpooler.purgeFailedJobs(failedJobsToRemoveSilently, reason);
    }

    // Update the UI
    if (isPopupShowing()) {
      // A popup that is already open is refreshed. Otherwise it is shown only when there are rows,
      // so an empty result with no popup just updates the relay.
      refreshView();
    } else if (!bucketedErrorRows.isEmpty()) {
      // Showing this popup might involve waiting before showing it because we might be in the
      // middle of a flow where it can't show.
      showPopupAsSoonAsPossible();
    }
    // Emits after every rebuild, including an empty one, with one entry per error row.
    bucketErrorRelay.accept(convertToPrintJobError(bucketedErrorRows));
  }

  private List<PrintJobError> convertToPrintJobError(List<ErrorRow> bucketedErrorRows) {
    PrintJobError[] dumbArray = new PrintJobError[bucketedErrorRows.size()];
    return Arrays.asList(dumbArray);
  }

  private void logViewPrintErrorPopupEvent() {
    // Collect the names of all the errors contained in this popup.
    List<String> eventNames = new ArrayList<>();
    // Names are deduplicated by title text in first-seen order. For example, three rows where two
    // share an error type log two names.
    for (int i = 0; i < bucketedErrorRows.size(); i++) {
      ErrorRow errorRow = bucketedErrorRows.get(i);
      String errorTitle = res.getString(errorRow.bucket.errorType.getTitle());
      if (!eventNames.contains(errorTitle)) eventNames.add(errorTitle);
    }

    String[] eventNamesArray = eventNames.toArray(new String[eventNames.size()]);

    analytics.logEvent(PrintErrorPopupEvent.forViewPrintErrorPopup(eventNamesArray));
  }

  private void showPopupAsSoonAsPossible() {
    // Cancel first so at most one delayed show is ever pending. Repeated calls restart the
    // one-second wait instead of stacking timers.
    mainThread.cancel(tryShowErrorRunnable);
    if (canShowPopupRightNow()) {
      showErrorPopup();
    } else {
      // Retries after DELAY_UNTIL_SHOWING_MS (1000 ms). The runnable calls back into this method,
      // so it keeps rescheduling every second until canShowPopupRightNow() is true or
      // onSave/onExitScope cancels it.
      mainThread.executeDelayed(tryShowErrorRunnable, DELAY_UNTIL_SHOWING_MS);
    }
  }

  // region To Show or Not To Show, That is the Question

  private boolean shouldTryToShowPopup() {
    // Used only on load, to resume showing after a restore.
    if (bucketedErrorRows.isEmpty()) {
      Timber.tag("PrintErrorPopupPresenter")
          .d("[%s] Not showing popup because there are no errors",
              "PrintErrorUi_canShow");
      return false;
    }
    return !isPopupShowing();
  }

  /** Determines whether we should show the error popup. */
  private boolean canShowPopupRightNow() {
    // Don't show the error popup while the buyer flow is showing or about to show.
    if (buyerFlowStarter.isShowing() || buyerFlowStarter.isInTransitionToBuyerFlow()) {
      Timber.tag("PrintErrorPopupPresenter")
          .d("[%s] Not showing %d errors rows, buyer flow visible.",
              "PrintErrorUi_shouldShow",
              bucketedErrorRows.size());
      // Returning false makes showPopupAsSoonAsPossible retry one second later.
      return false;
    }

    // Don't show the popup if the user is currently entering a passcode.
    if (mainContainer.currentPathIncludes(PermissionDeniedScreen.class)) {
      Timber.tag("PrintErrorPopupPresenter")
          .d("[%s] Not showing %d error rows because passcode visible.",
              "PrintErrorUi_shouldShow",
              bucketedErrorRows.size());

      return false;
    }

    // Don't show a popup if we're already showing a popup
    return !isPopupShowing();
  }

  @Override protected void onPopupResult(Void aVoid) {
    // No op, aVoid is null.
  }

  // endregion

  ///////////////////////// UI INTERACTIONS

  // region UI Interactions

  /** Reprints all print jobs associated with an error row, and removes them from our UI. */
  void onReprintClicked(int rowAdapterPosition) {
    // The position indexes bucketedErrorRows directly. Adapter positions must follow this list's
    // order and lie in 0..size-1.
    ErrorRow errorRow = bucketedErrorRows.get(rowAdapterPosition);
    for (PrintJob jobToRetry : errorRow.printJobs) {
      // Jobs go back to the spooler and the row is dropped locally without waiting. A new failure
      // comes back through onPrintJobAttempted with a higher attempt count and lands in a reprint
      // row.
      printSpooler.enqueueForReprint(jobToRetry);
    }
    bucketedErrorRows.remove(rowAdapterPosition);

    if (bucketedErrorRows.isEmpty()) {
      finishWhenEmpty();
    } else {
      refreshView();
    }
    // The event is built from the row already removed from the list; the local reference still
    // holds its data.
    analytics.logEvent(forReprintTapped(errorRow));
  }

  // endregion

  ///////////////////////// USE THE PRESENTER ADAPTER - IT'S VERY HELPFUL

  // region RecyclerView Accessors

  int getErrorRowCount() {
    return bucketedErrorRows.size();
  }

  boolean shouldShowReprintWarning(int errorRowAdapterPosition) {
    return bucketedErrorRows.get(errorRowAdapterPosition).bucket.hasHadAtLeastOneReprintAttempt;
  }

  String getTitleText(int errorRowAdapterPosition) {
    ErrorBucket errorBucket = bucketedErrorRows.get(errorRowAdapterPosition).bucket;
    String printerName = errorBucket.hardwareInfo.getDisplayableModelName();
    String stations = buildAffectedStations(errorRowAdapterPosition);
    // stations is null when every job in the row is a test print.
    boolean hasStations = !Strings.isBlank(stations);

    // The chosen pattern must match the keys put below. "stations" is only put when the stations
    // pattern is used, because Phrase rejects keys the pattern lacks and refuses to format with
    // keys left unfilled.
    String pattern = getTitlePattern(hasStations);
    // Rows whose jobs were already reprinted show the reprint-failed text instead of the error
    // type's title.
    String errorText = errorBucket.hasHadAtLeastOneReprintAttempt
        ? res.getString(kitchen_printing_error_reprint_failed)
        : res.getString(errorBucket.errorType.getTitle());

    Phrase phrase = Phrase.from(pattern)
        .put("printer", printerName)
        .put("error", errorText);
    if (hasStations) {
      phrase.put("stations", stations);
    }
    return phrase.format().toString();
  }

  CharSequence getMessageText(int errorRowAdapterPosition) {
    return res.getString(bucketedErrorRows.get(errorRowAdapterPosition).bucket.errorType.getMessage());
  }

  String getAffectedText(int errorRowAdapterPosition) {
    String prints = ListPhrase.from(res.getString(list_pattern_long_nonfinal_separator))
        .format(bucketedErrorRows.get(errorRowAdapterPosition).printJobs,
            (ListPhrase.Formatter<PrintJob>) PrintJob::getTitle)
        .toString();

    return res.phrase(kitchen_printing_error_affected_prints)
        .put("prints", prints)
        .format()
        .toString();
  }

  boolean showSpinner(int errorRowAdapterPosition) {
    ErrorBucket errorBucket = bucketedErrorRows.get(errorRowAdapterPosition).bucket;
    if (!errorBucket.errorType.canShowSpinner()) {
      return false;
    }

    String hardwarePrinterId = errorBucket.hardwareInfo.getId();
    HardwarePrinter targetHardwarePrinter = hardwarePrinterTracker.getPrinter(hardwarePrinterId);
    // The spinner shows only for error types that allow it, and only while the tracker has no
    // printer under that id.
    return targetHardwarePrinter == null;
  }

  /** Hyperlink the troubleshooting page. */
  CharSequence getHelpMessage(Context context) {
    // This key in the pattern is replaced by the clickable support-center text.
    final String supportCenter = "support_center";
    return new LinkSpan.Builder(context)
        .pattern(kitchen_printing_error_title_message, supportCenter)
        .url(printer_troubleshooting)
        .clickableText(kitchen_printing_error_issue_body_support_center)
        .asCharSequence();
  }

  // endregion

  long getStableId(int errorRowAdapterPosition) {
    // Derived from printer id, error type and reprint flag. The same bucket keeps the same id
    // across rebuilds, even though its row object is new.
    return bucketedErrorRows.get(errorRowAdapterPosition).bucket.hashCode();
  }

  ///////////////////////// UI MODIFICATIONS

  // region CRUD For Our View
  private void purgeJobsAndCancel() {
    // Despite the name, these jobs are discarded, not retried.
    List<PrintJob> allJobsToRetry = new ArrayList<>();
    for (ErrorRow errorRow : bucketedErrorRows) {
      allJobsToRetry.addAll(errorRow.printJobs);
    }

    final int discardedPrintJobCount = allJobsToRetry.size();

    Timber.tag("PrintErrorPopupPresenter")
        .d("[%s] Purging %d print jobs...",
            "PrintErrorUi_purgeJobsAndCancel",
            discardedPrintJobCount);
    printSpooler.purgeFailedJobs(allJobsToRetry, "PrintErrorPopupPresenter.purgeJobsAndCancel");

    bucketedErrorRows.clear();

    // No toast when nothing was discarded. One job gives the singular text; four give the plural
    // text with count 4.
    if (discardedPrintJobCount > 0) {
      String toastText;
      if (discardedPrintJobCount == 1) {
        toastText = res.getString(kitchen_printing_discarded_prints_one);
      } else {
        toastText = res.phrase(kitchen_printing_discarded_prints_many)
            .put("count", discardedPrintJobCount)
            .format()
            .toString();
      }

      toastFactory.showText(toastText, Toast.LENGTH_SHORT);
    }

    // Subscribers see an empty list after a discard.
    bucketErrorRelay.accept(convertToPrintJobError(bucketedErrorRows));
    dismiss();
  }

  private void finishWhenEmpty() {
    dismiss();
  }

  /** Shows the error popup and refreshes its content. */
  private void showErrorPopup() {
    Showing showing = new Showing();
    show(showing);
    // Refresh after show so the new popup gets its content.
    refreshView();
  }

  private void refreshView() {
    // Expects an attached view that is a PrintErrorPopup; only its content view may be null here.
    PrintErrorPopupView popupView = ((PrintErrorPopup) getView()).getContentView();
    if (popupView != null) {
      popupView.update();
    }
  }
  // endregion

  ///////////////////////// HELPERS

  // region Helpers

  private String getTitlePattern(boolean hasStations) {
    if (hasStations) {
      return isTablet
          ? res.getString(kitchen_printing_error_printer_stations_jobs_tablet)
          : res.getString(kitchen_printing_error_printer_stations_jobs_phone);
    }
    return isTablet
        ? res.getString(kitchen_printing_error_printer_jobs_tablet)
        : res.getString(kitchen_printing_error_printer_jobs_phone);
  }

  /** Walk through all the print jobs of an error row, looking for the target stations. */
  private String buildAffectedStations(int errorRowAdapterPosition) {
    // The set collapses duplicates. For example, three jobs for the same station yield one station
    // name.
    Set<String> targetIds = new HashSet<>();
    // Test print jobs don't target a station, so they are skipped.
    for (PrintJob jobInErrorRow : bucketedErrorRows.get(errorRowAdapterPosition).printJobs) {
      if (!jobInErrorRow.forTestPrint) {
        targetIds.add(jobInErrorRow.getTargetId());
      }
    }

    if (targetIds.isEmpty()) {
      // Returns null, not an empty string, when only test prints are in the row.
      return null;
    }

    List<String> stationNames = new ArrayList<>(targetIds.size());
    for (String targetId : targetIds) {
      PrinterStation station = printerStations.getPrinterStationById(targetId);
      // Stations deleted since the job was enqueued are skipped.
      if (station == null) continue;
      stationNames.add(station.getName());
    }
    // Sorted so the text doesn't depend on HashSet iteration order.
    Collections.sort(stationNames);

    return ListPhrase.from(res.getString(list_pattern_long_nonfinal_separator))
        .format(stationNames)
        .toString();
  }

  /** Doesn't connect to the printer at all, purely pulls the cache from the printer tracker. */
  private HardwareInfo getCachedHardwareInfoForTarget(PrintJob printJob) {
    // Test prints target a hardware printer id directly rather than a station.
    if (printJob.forTestPrint) {
      return hardwarePrinterTracker.getCachedHardwareInfo(printJob.getTargetId());
    }

    // When this print job was first enqueued, it was routed to a PrinterStation. The user might
    // have changed the printers for the station since then, so we fetch the current printer for
    // that station and show information about it, if it's around.
    PrinterStation targetPrinterStation = printerStations.getPrinterStationById(printJob.getTargetId());

    if (targetPrinterStation == null) {
      // This exception is not caught here or in doProcessFailedJobs, so one job whose station is
      // gone or has no printer aborts the whole rebuild.
      throw new IllegalArgumentException("Can't resolve the station!");
    }

    if (!targetPrinterStation.hasHardwarePrinterSelected()) {
      throw new IllegalArgumentException("Station does not have a hardware printer!");
    }
    // Returns whatever the tracker has cached, possibly null. doProcessFailedJobs purges jobs that
    // get null.
    return hardwarePrinterTracker.getCachedHardwareInfo(targetPrinterStation.getSelectedHardwarePrinterId());
  }

  private PrintErrorReprintEvent forReprintTapped(ErrorRow errorRow) {
    final String errorTypeText = res.getString(errorRow.bucket.errorType.getTitle());
    final int printJobCount = errorRow.printJobs.size();

    HardwareInfo hardwareInfo = errorRow.bucket.hardwareInfo;
    return new PrintErrorReprintEvent(hardwareInfo, errorTypeText, printJobCount);
  }

  // endregion

  // region DTOs
  static class ErrorRow {
    final ErrorBucket bucket;
    final List<PrintJob> printJobs;

    ErrorRow(ErrorBucket errorBucket, List<PrintJob> printJobs) {
      this.bucket = errorBucket;
      this.printJobs = printJobs;
    }
  }

  static class ErrorBucket implements Comparable<ErrorBucket> {
    final HardwareInfo hardwareInfo;
    final String hardwarePrinterId;
    final PrintErrorType errorType;
    final boolean hasHadAtLeastOneReprintAttempt;

    ErrorBucket(HardwareInfo info, PrintErrorType type, int attemptCount) {
      this.hardwareInfo = info;
      this.hardwarePrinterId = info.getId();
      this.errorType = type;
      // For example, an attempt count of 2 gives true and 1 gives false.
      this.hasHadAtLeastOneReprintAttempt = attemptCount > 1;
    }

    @Override public int compareTo(ErrorBucket another) {
      int idDiff = this.hardwarePrinterId.compareTo(another.hardwarePrinterId);
      if (idDiff != 0) return idDiff;
      int typeDiff = errorType.compareTo(another.errorType);
      if (typeDiff != 0) return typeDiff;
      return Boolean.compare(hasHadAtLeastOneReprintAttempt, another.hasHadAtLeastOneReprintAttempt);
    }

    /**
     * Equality ignores hardwareInfo itself and compares only printer id, error type and the
     * reprint flag. hashCode below uses the same three fields.
     */
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      ErrorBucket that = (ErrorBucket) o;

      return Objects.equal(hardwarePrinterId, that.hardwarePrinterId)
          && errorType == that.errorType
          && hasHadAtLeastOneReprintAttempt == that.hasHadAtLeastOneReprintAttempt;
    }

    @Override public int hashCode() {
      return Objects.hashCode(hardwarePrinterId, errorType, hasHadAtLeastOneReprintAttempt);
    }
  }
  // endregion
}
