/*
 * SQLDelight schema for the log database at version 1, whose only table holds an id, a required
 * integer time and a required text message.
 */
package com.brivirix.hd3.data

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

object LogReporterDbSchema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long = 1

    /**
     * Because id is INTEGER PRIMARY KEY, it aliases SQLite's rowid, so inserts such as the
     * example's can leave it out.
     */
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        driver.execute(
            null,
            "CREATE TABLE log (id INTEGER PRIMARY KEY, time INTEGER NOT NULL, message TEXT NOT NULL)",
            0
        )
        return QueryResult.Unit
    }

    override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion
    ): QueryResult.Value<Unit> {
        return QueryResult.Unit
    }
}
