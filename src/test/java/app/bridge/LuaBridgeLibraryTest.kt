/*
 * Drives LuaBridgeLibrary.execute with api ids and checks the effects on the dispatcher store.
 * Values written through one id are read, purged or cleared through others, compute returns the
 * params' content hash, and an unknown id must throw LuaError.
 */
package app.bridge

import com.konylabs.vm.LuaError
import org.junit.After
import org.junit.Assert.*
import org.junit.Test

class LuaBridgeLibraryTest {
    private val library = LuaBridgeLibrary()
    private val fetch = "\u3a0f\u3ada\u6c61"
    private val store = "\uee95\u3ad4"
    private val purge = "\u9d2b\u6ce5\uee0e"

    private fun call(api: String, vararg params: Any?) = library.execute(api, arrayOf(*params))

    /**
     * Runs after every test to restore useAltPath and empty Primary's map, which, as a companion
     * object, keeps its keys from one test to the next.
     */
    @After fun clear() {
        LuaBridgeLibrary.useAltPath = true
        ApiDispatcherA.Primary.reset()
    }

    @Test fun namespace() = assertEquals("\u9d57\u9de3", library.getNameSpace())

    @Test fun storeThenFetchTwoKeys() {
        // A store call is expected to give null back through execute.
        assertNull(call(store, "a", 1))
        call(store, "b", 2)
        assertArrayEquals(arrayOf(1), call(fetch, "a"))
        assertArrayEquals(arrayOf(2), call(fetch, "b"))
        assertNull(call(fetch, "c"))
    }

    @Test fun purgeRemovesOnlyNamedKeys() {
        for (key in listOf("a", "b", "c")) call(store, key, 1)
        call(purge, "a", "b")
        assertNull(call(fetch, "a"))
        assertNull(call(fetch, "b"))
        assertArrayEquals(arrayOf(1), call(fetch, "c"))
    }

    @Test fun resetClearsAll() {
        call(store, "a", 1)
        // Called with no params, this id is expected to empty the whole store.
        call("\uee48\u9d33\u9de4")
        assertNull(call(fetch, "a"))
    }

    @Test fun computeHashesParams() =
        assertArrayEquals(arrayOf(arrayOf("x", 1).contentHashCode()), call("\ueebc\u6c62", "x", 1))

    /**
     * Expects the two paths to hold separate values: with useAltPath false, purge leaves "a"
     * fetchable, and back on the alt path "a" is absent.
     */
    @Test fun secondaryPathKeepsItsOwnValues() {
        LuaBridgeLibrary.useAltPath = false
        call(store, "a", 1)
        call(purge, "a")
        assertArrayEquals(arrayOf(1), call(fetch, "a"))
        LuaBridgeLibrary.useAltPath = true
        assertNull(call(fetch, "a"))
    }

    @Test(expected = LuaError::class) fun unknownApiRefused() {
        call("nope")
    }
}
