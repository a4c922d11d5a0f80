// Stand-in for com.franmontiel.persistentcookiejar.cache.SetCookieCache (PersistentCookieJar, not on Maven Central):
// the cookies in memory, one per name, domain, path, secure and host-only flag; a newer cookie replaces an older one.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name()
                + (cookie.hostOnly() ? "|host" : "");
    }

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(key(cookie), cookie);
        }
    }

    /** The cookies held now; expired ones are dropped and returned in expiredOut. */
    public synchronized Collection<Cookie> valid(long now, Collection<Cookie> expiredOut) {
        cookies.values().removeIf(cookie -> {
            boolean expired = cookie.expiresAt() < now;
            if (expired) {
                expiredOut.add(cookie);
            }
            return expired;
        });
        return new java.util.ArrayList<>(cookies.values());
    }
}
