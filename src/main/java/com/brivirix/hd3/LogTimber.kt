/*
 * Sends log calls to a java.util.logging logger named hd3: v logs at FINE, which the default setup
 * does not print, and wtf logs at SEVERE.
 */
package com.brivirix.hd3

import java.util.logging.Level
import java.util.logging.Logger

object LogTimber {
    private val logger = Logger.getLogger("hd3")

    fun v(message: String) {
        logger.fine(message)
    }

    fun v(throwable: Throwable, message: String) {
        logger.log(Level.FINE, message, throwable)
    }

    fun wtf(throwable: Throwable) {
        logger.log(Level.SEVERE, throwable.message, throwable)
    }
}
