// Stand-in for the Bukkit API (see README): the PluginManager here finds handlers itself.
package org.bukkit.event;

public class HandlerList {
}
