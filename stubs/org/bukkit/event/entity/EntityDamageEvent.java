// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
  private final Entity entity;
  private final DamageCause cause;

  public EntityDamageEvent(Entity damagee, DamageCause cause) { entity = damagee; this.cause = cause; }
  public Entity getEntity() { return entity; }
  public DamageCause getCause() { return cause; }

  /**
   * Holds two causes; Bukkit's enum has many more.
   */
  public enum DamageCause { FALL, LAVA }
}
