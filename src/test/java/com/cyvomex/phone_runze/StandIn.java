package com.cyvomex.phone_runze;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.PlatformServer;

/** Test support: the platform stand-in on a free port, with the app's HTTP pointed at it. */
public final class StandIn {
    private StandIn() {
    }

    public static PlatformServer start() throws IOException {
        return start(seed -> { });
    }

    /** Starts the stand-in on the project's seed as changed by edit. */
    public static PlatformServer start(Consumer<JsonObject> edit) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get(PlatformServer.DEFAULT_SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        PlatformServer server = new PlatformServer(0, file).start();
        System.setProperty("runze.baseUrl", server.baseUrl());
        return server;
    }

    /** Runs the main looper, letting background requests answer, until the condition holds (5 s at most). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
