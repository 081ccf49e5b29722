// Stand-in for Minecraft's Player: its inventory, the Forge player tick events, attacking and chat.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * Player whose tick posts Forge's start and end tick events around the entity tick and the
 * inventory tick, and whose hands read the inventory's selected slot.
 */
public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20712_("player");
    public Inventory f_36093_ = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public AbstractContainerMenu f_36096_ = new AbstractContainerMenu() {
    };
    public double f_36105_, f_36106_, f_36075_;

    protected Player(Level level, UUID uuid) {
        super(TYPE, level);
        this.uuid = uuid;
    }

    public Inventory m_150109_() {
        return f_36093_;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        f_36105_ = m_20185_();
        f_36106_ = m_20186_();
        f_36075_ = m_20189_();
        f_36093_.m_36068_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return super.m_6469_(source, amount);
    }

    public SoundEvent m_5592_() {
        return new SoundEvent(new ResourceLocation("minecraft", "entity.player.death"));
    }

    public void m_6986_(ItemStack stack, InteractionHand hand) {
    }

    public OptionalInt m_5893_(MenuProvider menu) {
        return OptionalInt.empty();
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        // The off hand always gives the empty stack here, unlike Minecraft, which returns the
        // inventory's off-hand slot.
        return hand == InteractionHand.MAIN_HAND ? f_36093_.m_8020_(f_36093_.f_35977_) : ItemStack.f_41583_;
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        // Setting the off hand is ignored in this stub.
        if (hand == InteractionHand.MAIN_HAND) {
            f_36093_.m_6836_(f_36093_.f_35977_, stack);
        }
    }

    /**
     * Forge asks the held item first; only when it does not take the click does the normal hit
     * land, with the attack damage of the held item's main-hand modifiers.
     */
    public void m_5706_(Entity target) {
        ItemStack stack = m_21205_();
        if (!stack.m_41619_() && stack.m_41720_().onLeftClickEntity(stack, this, target)) {
            return;
        }
        // Damage is 1 plus each main-hand attack damage modifier's amount, whatever its operation;
        // unlike Minecraft, no attack cooldown, critical hit, enchantment bonus, knockback or
        // sweep applies.
        double damage = 1;
        for (AttributeModifier modifier : stack.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_)) {
            damage += modifier.m_22218_();
        }
        if (target.m_6469_(new DamageSource("player"), (float) damage) && target instanceof LivingEntity living && !stack.m_41619_()) {
            stack.m_41720_().m_7579_(stack, living, this);
        }
    }

    @Override
    public void m_213846_(Component message) {
        Minecraft.m_91087_().chat.add(message.getString());
    }
}
