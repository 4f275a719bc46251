/*
 * Wraps milestone settings; invoking it returns their header image URL.
 */
package com.brinetia.hex.view.compose.milestone

import com.brinetia.hex.model.models.MilestoneSettings

class MilestoneHeaderImageUrlGetter(
    private val settings: MilestoneSettings
) {
    operator fun invoke() = settings.headerImageUrl
}
