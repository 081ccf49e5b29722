/*
 * Defines one item whose tier values, attribute modifiers and block checks are fixed extreme
 * constants, and whose Forge event listeners act on certain players. While the item sits in an
 * inventory, each tick calls Utils.add and Utils.def on the holder, and a player-tick listener
 * calls Utils.def for every player. Using the item starts a long bow-style draw and sets the
 * shared hasEffect flag. Releasing it clears the flag and runs execute, which hides and moves away
 * nearby entities and then spawns rainbow entities around the user. The death, hurt and
 * living-tick listeners act only on players for whom Utils.isName returns true.
 */
package net.dalravan.forever_love_sword.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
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
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.dalravan.forever_love_sword.util.RainbowText;
import net.dalravan.forever_love_sword.Utils;
import net.dalravan.forever_love_sword.entity.RainbowLightingEntity;
import net.dalravan.forever_love_sword.entity.RainbowLightingEntity2;
import net.dalravan.forever_love_sword.init.EntityRegister;

public class ForeverLoveSwordItem extends TieredItem {
    public ForeverLoveSwordItem() {
        super(new Tier() {
            public int m_6609_() {
                return 0;
            }

            public float m_6624_() {
                return Float.POSITIVE_INFINITY;
            }

            public float m_6631_() {
                return Float.POSITIVE_INFINITY;
            }

            public int m_6604_() {
                return 99999;
            }

            public int m_6601_() {
                return 99999;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_151265_();
            }
        }, new Item.Properties());
        MinecraftForge.EVENT_BUS.register(this);
    }

    public boolean m_8096_(BlockState blockstate) {
        // tier is fixed at 99999, so none of the three tier < n guards can fire, and the result
        // reduces to whether the block carries any of the tags f_144280_ to f_144283_. With tier
        // at 2, for example, blocks tagged f_144284_ would return false before the final check.
        int tier = 99999;
        if (tier < 3 && blockstate.m_204336_(BlockTags.f_144284_))
            return false;
        if (tier < 2 && blockstate.m_204336_(BlockTags.f_144285_))
            return false;
        return (tier < 1 && blockstate.m_204336_(BlockTags.f_144286_)) ? false : (blockstate.m_204336_(BlockTags.f_144280_) || blockstate.m_204336_(BlockTags.f_144281_) || blockstate.m_204336_(BlockTags.f_144282_)
                || blockstate.m_204336_(BlockTags.f_144283_));
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Accepts any action found in any of the five default Forge action sets, so the item
        // answers like an axe, hoe, shovel, pickaxe and sword at once.
        return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    public float m_8102_(ItemStack itemstack, BlockState blockstate) {
        // Returns positive infinity for every stack and block state; neither argument is read.
        return Float.POSITIVE_INFINITY;
    }


    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Only the main hand gets the extra modifiers; every other slot gets exactly the parent's
        // map.
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // The parent's modifiers are copied first, so the two entries below add to them rather
            // than replace them.
            builder.putAll(super.m_7167_(equipmentSlot));
            // Adds positive infinity to f_22281_ and -2.4 to f_22283_, reusing the inherited
            // modifier ids f_41374_ and f_41375_.
            builder.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Tool modifier", Double.POSITIVE_INFINITY,
                            AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.4,
                    AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(equipmentSlot);
    }

    public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        // Passes 1 to m_41622_ with a callback that hands the main-hand slot to the entity's
        // m_21166_; the method then always returns true.
        itemstack.m_41622_(1, entity, i -> i.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.BOW;
    }

