/*
 * Defines a sword item whose static flags switch between a normal state, a god state and a
 * true-god state, and whose swings and releases wipe out the entities around the holder. A swing
 * enables isGodMode when m_6144_ holds on a level whose f_46443_ is set. While both hold, m_6883_
 * drives realGodTime up to superGodMode, and a release in m_5551_ can clear both. Every other
 * player swing and every release runs execute. execute replaces the level's entity tick list,
 * lookup and storage with ones that hold only the player, then passes every entity it can reach to
 * startKill. startKill records each victim in DeathList, and onJoinWorld cancels any later join by
 * a listed entity.
 */
package net.dalravan.forever_love_sword.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.ChunkEntities;
import net.minecraft.world.level.entity.EntityLookup;
import net.minecraft.world.level.entity.EntityPersistentStorage;
import net.minecraft.world.level.entity.EntityTickList;
import net.minecraft.world.level.entity.LevelEntityGetterAdapter;
import net.minecraft.world.level.entity.TransientEntitySectionManager;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.dalravan.forever_love_sword.entity.RainbowLightingEntity;
import net.dalravan.forever_love_sword.entity.RainbowLightingEntity2;
import net.dalravan.forever_love_sword.init.EntityRegister;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.list.ForeverEntityTickList;
import net.dalravan.forever_love_sword.mc.ForeverFont;
import net.dalravan.forever_love_sword.mc.ForeverInventory;
import net.dalravan.forever_love_sword.util.ForeverUtils;
import net.dalravan.forever_love_sword.util.RainbowText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The static flags below are shared by every instance of this class in the running JVM. hasEffect
 * and font are fields of the item object, so every stack backed by the same item object sees the
 * same values.
 */
public class ForeverLoveSwordItem extends TieredItem implements IClientItemExtensions {
    /**
     * Set by the enabling swing in onEntitySwing and cleared by m_5551_. It also gates the
     * realGodTime count in m_6883_.
     */
    public static boolean isGodMode = false;
    /**
     * Set once realGodTime reaches 100. A release in m_5551_ while m_6144_ holds clears it and
     * resets realGodTime to 0.
     */
    public static boolean superGodMode = false;

    public ForeverLoveSwordItem() {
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
                return 99999;
            }

            @Override
            public int m_6601_() {
                return 99999;
            }

