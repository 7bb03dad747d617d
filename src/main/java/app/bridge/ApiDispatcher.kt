/*
 * Holds a map keyed by params[0]: store sets params[1], fetch returns the hit in a one-element
 * array or null, and purge removes each param as a key.
 */
package app.bridge

open class ApiDispatcherA {
    private val values = HashMap<Any?, Any?>()

    fun fetch(params: Array<Any?>): Array<Any>? = values[params[0]]?.let { arrayOf(it) }
    fun store(params: Array<Any?>) { values[params[0]] = params[1] }
    fun reset() = values.clear()
    fun purge(params: Array<Any?>) = params.forEach { values.remove(it) }
    fun compute(params: Array<Any?>): Any = params.contentHashCode()

    companion object Primary : ApiDispatcherA()
}

class ApiDispatcherB {
    /**
     * A separate instance with its own map, apart from Primary's.
     */
    companion object Secondary : ApiDispatcherA()
}
