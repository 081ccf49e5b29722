/*
 * Makes every server boss event read as hidden while the static ForeverLoveSwordItem.isAttack is
 * set: the overwritten visibility setter forces the value to false, and isVisible reports false.
 * Because isAttack is a single static flag, it applies to all boss events at once.
 */
package net.dalravan.forever_love_sword.mixin;

import java.util.Set;

import net.minecraft.network.protocol.game.ClientboundBossEventPacket;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerBossEvent.class)
public class MixinServerBossEvent {
    private final ServerBossEvent serverBossEvent = (ServerBossEvent) (Object) this;

    /**
     * Shadowed stored visibility flag, read and written by the overwrite below.
     */
    @Shadow private boolean f_8298_;

    /**
     * Shadowed set of players who receive this event's packets.
     */
    @Shadow @Final private Set<ServerPlayer> f_8296_;

    // Forces the boss bar hidden while the sword is attacking
    @Overwrite
    public void m_8321_(boolean p_8322_) {
        if(ForeverLoveSwordItem.isAttack){
            p_8322_ = false;
        }
        // Only a change sends anything. For example, with isAttack set and the field already
        // false, a call with true becomes false, equals the field, and no packet goes out.
        // Otherwise the field is updated and each player in f_8296_ gets one of two packets chosen
        // by the new value.
        if (p_8322_ != this.f_8298_) {
            this.f_8298_ = p_8322_;
            for(ServerPlayer serverplayer : this.f_8296_) {
                serverplayer.f_8906_.m_9829_(p_8322_ ? ClientboundBossEventPacket.m_178639_(serverBossEvent) : ClientboundBossEventPacket.m_178641_(serverBossEvent.m_18860_()));
            }
        }
    }

    /**
     * Overrides the stored flag, so isVisible can read false while f_8298_ is still true from
     * before isAttack was set.
     */
    @Inject(method = "isVisible",at=@At("RETURN"),cancellable = true)
    private void isVisible(CallbackInfoReturnable<Boolean> cir){
        if(ForeverLoveSwordItem.isAttack){
            cir.setReturnValue(false);
        }
    }

}
