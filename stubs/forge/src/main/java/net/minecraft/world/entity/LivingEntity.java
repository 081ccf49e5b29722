// Stand-in for Minecraft's LivingEntity: health (kept in the synced data), hurt and death with
// their Forge events, the hands, and using an item.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    public static final EntityDataAccessor<Float> f_20961_ = new EntityDataAccessor<>();
    public int f_20919_;
    public int f_20916_;
    protected boolean f_20890_;
    private ItemStack mainHand = ItemStack.f_41583_;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private boolean discardFriction;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        m_20088_().m_135381_(f_20961_, m_21233_());
    }

    public float m_21223_() {
        return m_20088_().m_135370_(f_20961_);
    }

    public void m_21153_(float health) {
        m_20088_().m_135381_(f_20961_, Math.max(0, Math.min(health, m_21233_())));
    }

    /**
     * Fixed at 20 here; Minecraft reads the max health attribute.
     */
    public float m_21233_() {
        return 20;
    }

    public boolean m_21224_() {
        return m_21223_() <= 0;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || m_21224_()) {
            return false;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        // Health drops by the event's full amount, with no armour, absorption or invulnerability
        // frames as in Minecraft.
        m_21153_(m_21223_() - event.getAmount());
        f_20916_ = 10;
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    /**
     * Only sets the dead flag; Minecraft also drops loot and experience.
     */
    public void m_6667_(DamageSource source) {
        if (!f_20890_ && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            f_20890_ = true;
        }
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        if (f_20916_ > 0) {
            f_20916_--;
        }
        if (m_21224_() && ++f_20919_ >= 20 && !m_213877_()) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    /**
     * Ignores the hand, so both hands share one stack here.
     */
    public ItemStack m_21120_(InteractionHand hand) {
        return mainHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        mainHand = stack;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public void m_21166_(EquipmentSlot slot) {
    }

    public void m_147244_(boolean discardFriction) {
        this.discardFriction = discardFriction;
    }

    public void m_6674_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_()) {
            stack.m_41720_().onEntitySwing(stack, this);
        }
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && f_20935_.m_41619_()) {
            f_20935_ = stack;
            f_20936_ = stack.m_41779_();
        }
    }

    public boolean m_6117_() {
        return !f_20935_.m_41619_();
    }

    public void m_21253_() {
        if (!f_20935_.m_41619_()) {
            f_20935_.m_41674_(m_9236_(), this, f_20936_);
        }
        m_5810_();
    }

    public void m_5810_() {
        f_20935_ = ItemStack.f_41583_;
        f_20936_ = 0;
    }
}
