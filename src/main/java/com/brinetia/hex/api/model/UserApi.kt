/*
 * Retrofit endpoints for the user's account. Each is a suspend, form-encoded POST whose arguments
 * travel as form fields. The calls answer a parsed user or login response, or raw JSON for
 * initialization.
 */
package com.brinetia.hex.api.model

import com.google.gson.JsonObject
import com.brinetia.hex.model.models.LoginResponse
import com.brinetia.hex.model.models.UserResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {
    @POST(value = "user/incrementmilestone")
    @FormUrlEncoded
    suspend fun incrementMilestone(@Field(value = "huid") huid: String): UserResponse

    /**
     * Sends no huid, so the call relies on the cookies from the login session.
     */
    @POST(value = "user/addtime")
    @FormUrlEncoded
    suspend fun addTime(@Field(value = "time") time: Long): UserResponse

    @POST(value = "user/addunits")
    @FormUrlEncoded
    suspend fun addUnits(@Field(value = "huid") huid: String): UserResponse

    /**
     * Sends the huid and the did as two separate form fields.
     */
    @POST(value = "auth/login")
    @FormUrlEncoded
    suspend fun login(@Field(value = "huid") huid: String, @Field(value = "did") did: String): LoginResponse

    @POST(value = "validation/initialization")
    @FormUrlEncoded
    suspend fun initialize(@Field(value = "huid") huid: String): JsonObject
}
