/*
 * Tests two SQLDelight JDBC helpers against SQLite. The first test checks that asJdbcDriver wraps
 * a DataSource as a working SqlDriver. The second counts the runs of a block to check exactly when
 * executeDbBlock retries a database-locked failure and when it gives up.
 */
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.jdbc.asJdbcDriver
import app.cash.sqldelight.driver.jdbc.executeDbBlock
import java.io.File
import java.sql.SQLException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertSame
import org.junit.jupiter.api.io.TempDir
import org.sqlite.SQLiteDataSource

class AsJdbcDriverTest {
    @Test
    fun runsSqlThroughTheDataSource(@TempDir dir: File) {
        val driver = SQLiteDataSource().apply { url = "jdbc:sqlite:${File(dir, "a.db")}" }.asJdbcDriver()
        driver.execute(null, "CREATE TABLE t (name TEXT)", 0)
        driver.execute(null, "INSERT INTO t VALUES (?)", 1) { bindString(0, "hello") }
        val name = driver.executeQuery(null, "SELECT name FROM t", { it.next(); QueryResult.Value(it.getString(0)) }, 0).value
        assertEquals("hello", name)
    }
}

class ExecuteDbBlockTest {
    /**
     * Builds an exception whose message matches SQLite's busy error, the only kind of failure that
     * executeDbBlock retries.
     */
    private fun locked() = SQLException("[SQLITE_BUSY] database is locked")

    @Test
    fun retriesOnlyLockFailures() {
        var runs = 0
        // Two lock failures and then a success, so the third run returns ok.
        assertEquals("ok", executeDbBlock(true) { if (++runs < 3) throw locked() else "ok" })
        assertEquals(3, runs)

        runs = 0
        assertFailsWith<IllegalArgumentException> { executeDbBlock(true) { runs++; throw IllegalArgumentException("other") } }
        assertEquals(1, runs)

        runs = 0
        val last = locked()
        // When every run fails on a lock, retrying stops after 25 runs and rethrows the last run's
        // own exception, which is checked by identity.
        assertSame(last, assertFailsWith<SQLException> { executeDbBlock(true) { runs++; throw if (runs == 25) last else locked() } })
        assertEquals(25, runs)

        runs = 0
        // With false, retrying is off and the lock failure escapes after one run.
        assertFailsWith<SQLException> { executeDbBlock(false) { runs++; throw locked() } }
        assertEquals(1, runs)

        runs = 0
        // A pending interrupt stops retries after the first run. Thread.interrupted() then
        // confirms that the flag survived and clears it, so it does not leak into later tests.
        Thread.currentThread().interrupt()
        assertFailsWith<SQLException> { executeDbBlock(true) { runs++; throw locked() } }
        assertEquals(1, runs)
        assertEquals(true, Thread.interrupted())
    }
}
