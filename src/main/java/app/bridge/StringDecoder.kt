// The strings stay hidden: no key is known, so each is its arguments as they are, interned for execute's identity match.
package app.bridge

object StringDecoder {
    /**
     * Appends the chars and interns the result, so equal results are one object: decode("ab", 'c',
     * 'd') gives "abcd".
     */
    fun decode(text: String, a: Char, b: Char) = (text + a + b).intern()
    /**
     * Same as decode, with a third char appended.
     */
    fun decodeAlt(text: String, a: Char, b: Char, c: Char) = (text + a + b + c).intern()
}

object XorKeyOne { fun key() = 0 }
object XorKeyTwo { fun key() = 0 }
object XorKeyThree { fun key() = 0 }
object XorKeyFour { fun key() = 0 }
