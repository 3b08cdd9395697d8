// Stand-in for Adjust's server, which can't be had here. The real Adjust SDK talks to it through
// AdjustFactory.setHttpsURLConnectionProvider(new AdjustServer()), set before the Application
// starts Adjust. It answers in process: each new install (android_uuid) gets a fresh adid and the
// attribution in `attribution` (Organic unless a caller sets another); each request's path and
// event token are logged and kept in `requests`.
package org.cocos2dx.stubs;

import android.util.Log;

import com.adjust.sdk.network.UtilNetworking;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class AdjustServer implements UtilNetworking.IHttpsURLConnectionProvider {

    static final String TAG = "AdjustServer";

    /** Each request received, as its path, then its event token for an event. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The attribution given to installs from now on. */
    public static JSONObject attribution = attribution("Organic", "Organic", null);

    private static final Map<String, String> adids = new HashMap<>();

    /** An attribution answer with the tracker name, network and Facebook install referrer. */
    public static JSONObject attribution(String trackerName, String network, String fbInstallReferrer) {
        try {
            return new JSONObject().put("tracker_token", trackerName.toLowerCase().replace(' ', '_'))
                    .put("tracker_name", trackerName).put("network", network)
                    .put("campaign", network.equals("Organic") ? "" : network + " campaign")
                    .put("adgroup", "").put("creative", "")
                    .put("fb_install_referrer", fbInstallReferrer == null ? JSONObject.NULL : fbInstallReferrer);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public HttpsURLConnection generateHttpsURLConnection(URL url) {
        return new Connection(url);
    }

    static synchronized String answer(String path, Map<String, String> parameters) throws JSONException {
        String eventToken = parameters.get("event_token");
        String request = eventToken == null ? path : path + " " + eventToken;
        Log.d(TAG, request);
        requests.add(request);
        String install = parameters.get("android_uuid");
        String adid = adids.get(install);
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
            adids.put(install, adid);
        }
        JSONObject answer = new JSONObject().put("adid", adid).put("message", "OK " + path);
        if (path.equals("/session") || path.equals("/attribution")) {
            answer.put("attribution", attribution);
        }
        return answer.toString();
    }

    static Map<String, String> parse(String form) {
        Map<String, String> parameters = new HashMap<>();
        if (form == null) {
            return parameters;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                parameters.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    /** One request: the body the SDK writes, then the answer it reads. */
    static class Connection extends HttpsURLConnection {

        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private byte[] response;

        Connection(URL url) {
            super(url);
        }

        @Override
        public void connect() {
            if (response != null) {
                return;
            }
            Map<String, String> parameters = parse(url.getQuery());
            parameters.putAll(parse(body.toString(StandardCharsets.UTF_8)));
            try {
                response = answer(url.getPath(), parameters).getBytes(StandardCharsets.UTF_8);
                responseCode = HTTP_OK;
            } catch (JSONException e) {
                response = new byte[0];
                responseCode = HTTP_INTERNAL_ERROR;
            }
            connected = true;
        }

        @Override
        public int getResponseCode() {
            connect();
            return responseCode;
        }

        /**
         * Unlike HttpsURLConnection, this never throws ProtocolException when doOutput is off, and
         * bytes written after connect are kept but never sent.
         */
        @Override
        public OutputStream getOutputStream() {
            return body;
        }

        /**
         * On an error code this still returns a stream, an empty one, where HttpsURLConnection
         * throws an IOException and hands the body out through getErrorStream.
         */
        @Override
        public InputStream getInputStream() {
            connect();
            return new ByteArrayInputStream(response);
        }

        @Override
        public InputStream getErrorStream() {
            return null;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        /**
         * Unlike HttpsURLConnection, this and the certificate getters answer before any connection
         * instead of throwing IllegalStateException, and no handshake ever happens.
         */
        @Override
        public String getCipherSuite() {
            return "";
        }

        @Override
        public Certificate[] getLocalCertificates() {
            return null;
        }

        @Override
        public Certificate[] getServerCertificates() {
            return null;
        }
    }
}
