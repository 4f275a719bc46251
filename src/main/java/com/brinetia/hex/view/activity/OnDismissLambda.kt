package com.brinetia.hex.view.activity

internal class OnDismissLambda(private val activity: HexActivity) : Function0<Unit> {
    override fun invoke() {
        // The view model does the dismissal and receives the activity.
        activity.hexViewModel.dismiss(activity)
    }
}
