// Stand-in for the platform runtime's JSLibrary.
package com.konylabs.libintf

abstract class JSLibrary {
    abstract fun getNameSpace(): String
    abstract fun execute(api: String, params: Array<Any?>): Array<Any>?
}
