package org.bukkit;

/** Stand-in for the Bukkit API's chat colours: each prints as the section sign and its code. */
public enum ChatColor {
    DARK_RED('4'), DARK_PURPLE('5'), GRAY('7'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
