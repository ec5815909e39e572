// 広告サーバーの代役（stand-in）。本物の広告サービスではない。
// このフォルダのファイルから答える：
//   GET  /app/appadv/get_appadv_url.php?getlimit=N  list.txt の先頭 N 件を「件数,no,icon,url,...」（値ごとにカンマ）で
//   GET  /app/appadv/icon/NAME.png                 icon/NAME.png の中身（なければ 404）
//   POST /ranking                                  ranking.txt の中身
// 起動：java stubs/appadv/AppAdvServer.java [ポート（0 なら空き）] [フォルダ]  → 「port N」と表示する
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

public class AppAdvServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/appadv");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);

		server.createContext("/app/appadv/get_appadv_url.php", ex -> {
			String q = ex.getRequestURI().getQuery();
			int limit = Integer.MAX_VALUE;
			for (String kv : (q == null ? "" : q).split("&")) {
				if (kv.startsWith("getlimit=")) limit = Integer.parseInt(kv.substring(9));
			}
			List<String> list = Files.readAllLines(dir.resolve("list.txt"), StandardCharsets.UTF_8).stream()
					.map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).limit(limit).collect(Collectors.toList());
			StringBuilder sb = new StringBuilder().append(list.size()).append(',');
			for (String l : list) sb.append(l).append(',');
			send(ex, 200, sb.toString().getBytes(StandardCharsets.UTF_8));
		});

		server.createContext("/app/appadv/icon/", ex -> {
			String name = ex.getRequestURI().getPath().substring("/app/appadv/icon/".length());
			Path file = dir.resolve("icon").resolve(name);
			if (name.matches("[\\w.-]+") && Files.isRegularFile(file)) send(ex, 200, Files.readAllBytes(file));
			else send(ex, 404, new byte[0]);
		});

		server.createContext("/ranking", ex -> {
			if (ex.getRequestMethod().equals("POST")) send(ex, 200, Files.readAllBytes(dir.resolve("ranking.txt")));
			else send(ex, 405, new byte[0]);
		});

		server.start();
		System.out.println("port " + server.getAddress().getPort());
	}

	private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
		ex.getRequestBody().readAllBytes();
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}
}
