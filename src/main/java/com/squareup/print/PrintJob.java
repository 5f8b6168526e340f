package com.squareup.print;

import com.squareup.cdx.analytics.PeripheralAnalytics;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.PrintAttempt;
import com.squareup.printers.PrintTarget;
import com.squareup.printers.PrintTimingData;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.Vector;

/**
 * Represents a print request that is either in progress or waiting to be sent
 * to a printer. Each job has a {@link #title}, a {@link #printTargetId}
 * and a {@link PrintablePayload}.
 */
public final class PrintJob {

  /** Maximum number of print attempts retained in the history. */
  private static final int PRINT_ATTEMPT_LIST_LIMIT = 8;
  /**
   * The count starts at zero, so the first call to incrementPrintAttempts() returns 1.
   */
  private static final int INITIAL_PRINT_ATTEMPTS_COUNT = 0;

  private final PrintablePayload printablePayload;
  private final String jobUuid;
  private final String title;
  final String printTargetName;
  private final String printTargetId;
  final String sourceIdentifier;
  public final boolean forTestPrint;

  private PrintAttempt latestPrintAttempt;
  /**
   * Holds attempts newest first. It is created on first use with a NOT_YET_ATTEMPTED entry, so
   * index 0 always exists.
   */
  private Vector<PrintAttempt> _printAttempts;

  /**
   * Counts every increment and is never trimmed. The attempt history, by contrast, keeps at most
   * eight entries.
   */
  private int printAttemptsCount = INITIAL_PRINT_ATTEMPTS_COUNT;
  private PrintTimingData printTimingData = new PrintTimingData();
  private HardwarePrinter.HardwareInfo hardwareInfo = null;

  /**
   * @param target a {@link PrintTarget} which this print job is intended for.
   * @param printablePayload the printable payload of this print job.
   * @param title a user-facing title of this print job.
   * @param forTestPrint whether the print job is for test print or not.
   */
  public PrintJob(
      PrintTarget target,
      PrintablePayload printablePayload,
      String title,
      boolean forTestPrint,
      String sourceIdentifier) {
    // sourceIdentifier is the only reference argument left unchecked and may be null.
    // getAnalytics() sends a null one as an empty string.
    Preconditions.nonNull(target, "target");
    Preconditions.nonNull(printablePayload, "printablePayload");
    Preconditions.nonNull(title, "title");
    // Id and name are read once here, so later changes to the target object do not reach this job.
    this.printTargetId = target.getId();
    this.printTargetName = target.getName();
    this.printablePayload = printablePayload;
    this.title = title;
    this.forTestPrint = forTestPrint;
    this.sourceIdentifier = sourceIdentifier;
    // A fresh random id is made per instance, and equals() and hashCode() depend on it alone.
    this.jobUuid = UUID.randomUUID().toString();
  }

  /**
   * Returns the backing vector, lazily initializing it.
   */
  private synchronized Vector<PrintAttempt> printAttempts() {
    if (_printAttempts == null) {
      // Seeding with NOT_YET_ATTEMPTED lets latestPrintAttempt() call get(0) without an empty
      // check. It also keeps isReprint() false until a real attempt is recorded.
      _printAttempts = new Vector<>(Arrays.asList(new PrintAttempt[] {PrintAttempt.NOT_YET_ATTEMPTED}));
      if (latestPrintAttempt != null) {
        _printAttempts.add(0, latestPrintAttempt);
      }
    }
    return _printAttempts;
  }

  /**
   * An identifier for this print job. Generated, a {@link java.util.UUID}.
   */
  public String getJobId() {
    return jobUuid;
  }

  public String getTitle() {
    return title;
  }

  /**
   * A count of times we've attempted to {@link #incrementPrintAttempts()} printing this.
   * {@link #isReprint()} provides information about whether this is a reprint.
   */
  public int getPrintAttemptsCount() {
    return printAttemptsCount;
  }

  /** The most recent print attempt. */
  public PrintAttempt getLatestPrintAttempt() {
    return latestPrintAttempt();
  }

  /** Which print target this is intended for. */
  public String getTargetId() {
    return printTargetId;
  }

