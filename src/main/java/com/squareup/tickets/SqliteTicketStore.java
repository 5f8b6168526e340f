/*
 * Keeps open tickets in one SQLite table, storing each ticket's serialized proto along with copies
 * of its name, amount, timestamps, employee and group fields, so queries can filter and sort
 * without decoding the blob. SQL is built from Phrase templates held in static fields. Each call
 * fills the template's filter and ordering placeholders with fragments from the small filter
 * helpers, then binds positional arguments, whose order must match the question marks in the
 * finished SQL. Because the templates are shared fields, each call's put overwrites the values
 * left by the previous call. Methods returning TicketRowCursorList hand over an open cursor, while
 * counts and single retrievals close theirs before returning. onUpgrade applies schema changes
 * step by step, and populateNewColumns rewrites rows so newly added columns are filled from each
 * ticket.
 */
package com.squareup.tickets;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.phrase.Phrase;
import com.squareup.protos.client.tickets.Ticket;
import com.squareup.protos.client.tickets.v2.TicketInfo;
import com.squareup.protos.common.Money;
import com.squareup.util.Preconditions;
import com.squareup.util.ReadOnlyCursorList;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * As its own SQLiteOpenHelper, the store has onCreate run when no database file exists yet, and
 * onUpgrade run when the stored version is older than DATABASE_VERSION.
 */
public class SqliteTicketStore extends SQLiteOpenHelper implements TicketStore {

  private static final String DATABASE_NAME = "OpenTickets";
  /**
   * Raising this runs onUpgrade on existing databases, and onUpgrade accepts only old versions 1
   * to 3, so a new version needs its own migration step and a wider version check.
   */
  private static final int DATABASE_VERSION = 4;

  /**
   * These are the values written to TICKET_CLOSED, and the queries compare that column against
   * them with IS.
   */
  private static final int TRUE = 1;
  private static final int FALSE = 0;

  private static final String TICKETS_TABLE = "TICKETS_TABLE";

  static final String TICKET_ID = "TICKET_ID";
  public static final String TICKET_NAME = "TICKET_NAME";
  static final String TICKET_UPDATED = "TICKET_UPDATED";
  static final String TICKET_CREATED = "TICKET_CREATED";
  static final String TICKET_AMOUNT = "TICKET_AMOUNT";
  static final String TICKET_EMPLOYEE_TOKEN = "TICKET_EMPLOYEE_TOKEN";
  static final String TICKET_EMPLOYEE_NAME = "TICKET_EMPLOYEE_NAME";

  private static final String TICKET_TEMPLATE_ID = "TICKET_TEMPLATE_ID";
  private static final String TICKET_GROUP_ID = "TICKET_GROUP_ID";

  private static final String TICKET_CLIENT_CLOCK_VERSION = "TICKET_CLIENT_CLOCK_VERSION";
  private static final String TICKET_CLOSED = "TICKET_CLOSED";
  /**
   * Unlike the other columns, this one is named DATA; every read of a full ticket decodes the
   * proto stored here.
   */
  static final String TICKET_PROTO_BLOB = "DATA";

  /**
   * Used only to resolve the employee display name written to TICKET_EMPLOYEE_NAME.
   */
  private final Res res;

  public SqliteTicketStore(Context context, File dataDir, Res res) {
    // The database file is placed at dataDir/OpenTickets.db rather than the default database
    // directory, and the null factory gives default cursors.
    super(context, new File(dataDir, DATABASE_NAME + ".db").getPath(), null, DATABASE_VERSION);
    this.res = res;
  }

  /**
   * This is the full schema at the latest version, used by onCreate for fresh installs, so it must
   * match what the migrations produce from an older table. The name column uses LOCALIZED
   * collation, so name comparisons and NAME sorting follow the device locale.
   */
  private static final String CREATE = Phrase.from("CREATE TABLE {table} ("
      + " {id} STRING PRIMARY KEY,"
      + " {name} STRING NOT NULL COLLATE LOCALIZED,"
      + " {updated} STRING NOT NULL,"
      + " {created} STRING,"
      + " {ticket_group_id} STRING,"
      + " {ticket_template_id} STRING,"
      + " {employee_token} STRING,"
      + " {employee_name} STRING,"
      + " {amount} LONG,"
      + " {version} LONG,"
      + " {data} BLOB,"
      + " {completed} INT"
      + " )").put("table", TICKETS_TABLE)
      .put("id", TICKET_ID)
      .put("name", TICKET_NAME)
      .put("updated", TICKET_UPDATED)
      .put("created", TICKET_CREATED)
      .put("ticket_group_id", TICKET_GROUP_ID)
      .put("ticket_template_id", TICKET_TEMPLATE_ID)
      .put("employee_token", TICKET_EMPLOYEE_TOKEN)
      .put("employee_name", TICKET_EMPLOYEE_NAME)
      .put("amount", TICKET_AMOUNT)
      .put("version", TICKET_CLIENT_CLOCK_VERSION)
      .put("data", TICKET_PROTO_BLOB)
      .put("completed", TICKET_CLOSED)
      .format()
      .toString();

  /**
   * There is one index per sortable or filterable column. onCreate creates all of them, and the
   * newer ones are also created by the migration that added their column.
   */
  private static final String INDEX_NAME = "idx_ticket_name";
  private static final String CREATE_NAME_INDEX = Phrase.from("CREATE INDEX {idx} ON {table} ({name})")
      .put("idx", INDEX_NAME)
      .put("table", TICKETS_TABLE)
      .put("name", TICKET_NAME)
      .format()
      .toString();

  private static final String INDEX_AMOUNT = "idx_ticket_amount";
  private static final String CREATE_AMOUNT_INDEX = Phrase.from("CREATE INDEX {idx} ON {table} ({amount})")
      .put("idx", INDEX_AMOUNT)
      .put("table", TICKETS_TABLE)
      .put("amount", TICKET_AMOUNT)
      .format()
      .toString();

