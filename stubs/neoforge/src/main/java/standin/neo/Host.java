package standin.neo;

import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.RegisterEvent;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

// The stand-in NeoForge game: loads the mod beside it, makes one single-player world and answers command lines.
public class Host implements Function<String, String> {
    private final StringBuilder out = new StringBuilder();
    private final Level server = new Level(false), client = new Level(true);
    private final UUID uuid = UUID.randomUUID();
    private final ServerPlayer player = new ServerPlayer(server, uuid);
    private final LocalPlayer local = new LocalPlayer(client, uuid);

    public Host() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        URL toml = loader.getResource("META-INF/neoforge.mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        // Only the first modId in the toml is read, so further mods declared there are never
        // built, unlike FML, which loads each one.
        modId.find();
        IEventBus modBus = BusBuilder.builder().build();
        Path root = toml.getProtocol().equals("jar") ? null : Path.of(toml.toURI()).getParent().getParent();
        Stream<String> files = root == null ? ((JarURLConnection) toml.openConnection()).getJarFile().stream().map(ZipEntry::getName)
                : Files.walk(root).map(p -> root.relativize(p).toString().replace('\\', '/'));
        for (String f : files.filter(f -> f.endsWith(".class")).toList()) {
            Class<?> c = Class.forName(f.substring(0, f.length() - 6).replace('/', '.'), false, loader);
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId.group(1))) {
                // Only a constructor taking just the mod bus is tried; FML also accepts
                // constructors taking the mod container or the dist, which fail here.
                c.getConstructor(IEventBus.class).newInstance(modBus);
                line("mod " + modId.group(1) + ": " + c.getName());
            }
        }
        // Posted once for all registries, whereas NeoForge posts a RegisterEvent for each registry
        // in turn.
        modBus.post(new RegisterEvent());
        Registry.VALUES.keySet().forEach(key -> line("registered " + key.registry() + " " + key.location()));
        // Only en_us files of minecraft and this mod are read; the real game loads the selected
        // language for every namespace.
        for (String namespace : List.of("minecraft", modId.group(1))) {
            URL lang = loader.getResource("assets/" + namespace + "/lang/en_us.json");
            if (lang != null) {
                Language.load(lang.openStream());
            }
        }
        server.addFreshEntity(player);
        client.addFreshEntity(local);
        Minecraft.getInstance().player = local;
        line("world: server and client level, player " + uuid);
        line("commands: give <item>|air, spawn zombie|pig|player x y z, tick [n], use, release, attack <id>, hurt <amount>, tooltip, screen death|title, status, entities, tabs");
    }

    @Override
    public String apply(String command) {
        String[] words = command.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "give" -> {
                    Object item = Registry.VALUES.entrySet().stream().filter(e -> e.getValue() instanceof Item && e.getKey().location().matches("(.*:)?" + words[1]))
                            .map(Map.Entry::getValue).findFirst().orElse(null);
                    for (Player p : item != null || words[1].equals("air") ? List.of(player, local) : List.<Player>of()) {
                        p.getInventory().items.set(p.getInventory().selected, item == null ? ItemStack.EMPTY : new ItemStack((Item) item));
                    }
                    line(item != null || words[1].equals("air") ? "gave " + player.getInventory().getSelected() : "no item " + words[1]);
                }
                case "spawn" -> {
                    Entity e = words[1].equals("player") ? new ServerPlayer(server, UUID.randomUUID()) : Map.of("zombie", EntityType.ZOMBIE, "pig", EntityType.PIG).get(words[1]).create(server);
                    e.setPos(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    server.addFreshEntity(e);
                    line("spawned " + words[1] + " " + e.getId());
                }
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        server.tick();
                        client.tick();
                    }
                    line("ticked");
                }
                case "use" -> {
                    for (Player p : List.of(local, player)) {
                        ItemStack held = p.getItemInHand(MAIN_HAND);
                        line("use " + held + (held.isEmpty() ? "" : ": " + held.getItem().use(p.level(), p, MAIN_HAND)) + (p == local ? " (client)" : " (server)"));
                    }
                }
                case "release" -> {
                    local.releaseUsingItem();
                    player.releaseUsingItem();
                    line("released");
                }
                case "attack" -> {
                    Entity target = server.entities.stream().filter(e -> e.getId() == Integer.parseInt(words[1])).findFirst().orElseThrow();
                    ItemStack held = player.getItemInHand(MAIN_HAND);
                    // NeoForge: the item's onLeftClickEntity first, then the normal hit unless it returned true
                    if (held.isEmpty() || !held.getItem().onLeftClickEntity(held, player, target)) {
                        player.attack(target);
                    }
                    line("attacked " + describe(target));
                }
                case "hurt" -> line("hurt " + player.hurt(new DamageSource("generic"), Float.parseFloat(words[1])) + ": " + status());
                case "tooltip" -> {
                    ItemStack held = local.getItemInHand(MAIN_HAND);
                    for (Component c : held.isEmpty() ? List.<Component>of() : held.getTooltipLines(Item.TooltipContext.EMPTY, local, TooltipFlag.NORMAL)) {
                        line(c.getString());
                    }
                }
                case "screen" -> {
                    Screen screen = words[1].equals("death") ? new DeathScreen() : new TitleScreen();
                    Minecraft.getInstance().setScreen(screen);
                    line((Minecraft.getInstance().screen == screen ? "opened " : "refused ") + screen.getClass().getSimpleName());
                }
                case "status" -> line(status());
                case "entities" -> Stream.concat(server.entities.stream(), client.entities.stream()).forEach(e -> line(describe(e)));
                case "tabs" -> Registry.VALUES.forEach((key, value) -> {
                    if (value instanceof CreativeModeTab tab) {
                        line(key.location() + " \"" + tab.getDisplayName().getString() + "\" icon " + tab.getIconItem() + ": " + tab.getDisplayItems());
                    }
                });
                default -> line("unknown command: " + words[0]);
            }
        } catch (RuntimeException e) {
            line("error: " + e);
        }
        String text = out.toString();
        out.setLength(0);
        return text;
    }

    private void line(String text) {
        out.append(text).append('\n');
    }

    private String status() {
        Screen screen = Minecraft.getInstance().screen;
        return "player health " + player.getHealth() + (player.dead ? " dead" : "") + " food " + player.getFoodData().getFoodLevel() + " mayfly " + player.getAbilities().mayfly
                + " screen " + (screen == null ? "none" : screen.getClass().getSimpleName()) + " inventory " + player.getInventory().items.stream().filter(s -> !s.isEmpty()).toList();
    }

    private static String describe(Entity e) {
        return e.getId() + " " + e.getType() + " " + e.getX() + " " + e.getY() + " " + e.getZ() + (e.level().isClientSide ? " client" : " server")
                + (e instanceof LivingEntity l ? " health " + l.getHealth() + (l.dead ? " dead" : "") : "")
                + (e instanceof LightningBolt b && b.isVisualOnly() ? " visual" : "") + (e.isRemoved() ? " removed" : "");
    }
}
