// Stand-in for the Bukkit server: it runs the plug-in from plugin.yml with console lines.
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Also the plug-in manager and the console. */
public class Server implements PluginManager, CommandSender {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;
    private JavaPlugin plugin;

    public Server(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        server.enable();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            server.handle(line);
        }
        server.disable();
    }

    public void enable() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        listeners.clear();
        plugin.init(this, description);
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
    }

    /** join NAME, op NAME, death NAME, NAME /COMMAND ARGS... or /COMMAND ARGS... */
    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "" -> { }
            case "join" -> fire(new PlayerJoinEvent(players.computeIfAbsent(words[1], name -> new Player(name, out))));
            case "op" -> players.get(words[1]).setOp(true);
            case "death" -> fire(new PlayerDeathEvent(players.get(words[1])));
            default -> {
                int at = words[0].startsWith("/") ? 0 : 1;
                String label = words[at].substring(1);
                plugin.getCommand(label).execute(at == 0 ? this : players.get(words[0]), label, Arrays.copyOfRange(words, at + 1, words.length));
            }
        }
    }

    private void fire(Event event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Unlike Bukkit, neither handler priority nor cancelled events are considered:
                // every annotated method whose first parameter accepts the event runs.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public PluginManager getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, unlike Bukkit, where the handlers are registered under
     * that plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void sendMessage(String message) {
        out.println(message);
    }

    public boolean hasPermission(String name) {
        return true;
    }
}
