/*
 * Serializable holder for one badge's fields, filled from an Android Bundle. The two secondary
 * constructors read different key sets, and the second takes pid as an argument. Missing data
 * becomes empty strings, zero or false, so no field is ever null.
 */
package com.brinetia.common.model.models.badge

import android.os.Bundle
import java.io.Serializable
import kotlin.jvm.JvmField

data class BadgeBundle (
    @JvmField var uid: String,
    @JvmField var pid: String,
    @JvmField var pbgid: String,
    @JvmField var name: String,
    @JvmField var imgUrl: String,
    @JvmField var units: Int,
    @JvmField var completedUrl: String,
    @JvmField var hasNext: Boolean,
): Serializable {
    /**
     * Missing keys become "". units arrives as a string and is parsed, so "5" gives 5, while "abc"
     * or a missing key gives 0. hasNext is always false.
     */
    constructor(data: Bundle) : this(
        data.getString("uid") ?: "",
        data.getString("pid") ?: "",
        data.getString("pbgid") ?: "",
        data.getString("name") ?: "",
        data.getString("imgUrl") ?: "",
        data.getString("units")?.toIntOrNull() ?: 0,
        data.getString("completedUrl") ?: "",
        false
    )

    /**
     * Reads the image from "iconURL" instead of "imgUrl" and leaves pbgid and completedUrl empty,
     * with units at 0.
     */
    constructor(data: Bundle, pid: String) : this(
        data.getString("uid") ?: "",
        pid,
        "",
        data.getString("name") ?: "",
        data.getString("iconURL") ?: "",
        0,
        "",
        false
    )
}
