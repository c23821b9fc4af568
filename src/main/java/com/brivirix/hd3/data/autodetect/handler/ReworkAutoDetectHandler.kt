/*
 * Turns an NFAL auto-detect result for an email address into an AutoDetectResult, converting each
 * server into a HostAuth and choosing a numeric server type. It returns null when NFAL is off,
 * when NFAL finds nothing, or when any step throws; the exception is logged.
 */
package com.brivirix.hd3.data.autodetect.handler

import com.brivirix.hd3.LogTimber
import com.brivirix.hd3.domain.DomainFactory
import com.brivirix.hd3.domain.manager.AutoDetectResult
import com.brivirix.hd3.domain.manager.BaseAutoDetectHandler
import com.brivirix.hd3.domain.model.nfal.NFALAutoDetectServerType

class ReworkAutoDetectHandler(
    private val domainFactory: DomainFactory
) : BaseAutoDetectHandler {
    override fun autoDetect(email: String): AutoDetectResult? {
        if (domainFactory.isUseNFAL()) {
            return try {
                val hostAutRepo = domainFactory.getHostAuthRepository()
                val nfalResult = domainFactory.getNFALManager().autoDetect(email) ?: return null

                val incomingServer = nfalResult.incomingServer?.let {
                    it.toHostAuth(hostAutRepo, email, "imap")
                }
                val outgoingServer = nfalResult.outgoingServer?.let {
                    it.toHostAuth(hostAutRepo, email, "smtp")
                }
                // True for release builds, despite its name.
                val serverType = domainFactory.getVendor().isReleaseBuild()
                val officeMailPrdServer = incomingServer?.address?.contains(".officemail.io") == true

                // 5: IMAP, 7: Yahoo, 9: AOL, 10: OfficeMail
                val type = if (nfalResult.type == NFALAutoDetectServerType.IMAP) {
                    if (incomingServer?.address?.contains("mail.yahoo") == true) {
                        7
                    } else if (incomingServer?.address?.contains(".aol.com") == true) {
                        9
                    } else if (incomingServer?.address?.contains(".officemail.io") == true || incomingServer?.address?.contains(
                            ".officemail.app"
                        ) == true
                    ) {
                        // In a non-release build, an ".officemail.io" server is downgraded to
                        // plain IMAP (5), but ".officemail.app" falls through to the vendor check.
                        // For example, a debug build with an ".officemail.io" host gives 5, while
                        // a release build whose vendor supports the OfficeMail server gives 10.
                        if (!serverType && officeMailPrdServer) {
                            5
                        } else if (domainFactory.getVendor().isSupportOfficeMailServer()) {
                            10
                        } else {
                            5
                        }
                    } else {
                        5
                    }
                } else {
                    // For non-IMAP results, the same non-release ".officemail.io" override
                    // applies; otherwise the NFAL type's own code is used.
                    if (!serverType && officeMailPrdServer) {
                        5
                    } else {
                        nfalResult.type.type
                    }
                }

                // The server URL serves as the id, and the logo is always left null.
                AutoDetectResult(
                    type = type,
                    id = nfalResult.serverUrl,
                    logo = null,
                    incomingServer = incomingServer,
                    outgoingServer = outgoingServer
                )
            } catch (e: Exception) {
                LogTimber.wtf(e)
                null
            }
        }

        return null
    }
}
