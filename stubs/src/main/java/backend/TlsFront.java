// Stand-in for the app's backend (the real Skillcup/Oblezo server can't be had): its front door as the app's
// proxy. Plain calls are passed on to the HTTP server as they come; a CONNECT (the app's https hosts, such as
// https://teams.learning.example) is answered, its TLS ended here with a certificate made for *.learning.example,
// and the calls inside passed on the same way. The certificate is the self-signed one in /backend/stand-in.p12
// (made once with the JDK's keytool, password "stand-in"); the test JVM trusts it through the javax.net.ssl.trustStore
// setting in pom.xml.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

final class TlsFront {

    private static final String PASSWORD = "stand-in";

    private final ServerSocket socket;
    /** Every connection made through the front, closed with it so that no client keeps talking to a stopped stand-in. */
    private final java.util.Set<Socket> open = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final InetSocketAddress server;
    private final SSLContext tls;
    private final ExecutorService pipes = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "stand-in-front");
        thread.setDaemon(true);
        return thread;
    });

    TlsFront(InetSocketAddress server) throws IOException {
        this.server = server;
        try (InputStream in = TlsFront.class.getResourceAsStream("/backend/stand-in.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD.toCharArray());
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, PASSWORD.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        pipes.execute(this::accept);
    }

    InetSocketAddress address() {
        return (InetSocketAddress) socket.getLocalSocketAddress();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        pipes.shutdownNow();
        open.forEach(TlsFront::close);
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                open.add(client);
                pipes.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            String requestLine = new String(head, StandardCharsets.ISO_8859_1);
            if (requestLine.startsWith("CONNECT ")) {
                OutputStream out = client.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket inner = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
                inner.setUseClientMode(false);
                inner.startHandshake();
                pass(inner, new byte[0]);
            } else {
                pass(client, head);
            }
        } catch (IOException e) {
            close(client);
        }
    }

    /** Joins a client to a fresh connection to the HTTP server, starting with the bytes already read. */
    private void pass(Socket client, byte[] alreadyRead) throws IOException {
        Socket upstream = new Socket(server.getAddress(), server.getPort());
        open.add(upstream);
        upstream.getOutputStream().write(alreadyRead);
        pipes.execute(() -> copy(client, upstream));
        copy(upstream, client);
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed
        }
        close(from);
        close(to);
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closed already
        }
    }

    /** The request line and headers, up to the empty line. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        for (int b; matched < 4 && (b = in.read()) != -1; ) {
            head.write(b);
            matched = (b == '\r' && matched % 2 == 0) || (b == '\n' && matched % 2 == 1) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toByteArray();
    }
}
