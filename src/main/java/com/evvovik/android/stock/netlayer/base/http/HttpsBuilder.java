/*
 * Opens an HttpsURLConnection for a URL string and gives it two things: a socket factory from a
 * fresh TLS SSLContext, built with the platform's default key and trust managers, and a hostname
 * check that defers to the default verifier. Only the connection object is created; no request is
 * sent here. Every checked failure is logged and becomes a null return, so callers must check for
 * null.
 */
package com.evvovik.android.stock.netlayer.base.http;

import com.evvovik.android.stock.util.Logger;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class HttpsBuilder
{
    /**
     * Passes every check straight to HttpsURLConnection's default verifier, so it accepts exactly
     * what that verifier accepts.
     */
    private static class Hostname_Verifier implements HostnameVerifier
    {

        public boolean verify(String hostname, SSLSession session)
        {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    }

    public static HttpsURLConnection getHttpsURLConnection(String urlString)
    {
        HttpsURLConnection con = null;
        try
        {
            URL url = new URL(urlString);

            SSLContext sslContext = SSLContext.getInstance("TLS");

            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());

            // The cast assumes an https URL; for any other scheme the cast throws
            // ClassCastException, which none of the catch blocks handle.
            con = (HttpsURLConnection) url.openConnection();

            con.setSSLSocketFactory(sslContext.getSocketFactory());

            con.setHostnameVerifier(new Hostname_Verifier());

        }
        catch (MalformedURLException e)
        {
            Logger.d(HttpsBuilder.class.getName(), e.getMessage());
        }
        catch (IOException e)
        {
            Logger.d(HttpsBuilder.class.getName(), e.getMessage());
        }
        catch (NoSuchAlgorithmException e)
        {
            Logger.d(HttpsBuilder.class.getName(), e.getMessage());
        }
        catch (KeyManagementException e)
        {
            Logger.d(HttpsBuilder.class.getName(), e.getMessage());
        }

        // Stays null if any of the four caught exceptions occurred, since each one happens before
        // or during openConnection.
        return con;
    }
}
