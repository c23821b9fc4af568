/*
 * Looks up the server settings for an email address, or gives null.
 */
package com.brivirix.hd3.domain.manager

interface BaseAutoDetectHandler {
    fun autoDetect(email: String): AutoDetectResult?
}
