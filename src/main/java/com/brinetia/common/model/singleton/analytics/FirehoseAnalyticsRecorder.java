/*
 * Subclasses the Kinesis Firehose recorder from the AWS SDK unchanged, passing the storage
 * directory and region straight to its constructor.
 */
package com.brinetia.common.model.singleton.analytics;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;
import com.amazonaws.regions.Regions;

import java.io.File;

public final class FirehoseAnalyticsRecorder extends KinesisFirehoseRecorder {
    public FirehoseAnalyticsRecorder(File directory, Regions region) {
        super(directory, region);
    }
}
