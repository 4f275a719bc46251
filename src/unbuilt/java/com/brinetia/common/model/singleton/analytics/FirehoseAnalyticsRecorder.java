package com.brinetia.common.model.singleton.analytics;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;

/**
 * Adds nothing to KinesisFirehoseRecorder; all behaviour comes from its parent.
 */
public final class FirehoseAnalyticsRecorder extends KinesisFirehoseRecorder {
   
}
