/*
 * Holds milestone display settings read by Gson and turns their raw numbers into Compose sizes and
 * a localized web address. The header offset is stored in pixels and converted through the current
 * screen density. The two width limits are stored as dp values and fall back to fixed sizes. The
 * web address gets the device language and then the user's units through UriQueryEditor.
 */
package com.brinetia.hex.model.models

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.gson.annotations.SerializedName
import java.util.Locale
import ui.util.UriQueryEditor

data class MilestoneSettings(
    @SerializedName("webUrl")
    val webUrl: String = "",
    @SerializedName("webUrlPortraitMaxWidth")
    private val webUrlPortraitMaxWidthDp: Int? = null,
    @SerializedName("webUrlLandscapeMaxWidth")
    private val webUrlLandscapeMaxWidthDp: Int? = null,
    @SerializedName("headerImageUrl")
    val headerImageUrl: String? = null,
    @SerializedName("headerImageOffset")
    private val headerImageOffsetPx: Int? = null,
) {
    val headerImageOffset: Dp
        @Composable
        @JvmName("getHeaderImageOffset")
        get() = with(LocalDensity.current) {
            // A missing offset gives no shift, e.g. null becomes 0.dp, while 48 becomes 48 pixels
            // in dp.
            headerImageOffsetPx?.toDp() ?: 0.dp
        }

    /**
     * The stored number is already in dp, so no density lookup is needed; null falls back to
     * 360.dp.
     */
    val webUrlPortraitMaxWidth: Dp
        @Composable
        @JvmName("getWebUrlPortraitMaxWidth")
        get() = webUrlPortraitMaxWidthDp?.dp ?: 360.dp

    val webUrlLandscapeMaxWidth: Dp
        @Composable
        @JvmName("getWebUrlLandscapeMaxWidth")
        get() = webUrlLandscapeMaxWidthDp?.dp ?: 640.dp

    fun getLocalizedWebUrl(user: User): String {
        // An empty address is returned as is, so no query is added to nothing.
        if (webUrl.isEmpty()) return webUrl
        val language = Locale.getDefault().language
        val builder = Uri.parse(webUrl).buildUpon()
            .appendQueryParameter("lang", language)
        return UriQueryEditor.withUnitsParam(builder, user.units).build().toString()
    }
}
