/*
 * Retrofit endpoints for time tracking. Each call sends form fields and returns the raw response
 * body, so the caller does the parsing.
 */
package com.brinetia.timetracking.api

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

interface TimeTrackingApi {
   /**
    * ft is nullable, and Retrofit leaves a null field out of the form.
    */
   @POST("install/addtime")
   @FormUrlEncoded
   suspend fun addTime(@Field("pid") pid: String, @Field("bid") bid: String, @Field("tz") tz: Int, @Field("time") time: Long, @Field("plug") plug: Int, @Field("ft") ft: Int?, @Field("camp_id") campId: String, @Field("did") did: String): ResponseBody

   /**
    * The only PUT here; mt is also left out when it is null.
    */
   @PUT("user/apps/batchadd")
   @FormUrlEncoded
   suspend fun batchAddApps(@Field("apps") apps: String, @Field("bid") bid: String, @Field("mt") mt: Long?): ResponseBody

   @POST("badges/game/launch")
   @FormUrlEncoded
   suspend fun recordGameLaunch(@Field("tz") tz: Int, @Field("time") time: Int, @Field("pid") pid: String, @Field("bid") bid: String, @Field("plug") plug: Int): ResponseBody
}
