/*
 * Mutable settings for one mail server; port stays 0 until it is set.
 */
package com.brivirix.hd3.domain.model

class HostAuth {
    var protocol: String? = null
    var address: String? = null
    var port: Int = 0
    var login: String? = null
}
