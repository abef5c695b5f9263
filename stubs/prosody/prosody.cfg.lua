-- Stand-in XMPP server: Debian's prosody serving xmpp.streaming.example:5222 for the app's Smack 3 client
-- (ConnectTask: TLS disabled, SASL PLAIN). Accounts are made by the HTTP stand-in's /plugins/cooge/newuser
-- and /reguser through `prosodyctl --config stubs/prosody/prosody.cfg.lua register USER xmpp.streaming.example PASS`.
-- Start: prosody -F --config stubs/prosody/prosody.cfg.lua  (StandIns.start() does this when prosody is installed).
run_as_root = true
prosody_user = "root"
certificates = "/tmp/standin-prosody"
pidfile = "/tmp/standin-prosody/prosody.pid"
data_path = "/tmp/standin-prosody"
log = { info = "/tmp/standin-prosody/prosody.log" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
modules_enabled = { "roster", "saslauth", "disco", "ping", "posix" }
modules_disabled = { "s2s", "tls" }
c2s_require_encryption = false
s2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"

VirtualHost "xmpp.streaming.example"
