package com.brinetia.hex.view.activity

internal class OnTermsAcceptedLambda(private val activity: HexActivity) : Function0<Unit> {
    override fun invoke() {
        // The view model restarts polling and receives the activity.
        activity.hexViewModel.onTermsAccepted(activity)
    }
}
