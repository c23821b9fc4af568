import com.brivirix.hd3.data.autodetect.handler.ReworkAutoDetectHandler
import com.brivirix.hd3.domain.DomainFactory
import com.brivirix.hd3.domain.Vendor
import com.brivirix.hd3.domain.manager.NFALManager
import com.brivirix.hd3.domain.model.HostAuth
import com.brivirix.hd3.domain.model.nfal.NFALAutoDetectResult
import com.brivirix.hd3.domain.model.nfal.NFALAutoDetectServerType
import com.brivirix.hd3.domain.model.nfal.NFALAutoDetectServerType.EXCHANGE
import com.brivirix.hd3.domain.model.nfal.NFALAutoDetectServerType.IMAP
import com.brivirix.hd3.domain.model.nfal.NFALServer
import com.brivirix.hd3.domain.repository.HostAuthRepository
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ReworkAutoDetectHandlerTest {
    private fun detect(
        host: String = "imap.example.com",
        type: NFALAutoDetectServerType = IMAP,
        release: Boolean = true,
        support: Boolean = true,
        useNFAL: Boolean = true,
        email: String = "me@Example.com",
        manager: NFALManager = LocalNFALManager(
            mapOf("example.com" to NFALAutoDetectResult(type, "url", NFALServer(host, 993), NFALServer("smtp.example.com", 465)))
        )
    ) = ReworkAutoDetectHandler(object : DomainFactory {
        override fun isUseNFAL() = useNFAL
        override fun getHostAuthRepository() = object : HostAuthRepository {
            override fun create() = HostAuth()
        }
        override fun getNFALManager() = manager
        override fun getVendor() = object : Vendor {
            override fun isReleaseBuild() = release
            override fun isSupportOfficeMailServer() = support
        }
    }).autoDetect(email)

    @Test
    fun mapsServersToTypeCodes() {
        // Yahoo gives 7 and AOL gives 9. The .app host gives 10 unless office-mail support is off,
        // and the .io host gives 10 in a release build and 5 otherwise. Other IMAP hosts keep 5,
        // and EXCHANGE gives 0 except for the non-release .io Exchange host, which gives 5.
        listOf(
            7 to detect("imap.mail.yahoo.com"),
            9 to detect("imap.aol.com"),
            10 to detect("imap.officemail.app"),
            5 to detect("imap.officemail.app", support = false),
            5 to detect("imap.officemail.io", release = false),
            10 to detect("imap.officemail.io"),
            5 to detect(),
            0 to detect(type = EXCHANGE),
            5 to detect("mail.officemail.io", EXCHANGE, release = false)
        ).forEachIndexed { case, (expected, result) -> assertEquals(expected, result?.type, "case $case") }
    }

    @Test
    fun resultCarriesTheServers() {
        // The id is the answer's serverUrl, and each server gets its protocol name plus the email
        // exactly as typed, capitals kept, as login.
        val result = detect()
        assertEquals("url", result?.id)
        assertEquals("imap.example.com:993:imap:me@Example.com", result?.incomingServer?.run { "$address:$port:$protocol:$login" })
        assertEquals("smtp.example.com:465:smtp:me@Example.com", result?.outgoingServer?.run { "$address:$port:$protocol:$login" })
    }

    @Test
    fun givesNullWithoutAnAnswer() {
        // Null comes back when NFAL is off, when the domain has no entry, and when the manager
        // throws, so the handler absorbs that exception.
        assertNull(detect(useNFAL = false))
        assertNull(detect(email = "me@other.org"))
        assertNull(detect(manager = object : NFALManager {
            override fun autoDetect(email: String) = throw IllegalStateException("server down")
        }))
    }
}
