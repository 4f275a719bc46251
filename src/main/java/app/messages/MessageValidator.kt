/*
 * Holds a reportFailure function that takes a message and returns without acting.
 */
package app.messages

object MessageValidator {

    fun reportFailure(message: String) {
    }
}
