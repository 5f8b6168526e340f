package com.squareup.shared.sql;

/**
 * Compiles a statement and binds its ? placeholders in the order the bind calls are made.
 */
public final class SQLStatementBuilder {
  private final SQLStatement statement;
  private int nextIndex = 1;

  private SQLStatementBuilder(SQLStatement statement) {
    this.statement = statement;
  }

  public static SQLStatementBuilder forStatement(SQLDatabase db, String sql) {
    return new SQLStatementBuilder(db.compileStatement(sql));
  }

  public SQLStatementBuilder bindLong(long value) {
    statement.bindLong(nextIndex++, value);
    return this;
  }

  /** A null value binds SQL NULL. */
  public SQLStatementBuilder bindString(String value) {
    if (value == null) {
      statement.bindNull(nextIndex++);
    } else {
      statement.bindString(nextIndex++, value);
    }
    return this;
  }

  /** A null value binds SQL NULL. */
  public SQLStatementBuilder bindBlob(byte[] value) {
    if (value == null) {
      statement.bindNull(nextIndex++);
    } else {
      statement.bindBlob(nextIndex++, value);
    }
    return this;
  }

  public void execute() {
    statement.execute();
  }
}
