/*
 * Replaces the server's join and quit messages with one coloured by the player's highest enabled
 * tier. Each handler tests tiers from owner down to builder. It takes the first one where the
 * player holds the tier's permission node and that tier's config flag is true. Otherwise it falls
 * back to the default tier if its flag is true. If nothing matches, the event's message is left as
 * the server set it.
 */
package me.norvivik.ncs;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Player join and quit notifications
 */
public final class PlayerListener implements Listener{
	/**
	 * Used to read the configuration on every event, so flag values are looked up at event time
	 * rather than cached.
	 */
	NCSMain plugin;
	
	/**
	 * Registers itself on construction, so each new instance adds another registration for both
	 * handlers.
	 */
	public PlayerListener(NCSMain instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
			Player player = event.getPlayer();
			// Both conditions must hold. For example, a player with the mod and builder nodes and
			// "join.mod" set to false skips the mod branch and gets the gold builder message.
			if(player.hasPermission("NCS.PlayerNotifier.owner") && plugin.getConfig().getBoolean("Enabler.Messages.join.owner") == true) {
				event.setJoinMessage(ChatColor.DARK_PURPLE + player.getDisplayName() + ChatColor.YELLOW + " has joined the server");
			} 
			else if(player.hasPermission("NCS.PlayerNotifier.tech") && plugin.getConfig().getBoolean("Enabler.Messages.join.tech") == true) {
				event.setJoinMessage(ChatColor.DARK_BLUE + player.getDisplayName() + ChatColor.YELLOW + " has joined the server");
			} 
			else if(player.hasPermission("NCS.PlayerNotifier.mod") && plugin.getConfig().getBoolean("Enabler.Messages.join.mod") == true) {
				event.setJoinMessage(ChatColor.DARK_GREEN + player.getDisplayName() + ChatColor.YELLOW + " has joined the server");
			} 
			else if(player.hasPermission("NCS.PlayerNotifier.builder") && plugin.getConfig().getBoolean("Enabler.Messages.join.builder") == true) {
				event.setJoinMessage(ChatColor.GOLD + player.getDisplayName() + ChatColor.YELLOW + " has joined the server");
			}
			else if (plugin.getConfig().getBoolean("Enabler.Messages.join.default") == true) {
				event.setJoinMessage(ChatColor.YELLOW + player.getDisplayName() + " has joined the server");
			}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
			Player player = event.getPlayer();
			// Mirrors onPlayerJoin with the "quit" flag keys, so a tier can be enabled for joins
			// but disabled for quits independently.
			if(player.hasPermission("NCS.PlayerNotifier.owner") && plugin.getConfig().getBoolean("Enabler.Messages.quit.owner") == true) {
				event.setQuitMessage(ChatColor.DARK_PURPLE + player.getDisplayName() + ChatColor.YELLOW + " has left the server");
			} 
			else if(player.hasPermission("NCS.PlayerNotifier.tech") && plugin.getConfig().getBoolean("Enabler.Messages.quit.tech") == true) {
				event.setQuitMessage(ChatColor.DARK_BLUE + player.getDisplayName() + ChatColor.YELLOW + " has left the server");
			} 
			else if(player.hasPermission("NCS.PlayerNotifier.mod") && plugin.getConfig().getBoolean("Enabler.Messages.quit.mod") == true) {
				event.setQuitMessage(ChatColor.DARK_GREEN + player.getDisplayName() + ChatColor.YELLOW + " has left the server");
			} 
			else if(player.hasPermission("NCS.PlayerNotifier.builder") && plugin.getConfig().getBoolean("Enabler.Messages.quit.builder") == true) {
				event.setQuitMessage(ChatColor.GOLD + player.getDisplayName() + ChatColor.YELLOW + " has left the server");
			}
			else if (plugin.getConfig().getBoolean("Enabler.Messages.quit.default") == true) {
				event.setQuitMessage(ChatColor.YELLOW + player.getDisplayName() + " has left the server");
			}
	}

}
