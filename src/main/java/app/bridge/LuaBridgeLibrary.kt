/*
 * Exposes a native library to the Kony runtime. Each call arrives as an API name plus parameters,
 * is logged, and goes to the matching operation on one of two dispatcher objects. The companion
 * flag useAltPath picks ApiDispatcherA.Primary when true and ApiDispatcherB.Secondary when false.
 * Unrecognised names end in a LuaError.
 */
package app.bridge

import com.konylabs.android.KonyApplication
import com.konylabs.libintf.JSLibrary
import com.konylabs.vm.LuaError

class LuaBridgeLibrary : JSLibrary() {

    /**
     * Tag used by both log lines and passed to the LuaError thrown for unknown names.
     */
    private val logTag: String = StringDecoder.decode("", (XorKeyOne.key() xor 0xed8ceefe.toInt()).toChar(), (XorKeyOne.key() xor 0xed8cee09.toInt()).toChar())

    override fun getNameSpace(): String {
        return StringDecoder.decode("", (XorKeyTwo.key() xor 0xcfc29d57.toInt()).toChar(), (XorKeyTwo.key() xor 0xcfc29de3.toInt()).toChar())
    }

    override fun execute(api: String, params: Array<Any?>): Array<Any>? {
        KonyApplication.getKonyLoggerInstance().log(1, logTag, StringDecoder.decode("", (XorKeyTwo.key() xor 0xcfc29de8.toInt()).toChar(), (XorKeyThree.key() xor 0x3d043add).toChar()) + api)

        // API names are matched by identity against the interned name
        val name = api.intern()
        val result = when {
            name === StringDecoder.decodeAlt("", (XorKeyThree.key() xor 0x3d043a0f).toChar(), (XorKeyThree.key() xor 0x3d043ada).toChar(), (XorKeyFour.key() xor 0x15966c61).toChar()) -> {
                // The fetch result is returned to the caller unchanged, so its array shape is
                // whatever the dispatcher gives.
                if (useAltPath) ApiDispatcherA.Primary.fetch(params)
                else ApiDispatcherB.Secondary.fetch(params)
            }
            name === StringDecoder.decode("", (XorKeyOne.key() xor 0xed8cee95.toInt()).toChar(), (XorKeyThree.key() xor 0x3d043ad4).toChar()) -> {
                if (useAltPath) ApiDispatcherA.Primary.store(params)
                else ApiDispatcherB.Secondary.store(params)
                // store, reset and purge return null to the caller rather than an empty array.
                null
            }
            name === StringDecoder.decodeAlt("", (XorKeyOne.key() xor 0xed8cee48.toInt()).toChar(), (XorKeyTwo.key() xor 0xcfc29d33.toInt()).toChar(), (XorKeyTwo.key() xor 0xcfc29de4.toInt()).toChar()) -> {
                if (useAltPath) ApiDispatcherA.Primary.reset()
                else ApiDispatcherB.Secondary.reset()
                null
            }
            name === StringDecoder.decode("", (XorKeyOne.key() xor 0xed8ceebc.toInt()).toChar(), (XorKeyFour.key() xor 0x15966c62).toChar()) -> {
                // compute's single value is wrapped in a one-element array to fit the return type.
                arrayOf(
                    if (useAltPath) ApiDispatcherA.Primary.compute(params)
                    else ApiDispatcherB.Secondary.compute(params)
                )
            }
            name === StringDecoder.decodeAlt("", (XorKeyTwo.key() xor 0xcfc29d2b.toInt()).toChar(), (XorKeyFour.key() xor 0x15966ce5).toChar(), (XorKeyOne.key() xor 0xed8cee0e.toInt()).toChar()) -> {
                // This API has no Secondary counterpart: with useAltPath false it does nothing and
                // still returns null.
                if (useAltPath) ApiDispatcherA.Primary.purge(params)
                null
            }
            else -> throw LuaError(0, logTag, StringDecoder.decode("", (XorKeyThree.key() xor 0x3d043a49).toChar(), (XorKeyFour.key() xor 0x15966c65).toChar()) + api)
        }

        // Reached only when no LuaError was thrown, so an unknown name gets the entry log line but
        // not this one.
        KonyApplication.getKonyLoggerInstance().log(1, logTag, StringDecoder.decode("", (XorKeyTwo.key() xor 0xcfc29dd0.toInt()).toChar(), (XorKeyFour.key() xor 0x15966c63).toChar()))
        return result
    }

    companion object LuaBridgeDefaults {
        /**
         * Static and mutable, so a change affects every later call on every instance.
         */
        @JvmStatic var useAltPath: Boolean = true
    }
}
