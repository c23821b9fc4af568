/*
 * Returns an IllegalStateException without throwing it, so the caller must throw it.
 */
package com.brivirix.hd3.domain.debug

object NPDebug {
    fun shouldNotBeHere(): Throwable {
        return IllegalStateException("should not be here")
    }
}
