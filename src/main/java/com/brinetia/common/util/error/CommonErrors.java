/*
 * Defines API error descriptors pairing a title, a string resource and a numeric code; only
 * NETWORK, with code 1400, is held in a field, and the getter returns that same instance every
 * time.
 */
package com.brinetia.common.util.error;

import com.brinetia.common.api.model.ApiErrorInfo;
import com.brinetia.hex.R;

public final class CommonErrors {
    
    public static final ApiErrorInfo NETWORK = new ApiErrorInfo("Network", R.string.common_error_network_body, 1400);

    // The remaining errors are constructed but not kept.
    static {
        new ApiErrorInfo("Network", R.string.common_error_network_body, 1401);
        new ApiErrorInfo("Overlay Permissions", R.string.common_overlay_permissions_error, 1470);
        new ApiErrorInfo("Usage", R.string.common_usage_permissions_error, 1430);
        new ApiErrorInfo("Usage", R.string.common_usage_permissions_error, 1431);
    }

    public static ApiErrorInfo getNETWORK() {
        return NETWORK;
    }
}
