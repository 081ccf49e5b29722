/*
 * Defines an item that protects the entities carrying it and kills non-player entities around its
 * user. Whenever m_6883_ runs for a stack, the holder's m_20149_ key goes into the private static
 * name set, and def then resets that holder's health and several fields. The constructor
 * subscribes the instance, so def also runs on each player tick and LivingHurtEvent is cancelled
 * for marked players. EventUtil reads the same set through isName to pin health at 20. m_7203_
 * runs execute over a box around the player, and a left click runs killEntity on the clicked
 * entity.
 */
package net.dalravan.forever_love_sword.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.dalravan.forever_love_sword.util.RainbowText;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;

import org.jetbrains.annotations.NotNull;

public class ForeverLoveSwordItem extends TieredItem {

    public ForeverLoveSwordItem() {
        // The tier is built inline, so no other item shares it. Its two float values are positive
        // infinity, and its ingredient comes from Ingredient.m_151265_().
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 0;
            }

            @Override
            public float m_6624_() {
                return Float.POSITIVE_INFINITY;
            }

            @Override
            public float m_6631_() {
                return Float.POSITIVE_INFINITY;
            }

            @Override
            public int m_6604_() {
                return 9991;
            }

            @Override
            public int m_6601_() {
                return 9992;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_151265_();
            }
        }, new Properties().m_41491_(CreativeModeTab.f_40757_));
        // Registering on the Forge bus is what lets def(PlayerTickEvent) and hurt receive events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean m_8096_(@NotNull BlockState blockstate) {
        return true;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    /**
     * This runs for every player on each player tick; def(Entity) leaves unmarked players
     * untouched.
     */
    @SubscribeEvent
    public void def(TickEvent.PlayerTickEvent e) {
        def(e.player);
    }

    @SubscribeEvent
    public void hurt(LivingHurtEvent e) {
        // Only marked players have the event cancelled; all other living entities are still hurt.
        if (e.getEntityLiving() instanceof Player && isName(e.getEntityLiving())) {
            e.setCanceled(true);
        }
    }

    @Override
    public float m_8102_(ItemStack itemstack, BlockState blockstate) {
        return Float.POSITIVE_INFINITY;
    }

    /**
     * Holds the keys of every entity passed to add, with duplicates collapsed. The set is private
     * and has no removal method, so entries stay for as long as the class is loaded.
     */
    private final static Set<String> name = new HashSet<>();

    /**
     * The entity is dereferenced directly, so null throws here, unlike DeathItem.isDead.
     */
    public static boolean isName(Entity e) {
        return name.contains(e.m_20149_());
    }

    public static void add(Entity e) {
        name.add(e.m_20149_());
    }

    /**
     * A marked entity is cast to Player without a check, so any marked entity must be a Player.
     * Health is set to 20 through m_21153_, f_20919_, f_19789_ and f_20916_ are zeroed, and
     * f_19864_ is cleared.
     */
    public static void def(Entity e) {
        if (isName(e)) {
            ((Player) e).m_21153_(20);
            ((Player) e).f_20919_ = 0;
            e.f_19789_ = 0;
            e.f_19864_ = false;
            ((Player) e).f_20916_ = 0;
            // A new sword goes into the main hand only when m_36063_ finds none, so no stack is
            // added while one is present.
            if (!((Player) e).m_150109_().m_36063_(new ItemStack(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()))) {
                ((Player) e).m_21008_(InteractionHand.MAIN_HAND,
                        new ItemStack(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()));
            }
            // Closes a vanilla death screen on the client; a server's tick leaves the client alone.
            if (e.f_19853_.f_46443_) {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91080_ instanceof DeathScreen) {
                    mc.f_91080_ = null;
                }
            }
        }
    }

    /**
     * Only the main-hand slot gets two modifiers on top of the parent's map: positive infinity
     * added to f_22281_ and -2.4 added to f_22283_. Every other slot gets the parent's map
     * unchanged. The modifier IDs are the parent's f_41374_ and f_41375_ fields.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.m_7167_(equipmentSlot));
            builder.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Tool modifier", Float.POSITIVE_INFINITY,
                            AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_,
                    new AttributeModifier(f_41375_, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(equipmentSlot);
    }

    @Override
    public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        // Passes 1 to m_41622_ on this path, while m_7579_ below passes 2.
        itemstack.m_41622_(1, entity, i -> i.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        itemstack.m_41622_(2, entity, i -> i.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // killEntity runs before the parent's handler, so the target is processed whatever the
        // parent returns.
        killEntity(entity);
        return super.onLeftClickEntity(stack, player, entity);
    }

    /**
     * Has no Player check, so callers decide who is spared: execute skips players, but
     * onLeftClickEntity does not. The steps are m_146870_, onRemovedFromWorld, m_6469_ with
     * positive infinity, m_6842_(true), a move to (-9999, -9999, -9999), and then three removal
     * reasons through both m_142687_ and m_142467_.
     */
    public static void killEntity(Entity entity) {
        entity.m_146870_();
        entity.f_19864_ = true;
        entity.onRemovedFromWorld();
        entity.m_6469_(DamageSource.f_19317_, Float.POSITIVE_INFINITY);
        entity.m_6842_(true);
        entity.m_6034_(-9999, -9999, -9999);
        entity.m_142687_(Entity.RemovalReason.KILLED);
        entity.m_142687_(Entity.RemovalReason.DISCARDED);
        entity.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        entity.m_142467_(Entity.RemovalReason.KILLED);
        entity.m_142467_(Entity.RemovalReason.DISCARDED);
        entity.m_142467_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        // Living targets additionally get 0 through m_21153_, an f_20919_ of 20, and
        // m_147244_(true).
        if (entity instanceof LivingEntity living) {
            living.m_21153_(0);
            living.f_20919_ = 20;
            living.m_147244_(true);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The hand is swung first, then execute is centred on the player's f_36105_, f_36106_ and
        // f_36075_, and the parent's result is returned unchanged.
        player.m_6674_(hand);
        execute(player.f_19853_, player.f_36105_, player.f_36106_, player.f_36075_, player);
        return super.m_7203_(level, player, hand);
    }

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) {
            return;
        }
        // The box is this point grown by 50.0 on every side. For example, a centre of (0, 64, 0)
        // covers x and z from -50 to 50 and y from 14 to 114.
        Vec3 _center = new Vec3(x, y, z);
        // The filter accepts every entity, and results are sorted nearest first by m_20238_ to the
        // centre, so entities are handled outward from the centre.
        List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50.0), e -> true)
                .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
        for (Entity entityiterator : _entfound) {
            // Players, including the caller, are skipped, and every other entity in the box is
            // killed.
            if (!(entityiterator instanceof Player)) {
                // Lightning is only spawned on a ServerLevel, but killEntity still runs on each
                // entity when the world is not one.
                if (world instanceof ServerLevel level) {
                    Entity entityToSpawn = EntityType.f_20465_.m_20615_(level);
                    // The bolt is placed from the block position that contains the entity, because
                    // BlockPos truncates the entity's coordinates.
                    entityToSpawn.m_20219_(Vec3.m_82539_(
                            new BlockPos(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_())));
                    if (entityToSpawn instanceof LightningBolt lightningBolt) {
                        lightningBolt.m_20874_(true);
                    }
                    level.m_7967_(entityToSpawn);
                }
                killEntity(entityiterator);
            }
        }
    }

    @Override
    public @NotNull Component m_7626_(ItemStack stack) {
        return new TextComponent(RainbowText.makeColour("永爱之刃"));
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        list.add(new TextComponent(RainbowText.makeColour("愿此间星光，砸死你")));
        list.add(new TextComponent(RainbowText.makeColour2("宇宙星星点点，均砸在你的头上")));
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);
        add(entity);
        def(entity);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }

}
