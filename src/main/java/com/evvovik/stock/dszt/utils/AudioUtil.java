/*
 * Keeps at most one MediaRecorder. start records AMR narrow-band audio from the microphone into
 * the file, and does nothing while a recorder exists. stop releases the recorder, so a later start
 * begins a new recording.
 */
package com.evvovik.stock.dszt.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into one file between start() and stop().
 */
public class AudioUtil {
    private final File file;
    private MediaRecorder recorder;

    public AudioUtil(File file) {
        this.file = file;
    }

    public void start() {
        if (recorder != null) {
            return;
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            // If preparing fails, no recorder is kept, so the next start tries again; the failure
            // is not reported.
            recorder.release();
            recorder = null;
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }
}
