// The stand-in host's class loader: loads the game, the stand-in and the mod in a loader of their
// own, so each start gets fresh statics, and passes them through Mixin with the configs the mod's
// manifest names; everything else comes from the parent.
package standin.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.util.List;
import java.util.function.Function;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class GameLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "net.minecraftforge.", "com.mojang.", "net.dalravan.", "standin.host."};
    public static List<String> mixinConfigs = List.of();
    private static IMixinTransformer transformer;

    static {
        registerAsParallelCapable();
    }

    public GameLoader(ClassLoader parent) {
        super(parent);
    }

    /**
     * Starts the game with the mod found on the class path, and hands back the host: each call runs
     * one command line and answers with what it printed (the first call also gets the start lines).
     */
    public static Function<String, String> start() {
        return start("standin.host.Host");
    }

    /**
     * The same with another host, e.g. standin.host.LegacyHost for a Forge 1.15 mod.
     */
    @SuppressWarnings("unchecked")
    public static Function<String, String> start(String hostClass) {
        try {
            startMixin();
            return (Function<String, String>) new GameLoader(GameLoader.class.getClassLoader()).loadClass(hostClass).getConstructor().newInstance();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Once per JVM, as Mixin keeps its state in statics: reads MixinConfigs from the manifest beside
     * the mod's mods.toml and makes the transformer that applies them.
     */
    private static synchronized void startMixin() throws IOException {
        URL toml = GameLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (transformer != null || toml == null) {
            return;
        }
        try (InputStream in = new URL(toml.toString().replace("mods.toml", "MANIFEST.MF")).openStream()) {
            String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
            mixinConfigs = configs == null ? List.of() : List.of(configs.split(","));
        } catch (IOException noManifest) {
            mixinConfigs = List.of();
        }
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        mixinConfigs.forEach(Mixins::addConfiguration);
        HostMixinService.gotoDefaultPhase();
        transformer = ((HostMixinService) MixinService.getService()).createTransformer();
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : OWN) {
            if (name.startsWith(prefix)) {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : findClass(name);
                }
            }
        }
        return super.loadClass(name, resolve);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            byte[] bytes = in == null ? null : in.readAllBytes();
            if (transformer != null) {
                bytes = transformer.transformClassBytes(name, name, bytes);
            }
            if (bytes == null) {
                throw new ClassNotFoundException(name);
            }
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public static void main(String[] args) throws IOException {
        Function<String, String> host = args.length > 0 ? start(args[0]) : start();
        System.out.print(host.apply(""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.print(host.apply(line));
        }
    }
}
