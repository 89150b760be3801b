// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
}
