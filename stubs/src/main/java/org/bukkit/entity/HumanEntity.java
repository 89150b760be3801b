// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.entity;

public interface HumanEntity extends LivingEntity {
}
