package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server running Bukkit, with no game: it loads the plug-ins in a plugins
 * folder, ticks 20 times a second and hands each console line to the plug-in command it names.
 */
public class ConsoleServer {
    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long ticks;

    public ConsoleServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    /** Loads a plug-in jar, or a folder of its classes, as plugin.yml describes it, and enables it. */
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared != null) {
            declared.keySet().forEach(name -> commands.put(name.toString().toLowerCase(), new PluginCommand()));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugins.add(plugin);
        plugin.onEnable();
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void runTaskLater(Runnable task, long delay) {
        // A runnable scheduled again replaces its pending run here; Bukkit never merges two
        // schedulings into one.
        tasks.put(task, ticks + Math.max(1, delay));
    }

    /** One tick: runs each task that is due. */
    public void tick() {
        ticks++;
        List<Runnable> due = new ArrayList<>();
        tasks.entrySet().removeIf(task -> task.getValue() <= ticks && due.add(task.getKey()));
        due.forEach(Runnable::run);
    }

    /** Runs a console line such as "myt" or "/myt a b"; the first word, in lower case, is the label. */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        String label = words[0].replaceFirst("^/", "").toLowerCase();
        PluginCommand command = getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command: " + label);
            return false;
        }
        return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("plugins"));
        File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar);
        }
        ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
        mainThread.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        CommandSender sender = System.out::println;
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            String input = line;
            if (!input.isBlank()) {
                mainThread.submit(() -> server.dispatch(sender, input)).get();
            }
        }
        mainThread.submit(() -> server.plugins.forEach(JavaPlugin::onDisable)).get();
        mainThread.shutdown();
    }
}
