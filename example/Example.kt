/*
 * Exercises the code end to end from the command line. args[0] names a SQLite file: one log row is
 * written to it through LogReporterDbCreator, and the rows are then counted through a separate
 * plain JDBC driver. Every later argument is an email address run through ReworkAutoDetectHandler
 * against a one-entry directory. The run ends by printing the three status values of
 * NoDeviceActivateManagerImpl.
 */
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.jdbc.asJdbcDriver
import app.cash.sqldelight.driver.jdbc.executeDbBlock
import com.brivirix.hd3.data.LogReporterDbCreator
import com.brivirix.hd3.data.autodetect.handler.ReworkAutoDetectHandler
import com.brivirix.hd3.data.manager.NoDeviceActivateManagerImpl
import com.brivirix.hd3.domain.DomainFactory
import com.brivirix.hd3.domain.Vendor
import com.brivirix.hd3.domain.model.HostAuth
import com.brivirix.hd3.domain.model.nfal.NFALAutoDetectResult
import com.brivirix.hd3.domain.model.nfal.NFALAutoDetectServerType.IMAP
import com.brivirix.hd3.domain.model.nfal.NFALServer
import com.brivirix.hd3.domain.repository.HostAuthRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.sqlite.SQLiteDataSource

fun main(args: Array<String>) {
    val creator = LogReporterDbCreator(File(args[0]))
    creator.database.transaction {
        // The 2 is the number of ? placeholders, and bind indexes count from 0, so index 0 fills
        // time and index 1 fills message.
        creator.driver.execute(null, "INSERT INTO log (time, message) VALUES (?, ?)", 2) {
            bindLong(0, System.currentTimeMillis())
            bindString(1, "example")
        }
    }
    // The creator's driver is closed before a second, separate driver opens the same file.
    creator.close()

    val driver = SQLiteDataSource().apply { url = "jdbc:sqlite:${args[0]}" }.asJdbcDriver()
    // Passing true lets executeDbBlock rerun the block when it fails with a database-locked error,
    // up to 25 runs in all.
    val rows = executeDbBlock(true) {
        driver.executeQuery(null, "SELECT COUNT(*) FROM log", { it.next(); QueryResult.Value(it.getLong(0)) }, 0).value
    }
    println("log rows: $rows")

    val directory = mapOf("yahoo.com" to NFALAutoDetectResult(IMAP, "yahoo", NFALServer("imap.mail.yahoo.com", 993), null))
    val factory = object : DomainFactory {
        override fun isUseNFAL() = true
        override fun getHostAuthRepository() = object : HostAuthRepository {
            override fun create() = HostAuth()
        }
        override fun getNFALManager() = LocalNFALManager(directory)
        override fun getVendor() = object : Vendor {
            override fun isReleaseBuild() = true
            override fun isSupportOfficeMailServer() = true
        }
    }
    for (email in args.drop(1)) {
        val result = ReworkAutoDetectHandler(factory).autoDetect(email)
        println("$email: " + result?.let { "type ${it.type}, ${it.incomingServer?.address}" })
    }

    val manager = NoDeviceActivateManagerImpl
    // runBlocking is needed because isDeactivate suspends; the handler's tests expect false for
    // all three values.
    println("deactivated ${runBlocking { manager.isDeactivate() }}, closed ${manager.isWorkspaceClose}, expired ${manager.isWorkspaceExpire}")
}
