// The stand-in host: plays the game's part for one Forge mod. It finds the mod, builds and
// registers it, makes a single-player world, then runs one command line per call and answers
// with what happened, as plain lines.
package standin.host;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;

public class Host implements Function<String, String> {
    private static final Map<String, BlockState> BLOCKS = Map.of(
            "stone", block("stone", BlockTags.f_144282_),
            "dirt", block("dirt", BlockTags.f_144283_),
            "oak_log", block("oak_log", BlockTags.f_144280_),
            "hay_block", block("hay_block", BlockTags.f_144281_),
            "obsidian", block("obsidian", BlockTags.f_144282_, BlockTags.f_144284_));
    private final StringBuilder out = new StringBuilder();
    private final List<String> modClasses = new ArrayList<>();
    private final List<String> flags = new ArrayList<>();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final Minecraft mc = new Minecraft();
    private final ServerLevel serverLevel = new ServerLevel();
    private final ClientLevel clientLevel = new ClientLevel();
    private final ServerPlayer serverPlayer;
    private final LocalPlayer player;
    private final List<Entity> known = new ArrayList<>();
    private int permission = 4;

    public Host() throws Exception {
        String modId = findMod();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (String name : modClasses) {
            Class<?> type = Class.forName(name, true, getClass().getClassLoader());
            // Every class carrying @Mod is constructed here, whatever its annotation value says;
            // Forge constructs only the class whose @Mod value matches the modId read from
            // mods.toml.
            if (type.isAnnotationPresent(net.minecraftforge.fml.common.Mod.class)) {
                print("mod " + modId + ": " + name);
                type.getConstructor().newInstance();
            }
        }
        for (String name : modClasses) {
            Class<?> type = Class.forName(name, false, getClass().getClassLoader());
            var subscriber = type.getAnnotation(net.minecraftforge.fml.common.Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                print("subscriber " + name + " on the " + subscriber.bus() + " bus");
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
            print("registered " + registry.key + ": " + String.join(", ", registry.entries.keySet().stream().map(String::valueOf).toList()));
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        print("commands: " + String.join(", ", commands.roots.keySet()));
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        print("renderers: " + String.join(", ", renderers.renderers.entrySet().stream()
                .map(e -> e.getKey() + " -> " + name(e.getValue().m_174009_(new EntityRendererProvider.Context()))).toList()));
        print("mixin configs applied: " + String.join(", ", standin.launch.GameLoader.mixinConfigs));
        UUID uuid = UUID.randomUUID();
        serverPlayer = new ServerPlayer(serverLevel, uuid);
        player = new LocalPlayer(clientLevel, uuid);
        serverPlayer.m_6034_(0, 64, 0);
        player.m_6034_(0, 64, 0);
        serverLevel.m_8834_(serverPlayer);
        mc.f_91007_.m_6846_().f_11196_.add(serverPlayer);
        // The client player takes the server player's id and is added to the client level
        // directly, where the game would create it from the login and spawn packets the server
        // sends.
        player.m_20234_(serverPlayer.m_19879_());
        clientLevel.m_104627_(player.m_19879_(), player);
        known.add(serverPlayer);
        known.add(player);
        mc.f_91073_ = clientLevel;
        mc.f_91074_ = player;
        print("world: server and client level, player #" + player.m_19879_() + " at 0,64,0");
        title();
    }

    private static BlockState block(String name, TagKey<Block>... tags) {
        return new BlockState(new Block(name), Set.of(tags));
    }

    private void print(String line) {
        out.append(line).append('\n');
    }

    /**
     * Reads mods.toml's modId and lists the classes beside it, noting the public static boolean
     * fields (the mod's mode flags) for status.
     */
    private String findMod() throws IOException, java.net.URISyntaxException {
        return ModFiles.scan(getClass().getClassLoader(), reader -> new ClassVisitor(Opcodes.ASM9) {
            private final String name = reader.getClassName().replace('/', '.');

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (descriptor.startsWith("Lnet/minecraftforge/fml/common/Mod")) {
                    modClasses.add(name);
                }
                return null;
            }

            @Override
            public FieldVisitor visitField(int access, String field, String descriptor, String signature, Object value) {
                if (descriptor.equals("Z") && (access & (Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC)) == (Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC)) {
                    flags.add(name + "." + field);
                }
                return null;
            }
        });
    }

    @Override
    public String apply(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (!line.isBlank()) {
                run(words, line.trim());
            }
        } catch (Exception e) {
            print("error: " + e);
        }
        mc.chat.forEach(message -> print("chat: " + message));
        mc.chat.clear();
        serverPlayer.f_8906_.sent.forEach(packet -> print("packet: " + packet));
        serverPlayer.f_8906_.sent.clear();
        String answer = out.toString();
        out.setLength(0);
        return answer;
    }

