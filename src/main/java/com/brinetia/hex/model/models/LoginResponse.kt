/*
 * Gson-mapped login reply that pairs the signed-in user with an unparsed features JSON object.
 */
package com.brinetia.hex.model.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("user")
    val user: User,
    @SerializedName("features")
    val features: JsonObject,
)
