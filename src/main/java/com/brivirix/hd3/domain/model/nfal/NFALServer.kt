/*
 * Host and port taken from an NFAL answer, which toHostAuth turns into HostAuth settings.
 */
package com.brivirix.hd3.domain.model.nfal

import com.brivirix.hd3.domain.model.HostAuth
import com.brivirix.hd3.domain.repository.HostAuthRepository

data class NFALServer(
    val address: String,
    val port: Int
) {
    fun toHostAuth(repository: HostAuthRepository, email: String, protocol: String): HostAuth {
        return repository.create().also {
            it.protocol = protocol
            it.address = address
            it.port = port
            it.login = email
        }
    }
}
