// Stand-in for the https side of the app's hosts (service.example, chat.service.example): the loopback
// https proxy answers CONNECT, ends TLS with a self-signed certificate for those names (made with the
// JDK's keytool) and passes the plain HTTP on to HttpStub. The trust store set on the JVM holds only that
// certificate: it plays the device's CA store, as on a device that trusts the stand-in.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Generates a self-signed RSA key pair with the JDK's keytool for service.example and
 * chat.service.example. It copies that certificate into a JKS trust store, sets that store as the
 * JVM-wide default, and listens on a loopback port the system picks. Each connection has to begin
 * with CONNECT. After the 200 reply, the socket is wrapped in server-side TLS and its decrypted
 * bytes are relayed both ways to the plain port, one direction per thread. Unlike a real HTTPS
 * proxy, it never parses the CONNECT target, so every tunnel ends at the same plain port.
 */
final class TlsTunnel {
    private static final String PASS = "changeit";
    private final ServerSocket server;
    private final SSLContext tls;
    private final int plainPort;

    private TlsTunnel(int plainPort) throws Exception {
        this.plainPort = plainPort;
        File dir = Files.createTempDirectory("tls-stub").toFile();
        File keys = new File(dir, "server.p12"), trustFile = new File(dir, "trust.jks");
        for (File f : new File[]{dir, keys, trustFile}) f.deleteOnExit();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=service.example", "-ext", "SAN=dns:service.example,dns:chat.service.example",
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS)
                .redirectErrorStream(true).start();
        HttpStub.readAll(p.getInputStream());
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("JKS");
        trust.load(null, null);
        trust.setCertificateEntry("stub", ks.getCertificate("stub"));
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, PASS.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        tls.createSSLEngine(); // readies the JDK's TLS classes now: once Robolectric has put Conscrypt first, they fail to set up
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "tls-stub");
        t.setDaemon(true);
        t.start();
    }

    static int start(int plainPort) {
        try {
            return new TlsTunnel(plainPort).server.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void accept() {
        while (true) {
            try {
                Socket s = server.accept();
                Thread c = new Thread(() -> serve(s), "tls-stub-conn");
                c.setDaemon(true);
                c.start();
            } catch (Exception e) {
                return;
            }
        }
    }

    /** CONNECT host:port, then TLS as that host, then the decrypted bytes both ways to HttpStub. */
    private void serve(Socket s) {
        try {
            String head = readHead(s.getInputStream());
            OutputStream out = s.getOutputStream();
            if (!head.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                s.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, "localhost", s.getPort(), true);
            ssl.setUseClientMode(false);
            ssl.startHandshake();
            Socket plain = new Socket(InetAddress.getLoopbackAddress(), plainPort);
            Thread up = new Thread(() -> pipe(ssl, plain), "tls-stub-up");
            up.setDaemon(true);
            up.start();
            pipe(plain, ssl);
        } catch (Exception e) {
            try {
                s.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static String readHead(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c, n = 0;
        while (n < 4 && (c = in.read()) >= 0) {
            b.write(c);
            n = (c == '\r' || c == '\n') ? n + 1 : 0;
        }
        return b.toString("ISO-8859-1");
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (Exception ignored) {
        } finally {
            try {
                from.close();
                to.close();
            } catch (Exception ignored) {
            }
        }
    }
}
