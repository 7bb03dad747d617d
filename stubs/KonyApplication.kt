// Stand-in for the platform runtime: its logger, and a main() that loads the bridge and runs script calls.
package com.konylabs.android

import app.bridge.LuaBridgeLibrary
import com.konylabs.vm.LuaError

object KonyApplication {
    fun getKonyLoggerInstance() = KonyLogger
}

object KonyLogger {
    fun log(level: Int, tag: String, message: String) = System.err.println("$level $tag $message")
}

fun main() {
    val library = LuaBridgeLibrary()
    println(library.getNameSpace())
    for (line in generateSequence(::readLine)) {
        val words = line.split(" ")
        println(try { library.execute(words[0], words.drop(1).toTypedArray<Any?>()).contentToString() } catch (e: LuaError) { e.message })
    }
}
