// The stand-in host's class loader: loads the game, the stand-in and the mod in a loader of their
// own, so each start gets fresh statics; everything else comes from the parent.
package standin.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public class GameLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "net.minecraftforge.", "com.mojang.", "net.dalravan.", "standin.host."};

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
    @SuppressWarnings("unchecked")
    public static Function<String, String> start() {
        try {
            return (Function<String, String>) new GameLoader(GameLoader.class.getClassLoader()).loadClass("standin.host.Host").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            byte[] bytes = in.readAllBytes();
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public static void main(String[] args) throws IOException {
        Function<String, String> host = start();
        System.out.print(host.apply(""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.print(host.apply(line));
        }
    }
}