  private static final String INDEX_RECENT = "idx_ticket_recent";
  private static final String CREATE_RECENT_INDEX = Phrase.from("CREATE INDEX {idx} ON {table} ({recent})")
      .put("idx", INDEX_RECENT)
      .put("table", TICKETS_TABLE)
      .put("recent", TICKET_UPDATED)
      .format()
      .toString();

  private static final String INDEX_CREATED = "idx_ticket_created";
  private static final String CREATE_CREATED_INDEX = Phrase.from("CREATE INDEX {idx} ON {table} ({created})")
      .put("idx", INDEX_CREATED)
      .put("table", TICKETS_TABLE)
      .put("created", TICKET_CREATED)
      .format()
      .toString();

  private static final String INDEX_TICKET_GROUP_ID = "idx_ticket_group_id";
  private static final String CREATE_TICKET_GROUP_ID_INDEX = Phrase.from("CREATE INDEX {idx} ON {table} ({ticket_group_id})")
      .put("idx", INDEX_TICKET_GROUP_ID)
      .put("table", TICKETS_TABLE)
      .put("ticket_group_id", TICKET_GROUP_ID)
      .format()
      .toString();

  private static final String INDEX_EMPLOYEE_NAME = "idx_ticket_employee_name";
  private static final String CREATE_EMPLOYEE_NAME_INDEX = Phrase.from("CREATE INDEX {idx} ON {table} ({employee_name})")
      .put("idx", INDEX_EMPLOYEE_NAME)
      .put("table", TICKETS_TABLE)
      .put("employee_name", TICKET_EMPLOYEE_NAME)
      .format()
      .toString();

  /**
   * The filter placeholders are filled per call with either an empty string or an AND clause, so
   * the WHERE always starts with the open-ticket check and only the employee filter adds a bound
   * argument.
   */
  private static final Phrase COUNT_OPEN = Phrase.from("SELECT COUNT(*) FROM {table} WHERE {completed} IS {false} "
      + "    {employee_token_filter}"
      + "    {custom_ticket_filter}")
      .put("table", TICKETS_TABLE)
      .put("completed", TICKET_CLOSED)
      .put("false", FALSE);

  /**
   * This works like COUNT_OPEN plus an update-time window. The window values are written into the
   * SQL text, so the employee token is still the only bound argument.
   */
  private static final Phrase COUNT_OPEN_BY_DATE = Phrase.from("SELECT COUNT(*) FROM {table} WHERE {completed} IS {false} "
      + "    {employee_token_filter} "
      + "    {date_updated_filter} "
      + "    {custom_ticket_filter}")
      .put("table", TICKETS_TABLE)
      .put("completed", TICKET_CLOSED)
      .put("false", FALSE);

  /**
   * Returns one row per group, with column 0 the group id and column 1 its open-ticket count;
   * tickets with no group are left out.
   */
  private static final Phrase COUNT_OPEN_BY_GROUP = Phrase.from("SELECT {ticket_group_id}, COUNT(*) AS GROUP_TICKET_COUNT FROM {table} WHERE "
      + "{completed} IS {false} AND {ticket_group_id} IS NOT NULL"
      + "    {employee_token_filter}"
      + " GROUP BY {ticket_group_id}")
      .put("ticket_group_id", TICKET_GROUP_ID)
      .put("table", TICKETS_TABLE)
      .put("completed", TICKET_CLOSED)
      .put("false", FALSE);

  /**
   * Selects only the proto of rows whose client clock version is nonzero, whether or not they are
   * closed.
   */
  private static final String ALL_NONZERO_TICKETS_UNORDERED =
      Phrase.from("SELECT {data} FROM {table} WHERE {version} IS NOT {zero}")
          .put("data", TICKET_PROTO_BLOB)
          .put("table", TICKETS_TABLE)
          .put("version", TICKET_CLIENT_CLOCK_VERSION)
          .put("zero", Long.toString(0))
          .format()
          .toString();

  private static final String ALL_NONCLOSED_TICKETS_UNORDERED =
      Phrase.from("SELECT {data} FROM {table} WHERE {completed} IS {false}")
          .put("data", TICKET_PROTO_BLOB)
          .put("table", TICKETS_TABLE)
          .put("completed", TICKET_CLOSED)
          .put("false", FALSE)
          .format()
          .toString();

  // These are the fields to be included in the listing
  private static final String SELECT_DISPLAY_COLUMNS =
      "SELECT {id}, {name}, {updated}, {created}, {employee_token}, {employee_name}, {amount}, {data}";

  /**
   * Filled per call in doGetTicketList or getAllNonclosedTickets. The bound arguments follow the
   * placeholder order: excluded ids first, then the group id. The custom filter binds nothing.
   */
  private static final Phrase ALL_NONCLOSED_TICKETS_CURSOR =
      Phrase.from(SELECT_DISPLAY_COLUMNS + " FROM {table} WHERE {completed} IS {false} "
          + "    {excluded_tickets_filter} "
          + "    {ticket_group_filter} "
          + "    {custom_ticket_filter} ORDER BY {order_by}")
          .put("id", TICKET_ID)
          .put("name", TICKET_NAME)
          .put("updated", TICKET_UPDATED)
          .put("created", TICKET_CREATED)
          .put("employee_token", TICKET_EMPLOYEE_TOKEN)
          .put("employee_name", TICKET_EMPLOYEE_NAME)
          .put("amount", TICKET_AMOUNT)
          .put("data", TICKET_PROTO_BLOB)
          .put("completed", TICKET_CLOSED)
          .put("table", TICKETS_TABLE)
          .put("false", FALSE);

