package com.brinetia.common.util.error;

import com.brinetia.common.api.model.ApiError;
import com.brinetia.hex.R;

public final class CommonErrors {
    
    /**
     * NETWORK is the one error kept in a field, pairing its label and message resource with code
     * 1400.
     */
    public static final ApiError NETWORK = new ApiError((String)"Network", R.string.common_error_network_body, 1400);

    // The remaining errors are constructed but not kept.
    static {
        new ApiError((String)"Network", R.string.common_error_network_body, 1401);
        new ApiError((String)"Overlay Permissions", R.string.common_overlay_permissions_error, 1470);
        new ApiError((String)"Usage", R.string.common_usage_permissions_error, 1430);
        new ApiError((String)"Usage", R.string.common_usage_permissions_error, 1431);
    }

    public static ApiError getNETWORK() {
        return NETWORK;
    }
}
