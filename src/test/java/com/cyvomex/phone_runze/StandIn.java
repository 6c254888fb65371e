package com.cyvomex.phone_runze;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cyjh.util.MD5Util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

/** Test support: the platform stand-in on a free port, with the app's HTTP pointed at it. */
public final class StandIn {
    private StandIn() {
    }

    public static PlatformServer start() throws IOException {
        return start(seed -> { });
    }

    /** Starts the stand-in on the project's seed files, each as changed by edit (a file lacking what edit changes is left as it is). */
    public static PlatformServer start(Consumer<JsonObject> edit) throws IOException {
        Path dir = Files.createTempDirectory("seed");
        try (Stream<Path> files = Files.list(Paths.get(PlatformServer.DEFAULT_SEED))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                        .getAsJsonObject();
                edit.accept(seed);
                Files.write(dir.resolve(file.getFileName()), seed.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        PlatformServer server = new PlatformServer(0, dir).start();
        System.setProperty("runze.baseUrl", server.baseUrl());
        return server;
    }

    /**
     * Logs the first seeded user in at the stand-in as LoginManager does, and keeps the session id
     * where the app reads it, so screens can be opened directly.
     */
    public static String signIn(PlatformServer server) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"request\":{\"name\":\"13800000001\",\"pwd\":\""
                + MD5Util.MD5("shareted-runze123") + "\"}}").getBytes(StandardCharsets.UTF_8));
        String body = new String(readAll(c.getInputStream()), StandardCharsets.UTF_8);
        String sid = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("sessionId").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("config_file", Context.MODE_PRIVATE).edit()
                .putString("session_id", sid).putBoolean("user_is_login", true).putBoolean("user_has_login", true).commit();
        return sid;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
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
