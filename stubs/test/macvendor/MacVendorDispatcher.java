/*
 * Test-only stand-in for the two MAC vendor lookup services, which cannot be reached from here:
 * a mockwebserver dispatcher that looks a MAC's OUI up in oui.tsv beside this file. A request
 * with ?mac= answers as the first service, in quoted tokens "mac","<oui>","<vendor>" (nothing
 * for an unknown OUI); one with ?text= answers as the IEEE registry, in JSON
 * {"data":{"items":[{"name":"<vendor>"}]}} (no items for an unknown OUI).
 */
package macvendor;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class MacVendorDispatcher extends Dispatcher {

    private final Map<String, String> vendors = new HashMap<>();

    public MacVendorDispatcher() {
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/test/macvendor/oui.tsv"), StandardCharsets.UTF_8)) {
                String[] fields = line.split("\t");
                vendors.put(fields[0], fields[1]);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts a server on this machine and points the app's two lookup settings at it.
     */
    public static MockWebServer serve() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new MacVendorDispatcher());
        server.start();
        System.setProperty("mac.lookup.url", server.url("/mac").toString() + "?mac=");
        System.setProperty("mac.ieee.url", server.url("/ieee").toString() + "?registry=MA-L&text=");
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String mac = url.queryParameter("mac") != null ? url.queryParameter("mac") : url.queryParameter("text");
        String oui = mac.length() >= 8 ? mac.substring(0, 8).toUpperCase().replace('-', ':') : mac;
        String vendor = vendors.get(oui);
        if (url.queryParameter("mac") != null) {
            return new MockResponse().setBody(vendor == null ? "" : "\"mac\",\"" + oui + "\",\"" + vendor + "\"");
        }
        String items = vendor == null ? "" : "{\"name\":\"" + vendor + "\"}";
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"data\":{\"items\":[" + items + "]}}");
    }
}
