/*
 * Asks NFAL for an email's server settings; null means no answer.
 */
package com.brivirix.hd3.domain.manager

import com.brivirix.hd3.domain.model.nfal.NFALAutoDetectResult

interface NFALManager {
    fun autoDetect(email: String): NFALAutoDetectResult?
}
