package org.linphone.core;

/** Stand-in for the VoIP SDK's credentials of one SIP user at one domain. */
public class AuthInfo {
    private final String username;
    private final String password;
    private final String domain;

    AuthInfo(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDomain() {
        return domain;
    }

    /** Whether these credentials serve the given identity (any domain when none is set). */
    boolean matches(Address identity) {
        return identity != null && username != null && username.equals(identity.getUsername())
                && (domain == null || domain.equalsIgnoreCase(identity.getDomain()));
    }
}
