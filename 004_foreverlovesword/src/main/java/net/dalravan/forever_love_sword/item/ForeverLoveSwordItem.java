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
import net.minecraft.world.entity.EntityType;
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
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.dalravan.forever_love_sword.entity.RainbowLightingEntity;
import net.dalravan.forever_love_sword.entity.RainbowLightingEntity2;
import net.dalravan.forever_love_sword.init.EntityRegister;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.util.ForeverUtils;
import net.dalravan.forever_love_sword.util.RainbowText;

import org.jetbrains.annotations.NotNull;

public class ForeverLoveSwordItem extends TieredItem implements IClientItemExtensions {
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

			@NotNull
			public net.minecraft.world.item.crafting.Ingredient m_6282_() {
				return net.minecraft.world.item.crafting.Ingredient.m_151265_();
			}
		}, new Item.Properties());
		// Each constructed instance becomes a listener on whatever EVENT_BUS holds at this moment.
		MinecraftForge.EVENT_BUS.register(this);
	}

	

	public boolean m_8096_(BlockState blockstate) {
		return blockstate.m_204336_(BlockTags.f_144280_) || blockstate.m_204336_(BlockTags.f_144281_)
				|| blockstate.m_204336_(BlockTags.f_144282_) || blockstate.m_204336_(BlockTags.f_144283_);
	}
	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		// Accepts any action from the default axe, hoe, shovel, pickaxe or sword sets.
		return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
	}

	public float m_8102_(ItemStack itemstack, BlockState blockstate) {
		return Float.POSITIVE_INFINITY;
	}

	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			builder.putAll(super.m_7167_(equipmentSlot));
			// Main hand only: on top of the parent's entries, it adds a positive-infinity ADDITION
			// modifier under f_41374_ and -2.4 under f_41375_. Every other slot gets the parent's
			// map unchanged.
			builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
			builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.m_7167_(equipmentSlot);
	}

	public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
		// Passes 1 to m_41622_ here and 2 in m_7579_ below, each with the same main-hand callback.
		itemstack.m_41622_(1, entity, i -> i.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.BOW;
	}

	public int m_8105_(ItemStack itemstack) {
		return 72000;
	}

	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		
		itemstack.m_41622_(2, entity, i -> i.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}
	
	/**
	 * Stored on the item object rather than on an ItemStack, so all stacks backed by this instance
	 * share one flag. It is set in m_7203_, cleared in m_5551_ and returned by m_5812_.
	 */
	private boolean hasEffect = false;
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		return hasEffect;
	}
	
	
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237113_(RainbowText.makeColour("愿此间星光，散落在世界各地")));
		list.add(Component.m_237113_(RainbowText.makeColour2("宇宙星星点点，灿烂如光")));
		list.add(Component.m_237113_(RainbowText.makeColour3("我无数次梦见你 梦见我喜欢的场景")));
		list.add(Component.m_237113_(RainbowText.makeColour3("我停止记数 感觉我可以尝试一下 我应该勇敢尝试")));
		list.add(Component.m_237113_(RainbowText.makeColour3("屏住呼吸 我不会让你苦苦等待")));
		list.add(Component.m_237113_(RainbowText.makeColour3("你非我莫属")));
		list.add(Component.m_237113_(RainbowText.makeColour3("Take me where your monsters hide")));
	}
	
	public Component m_7626_(ItemStack stack) {
		return Component.m_237113_(RainbowText.makeColour("永爱之刃"));
	}
	
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    	super.m_6883_(stack, level, entity, slot, selected);
    	// Requires a Player: for any other entity the cast throws ClassCastException, after
    	// ForeverUtils.add has already run.
    	ForeverUtils.add(entity);
    	ForeverUtils.def((Player)entity);
    	
    }
    
    
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent e) {
    		// Runs on every player tick for every player, since nothing checks whether e.player
    		// holds this item.
    		ForeverUtils.def(e.player);
    }
    
    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinLevelEvent e) {
    	// Entities that execute recorded through DeathList.addDeath have their later level-join
    	// events cancelled, so they cannot come back.
    	if(DeathList.isDeath(e.getEntity())) {
    		e.setCanceled(true);
    	}
    }


	@Override
	public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
		// Non-living targets are left alone. Living ones get m_21153_(0) and onRemovedFromWorld
		// before the parent decides the result of the click.
		if(entity instanceof LivingEntity){
			LivingEntity living = (LivingEntity)entity;
			living.m_21153_(0);
			living.onRemovedFromWorld();
		}
		return super.onLeftClickEntity(stack, player, entity);
	}


	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		player.m_6672_(hand);
		hasEffect = true;
		return super.m_7203_(level, player, hand);
	}



	@Override
	public void m_5551_(ItemStack itemstack, Level world, LivingEntity player, int timeLeft) {
		player.m_6674_(InteractionHand.MAIN_HAND);
		hasEffect = false;
		// hasEffect is cleared before execute runs. execute uses the level from m_9236_ as the
		// world and the three coordinate calls as the centre.
		execute(player.m_9236_(),player.m_20185_(),player.m_20186_(),player.m_20189_());
	}
	
	
	public static void execute(LevelAccessor world,double x,double y,double z) {
		{
			Vec3 _center = new Vec3((x), (y), (z));
			// Every entity in the zero-size box at the centre, grown by 200, is collected and
			// sorted ascending by m_20238_ to the centre, so the nearest is handled first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(200d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Players and both rainbow lighting types are skipped, so the user and any
				// entities spawned by earlier calls are kept.
				if(entityiterator instanceof Player) {
					continue;
				}
				if(entityiterator instanceof RainbowLightingEntity) {
					continue;
				}
				if(entityiterator instanceof RainbowLightingEntity2) {
					continue;
				}
				// The entity is added to DeathList first so that onEntityJoinWorld cancels any
				// later join. It then gets m_146870_, m_6842_(true) and a move to (-2000, -2000,
				// -2000), and living entities also go through ForeverUtils.killEntity.
				DeathList.addDeath(entityiterator);
				entityiterator.m_146870_();
				entityiterator.m_6842_(true);
				entityiterator.m_6034_(-2000, -2000, -2000);
				if(entityiterator instanceof LivingEntity) {
					ForeverUtils.killEntity((LivingEntity)entityiterator);
				}
			}
		}
		// Thirty passes with two spawns each give 60 entities, but only when world is a
		// ServerLevel; for any other LevelAccessor the loop spawns nothing.
		for (int index0 = 0; index0 < 30; index0++) {

			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityRegister.RAINBOW_LIGHTING.get().m_262496_(_level, BlockPos.m_274561_((x), (y), (z)), MobSpawnType.MOB_SUMMONED);
				// x + 50 - (x - 50) is always 100, so the new x is round(x - 50 + random in [0,
				// 100)). For example, x = 10 with Math.random() = 0.25 gives round(-40 + 25) =
				// -15. z is computed the same way, and y is the passed-in y unchanged.
				entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(Math.round(x - (50)+Math.random()*(x+(50)-(x-(50)))), (y), Math.round(z - (50)+Math.random()*(z+(50)-(z-(50)))))));
				_level.m_7967_(entityToSpawn);
			}
			
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityRegister.RAINBOW_LIGHTING2.get().m_262496_(_level, BlockPos.m_274561_((x), (y), (z)), MobSpawnType.MOB_SUMMONED);
				entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(Math.round(x - (50)+Math.random()*(x+(50)-(x-(50)))), (y), Math.round(z - (50)+Math.random()*(z+(50)-(z-(50)))))));
				_level.m_7967_(entityToSpawn);
			}
			
		}
	}
	
	@SubscribeEvent
	public void onDeath(LivingDeathEvent e) {

			// Only players that ForeverUtils.isName accepts have their LivingDeathEvent cancelled;
			// other entities are not touched here.
			if (e.getEntity() instanceof Player) {
				if(ForeverUtils.isName(e.getEntity())) {
				e.setCanceled(true);
				}
			}
	}
	

	@SubscribeEvent
	public void onHurt(LivingHurtEvent e) {
			// Same filter as onDeath, applied to LivingHurtEvent.
			if (e.getEntity() instanceof Player) {
				if(ForeverUtils.isName(e.getEntity())) {
					e.setCanceled(true);
				}
			}
			
	}
	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingTickEvent e) {
			// For players accepted by isName, def runs again on each living tick, in addition to
			// the call from onPlayerTick.
			if (e.getEntity() instanceof Player) {
				if(ForeverUtils.isName(e.getEntity())) {
					ForeverUtils.def((Player) e.getEntity());
				}
			}
			
	}
	
}
