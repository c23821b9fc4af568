/*
 * Gives an autodetect handler its inputs: the NFAL switch, a HostAuth source, an NFAL lookup and
 * vendor flags.
 */
package com.brivirix.hd3.domain

import com.brivirix.hd3.domain.manager.NFALManager
import com.brivirix.hd3.domain.repository.HostAuthRepository

interface DomainFactory {
    fun isUseNFAL(): Boolean

    fun getHostAuthRepository(): HostAuthRepository

    fun getNFALManager(): NFALManager

    fun getVendor(): Vendor
}
