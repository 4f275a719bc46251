// Stand-in for KinesisFirehoseRecorder of the AWS Android SDK (aws-android-sdk-kinesis, not served
// by the registry). As the SDK's recorder does, it keeps saved records in a file in its directory
// until they are submitted, and submits them to Firehose as PutRecordBatch requests (JSON, each
// record's data in base64), one request per delivery stream. Records of a stream the server took
// are deleted; the others stay for the next submit, and the failure is thrown.
// The endpoint is a setting: null keeps the region's Firehose endpoint; the tests point it at the
// replacement server on this machine (HexServer's firehose).
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import android.util.Base64;

import com.amazonaws.regions.Regions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KinesisFirehoseRecorder {
    public static volatile String endpoint = null;
    private final File records;
    private final Regions region;

    public KinesisFirehoseRecorder(File directory, Regions region) {
        this.records = new File(directory, "kinesis_firehose_records");
        this.region = region;
    }

    public void saveRecord(String data, String streamName) {
        saveRecord(data.getBytes(StandardCharsets.UTF_8), streamName);
    }

    public synchronized void saveRecord(byte[] data, String streamName) {
        records.getParentFile().mkdirs();
        String line = streamName + " " + Base64.encodeToString(data, Base64.NO_WRAP) + "\n";
        try {
            Files.write(records.toPath(), line.getBytes(StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new RuntimeException("Could not save the record", e);
        }
    }

    public synchronized void submitAllRecords() {
        Map<String, List<String>> byStream = new LinkedHashMap<>();
        for (String line : readLines()) {
            int space = line.indexOf(' ');
            byStream.computeIfAbsent(line.substring(0, space), s -> new ArrayList<>()).add(line.substring(space + 1));
        }
        StringBuilder kept = new StringBuilder();
        RuntimeException failure = null;
        for (Map.Entry<String, List<String>> stream : byStream.entrySet()) {
            try {
                putRecordBatch(stream.getKey(), stream.getValue());
            } catch (IOException | JSONException e) {
                for (String data : stream.getValue()) {
                    kept.append(stream.getKey()).append(' ').append(data).append('\n');
                }
                failure = new RuntimeException("Could not submit the records of " + stream.getKey(), e);
            }
        }
        try {
            Files.write(records.toPath(), kept.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Could not keep the records", e);
        }
        if (failure != null) {
            throw failure;
        }
    }

    private List<String> readLines() {
        List<String> lines = new ArrayList<>();
        if (!records.exists()) {
            return lines;
        }
        try {
            for (String line : Files.readAllLines(records.toPath(), StandardCharsets.UTF_8)) {
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read the records", e);
        }
        return lines;
    }

    private void putRecordBatch(String streamName, List<String> data) throws IOException, JSONException {
        JSONArray batch = new JSONArray();
        for (String item : data) {
            batch.put(new JSONObject().put("Data", item));
        }
        byte[] body = new JSONObject().put("DeliveryStreamName", streamName).put("Records", batch)
                .toString().getBytes(StandardCharsets.UTF_8);
        String url = endpoint != null ? endpoint : "https://firehose." + region.getName() + ".amazonaws.com";
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-amz-json-1.1");
            connection.setRequestProperty("X-Amz-Target", "Firehose_20150804.PutRecordBatch");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("PutRecordBatch answered " + status);
            }
        } finally {
            connection.disconnect();
        }
    }
}
