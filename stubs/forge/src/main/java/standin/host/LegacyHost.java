// The stand-in host for a Forge 1.15 mod (MCP names): finds the mod beside mods.toml and scans the
// annotations of its classes, builds it, posts the item registry event, makes a world and a player,
// then runs one command line per call and answers with what happened, as plain lines.
package standin.host;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.IForgeRegistry;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class LegacyHost implements Function<String, String> {
    private static final Map<String, BlockState> BLOCKS = Map.of("stone", new BlockState("stone", 0), "iron_ore", new BlockState("iron_ore", 1),
            "diamond_ore", new BlockState("diamond_ore", 2), "obsidian", new BlockState("obsidian", 3));
    private final StringBuilder out = new StringBuilder();
    private final IForgeRegistry<Item> items = new IForgeRegistry<>(ResourceKey.m_135788_("item"));
    private final World world = new World();
    private final PlayerEntity player = new PlayerEntity(world);
    private final List<Entity> known = new ArrayList<>(List.of(player));

    public LegacyHost() throws Exception {
        ModFileScanData scan = new ModFileScanData();
        ModList.get().getAllScanData().add(scan);
        String modId = ModFiles.scan(getClass().getClassLoader(), reader -> new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), Type.getObjectType(reader.getClassName())));
                return null;
            }
        });
        ModLoadingContext.get().activeNamespace = modId;
        for (ModFileScanData.AnnotationData annotation : scan.getAnnotations()) {
            if (annotation.getAnnotationType().equals(Type.getType(Mod.class))) {
                Class<?> type = Class.forName(annotation.getClassType().getClassName(), true, getClass().getClassLoader());
                if (type.getAnnotation(Mod.class).value().equals(modId)) {
                    type.getConstructor().newInstance();
                    print("mod " + modId + ": " + type.getName());
                }
            }
        }
        // Only the item registry's Register event is posted, so a mod's handlers for other
        // registries never run; Forge posts one event for each registry, with blocks before items.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(items));
        print("registered " + items.key + ": " + String.join(", ", items.entries.keySet().stream().map(String::valueOf).toList()));
        player.func_70107_b(0, 64, 0);
        world.func_217376_c(player);
        print("world: one level, player #" + player.func_145782_y() + " at 0,64,0");
    }

    private void print(String line) {
        out.append(line).append('\n');
    }

    @Override
    public String apply(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (!line.isBlank()) {
                run(words);
            }
        } catch (Exception e) {
            print("error: " + e);
        }
        String answer = out.toString();
        out.setLength(0);
        return answer;
    }

    private void run(String[] words) {
        switch (words[0]) {
            case "give" -> {
                Item item = items.entries.entrySet().stream().filter(e -> e.getKey().path().equals(words[1]) || e.getKey().toString().equals(words[1])).findFirst().orElseThrow().getValue();
                player.inventory[player.currentItem] = new ItemStack(item);
                print("gave " + items.getKey(item));
            }
            case "spawn" -> {
                LivingEntity entity = switch (words[1]) {
                    case "zombie" -> new ZombieEntity(world);
                    case "pig" -> new PigEntity(world);
                    case "player" -> new PlayerEntity(world);
                    default -> throw new IllegalArgumentException("no entity " + words[1]);
                };
                entity.func_70107_b(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                world.func_217376_c(entity);
                known.add(entity);
                print("spawned " + words[1] + " #" + entity.func_145782_y());
            }
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    world.func_72835_b(() -> true);
                }
                print("ticked " + ticks);
            }
            case "hurt" -> {
                player.func_70606_j(player.func_110143_aJ() - Float.parseFloat(words[1]));
                print("hurt, health " + player.func_110143_aJ());
            }
            case "use" -> {
                held().func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
                print("used " + items.getKey(held().func_77973_b()));
            }
            case "attack" -> {
                Entity target = known.stream().filter(e -> e.func_145782_y() == Integer.parseInt(words[1])).findFirst().orElseThrow();
                // The return value is ignored and the player's own attack is never made; Forge's
                // attack path posts AttackEntityEvent first and goes on to strike the target only
                // when this call returns false.
                held().func_77973_b().onLeftClickEntity(held(), player, target);
                print("attacked #" + words[1]);
            }
            case "mine" -> {
                BlockState state = BLOCKS.get(words[1]);
                ItemStack stack = held();
                Item item = stack.func_77973_b();
                String mined = "mined " + words[1] + " (harvest level " + state.getHarvestLevel() + "): speed " + item.func_150893_a(stack, state) + ", drops " + item.func_150897_b(state);
                item.func_179218_a(stack, world, state, new BlockPos(1, 64, 0), player);
                print(mined + ", sword damage " + stack.func_77952_i());
            }
            case "tooltip" -> {
                ItemStack stack = held();
                Item item = stack.func_77973_b();
                List<ITextComponent> lines = new ArrayList<>(List.of(item.func_200295_i(stack)));
                item.func_77624_a(stack, world, lines, new ITooltipFlag() {
                });
                lines.forEach(text -> print("tooltip: " + text.getString()));
                for (EquipmentSlotType slot : EquipmentSlotType.values()) {
                    List<String> modifiers = new ArrayList<>();
                    item.func_111205_h(slot).forEach((name, modifier) -> modifiers.add(name + " " + (modifier.amount() >= 0 ? "+" : "") + modifier.amount()));
                    if (!modifiers.isEmpty()) {
                        print("tooltip: When in " + slot.name().toLowerCase() + ": " + String.join(", ", modifiers));
                    }
                }
                print("glint " + item.func_77636_d(stack));
            }
            case "status" -> {
                List<String> slots = new ArrayList<>();
                for (int i = 0; i < player.inventory.length; i++) {
                    if (player.inventory[i] != null) {
                        slots.add(i + ":" + items.getKey(player.inventory[i].func_77973_b()));
                    }
                }
                print("player #" + player.func_145782_y() + ": health " + player.func_110143_aJ() + ", removed " + player.field_70128_L + ", listed " + world.entities.contains(player) + ", inventory " + slots);
            }
            case "entities" -> {
                for (Entity entity : known) {
                    print("#" + entity.func_145782_y() + " " + entity.getClass().getSimpleName()
                            + String.format(" at %.1f,%.1f,%.1f", entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())
                            + (entity instanceof LivingEntity living ? " health " + living.func_110143_aJ() + " deathTime " + living.field_70725_aQ : "")
                            + " removed " + entity.field_70128_L + (entity.func_82150_aj() ? " invisible" : "") + " listed " + world.entities.contains(entity)
                            + " in chunk " + world.func_212866_a_(entity.field_70176_ah, entity.field_70164_aj).entities.contains(entity));
                }
            }
            default -> print("unknown command: " + words[0]);
        }
    }

    private ItemStack held() {
        ItemStack stack = player.func_184614_ca();
        if (stack == null) {
            throw new IllegalStateException("nothing in hand");
        }
        return stack;
    }
}