    public int m_8105_(ItemStack itemstack) {
        // Gives the use a 72000-tick limit, so the draw started in m_7203_ normally ends when the
        // player releases it, which calls m_5551_.
        return 72000;
    }

    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // Same as in m_6813_, but passes 2 instead of 1.
        itemstack.m_41622_(2, entity, i -> i.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
    /**
     * Held on the item instance rather than on a stack, so every stack of this instance shares one
     * flag. It is true from the start of a use until its release.
     */
    private boolean hasEffect = false;
    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack itemstack) {
        return hasEffect;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        // The parent's tooltip lines come first; seven rainbow-coloured lines are appended after
        // them.
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237113_(RainbowText.makeColour("愿此间星光，散落在世界各地")));
        //宇宙星星点点，灿烂如光
        list.add(Component.m_237113_(RainbowText.makeColour2("宇宙星星点点，灿烂如光")));
        list.add(Component.m_237113_(RainbowText.makeColour3("我无数次梦见你 梦见我喜欢的场景")));
        //我停止记数 感觉我可以尝试一下 我应该勇敢尝试
        list.add(Component.m_237113_(RainbowText.makeColour3("我停止记数 感觉我可以尝试一下 我应该勇敢尝试")));
        //屏住呼吸 我不会让你苦苦等待
        list.add(Component.m_237113_(RainbowText.makeColour3("屏住呼吸 我不会让你苦苦等待")));
        //你非我莫属
        list.add(Component.m_237113_(RainbowText.makeColour3("你非我莫属")));
        //Take me where your monsters hide
        list.add(Component.m_237113_(RainbowText.makeColour3("Take me where your monsters hide")));

    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237113_(RainbowText.makeColour("永爱之刃"));
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        // Runs on each inventory tick for any entity holding the stack, casting the holder to
        // Player before passing it to Utils.def.
        Utils.add(entity);
        Utils.def((Player) entity);
    }

    @SubscribeEvent
    public void def(TickEvent.PlayerTickEvent e) {
        Utils.def(e.player);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Starts using the item in the given hand, which begins the bow-style draw.
        player.m_6672_(hand);
        hasEffect = true;
        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_5551_(ItemStack itemstack, Level world, LivingEntity  player, int timeLeft) {
        // Ends the use in the main hand and clears the flag before running execute at the user's
        // position in the user's level.
        player.m_6674_(InteractionHand.MAIN_HAND);
        hasEffect = false;
        execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_());
    }

    public static void execute(LevelAccessor world, double x, double y, double z) {
        {
            Vec3 _center = new Vec3(x, y, z);
            // Gathers every entity in a box reaching 200 blocks from the centre in each direction
            // (400 wide), sorted nearest first by m_20238_. toList takes a snapshot, so changes
            // made while looping do not alter the iteration.
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(200), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
            for (Entity entityiterator : _entfound) {
                // Players and both rainbow entity types are skipped, so the entities spawned below
                // are never caught by a later call.
                if (!(entityiterator instanceof Player)
                        && !(entityiterator instanceof RainbowLightingEntity)
                        && !(entityiterator instanceof RainbowLightingEntity2)) {
                    // Each matched entity gets m_146870_ and m_6842_(true) and is moved to (-2000,
                    // -2000, -2000). Living ones also get m_21153_(0) and f_20916_ set to 20.
                    entityiterator.m_146870_();
                    entityiterator.m_6842_(true);
                    entityiterator.m_6034_(-2000, -2000, -2000);
                    if (entityiterator instanceof LivingEntity _livEnt) {
                        _livEnt.m_21153_(0);
                        _livEnt.f_20916_ = 20;
                    }
                }
            }
        }
        // Spawning only happens when the world is a ServerLevel. Each of the 30 passes spawns one
        // of each rainbow type, 60 entities in all.
        for (int index0 = 0; index0 < 30; index0++) {
            if (world instanceof ServerLevel _level) {
                Entity entityToSpawn = EntityRegister.RAINBOW_LIGHTING.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
                // Each coordinate is x - 50 + random * 100, rounded, giving a spread of about 50
                // blocks on each side. With x = 10 and random = 0.25: -40 + 25 = -15. y is kept as
                // given.
                entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(Math.round(x - 50 + Math.random() * (x + 50 - (x - 50))), y, Math.round(z - 50 + Math.random() * (z + 50 - (z - 50))))));
                _level.m_7967_(entityToSpawn);
                Entity entityToSpawn2 = EntityRegister.RAINBOW_LIGHTING2.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
                entityToSpawn2.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(Math.round(x - 50 + Math.random() * (x + 50 - (x - 50))), y, Math.round(z - 50 + Math.random() * (z + 50 - (z - 50))))));
                _level.m_7967_(entityToSpawn2);
            }
        }
    }
    @SubscribeEvent
    public void onDeath(LivingDeathEvent e) {
        // Cancels the death event only for players that Utils.isName accepts; every other entity
        // dies normally.
        if (e.getEntity() instanceof Player && Utils.isName(e.getEntity())) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent e) {
        // Same condition as onDeath; cancelling here stops the hurt event for those players.
        if (e.getEntity() instanceof Player && Utils.isName(e.getEntity())) {
            e.setCanceled(true);
        }
    }
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingTickEvent e) {
        // Repeats Utils.def on each living tick for the same players, on top of the player-tick
        // listener above.
        if (e.getEntity() instanceof Player && Utils.isName(e.getEntity())) {
            Utils.def((Player)e.getEntity());
        }
    }

}
