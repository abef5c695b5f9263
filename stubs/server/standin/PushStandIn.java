package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the push socket server push.server.example:4646 that the app's com.cyletro client talks to.
 * Frames: "Key:Value\r\n"... "Length:N\r\n\r\n" N body bytes, then "-\r\n-". On connect it sends LOGIN/START,
 * checks Username/Password against {@link Accounts} and answers LOGIN/SUCCESS (or LOGOUT and closes), ignores
 * LIVE, routes MESSAGE by To (From set to the sender) and answers the sender TRACK with its Messageid.
 * {@link #push} lets a test (or /sendmsg on the HTTP stand-in) send a MESSAGE to a logged-in user.
 */
public class PushStandIn {
	private final Accounts accounts;
	private final Map<String, Session> online = new ConcurrentHashMap<String, Session>();
	private ServerSocket server;

	public PushStandIn(Accounts accounts) {
		this.accounts = accounts;
	}

	public void start(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (!server.isClosed()) {
					try {
						final Socket s = server.accept();
						Thread c = new Thread(new Runnable() {
							public void run() {
								serve(s);
							}
						}, "push-standin-conn");
						c.setDaemon(true);
						c.start();
					} catch (IOException e) {
						return;
					}
				}
			}
		}, "push-standin");
		t.setDaemon(true);
		t.start();
	}

	public void stop() {
		try {
			if (server != null) server.close();
		} catch (IOException e) {
			// already closed
		}
		for (Session s : online.values()) s.close();
		online.clear();
	}

	/** Users logged in now. */
	public List<String> online() {
		return new ArrayList<String>(online.keySet());
	}

	/** Sends a MESSAGE frame carrying body (UTF-8, e.g. a JSON command) to a logged-in user. */
	public boolean push(String to, String from, String body) {
		Session s = online.get(to);
		if (s == null) return false;
		Map<String, String> h = new LinkedHashMap<String, String>();
		h.put("Type", "MESSAGE");
		h.put("From", from);
		h.put("To", to);
		return s.send(h, body.getBytes(StandardCharsets.UTF_8));
	}

	private void serve(Socket socket) {
		Session session = new Session(socket);
		String user = null;
		try {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			session.send(header("Type", "LOGIN", "Status", "START"), new byte[0]);
			Frame f;
			while ((f = Frame.read(in)) != null) {
				String type = f.headers.get("Type");
				if ("LOGIN".equals(type)) {
					String u = f.headers.get("Username");
					if (accounts.check(u, f.headers.get("Password"))) {
						user = u;
						Session old = online.put(u, session);
						if (old != null && old != session) old.close();
						session.send(header("Type", "LOGIN", "Status", "SUCCESS"), new byte[0]);
						System.out.println("[push stand-in] login " + u);
					} else {
						session.send(header("Type", "LOGIN", "Status", "LOGOUT"), new byte[0]);
						System.out.println("[push stand-in] login refused " + u);
						break;
					}
				} else if ("MESSAGE".equals(type) && user != null) {
					String to = f.headers.get("To");
					String id = f.headers.get("Messageid");
					boolean sent = to != null && push(to, user, new String(f.body, StandardCharsets.UTF_8));
					if (id != null) {
						session.send(header("Type", "TRACK", "Messageid", id, "Result", sent ? "success" : "offline"),
								new byte[0]);
					}
				}
				// LIVE (keep-alive) needs no answer
			}
		} catch (IOException e) {
			// connection dropped
		} finally {
			if (user != null) online.remove(user, session);
			session.close();
		}
	}

	private static Map<String, String> header(String... kv) {
		Map<String, String> h = new LinkedHashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) h.put(kv[i], kv[i + 1]);
		return h;
	}

	/** One client connection; writes are serialised and spaced, since the client keeps only its latest message. */
	static class Session {
		final Socket socket;

		Session(Socket socket) {
			this.socket = socket;
		}

		synchronized boolean send(Map<String, String> headers, byte[] body) {
			try {
				OutputStream out = socket.getOutputStream();
				out.write(Frame.encode(headers, body));
				out.flush();
				if ("MESSAGE".equals(headers.get("Type"))) Thread.sleep(100);
				return true;
			} catch (IOException e) {
				return false;
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return true;
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	/** A com.cyletro frame. */
	static class Frame {
		final Map<String, String> headers = new LinkedHashMap<String, String>();
		byte[] body = new byte[0];

		static byte[] encode(Map<String, String> headers, byte[] body) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> e : headers.entrySet()) {
				sb.append(e.getKey()).append(':').append(e.getValue()).append("\r\n");
			}
			sb.append("Length:").append(body.length).append("\r\n\r\n");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] head = sb.toString().getBytes(StandardCharsets.UTF_8);
			out.write(head, 0, head.length);
			out.write(body, 0, body.length);
			out.write(new byte[] { 45, 13, 10, 45 }, 0, 4);
			return out.toByteArray();
		}

		/** Reads one frame; null at end of stream. */
		static Frame read(InputStream in) throws IOException {
			Frame f = new Frame();
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			int c;
			while (true) {
				c = in.read();
				if (c == -1) return null;
				if (c == '\n') {
					String s = line.toString("UTF-8");
					line.reset();
					if (s.endsWith("\r")) s = s.substring(0, s.length() - 1);
					if (s.isEmpty()) {
						if (f.headers.isEmpty()) continue;
						break;
					}
					int colon = s.indexOf(':');
					if (colon > 0) f.headers.put(s.substring(0, colon), s.substring(colon + 1));
				} else {
					line.write(c);
				}
			}
			String len = f.headers.get("Length");
			int n = len == null ? 0 : Integer.parseInt(len.trim());
			f.body = new byte[n];
			int off = 0;
			while (off < n) {
				int r = in.read(f.body, off, n - off);
				if (r == -1) return null;
				off += r;
			}
			for (int i = 0; i < 4; i++) {
				if (in.read() == -1) return null; // trailer "-\r\n-"
			}
			return f;
		}
	}
}
