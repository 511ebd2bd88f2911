package vn.brirevex.utils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

/**
 * The token the stream service asks for: a JWT signed with HMAC-SHA256 under the stream key, a
 * setting of the build, valid for five minutes.
 */
public class JWTIO {

    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    private static final long VALIDITY_MILLIS = 5 * 60 * 1000;

    public static String createJwtSignedHMAC() throws InvalidKeySpecException, NoSuchAlgorithmException {
        // Read on every call, so the property may be set at any time before a token is needed.
        // getBytes() encodes the key in the platform's default charset.
        String key = System.getProperty("brirevex.secret.stream", "YOUR_STREAM_JWT_KEY");
        Date now = new Date();
        return Jwts.builder()
                .setHeaderParam("typ", "JWT")
                .setIssuedAt(now)
                .setExpiration(new Date(now.getTime() + VALIDITY_MILLIS))
                .signWith(SignatureAlgorithm.HS256, key.getBytes())
                .compact();
    }
}
