/*
 * Defines a sword item and registers it with the mod's element list, adding rainbow-coloured
 * tooltip lines, a rainbow display name and a permanent glint through an anonymous subclass. The
 * private base item supplies combat and tool behaviour: infinite main-hand attack damage, mining
 * of any block, and a shared kill routine. Left-clicking a living entity, or using the item,
 * routes targets into that routine, which strips the entity's health, visibility and chunk
 * membership and moves it far away. While carried, the item keeps its player's health topped up
 * each tick.
 */
package net.dalravan.forever_love_sword.item;

import com.google.common.collect.Multimap;

import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ObjectHolder;
import net.dalravan.forever_love_sword.ForeverLoveSwordModElements;
import net.dalravan.forever_love_sword.util.RainbowText;

@ForeverLoveSwordModElements.ModElement.Tag
public class ForeverLoveSwordItem extends ForeverLoveSwordModElements.ModElement {

    /**
     * Filled by Forge with the item registered under this id once registration runs; the null
     * literal only keeps the compiler satisfied.
     */
    @ObjectHolder("forever_love_sword:forever_love_sword")
    public static final Item block = null;

    public ForeverLoveSwordItem(ForeverLoveSwordModElements instance) {
        super(instance, 1);
    }

    @Override
    public void initElements() {
        // The supplier builds the item lazily; its registry name must stay in step with the
        // ObjectHolder id above or the static field stays null.
        elements.items.add(() -> new ItemToolCustom() {
            @Override
            public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
                super.func_77624_a(itemstack, world, list, flag);
                list.add(new StringTextComponent(RainbowText.makeColour("爱不分境界")));
                list.add(new StringTextComponent(RainbowText.makeColour("但是为什么呢...")));
            }

            @OnlyIn(Dist.CLIENT)
            @Override
            public boolean func_77636_d(ItemStack itemstack) {
                // Always true, so the stack renders with the enchantment glint whether or not it
                // carries enchantments.
                return true;
            }

            @Override
            public ITextComponent func_200295_i(ItemStack stack) {
                return new TranslationTextComponent(RainbowText.makeColour("永爱之刃"));
            }
        }.setRegistryName("forever_love_sword"));
    }

    private static class ItemToolCustom extends Item {
        protected ItemToolCustom() {
            // Max damage 0 means the item has no durability bar.
            super(new Properties().func_200916_a(ItemGroup.field_78037_j).func_200918_c(0));
        }

        @Override
        public Multimap<String, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
            Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);
            // Modifiers are added only for the main hand, so holding the sword in the off hand
            // gives no bonus.
            if (equipmentSlot == EquipmentSlotType.MAINHAND) {
                multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
                // Against the vanilla player base attack speed of 4.0 this gives 4.0 - 2.4 = 1.6
                // attacks per second.
                multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
            }
            return multimap;
        }

        @Override
        public boolean func_150897_b(BlockState blockIn) {
            // Any block whose harvest level is at or below 9999 counts as harvestable, which
            // covers every level vanilla uses.
            return 9999 >= blockIn.getHarvestLevel();
        }

        @Override
        public float func_150893_a(ItemStack stack, BlockState state) {
            return 9999;
        }

        @Override
        public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
            // Each hit costs one durability point; with max damage set to 0 in the constructor, the stack never
            // actually wears out.
            itemstack.func_222118_a(1, sourceentity, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
            return true;
        }

        @Override
        public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
            super.func_77663_a(itemstack, world, entity, slot, selected);
            // Runs on every tick the stack sits in an entity's inventory and resets a carrying
            // player's health to 20, regardless of the selected slot.
            if (entity instanceof PlayerEntity) {
                ((PlayerEntity) entity).func_70606_j(20);
            }
        }

        @Override
        public boolean func_179218_a(ItemStack itemstack, World world, BlockState state, BlockPos pos, LivingEntity entity) {
            itemstack.func_222118_a(1, entity, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
            return true;
        }

        @Override
        public int func_77619_b() {
            return 9999;
        }

        /**
         * Several removal steps are stacked so the target disappears even if one step is undone:
         * it is flagged removed, zeroed, hidden, given a death timer, unlinked from its chunk and
         * displaced.
         */
        public static void kill(LivingEntity entity) {
            //删除数据
            entity.func_70106_y();
            //血量归零
            entity.func_70606_j(0);

            entity.func_82142_c(true);
            entity.field_70725_aQ = 20;
            // Looks up the chunk from the entity's stored chunk coordinates and drops the entity
            // from that chunk's entity list.
            entity.field_70170_p.func_212866_a_(entity.field_70176_ah,
                    entity.field_70164_aj).func_76622_b(entity);

            entity.func_70107_b(114514, 114514, 11514);
        }

        @Override
        public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
            // The kill runs before the superclass decides whether to cancel the normal attack, so
            // it happens in either case.
            if (entity instanceof LivingEntity) {
                kill((LivingEntity) entity);
            }
            return super.onLeftClickEntity(stack, player, entity);
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            double x = entity.func_226277_ct_();
            double y = entity.func_226278_cu_();
            double z = entity.func_226281_cx_();
            {
                // A half-width of 250 makes the search box 500 blocks on each side, centred on the
                // user.
                double _dist = 250;

                // The null predicate accepts every entity in the box; the list is ordered
                // nearest-first by squared distance from the user.
                List<Entity> _entfound =
                        world.func_175647_a(Entity.class, new AxisAlignedBB(x - _dist, y - _dist, z - _dist, x + _dist, y + _dist, z + _dist),
                                null).stream().sorted(new Object() {
                            Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                return Comparator.comparing((Entity _entcnd) -> {
                                    return _entcnd.func_70092_e(_x, _y, _z);
                                });
                            }
                        }.compareDistOf(x, y, z)).collect(Collectors.toList());
                for (Entity entityiterator : _entfound) {
                    // Every player, the user included, is skipped; only other living entities are
                    // killed.
                    if (entityiterator instanceof PlayerEntity) {
                    } else if (entityiterator instanceof LivingEntity) {
                        kill((LivingEntity) entityiterator);
                    }
                }
            }
            // The result of using the item is left to the superclass, so the kill sweep adds no
            // result of its own.
            return super.func_77659_a(world, entity, hand);
        }
    }
}
