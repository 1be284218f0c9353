/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */
package org.linphone.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The core's settings: INI sections of key=value, kept in a file so they outlast the core. */
public class Config {
    private final Core core;
    private final File file;
    private final Map<String, Map<String, String>> sections;

    Config(Core core, File file) {
        this.core = core;
        this.file = file;
        Map<String, Map<String, String>> saved = null;
        try {
            if (file.exists()) saved = parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            Core.collectLog("[Config] Failed reading " + file + ": " + e);
        }
        sections = saved != null ? saved : new LinkedHashMap<>();
    }

    public String getString(String section, String key, String defaultValue) {
        Map<String, String> values = sections.get(section);
        String value = values != null ? values.get(key) : null;
        return value != null ? value : defaultValue;
    }

    public void setString(String section, String key, String value) {
        if (value == null) {
            Map<String, String> values = sections.get(section);
            if (values != null) values.remove(key);
        } else {
            sections.computeIfAbsent(section, s -> new LinkedHashMap<>()).put(key, value);
        }
        // Rewrites the whole file on every change, while the SDK's config writes its file on sync.
        save();
    }

    public boolean getBool(String section, String key, boolean defaultValue) {
        String value = getString(section, key, null);
        return value == null ? defaultValue : value.equals("1") || value.equalsIgnoreCase("true");
    }

    public void setBool(String section, String key, boolean value) {
        setString(section, key, value ? "1" : "0");
    }

    /**
     * Applies a provisioning file: each [proxy_N] (reg_identity, reg_proxy, reg_expires, transport) and
     * [auth_info_N] (username, passwd, domain) section becomes an account of the core; other sections
     * become settings. 0 when applied, -1 when the text does not parse (nothing is changed then).
     */
    public int loadFromString(String text) {
        Map<String, Map<String, String>> parsed = parse(text);
        if (parsed == null) return -1;
        List<ProxyConfig> proxyConfigs = new ArrayList<>();
        List<AuthInfo> authInfos = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> section : parsed.entrySet()) {
            Map<String, String> values = section.getValue();
            if (section.getKey().startsWith("proxy_")) {
                ProxyConfig proxyConfig = core.createProxyConfig();
                Address identity = Address.parse(values.get("reg_identity"));
                Address server = identity == null ? null : Address.parse(values.getOrDefault("reg_proxy", "sip:" + identity.getDomain()));
                if (server == null) return -1;
                if (values.get("transport") != null) {
                    TransportType transport = null;
                    for (TransportType t : TransportType.values()) if (t.name().equalsIgnoreCase(values.get("transport"))) transport = t;
                    if (transport == null) return -1;
                    server.setTransport(transport);
                }
                proxyConfig.setIdentityAddress(identity);
                proxyConfig.setServerAddr(server.asStringUriOnly());
                try {
                    proxyConfig.setExpires(Integer.parseInt(values.getOrDefault("reg_expires", "3600").trim()));
                } catch (NumberFormatException e) {
                    return -1;
                }
                proxyConfigs.add(proxyConfig);
            } else if (section.getKey().startsWith("auth_info_")) {
                if (values.get("username") == null || values.get("username").isEmpty()) return -1;
                authInfos.add(new AuthInfo(values.get("username"), values.get("passwd"), values.get("domain")));
            }
        }
        if (proxyConfigs.isEmpty() && authInfos.isEmpty()) return -1;
        for (Map.Entry<String, Map<String, String>> section : parsed.entrySet()) {
            String name = section.getKey();
            if (!name.startsWith("proxy_") && !name.startsWith("auth_info_")) {
                sections.computeIfAbsent(name, s -> new LinkedHashMap<>()).putAll(section.getValue());
            }
        }
        save();
        for (AuthInfo authInfo : authInfos) core.addAuthInfo(authInfo);
        for (ProxyConfig proxyConfig : proxyConfigs) core.addProxyConfig(proxyConfig);
        return 0;
    }

    /** Reads INI text; null when a line is neither a [section], a key=value inside one, a comment nor blank. */
    private static Map<String, Map<String, String>> parse(String text) {
        if (text == null) return null;
        Map<String, Map<String, String>> parsed = new LinkedHashMap<>();
        Map<String, String> current = null;
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            int equals = line.indexOf('=');
            if (line.startsWith("[") && line.endsWith("]") && line.length() > 2) {
                current = parsed.computeIfAbsent(line.substring(1, line.length() - 1).trim(), s -> new LinkedHashMap<>());
            } else if (current != null && equals > 0) {
                current.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            } else {
                return null;
            }
        }
        return parsed;
    }

    private void save() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Map<String, String>> section : sections.entrySet()) {
            text.append('[').append(section.getKey()).append("]\n");
            for (Map.Entry<String, String> value : section.getValue().entrySet()) {
                text.append(value.getKey()).append('=').append(value.getValue()).append('\n');
            }
            text.append('\n');
        }
        try {
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Core.collectLog("[Config] Failed writing " + file + ": " + e);
        }
    }
}
