/*
 * Builds fifteen-character random strings, drawn either from the digits or from every character
 * between '0' and 'z', punctuation included.
 */
package app.numbers

// The constructor argument is not used.
class RandomCodeGenerator(length: Int = 15) {

    fun generateAlphanumeric(): String {
        val chars = ('0'..'z')
        return (1..15)
            .map { chars.random() }
            .joinToString("")
    }

    fun generateDigits(): String {
        val digits = ('0'..'9')
        return (1..15)
            .map { digits.random() }
            .joinToString("")
    }
}
