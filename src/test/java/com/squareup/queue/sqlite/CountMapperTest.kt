/*
 * Checks that CountMapper refuses a count whose value is SQL NULL: a hand-built Query runs "SELECT
 * NULL" through an Android driver with no database name, which makes an in-memory database, and
 * executeAsOne must throw IllegalArgumentException.
 */
package com.squareup.queue.sqlite

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CountMapperTest {
  /**
   * An empty schema at version 1, because SELECT NULL reads no table, so create and migrate have
   * nothing to do.
   */
  private object Schema : SqlDriver.Schema {
    override val version = 1
    override fun create(driver: SqlDriver) = Unit
    override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) = Unit
  }

  private val driver = AndroidSqliteDriver(Schema, RuntimeEnvironment.getApplication(), null)

  @After fun closeDriver() = driver.close()

  @Test fun aNullCountThrows() {
    // The listener list is empty, so only the mapper and the overridden execute shape the result.
    val count = object : Query<Long>(mutableListOf(), CountMapper) {
      override fun execute() = driver.executeQuery(null, "SELECT NULL", 0)
    }
    assertThrows(IllegalArgumentException::class.java) { count.executeAsOne() }
  }
}
