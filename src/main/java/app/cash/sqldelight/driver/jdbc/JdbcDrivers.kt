/*
 * Wraps a DataSource as a JdbcDriver and runs database blocks with an optional retry when SQLite
 * reports a lock. With checkBusyLock set, executeDbBlock repeats a block only while its exception
 * message contains "database is locked", and rethrows any other error at once. In debug builds it
 * also logs a stack trace whenever it runs on an AWT thread.
 */
@file:JvmName("JdbcDrivers")

package app.cash.sqldelight.driver.jdbc

import app.cash.sqldelight.Query
import com.brivirix.hd3.LogTimber
import java.sql.Connection
import javax.sql.DataSource
import so.rework.app.desktop.BuildConfig

@JvmName("fromDataSource")
fun DataSource.asJdbcDriver(): JdbcDriver {
    // Each getConnection takes a fresh connection from the data source, and closeConnection closes
    // it; the listener methods do nothing, so query listeners registered here are never notified.
    return object : JdbcDriver() {
        override fun getConnection(): Connection {
            val connection = this@asJdbcDriver.connection
            return connection
        }

        override fun closeConnection(connection: Connection) {
            connection.close()
        }

        override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        }

        override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        }

        override fun notifyListeners(vararg queryKeys: String) {
        }
    }
}

fun <T> executeDbBlock(checkBusyLock: Boolean, block: () -> T): T {
    try {
        if (!checkBusyLock) {
            return block()
        } else {
            // Up to 25 attempts with a 100 ms pause after each lock error, which is about 2.5 s of
            // waiting before the last lock exception is thrown.
            var retries = 25
            val delayTime = 100L
            var exception: Exception? = null

            while (retries > 0) {
                try {
                    return block()
                } catch (e: Exception) {
                    if (e.message?.contains("database is locked") == true) {
                        exception = e
                        LogTimber.v("[retry-db count=$retries] busy error : ${e.message}")
                        retries--

                        try {
                            Thread.sleep(delayTime)
                        } catch (interrupted: InterruptedException) {
                            // Restores the interrupt flag and gives up on the current lock error
                            // instead of retrying.
                            Thread.currentThread().interrupt()
                            throw e
                        }
                    } else {
                        throw e
                    }
                }
            }

            throw exception ?: Exception("busy error [database is locked]")
        }
    } finally {
        // The finally runs after success and after failure alike, so the AWT warning also appears
        // when the block throws.
        if (BuildConfig.DEBUG) {
            val currentThread = Thread.currentThread()
            if (currentThread.name.contains("AWT")) {
                LogTimber.v(Exception(), "Don't do DB operation on MainThread(${currentThread.name})")
            }
        }
    }
}