  /**
   * The last question mark, in ORDER BY, takes the employee token, so it is bound after the
   * excluded ids and the group id. Rows whose token equals it evaluate to 1 and sort first; all
   * other rows, including NULL tokens, get 0 through ifnull, and order_by breaks ties within each
   * part.
   */
  private static final Phrase ALL_NONCLOSED_TICKETS_FOR_EMPLOYEE_CURSOR =
      Phrase.from(SELECT_DISPLAY_COLUMNS + " FROM {table} WHERE {completed} IS {false} "
          + "    {excluded_tickets_filter} "
          + "    {ticket_group_filter} "
          + "    {custom_ticket_filter} ORDER BY ifnull({employee_token} == ?, 0) DESC, "
          + "    {order_by}")
          .put("id", TICKET_ID)
          .put("name", TICKET_NAME)
          .put("updated", TICKET_UPDATED)
          .put("created", TICKET_CREATED)
          .put("employee_token", TICKET_EMPLOYEE_TOKEN)
          .put("employee_name", TICKET_EMPLOYEE_NAME)
          .put("amount", TICKET_AMOUNT)
          .put("data", TICKET_PROTO_BLOB)
          .put("completed", TICKET_CLOSED)
          .put("table", TICKETS_TABLE)
          .put("false", FALSE);

  /**
   * Counts only the given employee's open tickets. The token is the first argument, then the
   * excluded ids, then the group id, matching the order doGetTicketList builds for countArgs.
   */
  private static final Phrase COUNT_ALL_NONCLOSED_TICKETS_FOR_EMPLOYEE_CURSOR =
      Phrase.from("SELECT count(*) FROM {table} WHERE {completed} IS {false} "
          + "    AND {employee_token} == ? "
          + "    {excluded_tickets_filter} "
          + "    {ticket_group_filter} "
          + "    {custom_ticket_filter}")
          .put("employee_token", TICKET_EMPLOYEE_TOKEN)
          .put("completed", TICKET_CLOSED)
          .put("table", TICKETS_TABLE)
          .put("false", FALSE);


  /**
   * The LIKE pattern is the first argument, ahead of any excluded ids; no employee condition
   * applies.
   */
  private static final Phrase SEARCH_TICKETS_CURSOR =
      Phrase.from(SELECT_DISPLAY_COLUMNS + " FROM {table} WHERE {completed} IS {false} AND {name} LIKE ? "
          + "    {excluded_tickets_filter} ORDER BY {order_by}")
          .put("id", TICKET_ID)
          .put("name", TICKET_NAME)
          .put("updated", TICKET_UPDATED)
          .put("created", TICKET_CREATED)
          .put("employee_token", TICKET_EMPLOYEE_TOKEN)
          .put("employee_name", TICKET_EMPLOYEE_NAME)
          .put("amount", TICKET_AMOUNT)
          .put("data", TICKET_PROTO_BLOB)
          .put("completed", TICKET_CLOSED)
          .put("table", TICKETS_TABLE)
          .put("false", FALSE);

  /**
   * Arguments are bound in this order: the LIKE pattern, then the employee token, then the
   * excluded ids.
   */
  private static final Phrase SEARCH_TICKETS_FOR_ONE_EMPLOYEE_CURSOR =
      Phrase.from(SELECT_DISPLAY_COLUMNS + " FROM {table} WHERE {completed} IS {false} "
          + "     AND {name} LIKE ? "
          + "    AND {employee_token} == ? "
          + "    {excluded_tickets_filter} ORDER BY {order_by}")
          .put("id", TICKET_ID)
          .put("name", TICKET_NAME)
          .put("updated", TICKET_UPDATED)
          .put("created", TICKET_CREATED)
          .put("employee_token", TICKET_EMPLOYEE_TOKEN)
          .put("employee_name", TICKET_EMPLOYEE_NAME)
          .put("amount", TICKET_AMOUNT)
          .put("data", TICKET_PROTO_BLOB)
          .put("completed", TICKET_CLOSED)
          .put("table", TICKETS_TABLE)
          .put("false", FALSE);

  /**
   * Looks up a single ticket's proto by client id, with the id bound as the only argument.
   */
  private static final Phrase RETRIEVE = Phrase.from("SELECT {data} FROM {table} WHERE {id} IS ?")
      .put("id", TICKET_ID)
      .put("data", TICKET_PROTO_BLOB)
      .put("table", TICKETS_TABLE);

  /**
   * Selects closed tickets with a zero client clock version, oldest update first;
   * getAllDeletableTicketsOldestFirst hands these rows out.
   */
  private static final String SYNCED_CLOSED_TICKETS_OLDEST_FIRST_CURSOR =
      Phrase.from("SELECT {id}, {data} FROM {table} WHERE {closed} IS {true} AND {version} IS {zero} ORDER BY {order_by}")
          .put("id", TICKET_ID)
          .put("data", TICKET_PROTO_BLOB)
          .put("table", TICKETS_TABLE)
          .put("closed", TICKET_CLOSED)
          .put("true", TRUE)
          .put("version", TICKET_CLIENT_CLOCK_VERSION)
          .put("zero", Long.toString(0))
          .put("order_by", getOrderBy(TicketSort.OLDEST))
          .format()
          .toString();

  /**
   * Each ALTER adds one column, and existing rows hold NULL there until populateNewColumns
   * rewrites them.
   */
  private static final String DATABASE_V1_TO_V2_ALTER_P1 =
      Phrase.from("ALTER TABLE {table} ADD COLUMN {employee_token_column} STRING;")
          .put("table", TICKETS_TABLE)
          .put("employee_token_column", TICKET_EMPLOYEE_TOKEN)
          .format()
          .toString();

  private static final String DATABASE_V1_TO_V2_ALTER_P2 =
      Phrase.from("ALTER TABLE {table} ADD COLUMN {employee_name_column} STRING;")
          .put("table", TICKETS_TABLE)
          .put("employee_name_column", TICKET_EMPLOYEE_NAME)
          .format()
          .toString();

