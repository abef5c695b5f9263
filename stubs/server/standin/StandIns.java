package standin;

import java.io.File;
import java.net.Socket;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts and stops the stand-ins for the app's servers on this machine (stubs/hosts maps their names to
 * 127.0.0.1): the HTTP stand-in on ports 80, 9090 and 9096, the push socket stand-in on 4646, and prosody
 * (stubs/prosody) on 5222 when it is installed and not already running. Needs root for port 80.
 * Tests: StandIns.start() before, StandIns.stop() after; StandIns.push().push(user, from, json) sends a command.
 * From a shell: the main method starts them and waits.
 */
public final class StandIns {
	private static HttpStandIn http;
	private static PushStandIn push;
	private static Process prosody;
	/** One JVM at a time holds the ports: others wait here for the lock (freed when this JVM stops them or exits). */
	private static java.nio.channels.FileLock portsLock;
	/** Robolectric loads this class once per sandbox: the copy that runs them leaves its stop here for the next copy. */
	private static final String RUNNING = "standin.running";
	private static final Runnable STOP = StandIns::stop;

	private StandIns() {
	}

	/** The project directory: the working directory, or the one above it that holds stubs/. */
	static Path base() {
		Path p = Paths.get("").toAbsolutePath();
		while (p != null && !p.resolve("stubs/server/data").toFile().isDirectory()) p = p.getParent();
		return p == null ? Paths.get("").toAbsolutePath() : p;
	}

	public static synchronized void start() throws Exception {
		if (http != null) return;
		Object other = System.getProperties().get(RUNNING);
		if (other instanceof Runnable) ((Runnable) other).run();
		portsLock = java.nio.channels.FileChannel.open(Paths.get("/tmp/standins.lock"), java.nio.file.StandardOpenOption.CREATE,
				java.nio.file.StandardOpenOption.WRITE).lock();
		Path base = base();
		String prosodyConfig = base.resolve("stubs/prosody/prosody.cfg.lua").toString();
		startProsody(prosodyConfig);
		Accounts accounts = new Accounts(prosodyConfig);
		push = new PushStandIn(accounts);
		push.start(4646);
		http = new HttpStandIn(base.resolve("stubs/server/data"), accounts, push);
		http.start(80, 9090, 9096);
		System.getProperties().put(RUNNING, STOP);
		System.out.println("[stand-ins] HTTP on 80, 9090, 9096; push on 4646" + (prosody != null ? "; prosody on 5222" : ""));
	}

	public static synchronized void stop() {
		if (http != null) http.stop();
		if (push != null) push.stop();
		if (prosody != null) prosody.destroy();
		http = null;
		push = null;
		prosody = null;
		try {
			if (portsLock != null) portsLock.channel().close();
		} catch (java.io.IOException e) {
			// the lock goes with the channel
		}
		portsLock = null;
		System.getProperties().remove(RUNNING, STOP);
	}

	/** The running push stand-in, to push a MESSAGE to a logged-in TV. */
	public static PushStandIn push() {
		return push;
	}

	/** The running HTTP stand-in (its write actions: feedback, crash logs, shakes). */
	public static HttpStandIn http() {
		return http;
	}

	private static void startProsody(String config) throws Exception {
		if (!new File("/usr/bin/prosody").canExecute() || listening(5222)) return;
		new File(Accounts.DATA).mkdirs();
		prosody = new ProcessBuilder("prosody", "-F", "--config", config).redirectErrorStream(true)
				.redirectOutput(new File("/tmp/standin-prosody/console.log")).start();
		final Process started = prosody;
		Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
		for (int i = 0; i < 50 && !listening(5222); i++) Thread.sleep(100);
	}

	private static boolean listening(int port) {
		try (Socket s = new Socket("127.0.0.1", port)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		Runtime.getRuntime().addShutdownHook(new Thread(StandIns::stop));
		Thread.currentThread().join();
	}
}
