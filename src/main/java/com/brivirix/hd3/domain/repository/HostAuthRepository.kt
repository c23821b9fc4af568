/*
 * Source of the new HostAuth objects that NFALServer fills in.
 */
package com.brivirix.hd3.domain.repository

import com.brivirix.hd3.domain.model.HostAuth

interface HostAuthRepository {
    fun create(): HostAuth
}
