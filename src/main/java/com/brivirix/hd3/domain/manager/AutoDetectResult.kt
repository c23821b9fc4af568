/*
 * Autodetect outcome: an integer type code, an id, a logo, and incoming and outgoing server
 * settings.
 */
package com.brivirix.hd3.domain.manager

import com.brivirix.hd3.domain.model.HostAuth

data class AutoDetectResult(
    val type: Int,
    val id: String?,
    val logo: String?,
    val incomingServer: HostAuth?,
    val outgoingServer: HostAuth?
)
