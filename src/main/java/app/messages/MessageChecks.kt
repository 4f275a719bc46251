package app.messages

object MessageChecks {

    /**
     * Forwards the message unchanged to MessageValidator.reportFailure.
     */
    fun reportFailure(msg: String) {

        MessageValidator.reportFailure(msg)
    }
}
