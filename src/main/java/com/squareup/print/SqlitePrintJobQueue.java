/*
 * Persists print jobs in one SQLite table, one row per job ID, holding the target, a state
 * (ENQUEUED or FAILED), an integer priority, an update timestamp and the whole job as Gson JSON.
 * Jobs enter through enqueueNewJob, move between ENQUEUED and FAILED through updateJobAsFailed and
 * reenqueueFailedJob, and leave through the remove methods. Each state change first checks the
 * stored state and throws IllegalArgumentException on a mismatch. Priority orders jobs within a
 * target: an insert or re-enqueue takes the target's current maximum plus one, and a target's head
 * is its enqueued row with the smallest priority. Reads decode the JSON column back into PrintJob
 * objects.
 */
package com.squareup.print;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.logging.RemoteLog;
import com.squareup.phrase.Phrase;
import com.squareup.util.Strings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Extends SQLiteOpenHelper, so the database file is opened by the first get...Database call, and
 * the schema is built then by onCreate if the file has none yet.
 */
@Deprecated
public class SqlitePrintJobQueue extends SQLiteOpenHelper implements PrintJobQueue {
  /**
   * Because onUpgrade throws, raising this number makes opening an existing database fail.
   */
  private static final int DATABASE_VERSION = 1;
  private static final String DATABASE_NAME = "PrintJobQueueDb";

  private static final String PRINT_JOB_TABLE = "PRINT_JOB_TABLE";
  private static final String JOB_ID = "JOB_ID";
  private static final String TARGET_ID = "TARGET_ID";
  private static final String JOB_STATE = "JOB_STATE";
  private static final String JOB_PRIORITY = "JOB_PRIORITY";
  private static final String JOB_UPDATED = "JOB_UPDATED";
  private static final String JOB_GSON = "JOB_GSON";
  /**
   * WHERE clause for the update calls; its single bound argument is the job ID, which is the
   * primary key, so at most one row matches.
   */
  private static final String JOB_ID_IS = "JOB_ID IS ?";

  /* IN clauses with at least this many arguments are not built; failed jobs are deleted by state instead */
  private static final int SQLITE_MAX_VARIABLE_NUMBER = 999;
  private static final String INDEX_TARGET_ID = "idx_target_id";

  /**
   * One row per print job, keyed by its UUID/JOB_ID. The full PrintJob is stored as JSON in the
   * JOB_GSON column.
   */
  private static final String CREATE_TABLE = Phrase.from("CREATE TABLE {table} ( "
      + "{job_id} TEXT PRIMARY KEY, "
      + "{target_id} TEXT NOT NULL, "
      + "{job_state} TEXT NOT NULL, "
      + "{job_priority} INTEGER NOT NULL, "
      + "{job_updated} TEXT NOT NULL, "
      + "{job_gson} TEXT NOT NULL "
      + ")")
      .put("table", PRINT_JOB_TABLE)
      .put("job_id", JOB_ID)
      .put("target_id", TARGET_ID)
      .put("job_state", JOB_STATE)
      .put("job_priority", JOB_PRIORITY)
      .put("job_updated", JOB_UPDATED)
      .put("job_gson", JOB_GSON)
      .format()
      .toString();
  /**
   * Index on TARGET_ID for the per-target lookups.
   */
  private static final String CREATE_TARGET_ID_INDEX = Phrase.from("CREATE INDEX {idx} ON {table} "
      + "({target_id})")
      .put("idx", INDEX_TARGET_ID)
      .put("table", PRINT_JOB_TABLE)
      .put("target_id", TARGET_ID)
      .format()
      .toString();

