/*
 * Stand-in for the maker's registration and licence server, which can't be had here: a small
 * HTTP server on localhost that reads the posted JSON and always refuses. RegApp answers that the
 * posted serial is not valid; GetCheckData answers that no purchase exists.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationServer {

	/** Starts the server on the port unless one already listens there. */
	public static void start(int port) throws IOException {
		HttpServer server;
		try {
			server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/RegApp", exchange -> {
			String serial = read(exchange).optString("RegKey");
			write(exchange, Map.of("Result", false, "Message", "The serial " + serial + " is not registered.",
					"Mail", "", "File1", ""));
		});
		server.createContext("/GetCheckData", exchange -> {
			read(exchange);
			write(exchange, Map.of("result", false, "isExists", false));
		});
		server.start();
	}

	private static JSONObject read(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		try {
			return new JSONObject(body);
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	private static void write(HttpExchange exchange, Map<String, Object> answer) throws IOException {
		byte[] bytes = new JSONObject(answer).toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(bytes);
		}
	}
}