    private void run(String[] words, String line) throws Exception {
        switch (words[0]) {
            case "give" -> {
                Item item = item(words[1]);
                if (words.length > 2) {
                    ((LivingEntity) find(serverLevel, Integer.parseInt(words[2]))).m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
                } else {
                    for (Player each : List.of(player, serverPlayer)) {
                        each.m_150109_().m_6836_(each.m_150109_().f_35977_, new ItemStack(item));
                    }
                }
                print("gave " + ForgeRegistries.ITEMS.getKey(item));
            }
            case "pickup" -> {
                ItemStack stack = new ItemStack(item(words[1]));
                stack.m_41721_(words.length > 2 ? Integer.parseInt(words[2]) : 0);
                print("picked up " + words[1] + ": " + serverPlayer.m_150109_().m_36054_(stack) + ", left " + stack.m_41613_());
            }
            case "spawn" -> spawn(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    serverLevel.m_8793_(() -> true);
                    serverPlayer.f_8906_.m_9933_();
                    clientLevel.m_104726_(() -> true);
                    clientLevel.m_104804_();
                    if (mc.f_91080_ != null) {
                        mc.f_91080_.m_86600_();
                    }
                }
                print("ticked " + ticks);
            }
            case "sneak" -> {
                player.m_20260_(words[1].equals("on"));
                serverPlayer.m_20260_(words[1].equals("on"));
                print("sneak " + words[1]);
            }
            case "use" -> {
                use(player, clientLevel);
                use(serverPlayer, serverLevel);
            }
            case "release" -> {
                player.m_21253_();
                serverPlayer.m_21253_();
                print("released");
            }
            case "swing" -> {
                if (words.length > 1) {
                    ((LivingEntity) find(serverLevel, Integer.parseInt(words[1]))).m_6674_(InteractionHand.MAIN_HAND);
                } else {
                    player.m_6674_(InteractionHand.MAIN_HAND);
                    serverPlayer.m_6674_(InteractionHand.MAIN_HAND);
                }
                print("swung");
            }
            case "attack" -> {
                int id = Integer.parseInt(words[1]);
                player.m_5706_(find(clientLevel, id));
                serverPlayer.m_5706_(find(serverLevel, id));
                print("attacked #" + id);
            }
            case "hurt" -> print("hurt " + serverPlayer.m_6469_(new DamageSource("generic"), Float.parseFloat(words[1])) + ", health " + serverPlayer.m_21223_());
            case "mine" -> {
                BlockState state = BLOCKS.get(words[1]);
                ItemStack stack = serverPlayer.m_21205_();
                Item item = stack.m_41720_();
                print("mined " + words[1] + ": speed " + item.m_8102_(stack, state) + ", drops " + item.m_8096_(state)
                        + ", " + item.m_6813_(stack, serverLevel, state, BlockPos.m_274561_(1, 64, 0), serverPlayer));
            }
            case "tooltip" -> tooltip();
            case "screen" -> {
                mc.m_91152_(switch (words[1]) {
                    case "death" -> new DeathScreen(null, false);
                    case "title" -> new TitleScreen();
                    default -> throw new IllegalArgumentException("no screen " + words[1]);
                });
                print("screen " + name(mc.f_91080_));
            }
            case "close" -> {
                if (mc.f_91080_ != null && mc.f_91080_.m_6913_()) {
                    mc.m_91152_(null);
                }
                print("screen " + name(mc.f_91080_));
            }
            case "render" -> render();
            case "command" -> {
                List<String> feedback = new ArrayList<>();
                // The source's permission level comes from the permission field that the op
                // command sets, not from the player's standing in an ops list as in the game.
                commands.execute(line.substring("command ".length()), new CommandSourceStack(permission, feedback, serverPlayer));
                feedback.forEach(message -> print("feedback: " + message));
                print("ran /" + line.substring("command ".length()));
            }
            case "op" -> {
                // Only level 4 or level 0 can be chosen here, while the game also grants operators
                // levels 1 to 3.
                permission = words[1].equals("on") ? 4 : 0;
                print("op " + words[1]);
            }
            case "status" -> status();
            case "entities" -> entities();
            case "tabs" -> {
                BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_);
                FMLJavaModLoadingContext.get().getModEventBus().post(tab);
                print("tab " + tab.getTabKey() + ": " + String.join(", ", tab.entries.stream().map(s -> String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_()))).toList()));
            }
            default -> print("unknown command: " + words[0]);
        }
    }

    private void spawn(String kind, double x, double y, double z) {
        EntityType<?> type = switch (kind) {
            case "zombie" -> Zombie.TYPE;
            case "pig" -> Pig.TYPE;
            case "player" -> Player.TYPE;
            case "wither" -> WitherBoss.TYPE;
            default -> throw new IllegalArgumentException("no entity " + kind);
        };
        UUID uuid = UUID.randomUUID();
        Entity entity = type == Player.TYPE ? new ServerPlayer(serverLevel, uuid) : type.m_20615_(serverLevel);
        entity.m_6034_(x, y, z);
        known.add(entity);
        if (!serverLevel.m_7967_(entity)) {
            print("spawn of " + kind + " #" + entity.m_19879_() + " refused");
            return;
        }
        // The client copy is built and added at once with the server entity's id; in the game the
        // client creates it only when the server's add-entity packet arrives.
        Entity copy = type == Player.TYPE ? new LocalPlayer(clientLevel, uuid) : type.m_20615_(clientLevel);
        copy.m_20234_(entity.m_19879_());
        copy.m_6034_(x, y, z);
        known.add(copy);
        clientLevel.m_104627_(copy.m_19879_(), copy);
        print("spawned " + kind + " #" + entity.m_19879_());
        if (entity instanceof WitherBoss wither) {
            wither.m_6457_(serverPlayer);
        }
    }

    private static Item item(String name) {
        return ForgeRegistries.ITEMS.entries.entrySet().stream().filter(e -> e.getKey().path().equals(name) || e.getKey().toString().equals(name)).findFirst().orElseThrow().getValue();
    }

    private Entity find(Level level, int id) {
        return known.stream().filter(e -> e.m_19879_() == id && e.m_9236_() == level).findFirst().orElseThrow();
    }

    private void use(Player user, Level level) {
        ItemStack stack = user.m_21205_();
        if (!stack.m_41619_()) {
            stack.m_41720_().m_7203_(level, user, InteractionHand.MAIN_HAND);
        }
        print("used " + stack + (level.m_5776_() ? " on the client" : " on the server") + (user.m_6117_() ? ", using, animation " + stack.m_41720_().m_6164_(stack) : ""));
    }

    private void tooltip() {
        ItemStack stack = player.m_21205_();
        stack.m_41651_(player, TooltipFlag.f_256752_).forEach(component -> print("tooltip: " + component.getString()));
        GuiGraphics graphics = new GuiGraphics(mc, mc.f_90993_.m_110104_());
        RenderTooltipEvent.Color colour = new RenderTooltipEvent.Color(stack, graphics, 10, 10, mc.f_91062_);
        MinecraftForge.EVENT_BUS.post(colour);
        RenderTooltipEvent.Pre pre = new RenderTooltipEvent.Pre(stack, graphics, 10, 10, stack.m_41720_().getClientExtensions().getFont(stack, IClientItemExtensions.FontContext.TOOLTIP));
        MinecraftForge.EVENT_BUS.post(pre);
        print(String.format("tooltip colours: background %08X to %08X, border %08X to %08X", colour.backgroundStart, colour.backgroundEnd, colour.borderStart, colour.borderEnd));
        print("tooltip font: " + name(pre.getFont()) + ", glint " + stack.m_41790_());
        drawn();
    }

    private void render() {
        MultiBufferSource.BufferSource buffers = mc.f_90993_.m_110104_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0));
        ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(new Camera(mc.m_91288_()), 70);
        MinecraftForge.EVENT_BUS.post(fov);
        print("fov " + fov.getFOV());
        Iterable<Entity> shown = clientLevel.m_104735_();
        for (Entity entity : shown == null ? List.<Entity>of() : shown) {
            buffers.drawn.add("entity " + entity.m_6095_() + " #" + entity.m_19879_());
        }
        GuiGraphics graphics = new GuiGraphics(mc, buffers);
        mc.f_91065_.m_280421_(graphics, 0);
        if (mc.f_91080_ != null) {
            mc.f_91080_.m_88315_(graphics, 0, 0, 0);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
        print("rendered, screen " + name(mc.f_91080_));
        drawn();
    }

    private void drawn() {
        List<String> drawn = mc.f_90993_.m_110104_().drawn;
        drawn.forEach(what -> print("drawn: " + what));
        drawn.clear();
    }

    /**
     * Sets the window's title as the game does, and reads it back from GLFW; without a display
     * there is no window to title.
     */
    private void title() {
        long window = mc.f_90990_.m_85439_();
        if (window == 0) {
            print("window: none (no display)");
            return;
        }
        mc.m_91341_();
        print("window title: " + org.lwjgl.glfw.GLFW.glfwGetWindowTitle(window));
    }

    private void status() throws ReflectiveOperationException {
        title();
        for (Player each : List.of(player, serverPlayer)) {
            print((each == player ? "client" : "server") + " player #" + each.m_19879_() + ": health " + each.m_21223_() + ", removed " + each.f_146795_
                    + ", listed " + listed(each) + ", inventory " + name(each.m_150109_()) + " " + inventory(each));
        }
        print("screen " + name(mc.f_91080_) + ", font " + name(mc.f_91062_) + ", event bus " + name(MinecraftForge.EVENT_BUS));
        List<String> values = new ArrayList<>();
        for (String flag : flags) {
            int dot = flag.lastIndexOf('.');
            Class<?> owner = Class.forName(flag.substring(0, dot), true, getClass().getClassLoader());
            values.add(owner.getSimpleName() + "." + flag.substring(dot + 1) + "=" + owner.getField(flag.substring(dot + 1)).get(null));
        }
        print("flags: " + String.join(", ", values));
    }

    private static String inventory(Player owner) {
        List<String> slots = new ArrayList<>();
        for (int i = 0; i < owner.m_150109_().m_6643_(); i++) {
            if (!owner.m_150109_().m_8020_(i).m_41619_()) {
                slots.add(i + ":" + ForgeRegistries.ITEMS.getKey(owner.m_150109_().m_8020_(i).m_41720_()));
            }
        }
        return slots.toString();
    }

    private void entities() {
        Set<Entity> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        List<Entity> listed = new ArrayList<>(known);
        serverLevel.m_142646_().m_142273_().forEach(listed::add);
        clientLevel.m_142646_().m_142273_().forEach(listed::add);
        for (Entity entity : listed) {
            if (seen.add(entity)) {
                print((entity.m_9236_().m_5776_() ? "client" : "server") + " #" + entity.m_19879_() + " " + entity.m_6095_()
                        + String.format(" at %.1f,%.1f,%.1f", entity.m_20185_(), entity.m_20186_(), entity.m_20189_())
                        + (entity instanceof LivingEntity living ? " health " + living.m_21223_() : "") + " removed " + entity.f_146795_
                        + (entity.m_20145_() ? " invisible" : "") + (entity instanceof LightningBolt bolt && bolt.isVisualOnly() ? " visual" : "") + " listed " + listed(entity));
            }
        }
    }

    private static boolean listed(Entity entity) {
        for (Entity each : entity.m_9236_().m_142646_().m_142273_()) {
            if (each == entity) {
                return true;
            }
        }
        return false;
    }

    private static String name(Object object) {
        return object == null ? "none" : object.getClass().getSimpleName();
    }
}