  /**
   * For each target, selects the ENQUEUED rows whose priority equals that target's smallest
   * ENQUEUED priority, using a correlated subquery. With enqueued priorities 3, 4 and 5 for one
   * target, only the row with 3 comes back. FAILED rows never count toward the minimum, and two
   * enqueued rows sharing the minimum would both be returned.
   */
  private static final String HEAD_JOB_BY_TARGET =
      Phrase.from("SELECT main.{target_id}, main.{job_gson}, main.{job_priority} "
          + "FROM {table_main} AS main "
          + "WHERE main.{job_state_main} = \"{enqueued_main}\" "
          + "AND main.{job_priority_main} = ( "
          + "      SELECT min(sub.{job_priority_sub}) "
          + "      FROM {table_sub} AS sub "
          + "      WHERE sub.{target_id_sub} = main.{target_id_main} "
          + "            AND sub.{job_state_sub} = \"{enqueued_sub}\" )")
          .put("target_id", TARGET_ID)
          .put("job_gson", JOB_GSON)
          .put("job_priority", JOB_PRIORITY)
          .put("table_main", PRINT_JOB_TABLE)
          .put("job_state_main", JOB_STATE)
          .put("enqueued_main", JobState.ENQUEUED.toString())
          .put("job_priority_main", JOB_PRIORITY)
          .put("job_priority_sub", JOB_PRIORITY)
          .put("table_sub", PRINT_JOB_TABLE)
          .put("target_id_sub", TARGET_ID)
          .put("target_id_main", TARGET_ID)
          .put("job_state_sub", JOB_STATE)
          .put("enqueued_sub", JobState.ENQUEUED.toString())
          .format()
          .toString();

  /**
   * JOB_UPDATED is fixed-width ISO 8601 text, so its string order matches time order as long as
   * every row carries the same zone offset.
   */
  private static final String ALL_FAILED_JOBS =
      Phrase.from("SELECT {job_gson} FROM {table} WHERE {job_state} IS \"{failed}\""
          + " ORDER BY {job_updated} ASC")
          .put("job_gson", JOB_GSON)
          .put("table", PRINT_JOB_TABLE)
          .put("job_state", JOB_STATE)
          .put("failed", JobState.FAILED.toString())
          .put("job_updated", JOB_UPDATED)
          .format()
          .toString();

  /**
   * Returns rows of every state, FAILED included, oldest update first.
   */
  private static final String ALL_JOBS =
      Phrase.from("SELECT {job_gson} FROM {table} ORDER BY {job_updated} ASC")
          .put("job_gson", JOB_GSON)
          .put("table", PRINT_JOB_TABLE)
          .put("job_updated", JOB_UPDATED)
          .format()
          .toString();

  /**
   * The maximum spans rows of any state, so the target's FAILED jobs also raise the next priority
   * handed out.
   */
  private static final String GET_HIGHEST_PRIORITY_FOR_TARGET =
      Phrase.from("SELECT max({job_priority}) FROM {table} WHERE {job_target} IS ?")
          .put("job_priority", JOB_PRIORITY)
          .put("table", PRINT_JOB_TABLE)
          .put("job_target", TARGET_ID)
          .format()
          .toString();

  private static final String GET_JOB_STATE =
      Phrase.from("SELECT {job_state} FROM {table} WHERE {job_id} IS ?")
          .put("job_state", JOB_STATE)
          .put("table", PRINT_JOB_TABLE)
          .put("job_id", JOB_ID)
          .format()
          .toString();

  private static final String GET_JOB_PRIORITY =
      Phrase.from("SELECT {job_priority} FROM {table} WHERE {job_id} IS ?")
          .put("job_priority", JOB_PRIORITY)
          .put("table", PRINT_JOB_TABLE)
          .put("job_id", JOB_ID)
          .format()
          .toString();

  /**
   * Kept as a Phrase rather than a String because the number of placeholders depends on how many
   * IDs are checked; id_list is filled per call through buildArgs.
   */
  private static final Phrase GET_STATE_OF_JOBS_IN_ID_LIST =
      Phrase.from("SELECT {job_state}, {print_job_id} FROM {table} WHERE {job_id} "
          + "IN ({id_list})")
          .put("job_state", JOB_STATE)
          .put("print_job_id", JOB_ID)
          .put("table", PRINT_JOB_TABLE)
          .put("job_id", JOB_ID);

  /**
   * WHERE clause for deleteJobs, filled the same way with one placeholder per ID.
   */
  private static final Phrase ID_IN_ID_LIST =
      Phrase.from("{id} IN ({id_list})").put("id", JOB_ID);

