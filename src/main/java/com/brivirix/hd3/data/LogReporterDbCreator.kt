package com.brivirix.hd3.data

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import app.officemail.logreporter.LogReporterDb
import java.io.File

class LogReporterDbCreator(
    database: File
) {
    /**
     * The driver is created on first access, so the database file is not opened until it is
     * needed.
     */
    val driver: SqlDriver by lazy {
        JdbcSqliteDriver(
            "jdbc:sqlite:${database.absolutePath}",
            schema = LogReporterDbSchema
        )
    }

    val database: LogReporterDb by lazy {
        LogReporterDb(driver)
    }

    /**
     * Touching driver here creates it if it was never used, only to close it again.
     */
    fun close() {
        driver.close()
    }
}
