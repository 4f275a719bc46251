package com.brinetia.timetracking.api;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Retrofit suspend endpoints. Each sends form-encoded fields and returns the raw ResponseBody.
 */
public interface TimeTrackingApi {
   @POST("install/addtime")
   @FormUrlEncoded
   @Nullable
   Object addTime(@Field("pid") @NotNull String pid, @Field("bid") @NotNull String bid, @Field("tz") int tz, @Field("time") long time, @Field("plug") int plug, @Field("ft") @Nullable Integer ft, @Field("camp_id") @NotNull String campId, @Field("did") @NotNull String did, @NotNull Continuation<? super ResponseBody> continuation);

   /**
    * A null mt is left out of the form body.
    */
   @PUT("user/apps/batchadd")
   @FormUrlEncoded
   @Nullable
   Object batchAddApps(@Field("apps") @NotNull String apps, @Field("bid") @NotNull String bid, @Field("mt") @Nullable Long mt, @NotNull Continuation<? super ResponseBody> continuation);

   /**
    * time is an int here, while addTime sends it as a long.
    */
   @POST("badges/game/launch")
   @FormUrlEncoded
   @Nullable
   Object recordGameLaunch(@Field("tz") int tz, @Field("time") int time, @Field("pid") @NotNull String pid, @Field("bid") @NotNull String bid, @Field("plug") int plug, @NotNull Continuation<? super ResponseBody> continuation);
}
