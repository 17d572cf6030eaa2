/*
 * Factories that wrap a message in a SendBirdException with a fixed error code.
 */
package com.sendbird.android

internal object Exceptions {
    fun malformedData(msg: String) = SendBirdException(msg, 800130)

    fun invalid(msg: String) = SendBirdException(msg, 800110)
}
