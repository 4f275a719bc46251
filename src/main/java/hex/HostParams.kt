package hex

import com.brinetia.common.api.util.ApiRequest

/**
 * Implementation of [ApiRequest] specific to the Hex application. Supplies the signing key and
 * adds the version and the host application to the request parameters.
 */
class HostParams(private val hostPid: String) : ApiRequest {
    private val signingKey: String = "SIGNING_KEY_PLACEHOLDER"

    override val signingSecret: String
        get() = signingKey

    override fun send(
            originalParams: HashMap<String, String>,
            paramsToAdd: HashMap<String, String>
    ) {
        val version = "1.4.3"

        // Submit the version
        originalParams["version"] = version
        // Both maps get the same entries; any existing "version" or "hostApp" value is
        // overwritten.
        paramsToAdd["version"] = version

        // Submit host application ID
        originalParams["hostApp"] = hostPid
        paramsToAdd["hostApp"] = hostPid
    }
}
