package app.messages

object MessageChecks {

    /**
     * Forwards the message unchanged to MessageValidator.checkMessage.
     */
    fun validateMessage(msg: String) {

        MessageValidator.checkMessage(msg)
    }
}
