/*
 * Holds Compose-observable state for the hex layout: the current user, the last positive unit
 * gain, the displayed milestone settings, terms acceptance and milestone dialog visibility. update
 * swaps in a new user, records the gain and opens the dialog when the milestone changed and the
 * caller allows it. syncMilestoneSettings later copies the user's settings into the displayed
 * ones, and first preloads a changed header image on AppScope.
 */
package com.brinetia.hex.view.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.scope.AppScope
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.model.models.MilestoneSettings
import com.brinetia.hex.model.models.User
import kotlinx.coroutines.launch

class HexLayoutState internal constructor(
    private val context: Context,
    initialUser: User
) {

    /**
     * Runs before the properties below are initialized, so it reads only initialUser; a null or
     * empty URL skips the preload.
     */
    init {
        initialUser.milestoneSettings.headerImageUrl?.takeIf { it.isNotEmpty() }?.apply {
            preloadHeaderImage(this)
        }
    }

    private val user: MutableState<User> = mutableStateOf(initialUser)
    private val unitsGained: MutableState<Int> = mutableStateOf(0)
    private val milestoneSettings: MutableState<MilestoneSettings> = mutableStateOf(initialUser.milestoneSettings)
    /**
     * Starts out true when the terms were already accepted.
     */
    private val termsAccepted: MutableState<Boolean> = mutableStateOf(
        UserRepository.hasAcceptedTerms(context)
    )
    private val milestoneDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    fun getContext(): Context {
        return context
    }

    fun getUser(): User {
        return user.value
    }

    fun getUnitsGained(): Int {
        return unitsGained.value
    }

    fun getMilestoneSettings(): MilestoneSettings {
        return milestoneSettings.value
    }

    fun hasAcceptedTerms(): Boolean {
        return termsAccepted.value
    }

    fun isMilestoneDialogVisible(): Boolean {
        return milestoneDialogVisible.value
    }

    fun setMilestoneDialogVisible(visible: Boolean) {
        milestoneDialogVisible.value = visible
    }

    /**
     * Marks the terms accepted before storing the acceptance.
     */
    suspend fun acceptTerms() {
        termsAccepted.value = true
        UserRepository.acceptTerms(context)
    }

    fun update(updatedUser: User, canShowMilestone: Boolean) {

        // Caps the new count at maxUnits before subtracting the old count, so 230 units with
        // maxUnits 200, after 170, gives 30.
        val unitsGained = updatedUser.units.coerceAtMost(updatedUser.maxUnits) - user.value.units
        // A zero or negative difference keeps the previous gain instead of resetting it.
        if (unitsGained > 0) this.unitsGained.value = unitsGained
        if ((updatedUser.milestone != user.value.milestone) && canShowMilestone) {
            setMilestoneDialogVisible(true)
        }

        // Assigned last because the gain and milestone checks above compare against the previous
        // user.
        user.value = updatedUser
    }

    fun syncMilestoneSettings() {
        val settings = getUser().milestoneSettings
        val newUrl = settings.headerImageUrl
        val oldUrl = getMilestoneSettings().headerImageUrl

        val hasNewHeaderImage = oldUrl != newUrl

        // Preloads only a non-empty URL that differs from the displayed one; a change to null or
        // empty just updates the settings.
        if (newUrl.isNullOrEmpty().not() && hasNewHeaderImage) {
            preloadHeaderImage(newUrl!!)
        }

        milestoneSettings.value = getUser().milestoneSettings
    }

    private fun preloadHeaderImage(url: String) {
        AppScope.scope.launch { preloadImageCoroutine(this@HexLayoutState, url) }
    }

}