            @NotNull
            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_151265_();
            }
        }, new Item.Properties());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onJoinWorld(EntityJoinLevelEvent event) {
        // DeathList is filled by startKill, so an entity swept once is refused at every later join
        // event that reaches this listener.
        if (DeathList.isDeath(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @Override
    public boolean m_8096_(BlockState blockstate) {
        // True when the state carries any of the four listed block tags; any other state gives
        // false.
        return blockstate.m_204336_(BlockTags.f_144280_) || blockstate.m_204336_(BlockTags.f_144281_) || blockstate.m_204336_(BlockTags.f_144282_) || blockstate.m_204336_(BlockTags.f_144283_);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Accepts any action that belongs to one of the five default action sets, so the item
        // answers as axe, hoe, shovel, pickaxe and sword at once.
        return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Nullable
    @Override
    public Font getFont(ItemStack stack, FontContext context) {
        return ForeverFont.getFont();
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {

        // The extension handed over here returns the same ForeverFont font as getFont above, so
        // both lookup paths render the item's text with it.
        consumer.accept(new IClientItemExtensions() {
            @NotNull
            @Override
            public Font getFont(ItemStack stack, FontContext context) {
                return ForeverFont.getFont();
            }
        });
    }

    @Override
    public float m_8102_(ItemStack itemstack, BlockState blockstate) {
        // The same positive-infinity value comes back for every stack and block state.
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Only the main hand gets the extra modifiers; every other slot keeps exactly what the
        // superclass gives.
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Copying the superclass's modifiers first keeps them, and the two additions follow
            // them in the built map.
            builder.putAll(super.m_7167_(equipmentSlot));
            // An ADDITION of positive infinity makes any sum over this attribute infinite. The
            // next line adds -2.4 to a second attribute.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(equipmentSlot);
    }

    @Override
    public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        // Passes amount 1 and a callback that calls m_21166_ with MAINHAND on the entity, then
        // reports true whatever happened.
        itemstack.m_41622_(1, entity, i -> i.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        return ForeverUtils.getUseAnim();
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        return 72000;
    }

    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // Same pattern as the block case but with amount 2, and it also always reports true.
        itemstack.m_41622_(2, entity, i -> i.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    /**
     * Raised by m_7203_ and lowered by m_5551_; m_5812_ reports it on the client.
     */
    private boolean hasEffect = false;
    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack itemstack) {
        return hasEffect;
    }
    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // The first two lines are the usage hints: Shift with left click enables God mode, Shift
        // with right click disables it, and holding Shift after that enters the true god mode. The
        // rest are decorative lines in the other colour variants.
        list.add(Component.m_237113_(RainbowText.makeColour("Shift+左键开启God模式 Shift+右键关闭")));
        list.add(Component.m_237113_(RainbowText.makeColour("开启God模式后长按Shift进入真神模式")));
        list.add(Component.m_237113_(RainbowText.makeColour2("天地大 爱恨能落墨 几斗")));
        list.add(Component.m_237113_(RainbowText.makeColour3("千万里 山河不为我 迁就")));
        list.add(Component.m_237113_(RainbowText.makeColour3("世间纸短 情难相留 这份离愁")));
        list.add(Component.m_237113_(RainbowText.makeColour3("道不尽 红尘巍巍高 几楼")));
        list.add(Component.m_237113_(RainbowText.makeColour3("心无怨 等闲一场梦 难留")));
        list.add(Component.m_237113_(RainbowText.makeColour3("落了眼眸 上了心头 她的温柔")));
        list.add(Component.m_237113_(RainbowText.makeColour3("晕开的笔墨难落下")));
        list.add(Component.m_237113_(RainbowText.makeColour3("明月穿云过离人各天涯")));
        list.add(Component.m_237113_(RainbowText.makeColour3("梦一刹繁华已落下")));
        list.add(Component.m_237113_(RainbowText.makeColour3("旧事里打捞不起一个她")));
        list.add(Component.m_237113_(RainbowText.makeColour3("酌一杯孤独敬月光")));
        list.add(Component.m_237113_(RainbowText.makeColour3("岁月已逝，时光飞梭")));
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237113_(RainbowText.makeColour("永爱の刃"));
    }
    /**
     * Counts m_6883_ calls made while isGodMode and m_6144_ both hold. It is not reset when
     * m_6144_ stops holding, only by m_5551_.
     */
    public static int realGodTime = 0;
    /**
     * Holds the Minecraft font saved by the enabling swing so that m_5551_ can put it back.
     */
    private Font font;
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        // The holder goes to ForeverUtils.add and, cast to Player, to ForeverUtils.def on every
        // call.
        ForeverUtils.add(entity);
        ForeverUtils.def((Player) entity);
        // Holding Shift in God mode counts up to true god mode, which gives the holder a
        // ForeverInventory and lets the level tick through a ForeverEntityTickList.
        if (isGodMode && entity.m_6144_() && ++realGodTime >= 100) {
            // Because ++ only runs when the first two tests pass, the counter moves one step per
            // qualifying call. Starting from 0 it needs 100 such calls, and the 100th sets the
            // flag.
            superGodMode = true;
        }
        // The instanceof test makes the swap happen once per player; after the inventory becomes a
        // ForeverInventory, this block is skipped. The held stack is placed at the same slot index
        // in the new inventory.
        if (superGodMode && !(((Player) entity).f_36093_ instanceof ForeverInventory)) {
            ((Player) entity).f_36093_ = new ForeverInventory((Player) entity);
            ((Player) entity).f_36093_.m_6836_(slot, stack);
            // The new tick list starts with only this holder. The level's type decides which field
            // receives it, and a level of neither type keeps its own list.
            EntityTickList tickList = new ForeverEntityTickList();
            tickList.m_156908_(entity);
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.f_143243_ = tickList;
            }
            if (level instanceof ClientLevel clientLevel) {
                clientLevel.f_171630_ = tickList;
            }
        }
    }


    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // Only living targets are handled here; the superclass result is returned for every
        // target.
        if (entity instanceof LivingEntity living) {
            ForeverUtils.killEntity(living);
            // Ten rounds, each spawning one RAINBOW_LIGHTING and one RAINBOW_LIGHTING2, give
            // twenty entities on a server level; on any other level the loop does nothing.
            for (int index0 = 0; index0 < 10; index0++) {
                if (living.m_9236_() instanceof ServerLevel serverLevel) {
                    double x = living.m_20185_();
                    double y = living.m_20186_();
                    double z = living.m_20189_();
                    Entity entityToSpawn = EntityRegister.RAINBOW_LIGHTING.get().m_262496_(serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
                    // Each horizontal coordinate is x - 5 + random * 10, which lies in [x - 5, x +
                    // 5) before rounding. For x = 100.3 and random 0.5 it gives 100.3, rounded to
                    // 100. y stays at the target's height.
                    entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(Math.round(x - 5 + (Math.random() * ((x + 5) - (x - 5)))), y, Math.round(z - 5 + (Math.random() * ((z + 5) - (z - 5)))))));
                    serverLevel.m_7967_(entityToSpawn);
                    // The second entity draws its own random offsets, so the pair usually lands at
                    // different spots.
                    Entity entityToSpawn2 = EntityRegister.RAINBOW_LIGHTING2.get().m_262496_(serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
                    entityToSpawn2.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(Math.round(x - 5 + (Math.random() * ((x + 5) - (x - 5)))), y, Math.round(z - 5 + (Math.random() * ((z + 5) - (z - 5)))))));
                    serverLevel.m_7967_(entityToSpawn2);
                }
            }
        }
        return super.onLeftClickEntity(stack, player, entity);
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // Enabling needs m_6144_, a level whose f_46443_ is set, and God mode off. This swing
        // returns early, so it does not sweep.
        if (entity.m_6144_() && entity.m_9236_().f_46443_ && !isGodMode) {
            isGodMode = true;
            // The current font is saved before it is replaced, because m_5551_ restores exactly
            // this saved value when God mode is turned off.
            font = Minecraft.m_91087_().f_91062_;
            Minecraft.m_91087_().f_91062_ = ForeverFont.getFont();
            entity.m_213846_(Component.m_237113_("GodMode：true"));
            return super.onEntitySwing(stack, entity);
        }
        // Every swing that does not enable God mode reaches this point. It fetches the chunk at
        // the holder's chunk coordinates, runs the listed chunk calls, clears the map returned by
        // m_62954_, and then sweeps.
        LevelChunk chunk = entity.m_9236_().m_6325_(entity.m_146902_().f_45578_, entity.m_146902_().f_45579_);
        chunk.m_62952_();
        chunk.reviveCaps();
        chunk.invalidateCaps();
        chunk.m_62913_(true); //loaded
        chunk.m_156369_();
        chunk.m_62954_().clear();
        chunk.m_8092_(true);
        // Only a player's swing sweeps; a mob holding the sword has no player to spare.
        if (entity instanceof Player player) {
            execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), player);
        }
        return super.onEntitySwing(stack, entity);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        // hasEffect is raised when use starts and lowered again in m_5551_.
        hasEffect = true;
        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_5551_(ItemStack itemstack, Level world, LivingEntity player, int timeLeft) {
        // Turning God mode off requires m_6144_, m_5776_ returning true, and God mode on. The font
        // saved by the enabling swing goes back into the Minecraft field.
        if (player.m_6144_() && world.m_5776_() && isGodMode) {
            isGodMode = false;
            player.m_213846_(Component.m_237113_("GodMode：false"));
            Minecraft.m_91087_().f_91062_ = font;
        }
        // Clearing superGodMode also zeroes realGodTime, so reaching true god mode again needs a
        // fresh count of 100.
        if (player.m_6144_() && superGodMode) {
            superGodMode = false;
            realGodTime = 0;
        }
        // Every release, whether or not a mode changed, ends with the same chunk calls and a full
        // sweep around the user.
        hasEffect = false;
        LevelChunk chunk = player.m_9236_().m_6325_(player.m_146902_().f_45578_, player.m_146902_().f_45579_);
        chunk.m_62952_();
        chunk.reviveCaps();
        chunk.invalidateCaps();
        chunk.m_62913_(true); //loaded
        chunk.m_156369_();
        chunk.m_62954_().clear();
        chunk.m_8092_(true);
        execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), (Player) player);
    }

    /**
     * Returns true as soon as any Zombie is found in the level's entity collections. A null level,
     * or a level of neither type, gives false.
     */
    public static boolean isLive(Level world) {
        if (world == null) {
            return false;
        }
        if (world instanceof ClientLevel clientLevel) {
            for (Entity entity : clientLevel.m_142646_().m_142273_()) {
                if (entity instanceof Zombie) {
                    return true;
                }
            }
        }
        if (world instanceof ServerLevel serverLevel) {
            for (Entity entity : serverLevel.m_8583_()) {
                if (entity instanceof Zombie) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void execute(LevelAccessor world, double x, double y, double z, Player player) {
        // On a server level the known-UUID set is rebuilt as a copy plus the player's UUID and
        // then swapped in, rather than changed in place.
        if (player.f_19853_ instanceof ServerLevel serverLevel) {
            Set<UUID> newKnownUuids = Sets.newHashSet();
            newKnownUuids.addAll(serverLevel.f_143244_.f_157491_);
            newKnownUuids.add(player.m_20148_());
            serverLevel.f_143244_.f_157491_ = newKnownUuids;
            // This storage loads nothing and saves nothing: the load method gives every chunk no
            // entities, and the other two methods are empty.
            serverLevel.f_143244_.f_157493_ = new EntityPersistentStorage<>() {
                @Override
                public CompletableFuture<ChunkEntities<Entity>> m_141930_(ChunkPos chunkPos) {
                    return CompletableFuture.completedFuture(new ChunkEntities<>(chunkPos, List.of()));
                }

                @Override
                public void m_141971_(ChunkEntities<Entity> chunkEntities) {

                }

                @Override
                public void m_182219_(boolean b) {

                }
            };
            // The fresh tick list and lookup hold only the player. The adapter at f_157496_ is
            // rebuilt over the new lookup and the existing f_157495_, so both views agree.
            EntityTickList entityTickList = new EntityTickList();
            entityTickList.m_156908_(player);
            serverLevel.f_143243_ = entityTickList;
            serverLevel.f_143243_.m_156908_(player);
            EntityLookup newAccess = new EntityLookup();
            newAccess.m_156814_(player);
            serverLevel.f_143244_.f_157494_ = newAccess;
            serverLevel.f_143244_.f_157496_ = new LevelEntityGetterAdapter(newAccess, serverLevel.f_143244_.f_157495_);
        }
        // The client branch does the same with the tick list and with the lookup inside the
        // level's TransientEntitySectionManager. The manager object itself is kept and written
        // back.
        if (player.f_19853_ instanceof ClientLevel clientLevel) {
            EntityTickList entityTickList = new EntityTickList();
            entityTickList.m_156908_(player);
            clientLevel.f_171630_ = entityTickList;
            clientLevel.f_171630_.m_156908_(player);
            TransientEntitySectionManager<Entity> manager = clientLevel.f_171631_;
            EntityLookup newAccess = new EntityLookup();
            newAccess.m_156814_(player);
            manager.f_157637_ = newAccess;
            clientLevel.f_171631_ = manager;
        }
        // The search box is the point (x, y, z) grown by 200 on each side. Every entity passes the
        // filter, and the list is sorted ascending by the value m_20238_ gives for center.
        Vec3 center = new Vec3(x, y, z);
        List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(200), e -> true)
                .stream().sorted(Comparator.comparingDouble(entity -> entity.m_20238_(center))).toList();

        for (Entity entity : entitiesFound) {
            startKill(entity);
        }

        // The level-wide passes below walk further entity collections with no distance limit.
        // Nothing stops the same entity from reaching startKill more than once.
        if (world instanceof ClientLevel clientLevel) {
            clientLevel.m_142646_().m_142273_().forEach(ForeverLoveSwordItem::startKill);
            clientLevel.f_171631_.m_157645_().m_142273_().forEach(ForeverLoveSwordItem::startKill);
            clientLevel.partEntities.values().forEach(ForeverLoveSwordItem::startKill);
        }

        if (world instanceof ServerLevel serverLevel) {
            serverLevel.f_143244_.f_157494_.m_156811_().forEach(ForeverLoveSwordItem::startKill);
            serverLevel.f_143244_.f_157496_.m_142273_().forEach(ForeverLoveSwordItem::startKill);
            serverLevel.m_8583_().forEach(ForeverLoveSwordItem::startKill);
            serverLevel.m_142646_().m_142273_().forEach(ForeverLoveSwordItem::startKill);
        }
    }

    /**
     * Players and both rainbow lighting types are spared, so the holder and the spawned effects
     * survive every sweep.
     */
    private static void startKill(Entity entity) {
        if (!(entity instanceof Player) && !(entity instanceof RainbowLightingEntity) && !(entity instanceof RainbowLightingEntity2)) {
            // Adding the entity to the list first means onJoinWorld will cancel any later join by
            // it. It is then passed to m_146870_ and m_6842_(true) and moved to (-2000, -2000,
            // -2000).
            DeathList.addDeath(entity);
            entity.m_146870_();
            entity.m_6842_(true);
            entity.m_6034_(-2000, -2000, -2000);
            // Living entities also go through ForeverUtils.killEntity, the same call
            // onLeftClickEntity makes on its target.
            if (entity instanceof LivingEntity livingEntity) {
                ForeverUtils.killEntity(livingEntity);
            }
        }
    }
}
