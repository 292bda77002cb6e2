// Stand-in for the app's content servers (content.example, www.content.example): a static file
// server on the loopback address, HTTP on port 80 and HTTPS on port 443, serving stubs/content/.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {
    public Path root;
    public HttpServer http;
    public HttpsServer https;

    public ContentServer(String root) {
        this.root = Paths.get(root).toAbsolutePath().normalize();
    }

    /** Starts both servers; the key store is the one the build made (the JVM's trust store). */
    public ContentServer start() throws Exception {
        // Listens where the app's host names resolve (stubs/hosts: a loopback address).
        InetAddress loopback = InetAddress.getByName("content.example");
        http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        http.createContext("/", this::serve);
        http.start();

        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        boolean found = file.startsWith(root) && Files.isRegularFile(file);
        byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes();
        String type = file.toString().endsWith(".json") ? "application/json" : file.toString().endsWith(".png") ? "image/png" : "text/plain";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
