/*
 * Starts a seeded BackendServer before each test and stops it after, sharing it with subclasses
 * through the package-private field.
 */
package com.cyteza.globalmls.old.screens;

import com.cyteza.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;

/** Runs the backend stand-in, seeded, around each test. */
abstract class WithBackend {
    BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.startWithSeed();
    }

    @After
    public void stopBackend() {
        server.stop();
    }
}
