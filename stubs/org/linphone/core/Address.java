package org.linphone.core;

/**
 * Stand-in for the VoIP SDK's SIP address: [display name] [<]sip:[user@]host[:port][;params][>],
 * parsed into its parts.
 */
public class Address {
    private final String displayName;
    private final String scheme;
    private final String username;
    private final String domain;
    private final int port;
    private final String params;

    private Address(String displayName, String scheme, String username, String domain, int port, String params) {
        this.displayName = displayName;
        this.scheme = scheme;
        this.username = username;
        this.domain = domain;
        this.port = port;
        this.params = params;
    }

    static Address parse(String text) {
        if (text == null) {
            return null;
        }
        String uri = text.trim();
        String displayName = null;
        int open = uri.indexOf('<');
        if (open >= 0) {
            int close = uri.indexOf('>', open);
            if (close < 0) {
                return null;
            }
            String name = uri.substring(0, open).trim().replace("\"", "");
            displayName = name.isEmpty() ? null : name;
            uri = uri.substring(open + 1, close).trim();
        }
        int colon = uri.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String scheme = uri.substring(0, colon).toLowerCase();
        if (!scheme.equals("sip") && !scheme.equals("sips")) {
            return null;
        }
        String rest = uri.substring(colon + 1);
        String params = null;
        int semicolon = rest.indexOf(';');
        if (semicolon >= 0) {
            params = rest.substring(semicolon + 1);
            rest = rest.substring(0, semicolon);
        }
        String username = null;
        int at = rest.lastIndexOf('@');
        if (at >= 0) {
            username = rest.substring(0, at);
            rest = rest.substring(at + 1);
        }
        int port = 0;
        // The host is cut at its last colon, so a bracketed IPv6 host such as [::1] fails to parse
        // and gives null; the real SDK parses it.
        int portColon = rest.lastIndexOf(':');
        if (portColon >= 0) {
            try {
                port = Integer.parseInt(rest.substring(portColon + 1));
            } catch (NumberFormatException e) {
                return null;
            }
            rest = rest.substring(0, portColon);
        }
        if (rest.isEmpty() || (username != null && username.isEmpty())) {
            return null;
        }
        return new Address(displayName, scheme, username, rest, port, params);
    }

    public String getUsername() {
        return username;
    }

    public String getDomain() {
        return domain;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The URI alone, without display name or angle brackets. */
    public String asStringUriOnly() {
        StringBuilder uri = new StringBuilder(scheme).append(':');
        if (username != null) {
            uri.append(username).append('@');
        }
        uri.append(domain);
        if (port > 0) {
            uri.append(':').append(port);
        }
        if (params != null) {
            uri.append(';').append(params);
        }
        return uri.toString();
    }

    public String asString() {
        return displayName == null ? asStringUriOnly() : "\"" + displayName + "\" <" + asStringUriOnly() + ">";
    }

    /** Same user at the same domain, whatever the display name, port or parameters. */
    public boolean weakEqual(Address other) {
        // Here the port is ignored, unlike the real SDK, whose weakEqual compares the username,
        // domain and port.
        return other != null && domain.equalsIgnoreCase(other.domain)
                && (username == null ? other.username == null : username.equals(other.username));
    }

    @Override
    public String toString() {
        return asString();
    }
}
