// Stand-in for the IP-echo service at api.ipify.org, which no machine here reaches: a small HTTP
// server on 127.0.0.1 that answers every GET with the caller's IP address as plain text. Clients
// reach it as their HTTP proxy (http.proxyHost, http.proxyPort), so request lines carry the
// absolute URI http://api.ipify.org/, which HttpServer maps to the context "/".
package ipecho;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class IpEchoServer {
	
	private final HttpServer server;
	
	private IpEchoServer(HttpServer server) {
		this.server = server;
	}
	
	/** Binds 127.0.0.1 on a free port and serves on a background daemon thread. */
	public static IpEchoServer start() {
		try {
			final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", exchange -> {
				byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "text/plain");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			});
			// HttpServer's dispatcher thread takes its daemon flag from the thread that starts it.
			Thread starter = new Thread(server::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			return new IpEchoServer(server);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public int port() {
		return server.getAddress().getPort();
	}
	
	public void stop() {
		server.stop(0);
	}
}
