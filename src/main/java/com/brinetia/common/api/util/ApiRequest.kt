package com.brinetia.common.api.util

/**
 * Adds its parameters to both maps on each request; signingSecret is the key the request is signed with.
 */
interface ApiRequest {
    fun send(params: HashMap<String, String>, paramsToAdd: HashMap<String, String>)

    val signingSecret: String
}
