package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in account store shared by the push stand-in and the account services (/reguser on
 * push.service.example:9090, /plugins/cooge/newuser on xmpp.tvportal.example:9096). Each new account is also
 * registered on the stand-in XMPP server (prosody, stubs/prosody) when prosodyctl is installed, so the push
 * socket and XMPP accept the same user list.
 */
public class Accounts {
	static final String XMPP_DOMAIN = "xmpp.streaming.example";
	/** prosody's data_path in stubs/prosody/prosody.cfg.lua */
	static final String DATA = "/tmp/standin-prosody";
	private final Map<String, String> passwords = new ConcurrentHashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	private final String prosodyConfig;

	/** @param prosodyConfig the prosody config file, or null to keep accounts in memory only */
	public Accounts(String prosodyConfig) {
		this.prosodyConfig = prosodyConfig;
	}

	/** Creates an account named after mac (lower-cased, letters and digits only) or a random name. */
	public String[] create(String mac) {
		String base = mac == null ? "" : mac.toLowerCase().replaceAll("[^a-z0-9]", "");
		String user = base.isEmpty() ? "tv" + hex(4) : base;
		while (passwords.containsKey(user)) user = user + hex(1);
		String password = hex(6);
		passwords.put(user, password);
		registerXmpp(user, password);
		return new String[] { user, password };
	}

	/** Accounts made here, or kept by the stand-in XMPP server from an earlier run (prosody's internal_plain store). */
	public boolean check(String user, String password) {
		if (user == null || password == null) return false;
		if (password.equals(passwords.get(user))) return true;
		File stored = new File(DATA + "/" + XMPP_DOMAIN.replace(".", "%2e") + "/accounts/" + user.toLowerCase() + ".dat");
		try {
			return stored.isFile() && new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8)
					.contains("[\"password\"] = \"" + password + "\"");
		} catch (IOException e) {
			return false;
		}
	}

	private String hex(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) sb.append(String.format("%02x", x));
		return sb.toString();
	}

	private void registerXmpp(String user, String password) {
		if (prosodyConfig == null || !new File("/usr/bin/prosodyctl").canExecute()) return;
		try {
			Process p = new ProcessBuilder("prosodyctl", "--config", prosodyConfig, "register", user, XMPP_DOMAIN,
					password).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			if (!p.waitFor(10, TimeUnit.SECONDS) || p.exitValue() != 0) {
				p.destroy();
				System.out.println("[account stand-in] prosodyctl register failed for " + user);
			}
		} catch (Exception e) {
			System.out.println("[account stand-in] prosodyctl: " + e);
		}
	}
}
