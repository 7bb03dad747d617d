// Stand-in for the platform runtime's LuaError.
package com.konylabs.vm

class LuaError(code: Int, name: String, message: String) : Exception("$code $name $message")
