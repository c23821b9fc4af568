/*
 * NFAL answer: a server type, a URL string, and optional incoming and outgoing servers.
 */
package com.brivirix.hd3.domain.model.nfal

data class NFALAutoDetectResult(
    val type: NFALAutoDetectServerType,
    val serverUrl: String,
    val incomingServer: NFALServer?,
    val outgoingServer: NFALServer?
)
