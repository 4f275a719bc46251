/*
 * Hosts a Unity player with a full-screen Compose overlay on top, and drives that overlay from a
 * user held in UserSessionViewModel. The launch flow checks whether Brinetia is already installed,
 * initializes the user API and logs in. On success it stores the user, starts polling and renders
 * the hex surface; otherwise it swaps in empty content. The hexShown flag links showHex and
 * hideHex to onResume and touch handling, which restart polling only while the overlay is shown.
 * The sticker setters pass position, image, size and drag settings to LayoutViewModel on the UI
 * thread.
 */
package com.brinetia.hex.view.activity

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import coil.request.CachePolicy
import com.brinetia.common.api.model.ApiResult
import com.brinetia.hex.R
import com.brinetia.hex.api.model.UserApiClient
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.viewModel.LayoutViewModel
import com.brinetia.hex.viewModel.UserSessionViewModel
import com.brinetia.ui.image.CoilImageLoader
import compose.RoundedFontConfig
import compose.StableMarker
import app.config.GlobalConfig
import app.feature.onboarding.FeatureConfig
import app.config.ConfigSet
import app.text.TypefaceHolder
import kotlinx.coroutines.launch

class HexActivity: UnityActivity() {

    internal val settingsViewModel: LayoutViewModel by viewModels()
    internal val hexViewModel: UserSessionViewModel by viewModels()
    /**
     * True while the hex surface is the overlay content; showHex sets it, hideHex clears it, and
     * onResume and dispatchTouchEvent read it to decide whether polling should restart.
     */
    private var hexShown = false

