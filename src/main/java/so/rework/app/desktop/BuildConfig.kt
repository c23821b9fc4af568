/*
 * Build flags; DEBUG is a compile-time constant fixed to true.
 */
package so.rework.app.desktop

object BuildConfig {
    const val DEBUG = true
}
