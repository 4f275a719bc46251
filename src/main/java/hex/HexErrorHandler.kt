package hex

import android.content.Context

import com.brinetia.common.api.configuration.ApiResponseHandler
import com.brinetia.hex.view.activity.HexActivity

import ui.util.findActivity

abstract class HexErrorHandler<T> : ApiResponseHandler<T?> {
    var payload: T? = null

    /**
     * Each success replaces payload, including with null; only the latest result is kept.
     */
    final override fun onSuccess(data: T?) {
        payload = data
    }

    /**
     * Other response codes are ignored, and payload keeps its last value.
     */
    final override fun onError(context: Context, responseCode: Int, domain: String, message: String) {
        // Response code 782 hides the Hex module when the context belongs to a HexActivity
        if (responseCode == 782) {
            (context.findActivity() as? HexActivity)?.hideHex()
        }
    }
}
