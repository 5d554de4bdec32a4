/*
 * Sets up the plugin when the server enables it. It creates the join and quit listener, which
 * registers itself, and then fills the plugin's configuration with default keys and saves it to
 * disk. The listener reads the "Enabler.Messages" booleans from this configuration on each event,
 * so those keys must exist for its checks to see the intended defaults.
 */
package me.norvivik.ncs;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Simple player join and quit notifications for both OP player and regular ones
 */
public class NCSMain extends JavaPlugin implements Listener {
		
    /**
     * Constructing PlayerListener is enough to activate it because its constructor registers it
     * with the plugin manager, so the instance does not need to be kept here.
     */
    @Override
    public void onEnable(){
    	new PlayerListener(this);
        initializeConfig();
    }
	@Override
	public void onDisable(){
	    
	}
	
	/**
	 * Every default is true or an empty string. Defaults only fill keys that are absent, so values
	 * already edited in the saved file take precedence.
	 */
	public void initializeConfig() {
		FileConfiguration config = this.getConfig();
		config.addDefault("Enabler.Messages.join.owner", true);
		config.addDefault("Enabler.Messages.join.tech", true);
		config.addDefault("Enabler.Messages.join.mod", true);
		config.addDefault("Enabler.Messages.join.builder", true);
		config.addDefault("Enabler.Messages.join.default", true);
		config.addDefault("Enabler.Messages.quit.owner", true);
		config.addDefault("Enabler.Messages.quit.tech", true);
		config.addDefault("Enabler.Messages.quit.mod", true);
		config.addDefault("Enabler.Messages.quit.builder", true);
		config.addDefault("Enabler.Messages.quit.default", true);
		config.addDefault("Enabler.Chat.owner", true);
		config.addDefault("Enabler.Chat.tech", true);
		config.addDefault("Enabler.Chat.mod", true);
		config.addDefault("Enabler.Chat.builder", true);
		config.addDefault("Enabler.Chat.default", true);
		config.addDefault("Enabler.Tab.owner", true);
		config.addDefault("Enabler.Tab.tech", true);
		config.addDefault("Enabler.Tab.mod", true);
		config.addDefault("Enabler.Tab.builder", true);
		config.addDefault("Enabler.Tab.default", true);
		
		config.addDefault("messages.join.owner", "");
		config.addDefault("messages.join.tech", "");
		config.addDefault("messages.join.mod", "");
		config.addDefault("messages.join.builder", "");
		config.addDefault("messages.join.default", "");
		config.addDefault("messages.quit.owner", "");
		config.addDefault("messages.quit.tech", "");
		config.addDefault("messages.quit.mod", "");
		config.addDefault("messages.quit.builder", "");
		config.addDefault("messages.quit.default", "");
		
		// The header's levels match the order in which PlayerListener tests permissions: owner
		// first and default last.
		config.options().header("Only the Enabler.Messages sections are in effect.\r\n" +
				"With this config you can enable and disable specific join or quit messages.\r\n" +
				"Players with OP will automatically have the highest level permission\r\n" +
				"Level 1: Owner\r\n" +
				"Level 2: Tech\r\n" +
				"Level 3: Mod\r\n" +
				"Level 4: Builder\r\n" +
				"Level 5: Default\r\n" +
				"If Owner is disabled, OP players will have the effects of the Tech Permission!");
		// Setting copyDefaults(true) makes the missing defaults part of the saved data, so the
		// following saveConfig writes them into the file.
		config.options().copyDefaults(true);
		this.saveConfig();
		
	}
}
