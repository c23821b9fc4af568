/*
 * Checks that LogReporterDbCreator opens its file lazily. Reading database creates the file with
 * schema version 1 and an empty log table, while closing an unused creator leaves no file.
 */
import app.cash.sqldelight.db.QueryResult
import com.brivirix.hd3.data.LogReporterDbCreator
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import org.junit.jupiter.api.io.TempDir

class LogReporterDbCreatorTest {
    @Test
    fun databaseOpensTheFileWithItsSchema(@TempDir dir: File) {
        val creator = LogReporterDbCreator(File(dir, "log.db"))
        // Read only for its side effect of opening the file and applying the schema before the raw
        // queries run.
        creator.database
        fun long(sql: String) = creator.driver.executeQuery(null, sql, { it.next(); QueryResult.Value(it.getLong(0)) }, 0).value
        assertEquals(1, long("PRAGMA user_version"))
        assertEquals(0, long("SELECT COUNT(*) FROM log"))
        creator.close()
    }

    @Test
    fun closeWithoutUseOpensNothing(@TempDir dir: File) {
        LogReporterDbCreator(File(dir, "log.db")).close()
        assertFalse(File(dir, "log.db").exists())
    }
}