  private static final String DATABASE_V2_TO_V3_ALTER_P1 =
      Phrase.from("ALTER TABLE {table} ADD COLUMN {ticket_group_id_column} STRING;")
          .put("table", TICKETS_TABLE)
          .put("ticket_group_id_column", TICKET_GROUP_ID)
          .format()
          .toString();

  private static final String DATABASE_V2_TO_V3_ALTER_P2 =
      Phrase.from("ALTER TABLE {table} ADD COLUMN {ticket_template_id_column} STRING;")
          .put("table", TICKETS_TABLE)
          .put("ticket_template_id_column", TICKET_TEMPLATE_ID)
          .format()
          .toString();

  private static final String DATABASE_V3_TO_V4 =
      Phrase.from("ALTER TABLE {table} ADD COLUMN {created} STRING;")
          .put("table", TICKETS_TABLE)
          .put("created", TICKET_CREATED)
          .format()
          .toString();

  /**
   * Creates the table and all six indexes for a brand-new database at the current version.
   */
  @Override public void onCreate(SQLiteDatabase db) {
    db.execSQL(CREATE);
    db.execSQL(CREATE_NAME_INDEX);
    db.execSQL(CREATE_AMOUNT_INDEX);
    db.execSQL(CREATE_RECENT_INDEX);
    db.execSQL(CREATE_EMPLOYEE_NAME_INDEX);
    db.execSQL(CREATE_TICKET_GROUP_ID_INDEX);
    db.execSQL(CREATE_CREATED_INDEX);
  }


  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only old versions 1, 2 and 3 pass this check; any other version throws here before the
    // schema is touched.
    Preconditions.checkState(oldVersion == 1 || oldVersion == 2|| oldVersion == 3,
        "Unable to handle upgrade from version %d to version %d", oldVersion, newVersion);

