// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only five colours exist in this stub, while Bukkit's enum also has formats such as BOLD and
	 * RESET.
	 */
	DARK_BLUE('1'), DARK_GREEN('2'), DARK_PURPLE('5'), GOLD('6'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
