package com.brinetia.hex.api.model;

import com.google.gson.JsonObject;
import com.brinetia.hex.model.models.LoginResponse;
import com.brinetia.hex.model.models.UserResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every method is a Kotlin suspend function. The Continuation comes last, and the Object result is
 * either the response or the suspension marker.
 */
public interface UserApi {
    @Nullable
    @POST(value="user/incrementmilestone")
    @FormUrlEncoded
    public Object incrementMilestone(@Field(value="huid")
    @NotNull
    String huid,
                                     @NotNull
                                     Continuation<? super UserResponse> continuation);

    /**
     * This is the only call without huid; time goes as a form field named time.
     */
    @Nullable
    @POST(value="user/addtime")
    @FormUrlEncoded
    public Object addTime(@Field(value="time")
                          long time,
                          @NotNull
                          Continuation<? super UserResponse> continuation);

    @Nullable
    @POST(value="user/addunits")
    @FormUrlEncoded
    public Object addUnits(@Field(value="huid")
    @NotNull
    String huid,
                           @NotNull
                           Continuation<? super UserResponse> continuation);

    /**
     * Sends huid and did as form fields, and returns a LoginResponse instead of a UserResponse.
     */
    @Nullable
    @POST(value="auth/login")
    @FormUrlEncoded
    public Object login(@Field(value="huid")
    @NotNull
    String huid,
                        @Field(value="did")
                        @NotNull
                        String did,
                        @NotNull
                        Continuation<? super LoginResponse> continuation);

    /**
     * The result is a raw JsonObject rather than a typed response model.
     */
    @Nullable
    @POST(value="validation/initialization")
    @FormUrlEncoded
    public Object initialize(@Field(value="huid")
    @NotNull
    String huid,
                                    @NotNull Continuation<? super JsonObject> continuation);

}
