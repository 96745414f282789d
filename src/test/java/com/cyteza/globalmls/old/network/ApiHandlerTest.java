package com.cyteza.globalmls.old.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cyteza.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;

/** Runs an old API handler against the backend stand-in and waits for its reply on the main looper. */
public abstract class ApiHandlerTest {
    protected BackendServer server;
    protected BaseAPIHandler apiHandler;
    private Bundle reply;
    protected final Handler handlerResponse = new Handler(Looper.getMainLooper(), msg -> {
        reply = msg.getData();
        return true;
    });

    @Before
    public void startServer() throws Exception {
        server = BackendServer.startWithSeed();
    }

    @After
    public void stop() {
        apiHandler.stopHandler();
        server.stop();
    }

    /** Sends the request as the app's models do and returns the reply bundle. */
    protected Bundle send(Bundle request) throws InterruptedException {
        reply = null;
        apiHandler.sendRequest(request);
        for (int i = 0; i < 1000 && reply == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply;
    }
}
