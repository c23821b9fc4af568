/*
 * Server kinds, each with the integer code it gives a result: IMAP 5, EXCHANGE 0.
 */
package com.brivirix.hd3.domain.model.nfal

enum class NFALAutoDetectServerType(val type: Int) {
    IMAP(5),
    EXCHANGE(0)
}
