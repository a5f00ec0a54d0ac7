package com.cyrotor.centalinemacau.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import config.ApiConfig;
import stub.backend.StubBackend;

/**
 * For each test, the backend stand-in serves the shipped data folder (or, after {@link #serve}, another) on
 * loopback and the app is pointed at it; afterwards it is stopped and the app's setting cleared.
 */
public class BackendRule extends ExternalResource {
    private StubBackend backend;

    @Override
    protected void before() throws IOException {
        serve(StubBackend.dataFolder());
    }

    @Override
    protected void after() {
        // Answers still on their way are taken in while the stand-in serves: the main thread runs
        // what they post until it has had nothing for 100 ms, so none of it reaches the next test.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int quiet = 0, round = 0; quiet < 5 && round < 100; round++) {
            if (main.isIdle()) {
                quiet++;
            } else {
                main.idle();
                quiet = 0;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        backend.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** Stops the stand-in and serves the given data folder (a test's own copy) instead. */
    public void serve(File data) throws IOException {
        if (backend != null) {
            backend.stop();
        }
        backend = StubBackend.start(data, 0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, backend.baseUrl());
    }

    /** The records of a collection as the stand-in holds them now, writes included. */
    public List<Map<String, Object>> collection(String name) {
        return backend.collection(name);
    }
}
