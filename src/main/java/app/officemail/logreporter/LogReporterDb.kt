/*
 * SQLDelight transacter over any SqlDriver, giving the log database its transaction support.
 */
package app.officemail.logreporter

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class LogReporterDb(driver: SqlDriver) : TransacterImpl(driver)