    /**
     * Created on first access, which is the onContentChanged call made by setContentView, so the
     * overlay exists before any showHex call.
     */
    private val composeView: ComposeView by lazy {
        ComposeView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Every show of hex content goes through this one setContent call, so the overlay keeps its
     * state (units gained, open dialog) from one user to the next.
     */
    internal fun showHex(user: User, shouldPlaySound: Boolean = true) {
        hexShown = true
        // Replaces whatever the overlay showed before; the trailing () invokes the value
        // HexSurfaceComposable returns, inside the composition.
        composeView.setContent {
            HexSurfaceComposable(
                activity = this,
                user = user,
                shouldPlayGotReward = shouldPlaySound
            )()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.hex_activity)
        // unityPlayer comes from UnityActivity; its view goes into the layout's frame, below the
        // Compose overlay that onContentChanged adds.
        findViewById<FrameLayout>(R.id.hex_unity_player).addView(unityPlayer.view)

        // The !! calls in setupFonts throw if any rounded font resource fails to load, so a
        // missing font crashes onCreate.
        setupFonts(this)

        lifecycleScope.launch {
            AnalyticsTracker(this@HexActivity).track(AnalyticsEventFactory.hexOpened())
            AnalyticsTracker(this@HexActivity).identify()
        }

        // A null user hides the overlay and stops polling through hideHex; a non-null user is only
        // tracked here.
        hexViewModel.userLiveData.observe(this) { user ->
            user?.let {
                AnalyticsTracker(this@HexActivity).track(AnalyticsEventFactory.userEligible())

            } ?: run {
                hideHex()
            }
        }
        // Each user the polling brings back is shown, so units and milestones reach the overlay.
        hexViewModel.userLiveData.observe(this, Observer(UserLoadedCallback(this)))
    }

    /**
     * Polling resumes only if the overlay was showing; onPause stops it unconditionally.
     */
    override fun onResume() {
        super.onResume()
        if (hexShown) {
            lifecycleScope.launch {
                hexViewModel.startPolling(this@HexActivity)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        hexViewModel.stopPolling(this)
    }

    /**
     * setContentView triggers this callback. Removing and then re-adding the overlay makes it the
     * parent's last child, so it draws above the activity layout; removeView does nothing the
     * first time. If the hex_activity layout or a ViewGroup parent is missing, the overlay is not
     * attached.
     */
    override fun onContentChanged() {
        super.onContentChanged()

        // Re-add the Compose overlay so it stays above the activity layout
        val activityLayout = findViewById<ConstraintLayout>(R.id.hex_activity)
        val parentLayout = activityLayout?.parent as? ViewGroup

        if (parentLayout != null) {
            parentLayout.removeView(composeView)
            parentLayout.addView(composeView)
        }
    }

    /**
     * Each ACTION_DOWN reports foreground and restarts polling when the overlay is shown but
     * polling has stopped. The event is always passed on to super unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                hexViewModel.onForeground(this)
                if (hexShown && !hexViewModel.isPolling()) {
                    hexViewModel.startPolling(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun showHexFromLastUser() = runOnUiThread {

        // return@runOnUiThread leaves only the posted block, so with no cached user the overlay
        // and polling stay as they were.
        val user = hexViewModel.userLiveData.value ?: run {
            AnalyticsTracker(this).track(AnalyticsEventFactory.showHexLastUserFail())
            return@runOnUiThread
        }

        AnalyticsTracker(this).track(AnalyticsEventFactory.showHexLastUser())

        hexViewModel.startPolling(this)

        // Shown through showHex, so its overlay keeps the state of the one showing.
        showHex(user)
    }

    /**
     * Runs on the UI thread because it touches composeView. It clears the flag before stopping
     * polling, so touch and resume handling won't restart it.
     */
    fun hideHex() = runOnUiThread {
        hexShown = false
        hexViewModel.stopPolling(this)
        AnalyticsTracker(this).track(AnalyticsEventFactory.hideHex())
        composeView.setContent {
            HiddenHexContent()
        }
    }

    /**
     * The callback receives false when Brinetia is installed or initialization fails. It receives
     * true once initialization succeeds, even if fetchAndShowHex then finds no user and hides the
     * overlay.
     */
    fun launch(callback: OnCompletionCallback) {
        lifecycleScope.launch {
            val result: Boolean = launchFlow()
            callback.onCompletion(result)
        }
    }

    private suspend fun launchFlow(): Boolean {
        AnalyticsTracker(this@HexActivity).track(AnalyticsEventFactory.launchHex())

        val isInstalled = UserRepository().hasInstalledBrinetia(this)
        if (isInstalled) {
            AnalyticsTracker(this@HexActivity)
                .track(AnalyticsEventFactory.brinetiaAlreadyInstalled())

            hideHex()
            return false
        }

        val result = UserApiClient.initialize(this)
        return when (result) {
            is ApiResult.ApiError -> {
                AnalyticsTracker(this)
                    .track(AnalyticsEventFactory.userNotEligible(result))

                hideHex()
                false
            }

            is ApiResult.ApiResultSuccess -> {
                fetchAndShowHex()
                true
            }
        }
    }

    @JvmOverloads
    fun showMilestone(shouldPlaySound: Boolean = true) {
        AnalyticsTracker(this).track(AnalyticsEventFactory.showMilestone())
        // On failure only the failure is tracked and the overlay keeps its current content; on
        // success the user returned by the increment is shown.
        lifecycleScope.launch {
            val result = UserApiClient.incrementMilestone(this@HexActivity)
            if (result is ApiResult.ApiError) {
                AnalyticsTracker(this@HexActivity)
                    .track(AnalyticsEventFactory.showMilestoneFail(result))
            } else if (result is ApiResult.ApiResultSuccess) {
                showHex(
                    result.data.user,
                    shouldPlaySound
                )
            }
        }
    }

    fun rewardUser() {
        AnalyticsTracker(this).track(AnalyticsEventFactory.rewardUser())
        lifecycleScope.launch {
            // A successful addUnits shows the returned user with the default sound flag of true.
            val result = UserApiClient.addUnits(this@HexActivity)
            if (result is ApiResult.ApiError) {
                AnalyticsTracker(this@HexActivity)
                    .track(AnalyticsEventFactory.rewardUserFail(result))

            } else if (result is ApiResult.ApiResultSuccess) {
                showHex(
                    user = result.data.user
                )
            }
        }
    }

    fun setStickerPosition(xPercent: Float, yPercent: Float) {
        // Bounds are inclusive; for example (50f, 120f) throws IllegalArgumentException before
        // anything is posted to the view model.
        require(xPercent in 0f..100f && yPercent in 0f..100f) {
            "Position must be between 0 and 100 percent"
        }

        runOnUiThread { settingsViewModel.setStickerPosition(xPercent, yPercent) }
    }

    fun setStickerImage(imageUrl: String) {

        // Requests the image through Coil with caching enabled; the URL is stored right after the
        // request is made, not after it finishes.
        CoilImageLoader(this).loadImage(
            imageUrl = imageUrl,
            cachePolicy = CachePolicy.ENABLED,
        )

        runOnUiThread { settingsViewModel.stickerImageUrl = imageUrl }
    }

    fun setStickerSize(size: Int) {
        // Clamps in dp before storing the raw value: 20 becomes 36, 80 becomes 56 and 40 stays 40.
        val clampedSize = size.dp.coerceIn(36.dp, 56.dp)
        runOnUiThread { settingsViewModel.stickerSize = clampedSize.value }
    }

    fun setStickerIsDraggable(isDraggable: Boolean) {
        runOnUiThread { settingsViewModel.isStickerDraggable = isDraggable }
    }

    fun isOnboardingSkipped(): Boolean {
        return FeatureConfig.hasNoPrompt(this)
    }

    suspend fun fetchAndShowHex() {

        // Setting the user before polling starts gives the view model's observers the new user
        // before any polled one.
        val user = UserRepository().login(this@HexActivity)
        if (user != null) {

            AnalyticsTracker(this@HexActivity).track(AnalyticsEventFactory.startHex())

            hexViewModel.setUser(user)
            hexViewModel.startPolling(this@HexActivity)

            showHex(user)

        } else {
            hideHex()
        }
    }

    companion object {

        private fun setupFonts(context: Context) {
            val round = ResourcesCompat.getFont(context, R.font.mplus_rounded_medium)!!
            val roundBold = ResourcesCompat.getFont(context, R.font.mplus_rounded_bold)!!
            val roundExtraBold = ResourcesCompat.getFont(context, R.font.mplus_rounded_extrabold)!!

            TypefaceHolder.apply {
                setTypefaces(
                    standard = round,
                    bold = roundBold,
                    extraBold = roundExtraBold,
                )
            }

            // Installs a process-wide config through GlobalConfig; each activity creation sets it
            // again.
            GlobalConfig.setConfig(
                ConfigSet(
                    RoundedFontConfig(),
                    StableMarker(),
                )
            )
        }

        /**
         * Java-friendly result hook for launch, called on the lifecycle scope's coroutine after
         * launchFlow returns.
         */
        interface OnCompletionCallback {
            fun onCompletion(result: Boolean)
        }
    }
}

/**
 * What the overlay shows while hex is hidden: nothing, so the game shows through.
 */
@Composable
internal fun HiddenHexContent() {
}
