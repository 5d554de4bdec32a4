// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Collection;

public class Player {
	private final String name;
	private final boolean op;
	private final Collection<String> permissions;

	public Player(String name, boolean op, Collection<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Here op grants every permission; in Bukkit an op still lacks permissions whose default is
	 * false.
	 */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}
}