    // The steps run cumulatively. For example, a version 1 database gets the v1-to-v2, v2-to-v3
    // and v3-to-v4 steps in that order, while a version 3 database gets only the last step.
    if (oldVersion < 2) {
      doMigrateFromV1toV2(db);
    }
    if (oldVersion < 3) {
      doMigrateFromV2toV3(db);
      // Rewrites the open rows from their protos so the group and template columns just added hold
      // real values.
      populateNewColumns(db);
    }
    if (oldVersion < 4) {
      doMigrateFromV3toV4(db);
      // Rewrites the open rows again so the new created column is filled from each ticket.
      populateNewColumns(db);
    }
  }

  /**
   * With a null token, both the filter clause and its argument are left out, so tickets of every
   * employee are counted.
   */
  @Override public int getTicketCount(String employeeToken) {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor =
        db.rawQuery(COUNT_OPEN.put("employee_token_filter", employeeTokenFilter(employeeToken))
            .put("custom_ticket_filter", customTicketFilter(false))
            .format()
            .toString(), employeeTokenArgs(employeeToken));
    return getCursorEntryCount(cursor);
  }

  /**
   * The window is inclusive at both ends, and both dates must be non-null because
   * dateUpdatedFilter reads their times.
   */
  @Override public int getTicketCountInDateWindow(String employeeToken, Date startDate, Date endDate) {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor =
        db.rawQuery(COUNT_OPEN_BY_DATE.put("employee_token_filter", employeeTokenFilter(employeeToken))
        .put("date_updated_filter", dateUpdatedFilter(startDate, endDate))
        .put("custom_ticket_filter", customTicketFilter(false))
        .format().toString(), employeeTokenArgs(employeeToken));
    return getCursorEntryCount(cursor);
  }

  /**
   * Counts open tickets with no template id, optionally limited to one employee's tickets.
   */
  @Override public int getCustomTicketCount(String employeeToken) {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor =
        db.rawQuery(COUNT_OPEN.put("employee_token_filter", employeeTokenFilter(employeeToken))
        .put("custom_ticket_filter", customTicketFilter(true))
        .format().toString(), employeeTokenArgs(employeeToken));
    return getCursorEntryCount(cursor);
  }

  /**
   * Maps each group id to its open-ticket count; groups with no open tickets do not appear in the
   * map.
   */
  @Override public Map<String, Integer> getGroupTicketCounts(String employeeToken) {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor =
        db.rawQuery(COUNT_OPEN_BY_GROUP.put("employee_token_filter", employeeTokenFilter(employeeToken))
        .format().toString(), employeeTokenArgs(employeeToken));
    int numberOfGroups = cursor.getCount();
    // Returning early skips moveToFirst on an empty cursor and gives back an immutable empty map.
    if (numberOfGroups == 0) {
      cursor.close();
      return Collections.emptyMap();
    }

    // Processing the contents of the returned cursor (state: before first)
    Map<String, Integer> countMap = new HashMap<>(numberOfGroups);
    cursor.moveToFirst();
    do {
      // Column 0 is the group id and column 1 the count, as COUNT_OPEN_BY_GROUP selects them.
      countMap.put(cursor.getString(0), cursor.getInt(1));
    } while (cursor.moveToNext());

    cursor.close();
    return countMap;
  }

  /**
   * Listed tickets leave out the excluded ids, and a null list adds no exclusion clause.
   */
  @Override public TicketRowCursorList getTicketList(List<String> excludedTicketIds, TicketSort sort,
      String filterString, String employeeToken, EmployeeAccess employeeAccess) {
    return doGetTicketList(excludedTicketIds, null, false, sort, filterString, employeeToken, employeeAccess);
  }

  @Override public TicketRowCursorList getCustomTicketList(TicketSort sort, String filterString,
      String employeeToken, EmployeeAccess employeeAccess) {
    return doGetTicketList(null, null, true, sort, filterString, employeeToken, employeeAccess);
  }

  /**
   * A null group id would make ticketGroupFilter return an empty string, which would list every
   * group's tickets, so it is rejected here.
   */
  @Override public TicketRowCursorList getGroupTicketList(String groupId, TicketSort sort,
      String filterString, String employeeToken, EmployeeAccess employeeAccess) {
    if (groupId == null) {
      throw new IllegalArgumentException("GroupId cannot be null!");
    }
    return doGetTicketList(null, groupId, false, sort, filterString, employeeToken, employeeAccess);
  }

  /**
   * Serves all three public list methods. It picks a search or list template, runs the count query
   * if one was built, then opens the listing cursor and hands it to the returned list.
   */
  private TicketRowCursorList doGetTicketList(List<String> excludedTicketIds, String ticketGroupId,
      boolean customOnly, TicketSort sort, String filterString, String employeeToken, EmployeeAccess employeeAccess) {
    SQLiteDatabase db = getReadableDatabase();

    // A blank filter string means listing rather than searching. Searching ignores the group id
    // and the customOnly flag.
    boolean isSearching = !Strings.isBlank(filterString);
    // Build the query for the cursor
    QueryPhrases queryPhrases;
    if (isSearching) {
      queryPhrases = buildSearchQueryPhrase(excludedTicketIds, employeeToken, employeeAccess);
    } else {
      queryPhrases = buildListQueryPhrase(excludedTicketIds, ticketGroupId, customOnly, employeeToken, employeeAccess);
    }

    // Count the matching tickets when a count query was built
    int countEntries = -1;
    // Only the employee-aware listings build a count query, so searches and IGNORE_EMPLOYEES
    // listings keep -1. An empty count cursor also leaves -1.
    if (queryPhrases.countQueryPhrase != null) {
      String formattedCountSql = queryPhrases.countQueryPhrase.format().toString();

      List<String> countArgs = new ArrayList<>();
      // The token goes first, matching COUNT_ALL_NONCLOSED_TICKETS_FOR_EMPLOYEE_CURSOR. A null
      // token is bound as the text NULL, which no SQL NULL column equals.
      countArgs.add(nullToStringNull(employeeToken));
      if (excludedTicketIds != null) {
        countArgs.addAll(excludedTicketIds);
      }
      if (ticketGroupId != null) {
        countArgs.add(ticketGroupId);
      }
      Cursor countCursor = db.rawQuery(formattedCountSql, toSelectionArgs(countArgs));
      if (countCursor.moveToFirst()) {
        countEntries = countCursor.getInt(0); // count(*) is first and only column.
      }
      countCursor.close();
    }


    // order_by is filled last on the chosen template, and getOrderBy rejects UNORDERED.
    String formattedSql =
        queryPhrases.listQueryPhrase.put("order_by", getOrderBy(sort))
            .format()
            .toString();
    List<String> listArgs = new ArrayList<>();
    // Arguments must follow the question marks of the formatted SQL. For example, a search for
    // "bar" with ONE_EMPLOYEE and two excluded ids binds %bar%, the token, id1 and id2, in that
    // order.
    if (isSearching) {
      listArgs.add("%" + filterString + "%");
      if (employeeAccess == EmployeeAccess.ONE_EMPLOYEE) {
        listArgs.add(nullToStringNull(employeeToken));
      }
      if (excludedTicketIds != null) {
        listArgs.addAll(excludedTicketIds);
      }
    } else {
      if (excludedTicketIds != null) {
        listArgs.addAll(excludedTicketIds);
      }
      if (ticketGroupId != null) {
        listArgs.add(ticketGroupId);
      }
      // Both employee-aware list templates end with the ORDER BY question mark, so the token is
      // bound last. IGNORE_EMPLOYEES has no such placeholder.
      if (employeeAccess != EmployeeAccess.IGNORE_EMPLOYEES) {
        listArgs.add(nullToStringNull(employeeToken));
      }
    }
    Cursor cursor = db.rawQuery(formattedSql, toSelectionArgs(listArgs));

    // The cursor is left open here and handed to the returned list along with the count.
    return new TicketRowCursorList(new TicketRowCursor(cursor), sort, filterString, countEntries);
  }

  /**
   * Rows carry only the proto column, in no set order; the cursor is moved to its first row before
   * it is wrapped.
   */
  @Override public TicketRowCursorList getNonZeroClientClockTickets() {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery(ALL_NONZERO_TICKETS_UNORDERED, null);
    cursor.moveToFirst();
    return new TicketRowCursorList(new TicketRowCursor(cursor), TicketSort.UNORDERED);
  }

  /**
   * Decodes every open ticket and keeps only its id pair and a vector clock without client
   * entries. The cursor is fully read and closed before the list is returned.
   */
  @Override public List<TicketInfo> getNonClosedTicketsUnordered() {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery(ALL_NONCLOSED_TICKETS_UNORDERED, null);
    int protoColumnIndex = cursor.getColumnIndex(TICKET_PROTO_BLOB);
    List<TicketInfo> ticketInfoList = new ArrayList<>(cursor.getCount());
    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
      Ticket ticket = OpenTicket.protoFromByteArray(cursor.getBlob(protoColumnIndex));
      TicketInfo ticketInfo = new TicketInfo.Builder()
          .ticket_id_pair(ticket.ticket_id_pair)
          .vector_clock(VectorClocks.getClientlessVectorClock(ticket))
          .build();
      ticketInfoList.add(ticketInfo);
    }
    cursor.close();
    return ticketInfoList;
  }

  /**
   * An unknown id gives null rather than an exception.
   */
  @Override public OpenTicket retrieveTicket(String ticketClientId) {
    SQLiteDatabase db = getReadableDatabase();
    // RETRIEVE has no open placeholders, so it is formatted directly and the id is bound as its
    // single argument.
    Cursor cursor = db.rawQuery(RETRIEVE.format().toString(), new String[] {ticketClientId});
    if (!cursor.moveToFirst()) {
      // in the case of an unknown id, we get back an empty cursor. Let's not waste the user's time.
      cursor.close();
      return null;
    }
    byte[] data = cursor.getBlob(0);
    Ticket ticket = OpenTicket.protoFromByteArray(data);
    cursor.close();
    return OpenTicket.createTicket(ticket);
  }

  /**
   * The insert runs in its own transaction. An existing TICKET_ID is not overwritten by insert;
   * updateTicket's replace does that.
   */
  @Override public void addTicket(OpenTicket ticket) {
    SQLiteDatabase db = getWritableDatabase();

    db.beginTransaction();
    try {
      db.insert(TICKETS_TABLE, null, buildTicketContentValues(ticket));

      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override public void updateTicket(OpenTicket ticket) {
    SQLiteDatabase db = getWritableDatabase();

    db.beginTransaction();
    try {
      // replace swaps out the row with the same TICKET_ID, or inserts it if none exists, so
      // updating an unknown ticket adds it.
      db.replace(TICKETS_TABLE, null, buildTicketContentValues(ticket));

      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The returned cursor stays open, and the caller must close it.
   */
  @Override public ReadOnlyCursorList<TicketRowCursorList.TicketRow> getAllDeletableTicketsOldestFirst() {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery(SYNCED_CLOSED_TICKETS_OLDEST_FIRST_CURSOR, null);
    return new TicketRowCursor(cursor);
  }

  /**
   * Used as the WHERE clause for delete, with one placeholder per id, so the ids are bound rather
   * than pasted into the SQL.
   */
  private static final Phrase DELETE_TICKETS =
      Phrase.from("{id} IN ({id_list})").put("id", TICKET_ID);

  @Override public void deleteTickets(final List<String> ticketClientIds) {
    // An empty list deletes nothing and never opens the database.
    if(ticketClientIds.size() <= 0){
      return;
    }

    // Build the query where string
    String[] selectionArgs = ticketClientIds.toArray(new String[ticketClientIds.size()]);
    Timber.tag("SqliteTicketStore").d("[Sqlite_Delete_Tickets] Deleting the following IDs: %s", Strings.join(selectionArgs, ", "));
    // For three ids this formats to TICKET_ID IN (?, ?, ?), and selectionArgs binds the three ids
    // in list order.
    String whereString =
        DELETE_TICKETS.put("id_list", Strings.joinRepeated("?", ", ", selectionArgs.length))
            .format()
            .toString();

    // Safety first! Don't delete everything if we've finagled an empty string.
    if (Strings.isBlank(whereString) || Strings.trim(whereString).equals("1")) {
      throw new IllegalStateException("Invalid WHERE string, would delete all rows: " + whereString);
    }

    // Get the write DB, and do the deleting!
    SQLiteDatabase db = getWritableDatabase();
    Timber.tag("SqliteTicketStore").d("[Sqlite_Delete_Tickets] DELETE FROM %s WHERE %s (%s)", TICKETS_TABLE, whereString, Strings.join(selectionArgs, ", "));
    // delete returns the number of rows it removed, and that number is only logged.
    int deleted = db.delete(TICKETS_TABLE, whereString, selectionArgs);
    Timber.tag("SqliteTicketStore").d("[Sqlite_Delete_Tickets] %d rows deleted", deleted);
  }

  /**
   * Drops every index and the table, then calls onCreate, leaving an empty but usable store at the
   * same version.
   */
  @Override public void debugWipeStore() {
    SQLiteDatabase db = getWritableDatabase();
    db.execSQL("DROP INDEX IF EXISTS " + INDEX_NAME);
    db.execSQL("DROP INDEX IF EXISTS " + INDEX_AMOUNT);
    db.execSQL("DROP INDEX IF EXISTS " + INDEX_RECENT);
    db.execSQL("DROP INDEX IF EXISTS " + INDEX_CREATED);
    db.execSQL("DROP INDEX IF EXISTS " + INDEX_TICKET_GROUP_ID);
    db.execSQL("DROP INDEX IF EXISTS " + INDEX_EMPLOYEE_NAME);
    db.execSQL("DROP TABLE IF EXISTS " + TICKETS_TABLE);
    onCreate(db);
  }

  /**
   * Maps an OpenTicket to a full row. Every column is set, so replace rewrites the whole row.
   */
  private ContentValues buildTicketContentValues(OpenTicket ticket) {
    ContentValues values = new ContentValues();
    Money ticketAmount = ticket.getAmount();
    Date createdAt = ticket.getCreatedAt();

    values.put(TICKET_ID, ticket.getClientId());
    values.put(TICKET_NAME, ticket.getName());
    // The update time is stored as epoch milliseconds, which the RECENT and OLDEST sorts and the
    // date window compare against.
    values.put(TICKET_UPDATED, ticket.getClientUpdatedAt().getTime());
    // A missing creation date stays NULL. SQLite orders NULL before values in ascending order, so
    // CREATED_AT sorting puts those rows first.
    values.put(TICKET_CREATED, createdAt != null ? createdAt.getTime() : null);
    // A missing amount is stored as 0, so AMOUNT sorting always compares numbers.
    values.put(TICKET_AMOUNT, (ticketAmount != null) ? ticketAmount.amount : 0);
    values.put(TICKET_CLIENT_CLOCK_VERSION, ticket.getClientClockVersion());
    values.put(TICKET_CLOSED, ticket.isClosed() ? TRUE : FALSE);
    values.put(TICKET_PROTO_BLOB, OpenTicket.byteArrayFromProto(ticket.getProto()));
    values.put(TICKET_GROUP_ID, ticket.getGroupId());
    values.put(TICKET_TEMPLATE_ID, ticket.getTemplateId());
    // The display name depends on res, which is why this helper is an instance method.
    values.put(TICKET_EMPLOYEE_NAME, ticket.getEmployeeTableName(res));
    values.put(TICKET_EMPLOYEE_TOKEN, ticket.getEmployeeToken());
    return values;
  }

  /**
   * Adds the two employee columns and the employee-name index.
   */
  private void doMigrateFromV1toV2(SQLiteDatabase db) {
    db.execSQL(DATABASE_V1_TO_V2_ALTER_P1);
    db.execSQL(DATABASE_V1_TO_V2_ALTER_P2);
    db.execSQL(CREATE_EMPLOYEE_NAME_INDEX);
  }

  /**
   * Adds the group and template columns and the group index.
   */
  private void doMigrateFromV2toV3(SQLiteDatabase db) {
    db.execSQL(DATABASE_V2_TO_V3_ALTER_P1);
    db.execSQL(DATABASE_V2_TO_V3_ALTER_P2);
    db.execSQL(CREATE_TICKET_GROUP_ID_INDEX);
  }

  /**
   * Adds the created column and its index.
   */
  private void doMigrateFromV3toV4(SQLiteDatabase db) {
    db.execSQL(DATABASE_V3_TO_V4);
    db.execSQL(CREATE_CREATED_INDEX);
  }

  /**
   * Rewrites every non-closed ticket so that columns added by a migration get filled in.
   */
  private void populateNewColumns(SQLiteDatabase db) {
    // Get all the tickets we're going to edit
    TicketRowCursorList orderedTickets = getAllNonclosedTickets(db);

    // Set up write transaction
    db.beginTransaction();
    // The reads happen through the already opened cursor, and all replacements commit together or
    // not at all.
    try {
      // Write out the edited ticket for each
      for (TicketRowCursorList.TicketRow ticketRow : orderedTickets) {
        // Each row's proto is decoded into an OpenTicket and written back as a full row, filling
        // any column a migration just added.
        db.replace(TICKETS_TABLE, null, buildTicketContentValues(ticketRow.getOpenTicket()));
      }

      // Commit
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns null instead of an empty array when there is nothing to bind.
   */
  private String[] buildSelectionArgs(String token, boolean isSearching, List<String> excludedTicketIds) {
    ArrayList<String> selectionArgs = new ArrayList<>();
    if (isSearching) {
      selectionArgs.add("%" + token + "%");
    }
    if (excludedTicketIds != null) {
      for (String id : excludedTicketIds) {
        selectionArgs.add(id);
      }
    }

    return selectionArgs.isEmpty() ? null : selectionArgs.toArray(new String[selectionArgs.size()]);
  }

  /**
   * An empty list becomes null, so rawQuery gets no argument array when the SQL has no
   * placeholders.
   */
  private static String[] toSelectionArgs(List<String> args) {
    return args.isEmpty() ? null : args.toArray(new String[args.size()]);
  }

  /**
   * Pairs with employeeTokenFilter: both are empty exactly when the token is null, which keeps the
   * clause and its argument in step.
   */
  private static String[] employeeTokenArgs(String token) {
    return token == null ? null : new String[] {token};
  }

  /**
   * ALL_EMPLOYEES and IGNORE_EMPLOYEES both search every employee's tickets with no ranking, and
   * only ONE_EMPLOYEE adds the token condition. No count query is built for searches.
   */
  private QueryPhrases buildSearchQueryPhrase(List<String> excludedTicketIds, String employeeToken,
      EmployeeAccess employeeAccess) {
    switch (employeeAccess) {
      case ALL_EMPLOYEES:
      case IGNORE_EMPLOYEES:
        return new QueryPhrases(SEARCH_TICKETS_CURSOR.put("excluded_tickets_filter",
            excludedTicketsFilter(excludedTicketIds)));
      case ONE_EMPLOYEE:
        return new QueryPhrases(SEARCH_TICKETS_FOR_ONE_EMPLOYEE_CURSOR
                .put("excluded_tickets_filter", excludedTicketsFilter(excludedTicketIds)));
    }
    // Reached only for an EmployeeAccess value that the switch does not list.
    throw new IllegalStateException("Cannot understand EmployeeAccess type " + employeeAccess);
  }

  /**
   * IGNORE_EMPLOYEES gets a list query only. ALL_EMPLOYEES and ONE_EMPLOYEE both rank the given
   * employee's tickets first and also get a count of that employee's tickets. The same three
   * filters go into both phrases so the count covers the same subset.
   */
  private QueryPhrases buildListQueryPhrase(List<String> excludedTicketIds, String ticketGroupId, boolean customOnly,
      String employeeToken, EmployeeAccess employeeAccess) {
    switch (employeeAccess) {
      case IGNORE_EMPLOYEES:
        Phrase listPhrase = ALL_NONCLOSED_TICKETS_CURSOR.put("excluded_tickets_filter",
            excludedTicketsFilter(excludedTicketIds))
            .put("ticket_group_filter", ticketGroupFilter(ticketGroupId))
            .put("custom_ticket_filter", customTicketFilter(customOnly));
        return new QueryPhrases(listPhrase);
      case ALL_EMPLOYEES:
      case ONE_EMPLOYEE:
        listPhrase = ALL_NONCLOSED_TICKETS_FOR_EMPLOYEE_CURSOR
            .put("excluded_tickets_filter", excludedTicketsFilter(excludedTicketIds))
            .put("ticket_group_filter", ticketGroupFilter(ticketGroupId))
            .put("custom_ticket_filter", customTicketFilter(customOnly));
        Phrase countPhrase = COUNT_ALL_NONCLOSED_TICKETS_FOR_EMPLOYEE_CURSOR
            .put("excluded_tickets_filter", excludedTicketsFilter(excludedTicketIds))
            .put("ticket_group_filter", ticketGroupFilter(ticketGroupId))
            .put("custom_ticket_filter", customTicketFilter(customOnly));

        return new QueryPhrases(listPhrase, countPhrase);
    }
    throw new IllegalStateException("Cannot understand EmployeeAccess type " + employeeAccess);
  }

  /**
   * Takes the open database as a parameter because it runs inside onUpgrade, where the helper's
   * own database getters cannot be called.
   */
  private static TicketRowCursorList getAllNonclosedTickets(SQLiteDatabase db) {
    Cursor cursor = db.rawQuery(ALL_NONCLOSED_TICKETS_CURSOR.put("excluded_tickets_filter",
        excludedTicketsFilter(null))
        .put("ticket_group_filter", ticketGroupFilter(null))
        .put("custom_ticket_filter", customTicketFilter(false))
        .put("order_by", getOrderBy(TicketSort.RECENT))
        .format().toString(), null);
    // Lists newest update first, with no exclusions, group or custom filter.
    return new TicketRowCursorList(new TicketRowCursor(cursor), TicketSort.RECENT);
  }

  /**
   * Reads a single COUNT(*) value, gives 0 when the cursor is empty, and closes the cursor in both
   * cases.
   */
  private static int getCursorEntryCount(Cursor cursor) {
    int number = 0;
    if (cursor.moveToFirst()) {
      number = cursor.getInt(0);
    }
    cursor.close();
    return number;
  }

  /**
   * Maps a sort to an ORDER BY fragment. For example, RECENT gives TICKET_UPDATED DESC, and AMOUNT
   * gives TICKET_AMOUNT DESC, largest first.
   */
  private static String getOrderBy(TicketSort sort) {
    switch (sort) {
      case AMOUNT:
        return TICKET_AMOUNT + " DESC";
      case NAME:
        return TICKET_NAME + " ASC";
      case OLDEST:
        return TICKET_UPDATED + " ASC";
      case RECENT:
        return TICKET_UPDATED + " DESC";
      case UNORDERED:
        // Every query built here needs an order, so UNORDERED is refused.
        throw new IllegalArgumentException("Must specify sort style, TicketSort " + TicketSort.UNORDERED + " not allowed");
      case CREATED_AT:
        return TICKET_CREATED + " ASC";
      case EMPLOYEE_NAME:
        // Employee names are sorted ignoring ASCII case.
        return TICKET_EMPLOYEE_NAME + " COLLATE NOCASE ASC";
      default:
        throw new IllegalArgumentException("Woah, what kinda sort style is " + sort + "??");
    }
  }

  private static final Phrase EMPLOYEE_TOKEN_FILTER =
      Phrase.from("  AND {ticket_employee_token} == ?")
      .put("ticket_employee_token", TICKET_EMPLOYEE_TOKEN);

  /**
   * A null token yields an empty string, so no placeholder appears; otherwise the clause adds
   * exactly one question mark for the token.
   */
  private static String employeeTokenFilter(String token) {
    return token == null ? "" : EMPLOYEE_TOKEN_FILTER
        .format().toString();
  }

  private static final Phrase DATE_UPDATED_FILTER =
      Phrase.from("  AND {ticket_updated} >= '{start_date}' AND {ticket_updated} <= '{end_date}'")
          .put("ticket_updated", TICKET_UPDATED);

  /**
   * The dates' millisecond values are written into the SQL text as quoted literals rather than
   * bound as arguments.
   */
  private static String dateUpdatedFilter(Date start, Date end) {
    return DATE_UPDATED_FILTER
        .put("start_date", String.valueOf(start.getTime()))
        .put("end_date", String.valueOf(end.getTime()))
        .format().toString();
  }

  private static final Phrase EXCLUDED_TICKETS_FILTER =
      Phrase.from("  AND {id} NOT IN ({id_list})").put("id", TICKET_ID);

  /**
   * For two ids this gives AND TICKET_ID NOT IN (?, ?), and a null list gives no clause; the
   * caller binds the ids themselves.
   */
  private static String excludedTicketsFilter(List<String> excludedTicketIds) {
    return excludedTicketIds == null ? "" : EXCLUDED_TICKETS_FILTER
        .put("id_list", Strings.joinRepeated("?", ", ", excludedTicketIds.size()))
        .format().toString();
  }

  private static final Phrase TICKET_GROUP_FILTER =
      Phrase.from("  AND {ticket_group_id} == ?").put("ticket_group_id", TICKET_GROUP_ID);

  /**
   * Adds one placeholder for the group id only when a group id is given.
   */
  private static String ticketGroupFilter(String groupId) {
    return groupId == null ? "" : TICKET_GROUP_FILTER
        .format().toString();
  }

  /**
   * Custom tickets are those with no template id. The clause binds nothing, so it never shifts
   * argument positions.
   */
  private static final String CUSTOM_TICKET_FILTER =
      Phrase.from("  AND {ticket_template_id} IS NULL").put("ticket_template_id", TICKET_TEMPLATE_ID)
          .format().toString();

  private static String customTicketFilter(boolean customOnly) {
    return customOnly ? CUSTOM_TICKET_FILTER : "";
  }

  /**
   * Turns a null token into the text NULL so it can still be bound, but that text does not match a
   * stored NULL token.
   */
  private static String nullToStringNull(String input) {
    return input == null ? "NULL" : input;
  }

  // Wrapper Class to maintain the 2 queries available
  private static class QueryPhrases {
    /**
     * The listing query, still waiting for its order_by value.
     */
    final Phrase listQueryPhrase;
    /**
     * The count query, or null when doGetTicketList should report -1.
     */
    final Phrase countQueryPhrase;
    private QueryPhrases(Phrase listQuery) {
      this(listQuery, null);
    }
    private QueryPhrases(Phrase listQuery, Phrase countQuery) {
      this.listQueryPhrase = listQuery;
      this.countQueryPhrase = countQuery;
    }
  }
}
