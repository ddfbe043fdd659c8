// Stand-in for NeoForge's LivingIncomingDamageEvent: damage about to reach a living entity; cancel to drop it.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingIncomingDamageEvent extends LivingEvent implements ICancellableEvent {
    /**
     * Source and amount are dropped, unlike NeoForge, which keeps them readable.
     */
    public LivingIncomingDamageEvent(LivingEntity entity, DamageSource source, float amount) { super(entity); }
}
