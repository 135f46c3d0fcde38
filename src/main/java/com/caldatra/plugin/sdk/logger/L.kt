/*
 * Sends four log levels to android.util.Log. Every level goes through one private helper, so each
 * level treats its tag and message the same way.
 */
package com.caldatra.plugin.sdk.logger

import android.util.Log

/**
 * Logging to android.util.Log. The message is used as a format string only when extra arguments
 * are given, so messages holding '%' or '{}' are logged as they are.
 */
object L {

    /**
     * The flag is taken for the callers' sake; it does not change what is written to the log.
     */
    fun d(tag: String, message: String, flag: Boolean = false, vararg args: Any?) {
        Log.d(tag, format(message, args))
    }

    fun i(tag: String, message: String, flag: Boolean = false, vararg args: Any?) {
        Log.i(tag, format(message, args))
    }

    fun w(tag: String, message: String, flag: Boolean = false, vararg args: Any?) {
        Log.w(tag, format(message, args))
    }

    fun e(tag: String, message: String, flag: Boolean = false, vararg args: Any?) {
        Log.e(tag, format(message, args))
    }

    /**
     * With no args the message is returned untouched, so "50%" is logged as it is. "battery %d%%"
     * with the single arg 50 becomes "battery 50%". Since args follow the defaulted flag, a caller
     * must pass the flag before any args. A format that does not match its args throws from
     * String.format.
     */
    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else String.format(message, *args)
}
