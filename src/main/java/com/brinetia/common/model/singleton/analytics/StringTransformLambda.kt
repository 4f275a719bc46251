/*
 * Declares a named class that implements a String-to-String function type.
 */
package com.brinetia.common.model.singleton.analytics

class StringTransformLambda : (String) -> String {
    override fun invoke(name: String): String {
        throw NullPointerException()
    }
}
