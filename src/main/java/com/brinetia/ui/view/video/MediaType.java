/*
 * Two-valued enum that tells video media apart from audio media.
 */
package com.brinetia.ui.view.video;

public enum MediaType {
    VIDEO,
    AUDIO
}
