/* Stand-in for the merchant's server, which can't be had here. */
package merchant;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class MerchantServer {
	
	/** .../name?merchantId=m gets stubs/data/m/name or name.json, "{host}" made this server. */
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		server.createContext("/", exchange -> {
			String name = exchange.getRequestURI().getPath().replaceAll(".*/", "");
			String merchant = ("&" + exchange.getRequestURI().getQuery()).replaceAll(".*&merchantId=([^&]*).*|.*", "$1");
			Path file = Path.of("stubs/data", merchant, name.contains(".") ? name : name + ".json");
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
			if (!name.contains(".")) {
				body = new String(body, UTF_8).replace("{host}", host).getBytes(UTF_8);
			}
			exchange.sendResponseHeaders(body.length == 0 ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