  private static final String STATE_IS_FAILED =
      Phrase.from("{job_state} IS \"{failed}\"")
          .put("job_state", JOB_STATE)
          .put("failed", JobState.FAILED.toString())
          .format()
          .toString();

  private final Gson gson;
  /**
   * One formatter shared by every write that goes through buildJobContentValues.
   */
  private final SimpleDateFormat iso8601;

  public SqlitePrintJobQueue(Context context, File databaseDir, Gson gson) {
    // The database file lives at databaseDir/PrintJobQueueDb.db; the null cursor factory selects
    // the default cursors.
    super(context, new File(databaseDir, DATABASE_NAME + ".db").getPath(), null, DATABASE_VERSION);
    this.gson = gson;
    iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
  }

  @Override public void onCreate(SQLiteDatabase db) {
    db.execSQL(CREATE_TABLE);
    db.execSQL(CREATE_TARGET_ID_INDEX);
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Any version change on open ends here, so there is no migration path.
    throw new UnsupportedOperationException();
  }

  /** {@inheritDoc} */
  @Override public void enqueueNewJob(PrintJob newJob) {
    Timber.tag("SqlitePrintJobQueue").d("Enqueueing new print job: %s", newJob);

    SQLiteDatabase db = this.getWritableDatabase();
    db.beginTransaction();

    try {
      // The new row's priority is one above the highest already stored for the target, which
      // places the job behind every job that target already has.
      db.insert(PRINT_JOB_TABLE, null, buildJobContentValues(newJob, JobState.ENQUEUED, false));
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** {@inheritDoc} */
  @Override public Map<String, PrintJob> retrieveHeadPrintJobPerPrintTarget() {
    SQLiteDatabase db = this.getReadableDatabase();

    // Map keys come from the target ID in the decoded JSON, not from the TARGET_ID column; when a
    // target yields two head rows, the later row overwrites the earlier.
    Cursor cursor = db.rawQuery(HEAD_JOB_BY_TARGET, null);
    int jobGsonColumn = cursor.getColumnIndex(JOB_GSON);
    Map<String, PrintJob> jobs = new HashMap<>(cursor.getCount());
    // On an empty result the cursor stands after the last row, so the loop body never runs.
    cursor.moveToFirst();

    while (!cursor.isAfterLast()) {
      PrintJob job = gson.fromJson(cursor.getString(jobGsonColumn), PrintJob.class);
      jobs.put(job.getTargetId(), job);
      cursor.moveToNext();
    }

    cursor.close();
    // Don't expose the implementation detail.
    return Collections.unmodifiableMap(jobs);
  }

  /** {@inheritDoc} */
  @Override public List<PrintJob> retrieveAllActivePrintJobs() {
    Timber.tag("SqlitePrintJobQueue").d("[retrieveAllPrintJobs]");
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery(ALL_JOBS, null);
    // The helper closes the cursor.
    return buildPrintJobsListFromCursor(cursor);
  }

  /** {@inheritDoc} */
  @Override public LinkedHashMap<String, PrintJob> retrieveAllFailedPrintJobs() {
    Timber.tag("SqlitePrintJobQueue").d("[retrieveAllFailedPrintJobs]");
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery(ALL_FAILED_JOBS, null);
    // Keys are job IDs, and the map's insertion order keeps the oldest-updated failed job first.
    return buildPrintJobsMapFromCursor(cursor);
  }

  /** {@inheritDoc} */
  @Override public void removeSuccessfulJob(String printJobUuid) {
    Timber.tag("SqlitePrintJobQueue").d("[removeSuccessfulJob] Job Id: %s", printJobUuid);
    // Only an ENQUEUED job may be removed as successful. An ID with no row passes the check,
    // because the assertion only inspects rows that exist.
    assertJobInState(printJobUuid, JobState.ENQUEUED);
    deleteJob(printJobUuid, "removeSuccessfulJob");
  }

  /** {@inheritDoc} */
  @Override public void removeFailedJobs(Collection<PrintJob> printJobs, String reason) {
    Timber.tag("SqlitePrintJobQueue").d("[removeFailedfulJobs] Job Count: %s with reason: %s",
        printJobs.size(), reason);
    final String[] uuids = asUuidArray(printJobs);

    // Below the limit, each ID is bound as its own parameter. At or above it, the state check is
    // skipped and every FAILED row is deleted, including failed jobs that are not in the
    // collection.
    if (uuids.length < SQLITE_MAX_VARIABLE_NUMBER) {
      assertJobsInState(uuids, JobState.FAILED);
      deleteJobs(uuids, reason);
    } else {
      deleteFailedJobs();
    }
  }

  /** {@inheritDoc} */
  @Override public void reenqueueFailedJob(PrintJob reenqueueJob) {
    Timber.tag("SqlitePrintJobQueue").d("[reenqueueFailedJob] Job Id: %s", reenqueueJob.getJobId());
    assertJobInState(reenqueueJob.getJobId(), JobState.FAILED);

    SQLiteDatabase db = this.getWritableDatabase();
    db.beginTransaction();

    try {
      // Rewrites state, JSON and timestamp, and assigns a new priority one above the target's
      // maximum, so a re-enqueued job goes behind everything already stored for its target.
      db.update(PRINT_JOB_TABLE,
          buildJobContentValues(reenqueueJob, JobState.ENQUEUED, false), JOB_ID_IS,
          asUuidArray(reenqueueJob));

      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    // Confirms that the row now reads ENQUEUED; this check runs after the transaction has ended.
    assertJobInState(reenqueueJob.getJobId(), JobState.ENQUEUED);
  }

  /** {@inheritDoc} */
  @Override public void updateJobAsFailed(PrintJob printJob) {
    Timber.tag("SqlitePrintJobQueue").d("[updateJobAsFailed] Job Id: %s", printJob.getJobId());
    // Passing true to buildJobContentValues leaves JOB_PRIORITY out of the values, so the update
    // keeps the stored priority while state, JSON and timestamp change.
    assertJobInState(printJob.getJobId(), JobState.ENQUEUED);

    SQLiteDatabase db = this.getWritableDatabase();
    db.beginTransaction();

    try {
      // Store the job as FAILED with the same priority
      db.update(PRINT_JOB_TABLE,
          buildJobContentValues(printJob, JobState.FAILED, true), JOB_ID_IS,
          asUuidArray(printJob));

      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    assertJobInState(printJob.getJobId(), JobState.FAILED);
  }

  @Override public void removeAllJobs() {
    // Null where clause and arguments delete every row, with no state check.
    getWritableDatabase().delete(PRINT_JOB_TABLE, null, null);
  }

  /**
   * Package-private; buildJobContentValues also calls it to choose the next priority.
   */
  long getHighestJobPriorityForTarget(String printTargetId) {
    SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(GET_HIGHEST_PRIORITY_FOR_TARGET, asArray(printTargetId));

    if (!cursor.moveToFirst()) {
      // No row returned, so return the minimum possible priority.
      cursor.close();
      return PrintJobQueue.MIN_JOB_PRIORITY;
    }

    // Column 0 is the query's only column, the max aggregate.
    final long highestPriority = cursor.getLong(0);
    cursor.close();
    return highestPriority;
  }

  /**
   * Returns null when no row has this ID; JobState.valueOf throws if the stored text names no
   * constant.
   */
  JobState getStateForJob(String printJobUuid) {
    SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(GET_JOB_STATE, asArray(printJobUuid));

    if (!cursor.moveToFirst()) {
      cursor.close();
      return null;
    }

    JobState state = JobState.valueOf(cursor.getString(cursor.getColumnIndex(JOB_STATE)));
    cursor.close();

    return state;
  }

  long getPriorityForJob(String printJobUuid) {
    SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(GET_JOB_PRIORITY, asArray(printJobUuid));

    if (!cursor.moveToFirst()) {
      cursor.close();
      // -1 signals that no row has this ID.
      return -1;
    }

    final long priority = cursor.getLong(cursor.getColumnIndex(JOB_PRIORITY));
    cursor.close();
    return priority;
  }

  /* HELPER METHODS */

  private ContentValues buildJobContentValues(PrintJob printJob, JobState jobState,
      boolean preserveCurrentPriority) {

    // The same column set serves both insert and update; JOB_ID is included, so an update rewrites
    // the key it matched on with the same value.
    ContentValues jobContentValues = new ContentValues();

    jobContentValues.put(JOB_ID, printJob.getJobId());
    jobContentValues.put(TARGET_ID, printJob.getTargetId());
    jobContentValues.put(JOB_STATE, jobState.toString());
    if (!preserveCurrentPriority) {
      // Example: if the target's highest stored priority is 4, this job gets 5.
      jobContentValues.put(JOB_PRIORITY, getHighestJobPriorityForTarget(printJob.getTargetId()) + 1);
    }
    jobContentValues.put(JOB_GSON, gson.toJson(printJob));
    // The timestamp is refreshed on every write, so ordering by JOB_UPDATED follows the last state
    // change rather than creation.
    jobContentValues.put(JOB_UPDATED, iso8601.format(new Date()));

    return jobContentValues;
  }

  /**
   * Rows whose JSON fails to parse are reported remotely and skipped, so the map can hold fewer
   * entries than the cursor had rows. A repeated job ID keeps its first position but takes the
   * last value.
   */
  private LinkedHashMap<String, PrintJob> buildPrintJobsMapFromCursor(Cursor cursor) {
    int jobGsonColumnIndex = cursor.getColumnIndex(JOB_GSON);
    LinkedHashMap<String, PrintJob> printJobs = new LinkedHashMap<>(cursor.getCount());

    // A negative index means the query returned no JOB_GSON column; then nothing is decoded and
    // the map comes back empty.
    if (jobGsonColumnIndex >= 0) {
      cursor.moveToFirst();

      while (!cursor.isAfterLast()) {
        PrintJob printJob = null;
        try {
          printJob = gson.fromJson(cursor.getString(jobGsonColumnIndex), PrintJob.class);
        } catch (JsonSyntaxException e) {
          RemoteLog.w(new JsonSyntaxException("Failed to read json: " + JOB_GSON, e));
        }

        // printJob is still null here when parsing threw.
        if (printJob != null) {
          printJobs.put(printJob.getJobId(), printJob);
        }

        cursor.moveToNext();
      }
    } else {
      RemoteLog.w(new JsonSyntaxException("JOB_GSON index not found."));
    }

    cursor.close();
    return printJobs;
  }

  /**
   * Decodes and skips rows the same way as buildPrintJobsMapFromCursor, but keeps cursor order and
   * any repeated IDs in a list.
   */
  private List<PrintJob> buildPrintJobsListFromCursor(Cursor cursor) {
    int jobGsonColumnIndex = cursor.getColumnIndex(JOB_GSON);
    List<PrintJob> printJobs = new ArrayList<>(cursor.getCount());

    if (jobGsonColumnIndex >= 0) {
      cursor.moveToFirst();

      while (!cursor.isAfterLast()) {
        PrintJob printJob = null;

        try {
          printJob = gson.fromJson(cursor.getString(jobGsonColumnIndex), PrintJob.class);
        } catch (JsonSyntaxException e) {
          RemoteLog.w(new JsonSyntaxException("Failed to read json: " + JOB_GSON, e));
        }

        if (printJob != null) {
          printJobs.add(printJob);
        }

        cursor.moveToNext();
      }
    } else {
      RemoteLog.w(new JsonSyntaxException("JOB_GSON index not found."));
    }

    cursor.close();
    return printJobs;
  }

  /**
   * Fetches state and ID for all given IDs in one IN query and throws on the first row whose state
   * differs. IDs with no row are not reported. Example: three IDs produce IN (?, ?, ?), bound to
   * the three strings.
   */
  private void assertJobsInState(String[] printJobUuids, JobState assertedState) {
    SQLiteDatabase db = this.getReadableDatabase();

    Cursor cursor = db.rawQuery(
        GET_STATE_OF_JOBS_IN_ID_LIST.put("id_list", buildArgs(printJobUuids.length))
            .format().toString(), printJobUuids);

    int jobStateColumnIndex = cursor.getColumnIndex(JOB_STATE);
    int jobIdColumnIndex = cursor.getColumnIndex(JOB_ID);
    cursor.moveToFirst();

    while (!cursor.isAfterLast()) {
      String printJobId = cursor.getString(jobIdColumnIndex);
      JobState printJobState = JobState.valueOf(cursor.getString(jobStateColumnIndex));

      if (printJobState != assertedState) {
        // Closes the cursor before throwing so it is not left open.
        cursor.close();
        throw new IllegalArgumentException("PrintJob with id " + printJobId + " is not " + assertedState.toString() + ", is instead " + printJobState);
      }

      cursor.moveToNext();
    }

    cursor.close();
  }

  private void assertJobInState(String jobId, JobState assertedState) {
    assertJobsInState(asArray(jobId), assertedState);
  }

  /**
   * An empty array deletes nothing.
   */
  private void deleteJobs(String[] jobIds, String reason) {
    Timber.tag("SqlitePrintJobQueue").d("[PrintJobQueue_deleteJobs] Job Count: %d with reason: %s", jobIds.length, reason);
    if (jobIds.length > 0) {
      Timber.tag("SqlitePrintJobQueue").d("[PrintJobQueue_deleteJobs] Deleting the following IDs: %s",
          Strings.join(jobIds, ", "));
      String whereClause = ID_IN_ID_LIST.put("id_list", buildArgs(jobIds.length)).format().toString();

      // Make sure we don't accidentally wipe out the entire print job queue.
      if (Strings.isBlank(whereClause) || Strings.trim(whereClause).equals("1")) {
        throw new IllegalStateException("Invalid WHERE string, " + "would delete all rows: " + whereClause);
      }

      int rowsDeleted = getWritableDatabase().delete(PRINT_JOB_TABLE, whereClause, jobIds);
      Timber.tag("SqlitePrintJobQueue").d("[PrintJobQueue_deleteJobs] Expecting to delete %d jobs; actually deleted %d rows",
          jobIds.length, rowsDeleted);
      // A count mismatch, such as an ID that had no row, is logged remotely but does not throw,
      // and the rows already deleted stay deleted.
      if (rowsDeleted != jobIds.length) {
        RemoteLog.w(new IllegalStateException("Did not delete " + jobIds.length + " print jobs like expected! "
            + "Only deleted " + rowsDeleted + ". Reason for deleting print jobs: " + reason));
      }
    }
  }

  private void deleteJob(String jobId, String reason) {
    deleteJobs(asArray(jobId), reason);
  }

  private void deleteFailedJobs() {
    // Deletes by state alone, without bound parameters, so the number of jobs does not matter.
    int rowsAffected = getWritableDatabase().delete(PRINT_JOB_TABLE, STATE_IS_FAILED, null);
    Timber.tag("SqlitePrintJobQueue").d("[PrintJobQueue_deleteFailedJobs] Deleted %d failed jobs", rowsAffected);
  }

  /**
   * @return a String of the form "?, ?, ?" where the number of question marks equals the number of args you
   * want to pass into the database. Used for GET_STATE_OF_JOBS_IN_ID_LIST and ID_IN_ID_LIST.
   */
  private String buildArgs(int count) {
    return Strings.joinRepeated("?", ", ", count);
  }

  private String[] asUuidArray(PrintJob printJob) {
    return asArray(printJob.getJobId());
  }

  /**
   * The array has the collection's size and follows its iteration order.
   */
  private String[] asUuidArray(Collection<PrintJob> printJobs) {
    String[] uuids = new String[printJobs.size()];
    int index = 0;

    for (PrintJob printJob : printJobs) {
      uuids[index] = printJob.getJobId();
      index++;
    }

    return uuids;
  }

  private String[] asArray(String id) {
    return new String[] { id };
  }
}
