// Stand-in for the NFAL autodetect server, which can't be reached here: answers from the
// directory of domains handed to it.
import com.brivirix.hd3.domain.manager.NFALManager
import com.brivirix.hd3.domain.model.nfal.NFALAutoDetectResult

class LocalNFALManager(
    private val directory: Map<String, NFALAutoDetectResult>
) : NFALManager {
    override fun autoDetect(email: String): NFALAutoDetectResult? {
        return directory[email.substringAfterLast('@').lowercase()]
    }
}