  public String getSourceIdentifier() {
    return sourceIdentifier;
  }

  PrintablePayload getPayload() {
    return printablePayload;
  }

  void setHardwareInfo(HardwarePrinter.HardwareInfo info) {
    this.hardwareInfo = info;
  }

  /**
   * May be null if no hardware info has been set.
   */
  HardwarePrinter.HardwareInfo hardwareInfo() {
    return hardwareInfo;
  }

  /**
   * Records a {@link PrintAttempt} as the latest one, retaining at most
   * {@link #PRINT_ATTEMPT_LIST_LIMIT} attempts. Retrieved
   * with {@link #getLatestPrintAttempt()}.
   */
  public void setPrintAttempt(PrintAttempt latestPrintAttempt) {
    // Trimming before inserting keeps the size at eight or below. Example: the list starts as
    // [NOT_YET_ATTEMPTED] and holds eight entries after seven attempts, so the eighth attempt
    // evicts the seed from the tail.
    if (printAttempts().size() == PRINT_ATTEMPT_LIST_LIMIT) {
      printAttempts().removeElementAt(printAttempts().size() - 1);
    }
    // New attempts go to the head, which is what latestPrintAttempt() reads.
    printAttempts().add(0, Preconditions.nonNull(latestPrintAttempt, "latestPrintAttempt"));
  }

  public PrintTimingData getPrintTimingData() {
    return printTimingData;
  }

  /** Replaces the timing data with a fresh instance. */
  public void resetPrintTimingData() {
    printTimingData = new PrintTimingData();
  }

  int incrementPrintAttempts() {
    printAttemptsCount++;
    return printAttemptsCount;
  }

  boolean isReprint() {
    // This is false only while the head still carries the NOT_YET_ATTEMPTED result, for example
    // before any attempt has been recorded.
    return latestPrintAttempt().result != PrintAttempt.Result.NOT_YET_ATTEMPTED;
  }

  /**
   * @return human-readable status of this print job. For debugging only.
   *     This is not user-facing.
   */
  String generateStatusDebugText() {
    // Locale.US keeps %d digits the same on every device, and the title is wrapped in curly
    // quotes.
    return String.format(Locale.US,
        "PrintJob %s \u201c%s\u201d %s for target %s. "
            + "| Attempt count: %d | Latest result: %s",
        printablePayload.getClass().getSimpleName(), title, jobUuid, printTargetId,
        printAttemptsCount, latestPrintAttempt().result);
  }

  @Override public String toString() {
    return "PrintJob{"
        + "title='" + title + '\''
        + ", jobUuid='" + jobUuid + '\''
        + ", printTargetId='" + printTargetId + '\''
        + '}';
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PrintJob printJob = (PrintJob) o;

    // Identity is the job id only. Two jobs with the same title, target and payload are still not
    // equal.
    return Objects.equal(jobUuid, printJob.jobUuid);
  }

  @Override public int hashCode() {
    return jobUuid.hashCode();
  }

  private PrintAttempt latestPrintAttempt() {
    return printAttempts().get(0);
  }

  /** List all PrintAttempts, for retries or diagnostics. Most recent first. */
  public List<PrintAttempt> getPrintAttempts() {
    // Returns the backing vector itself rather than a copy, so callers see later attempts as they
    // are added.
    return printAttempts();
  }

  public PeripheralAnalytics.PrintJobAnalytics getAnalytics() {
    // Null strings are sent as empty strings, and missing nested analytics are sent as null.
    return new PeripheralAnalytics.PrintJobAnalytics(forTestPrint,
        printTargetId != null ? printTargetId : "",
        printTargetName != null ? printTargetName : "",
        jobUuid != null ? jobUuid : "",
        title != null ? title : "",
        sourceIdentifier != null ? sourceIdentifier : "",
        printAttemptsCount,
        latestPrintAttempt() != null ? latestPrintAttempt().getAnalytics() : null,
        printTimingData != null ? printTimingData.getAnalytics() : null,
        hardwareInfo != null ? hardwareInfo.getAnalytics() : null,
        printablePayload.getAnalyticsPrintJobType() != null ?
            printablePayload.getAnalyticsPrintJobType() : "");
  }
}
