/*
 * Release and office-mail flags that change the autodetect type codes.
 */
package com.brivirix.hd3.domain

interface Vendor {
    fun isReleaseBuild(): Boolean

    fun isSupportOfficeMailServer(): Boolean
}
