// Part of the API stand-in (stubs/server), not the real sign-in service: its tokens.
package stubs.server;

import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's token store: access and refresh tokens that expire after the seeded lifetimes,
 * one-time sign-in codes, and HS256 id tokens.
 */
final class Tokens {

    /** What a token stands for: a student code on a device (for a sign-in code: the user name and the redirect URI). */
    static final class Session {
        final String studentCode;
        final String deviceId;
        final long expiresAt;

        Session(String studentCode, String deviceId, long expiresAt) {
            this.studentCode = studentCode;
            this.deviceId = deviceId;
            this.expiresAt = expiresAt;
        }

        boolean expired() {
            return System.currentTimeMillis() >= expiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Session> codes = new ConcurrentHashMap<>();
    private final JsonObject settings;

    Tokens(JsonObject settings) {
        this.settings = settings;
    }

    private long lifetime(String name) {
        return settings.get(name).getAsLong() * 1000;
    }

    String issueAccess(String studentCode, String deviceId) {
        return put(accessTokens, new Session(studentCode, deviceId, System.currentTimeMillis() + lifetime("accessTokenSeconds")));
    }

    String issueRefresh(String studentCode, String deviceId) {
        return put(refreshTokens, new Session(studentCode, deviceId, System.currentTimeMillis() + lifetime("refreshTokenSeconds")));
    }

    /** A one-time sign-in code of the user name, for the redirect URI (kept as the session's device). */
    String issueCode(String userName, String redirectUri) {
        return put(codes, new Session(userName, redirectUri, System.currentTimeMillis() + lifetime("signInCodeSeconds")));
    }

    /** The session of an access token, or null when the token is unknown or expired. */
    Session access(String token) {
        Session session = token == null ? null : accessTokens.get(token);
        return session == null || session.expired() ? null : session;
    }

    /** The session of a refresh token as stored (expired or not), or null when unknown. */
    Session refresh(String token) {
        return token == null ? null : refreshTokens.get(token);
    }

    /** Takes a sign-in code once; null when unknown, used or expired. */
    Session takeCode(String code) {
        Session session = code == null ? null : codes.remove(code);
        return session == null || session.expired() ? null : session;
    }

    /** Ends every token of the student code on the device. */
    void revoke(String studentCode, String deviceId) {
        accessTokens.values().removeIf(s -> s.studentCode.equals(studentCode) && s.deviceId.equals(deviceId));
        refreshTokens.values().removeIf(s -> s.studentCode.equals(studentCode) && s.deviceId.equals(deviceId));
    }

    private static String put(Map<String, Session> store, Session session) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        store.put(token, session);
        return token;
    }

    /** An HS256 JWT of the claims, signed with the secret. */
    static String jwt(JsonObject claims, String secret) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String content = base64.encodeToString("{\"typ\":\"JWT\",\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return content + "." + base64.encodeToString(hmacSha256(secret, content));
    }

    /** The HMAC-SHA256 of the content's UTF-8 bytes with the secret. */
    static byte[] hmacSha256(String secret, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
