/*
 * Bottom sheet base class that adds itself through a fragment transaction only when no fragment
 * already holds the tag and the attached activity is not finishing. Its final lifecycle overrides
 * call the subclass hooks, so subclasses supply layoutId, initData and initViews but cannot change
 * when they run. Each lifecycle step and the back-key dismissal pass a class-name tag and suffix
 * to ContextUtils, skipping the call when no context is attached.
 */
package ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.util.ContextUtils

/**
 * Base class for bottom sheet dialogs. It reports lifecycle events,
 * calls `initData()` in `onCreate()` and `initViews()` in `onCreateView()`,
 * and dismisses the dialog on the back key.
 */
abstract class BaseSheetDialogFragment : BottomSheetDialogFragment() {

	abstract fun initData()
	abstract fun initViews()

	/** The layout that onCreateView inflates. */
	@get:LayoutRes
	abstract val layoutId: Int

	/**
	 * commitAllowingStateLoss lets the commit go through after the host's state is saved; any
	 * IllegalStateException raised inside the try is caught and tagged with _DIALOG_SHOW_EX
	 * instead of propagating.
	 */
	final override fun show(fragmentManager: FragmentManager, tag: String?) {
		val activity = context as? Activity
		val isFinishing = activity?.isFinishing ?: false
		if (isFinishing) {
			return
		}

		// A fragment already holding this tag makes the call return early, so two show calls with
		// one tag add a single sheet.
		val activeDialog = fragmentManager.findFragmentByTag(tag)
		if (activeDialog != null) {
			return
		}

		try {
			fragmentManager.beginTransaction()
				.add(this, tag)
				.commitAllowingStateLoss()
			context?.also { ctx ->
				ContextUtils.logTaggedEvent(ctx, this::class.java.simpleName, "_DIALOG_SHOW")
			}
		} catch (err: IllegalStateException) {
			context?.also { ctx ->
				ContextUtils.logTaggedEvent(ctx, this::class.java.simpleName, "_DIALOG_SHOW_EX")
			}
		}
	}

	final override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// initData runs once per onCreate, after the superclass has restored state; requireContext
		// throws first if the fragment is detached.
		requireContext().also {
			initData()
		}
	}

	final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		initViews()

		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(layoutId, container, false)
	}

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (context != null) {
			ContextUtils.logLifecycleEvent(requireNotNull(context), javaClass.simpleName, "_CREATE")
		}

		// The back key is routed through onKeyBack; when dialog is null no key listener is set.
		isCancelable = true
		dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
			onKeyBack(this, dialogInterface, keyCode, event)
		}
	}

	final override fun onResume() {
		super.onResume()

		if (context != null) {
			ContextUtils.logLifecycleEvent(requireNotNull(context), javaClass.simpleName, "_RESUME")
		}
	}

	final override fun onPause() {
		super.onPause()

		if (context != null) {
			ContextUtils.logLifecycleEvent(requireNotNull(context), javaClass.simpleName, "_PAUSE")
		}
	}

	final override fun onDestroy() {
		super.onDestroy()

		if (context != null) {
			ContextUtils.logLifecycleEvent(requireNotNull(context), javaClass.simpleName, "_DESTROY")
		}
	}

	companion object {
		/**
		 * Acts only on the ACTION_UP of the back key, so the down event passes through unhandled;
		 * returning true consumes the up event after dismissing.
		 */
		fun onKeyBack(
			fragment: BaseSheetDialogFragment,
			dialogInterface: DialogInterface?,
			keyCode: Int,
			event: KeyEvent,
		): Boolean {
			val handled = if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
				if (fragment.context != null) {
					ContextUtils.logLifecycleEvent(requireNotNull(fragment.context), fragment::class.java.simpleName, "_DIALOG_NEGATIVE")
				}

				fragment.dismiss()
				true
			} else {
				false
			}
			return handled
		}
	}
}
