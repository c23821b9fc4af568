/*
 * Opens a SQLite database file through a SQLDelight JDBC driver and builds a LogReporterDb on it,
 * both created only on first use.
 */
package com.brivirix.hd3.data

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import app.officemail.logreporter.LogReporterDb
import java.io.File

class LogReporterDbCreator(
    database: File
) {
    private val lazyDriver = lazy {
        JdbcSqliteDriver(
            "jdbc:sqlite:${database.absolutePath}",
            schema = LogReporterDbSchema
        )
    }

    val driver: SqlDriver by lazyDriver

    val database: LogReporterDb by lazy {
        LogReporterDb(driver)
    }

    /**
     * Closes the driver only if it was created, so calling close never opens the file.
     */
    fun close() {
        if (lazyDriver.isInitialized()) {
            driver.close()
        }
    }
}
