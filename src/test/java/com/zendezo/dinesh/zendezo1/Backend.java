/*
 * Test helper that reaches the local Parse Server over its REST API, sending the app id and master
 * key with each request. clear lists a class's object ids and deletes the rows one by one, put
 * posts one JSON row, and file uploads bytes and returns the pointer JSON a row can use as a File
 * field.
 */
package com.zendezo.dinesh.zendezo1;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Puts test rows into the Parse Server of this machine through its REST API with the master key. */
final class Backend {
    static final String URL = "http://127.0.0.1:1337/parse/";

    static String call(String method, String path, String contentType, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(URL + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", "zendezo");
        c.setRequestProperty("X-Parse-Master-Key", "zendezoMasterKey");
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        int code = c.getResponseCode();
        // A status of 400 or above reads the error stream, and its text goes into the
        // IllegalStateException so a failing setup names the method, path, code and reply.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The stream can be null, for example when the reply has no body; the text is then
            // empty.
            if (in != null) in.transferTo(bytes);
            String text = bytes.toString(StandardCharsets.UTF_8);
            if (code >= 400) throw new IllegalStateException(method + " " + path + ": " + code + " " + text);
            return text;
        }
    }

    /** Deletes every row of the class. */
    static void clear(String className) throws Exception {
        // Only object ids are fetched, at most 1000 rows; any rows past that are not deleted.
        String list = call("GET", "classes/" + className + "?keys=objectId&limit=1000", null, null);
        Matcher m = Pattern.compile("\"objectId\":\"(\\w+)\"").matcher(list);
        while (m.find()) call("DELETE", "classes/" + className + "/" + m.group(1), null, null);
    }

    /** Adds a row given as JSON. */
    static void put(String className, String json) throws Exception {
        call("POST", "classes/" + className, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Stores a file and returns the JSON that points a File field at it. */
    static String file(String name, byte[] data, String contentType) throws Exception {
        String saved = call("POST", "files/" + name, contentType, data);
        // The pointer uses the name from the server's reply, not the name passed in.
        Matcher m = Pattern.compile("\"name\":\"([^\"]+)\"").matcher(saved);
        m.find();
        return "{\"__type\":\"File\",\"name\":\"" + m.group(1) + "\"}";
    }
}
