package com.brinetia.common.api.util;

import java.util.HashMap;

/**
 * Sends parameter and header maps; getEndpoint names the target path.
 */
public interface ApiRequest {
    void send(HashMap params, HashMap headers);

    String getEndpoint();
}
