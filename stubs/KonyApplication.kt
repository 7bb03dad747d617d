// Stand-in for the platform runtime and its logger.
package com.konylabs.android

object KonyApplication {
    fun getKonyLoggerInstance() = KonyLogger
}

object KonyLogger {
    fun ѝ045D045D045D045Dѝ045D045D(level: Int, tag: String, message: String) = System.err.println("$level $tag $message")
}
