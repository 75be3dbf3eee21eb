/*
 * Turns newly written signs whose first line is "[RS]" into a four-line display of one configured
 * value: a coloured title, a separator, the value and another separator. Eight handlers each
 * receive every SignChangeEvent and check the second line for their own keyword, ignoring case.
 * The keywords differ even when case is ignored, so at most one handler rewrites a given sign.
 * Every handler reads the configuration through the static plugin, so a SignListener must be
 * constructed before any sign event reaches these handlers.
 */
package fr.obtelin.hubnetwork.listener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.Plugin;

public class SignListener implements Listener {

    /**
     * Shared by all instances, so the most recently constructed listener's plugin is the one every
     * handler uses.
     */
    public static Plugin plugin;

    public SignListener(Plugin plugin) {
        SignListener.plugin = plugin;
    }

    @EventHandler
    public void onSignChangeFacebook(SignChangeEvent e) {
        // Matching ignores case, so a sign typed as "[rs]" and "facebook" is rewritten to a dark
        // blue "[Facebook]" title with the configured value beneath it.
        if (e.getLine(0).equalsIgnoreCase("[RS]") && e.getLine(1).equalsIgnoreCase("Facebook")) {
            e.setLine(0, ChatColor.DARK_BLUE + "[Facebook]");
            e.setLine(1, "---------");
            // The value is read on each sign edit rather than cached. If the key is missing,
            // getString returns null and the sign shows the text "null" after the colour code.
            e.setLine(2, ChatColor.DARK_BLUE + plugin.getConfig().getString("SocialNetwork.Facebook"));
            e.setLine(3, "---------");
        }
    }

    @EventHandler
    public void onSignChangeTwitter(SignChangeEvent e) {
        if (e.getLine(0).equalsIgnoreCase("[RS]") && e.getLine(1).equalsIgnoreCase("Twitter")) {
            e.setLine(0, ChatColor.AQUA + "[Twitter]");
            e.setLine(1, "---------");
            e.setLine(2, ChatColor.AQUA + plugin.getConfig().getString("SocialNetwork.Twitter"));
            e.setLine(3, "---------");
        }
    }

    @EventHandler
    public void onSignChangeYoutube(SignChangeEvent e) {
        if (e.getLine(0).equalsIgnoreCase("[RS]") && e.getLine(1).equalsIgnoreCase("Youtube")) {
            e.setLine(0, ChatColor.WHITE + "[YouTube]");
            e.setLine(1, "---------");
            e.setLine(2, ChatColor.WHITE + plugin.getConfig().getString("SocialNetwork.Youtube"));
            e.setLine(3, "---------");
        }
    }

    @EventHandler
    public void onSignChangeWebsite(SignChangeEvent e) {
        if (e.getLine(0).equalsIgnoreCase("[RS]") && e.getLine(1).equalsIgnoreCase("Website")) {
            e.setLine(0, ChatColor.GREEN + "[Website]");
            e.setLine(1, "---------");
            e.setLine(2, ChatColor.GREEN + plugin.getConfig().getString("SocialNetwork.Website"));
            e.setLine(3, "---------");
        }
    }

    @EventHandler
    public void onSignChangeServerIp(SignChangeEvent e) {
        if (e.getLine(0).equalsIgnoreCase("[RS]") && e.getLine(1).equalsIgnoreCase("ServerIp")) {
            e.setLine(0, ChatColor.GRAY + "[IpAdress]");
            e.setLine(1, "---------");
            // The keyword "ServerIp" reads the key "Server_ip", whose spelling differs from the
            // keyword.
            e.setLine(2, ChatColor.GRAY + plugin.getConfig().getString("SocialNetwork.Server_ip"));
            e.setLine(3, "---------");
        }
    }

    @EventHandler
    public void onSignChangeTeamSpeakIp(SignChangeEvent e) {
        if (e.getLine(0).equalsIgnoreCase("[RS]") && e.getLine(1).equalsIgnoreCase("TeamSpeakIp")) {
            e.setLine(0, ChatColor.GRAY + "[TeamSpeak]");
            e.setLine(1, "---------");
            e.setLine(2, ChatColor.GRAY + plugin.getConfig().getString("SocialNetwork.TeamSpeak"));
            e.setLine(3, "---------");
        }
    }

    @EventHandler
    public void onSignChangeMumbleIp(SignChangeEvent e) {
        if (e.getLine(0).equalsIgnoreCase("[RS]") && e.getLine(1).equalsIgnoreCase("MumbleIp")) {
            e.setLine(0, ChatColor.GRAY + "[Mumble]");
            e.setLine(1, "---------");
            e.setLine(2, ChatColor.GRAY + plugin.getConfig().getString("SocialNetwork.Mumble"));
            e.setLine(3, "---------");
        }
    }

    @EventHandler
    public void onSignChangeDiscordIp(SignChangeEvent e) {
        if (e.getLine(0).equalsIgnoreCase("[RS]") && e.getLine(1).equalsIgnoreCase("DiscordIp")) {
            e.setLine(0, ChatColor.GRAY + "[Discord]");
            e.setLine(1, "---------");
            e.setLine(2, ChatColor.GRAY + plugin.getConfig().getString("SocialNetwork.Discord"));
            e.setLine(3, "---------");
        }
    }
}
