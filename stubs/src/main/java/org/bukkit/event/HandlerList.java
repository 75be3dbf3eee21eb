// Stand-in for the Bukkit server API: only the members HubNetwork calls.
package org.bukkit.event;

/** An event type's handler list; here PluginManager keeps the handlers, so it holds nothing. */
public class HandlerList {
}
