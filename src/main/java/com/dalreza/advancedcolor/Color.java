/*
 * Lets each player pick a chat color and chat styles, kept by player name in the colorusers map.
 * onEnable stores the static instance, registers this class as its own event listener, prints a
 * console banner after an update check and makes sure config.yml exists. The /color command (also
 * /colors and /adc) with no argument sends a clickable menu with only the colors and styles the
 * player has permission for. Each button runs /color with one code, and onCommand turns that code
 * into a '&' prefix stored in colorusers. playerChat puts that prefix in front of each chat
 * message, and a damage listener cancels damage that a firework entity deals to a player.
 */
package com.dalreza.advancedcolor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Color extends JavaPlugin implements Listener {

    /**
     * Static handle to the running plugin, assigned as the first step of onEnable. Bukkit creates
     * one object per plugin load, so inside this class Color.get() and this are the same object.
     * That is why Color.get().reloadConfig() in onCommand reloads this plugin's own config.
     */
    private static Color instance;

    /**
     * Returns the object stored by onEnable, or null if called before onEnable has run.
     */
    public static Color get() {
        return instance;
    }

    /**
     * Maps a player name to the '&' prefix put before that player's chat, such as "&c&l".
     * onCommand writes it on the main thread and playerChat reads it on chat threads.
     */
    public Map<String, String> colorusers = new ConcurrentHashMap<String, String>();
    /**
     * Maps a player name to style codes. It is read by playerChat on chat threads to decide
     * whether &l and &o come after the color in the chat prefix.
     */
    public Map<String, String> typeusers = new HashMap<String, String>();
    /**
     * Console status texts built by onEnable from the update check result: data holds Spanish and
     * dataen English. Each starts with a blank '&8|' separator line so it can be spliced into the
     * banner frame. datamc and datamcen are one-line versions without that framing.
     */
    public String dataen,data,datamc,datamcen;
    /**
     * Path of config.yml inside the plugin data folder, set by registerCfg; it stays null until
     * onEnable calls that method.
     */
    public String rutaCfg;
    /**
     * Read once when Bukkit constructs the plugin object, which is before onEnable and registerCfg
     * run. onEnable uses it to pick the banner language. onCommand ignores it and reads lang from
     * getConfig() at every check, so a reload changes the command messages but never this field.
     */
    public String idioma = getConfig().getString("lang");
    /**
     * Update text chosen in onEnable for the banner's language: data for es, dataen for en,
     * otherwise a two-language request to set lang.
     */
    public String pldata;

    /**
     * Runs in a fixed order: publish the instance, register listeners, run the update check,
     * create config.yml if absent, then choose and print a banner. Code that calls get() relies on
     * instance being set at the top, because get() returns null until then.
     */
    public void onEnable() {
        instance = this;
        // The updater gets this plugin and a resource id. Only checkForUpdates, getLatestVersion
        // and getResourceURL are used on it, all inside the try below.
        SpigotUpdater updater = new SpigotUpdater(this,77602);
        // Registers this object for both @EventHandler methods. From here on, chat events reach
        // playerChat and damage events reach onEntityDamageByEntity.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Any exception from the updater calls is caught as one case. Startup then continues, and
        // the banner shows a could-not-check line instead of a version line.
        try {
            if (updater.checkForUpdates()) {
                // An update was reported: each text embeds the latest version and the resource URL
                // from the updater. Both getters are called again for every string they appear in.
                data = "\n&8|\n&8| &cSe encontro una actualizacion ("+updater.getLatestVersion()+")"
                       +"\n&8| &cDescarga en: "+updater.getResourceURL();
                dataen = "\n&8|\n&8| &cAn update was found ("+updater.getLatestVersion()+")"
                       +"\n&8| &cDownload at: "+updater.getResourceURL();
                datamc = "&cSe encontro una actualizacion ("+updater.getLatestVersion()+"). Descargala en:"+updater.getResourceURL();
            } else {
            	// No update reported: all four texts carry a fixed up-to-date line with a link and
            	// no version number.
            	dataen = "\n&8|\n&8| &aUpdated version.\n&8| &aMore plugins in: https://plugins.example/more";
            	data = "\n&8|\n&8| &aVersion Actualizada.\n&8| &aMas plugins en: https://plugins.example/more";
            	datamc = "&aVersion actualizada. Mas plugins en: https://plugins.example/more";
            	datamcen = "&aUpdated version. More plugins in: https://plugins.example/more";
            }
       } catch (Exception e) {
    	   // Failure path: only the two framed banner texts are set here, each a single red line
    	   // under the separator.
    	   dataen = "\n&8|\n&8| &cCould't check version.";
    	   data = "\n&8|\n&8| &cNo se pudo checkear la version.";
       }
       // Creates config.yml with defaults on first start, before any command can read lang from
       // it.
       registerCfg();
       // Picks pldata from idioma without regard to case, so 'ES' and 'es' behave alike. For
       // example, with idioma 'EN' the first test fails, the second passes and pldata becomes
       // dataen.
       if(idioma.equalsIgnoreCase("es")) {
    	   pldata = data;
       } else if (idioma.equalsIgnoreCase("en")) {
    	   pldata = dataen;
       } else {
    	   // Fallback when lang is neither es nor en: a two-language request to set it, framed
    	   // like the other status texts.
    	   pldata = "\n&8|\n&8| &cPorfavor configura un idioma en config.yml\n&8|\n&8| &cPlease config a lang into config.yml";
       }
       // The banner is one string of '&8'-framed lines that banner() colors and prints. The
       // Spanish and English versions differ only in their labels, and each ends with &r and a
       // blank line so later console output is not tinted.
       if(idioma.equalsIgnoreCase("es")) {
       banner("\n \n&8[]=====[&7Enabling AdvancedColor&8]=====[]"+
              "\n&8| &cInformacion:"+
              "\n&8|   &9Nombre: &7AdvancedColor"+
              "\n&8|   &9Desarrollador: &7SampleStudio"+
              "\n&8|   &9Version: &7"+getPluginVersion()+
              "\n&8| &cSoporte:"+
              "\n&8|   &9Discord: &7helper#0000"+
              pldata+
              "\n&8[]=================================[]&r\n ");
       } else if(idioma.equalsIgnoreCase("en")) {
    	   // English banner. It appends dataen, which is the same text pldata holds when idioma is
    	   // en.
    	   banner("\n \n&8[]=====[&7Enabling AdvancedColor&8]=====[]"+
                   "\n&8| &cInformation:"+
                   "\n&8|   &9Name: &7AdvancedColor"+
                   "\n&8|   &9Developer: &7SampleStudio"+
                   "\n&8|   &9Version: &7"+getPluginVersion()+
                   "\n&8| &cSupport:"+
                   "\n&8|   &9Discord: &7helper#0000"+
                   dataen+
                   "\n&8[]=================================[]&r\n ");
       } else {
    	   // With any other lang value no banner is printed. data is replaced by a two-language
    	   // notice, and pldata keeps the fallback set above.
    	   data = "\n&8| &cPlease config your lang into config.yml - AdvancedVote\n&8| &cPorfavor configura tu idioma en config.yml - AdvancedVote";
       }
       
    }

    /**
     * Version string from the plugin's description file, shown in the banner.
     */
    public String getPluginVersion() {
       return this.getDescription().getVersion();
    }
    
    /**
     * Converts '&' codes to section-sign color codes with translateAlternateColorCodes and prints
     * the result on the server console, so banner strings can be written with '&'.
     */
    public void banner(String s) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',s));
    }
    
    /**
     * Writes the file only when it is missing, so an existing config.yml is not overwritten here.
     * rutaCfg is set on every call, whether or not the file exists.
     */
    public void registerCfg() {
       File cfg = new File(getDataFolder(),"config.yml");
       rutaCfg = cfg.getPath();
       if(!cfg.exists()) {
    	 // copyDefaults(true) makes the defaults loaded by getConfig part of the saved values, so
    	 // saveConfig writes a full file rather than an empty one.
    	 getConfig().options().copyDefaults(true);
         this.saveConfig();
       }
    }

    /**
     * Sends m to the player after a fixed dark-gray, green and gray prefix ending in '»'. Any '&'
     * codes in m are translated together with the prefix. For example, sm("&aDone", p) shows the
     * gray arrow followed by green text.
     */
    public void sm(String m, Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&8[&aAdvancedColor&8] &7\u00bb "+m));
    }

    /**
     * Handles every command routed to this plugin, and only players are served. Any other sender
     * skips the block and reaches the final return, which gives false. command is the label the
     * player typed, so the alias checks below test the name actually used.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {
        if (sender instanceof Player) {
            // The cast is safe only because of the instanceof test above; p is used for
            // permissions, messages and as the map key through getName().
            final Player p = (Player) sender;
            // Needs one of the three labels and the adc.use permission. Failing either one sends
            // the permission message from the outer else, in the configured language.
            if ((command.equalsIgnoreCase("color") || command.equalsIgnoreCase("colors") || command.equalsIgnoreCase("adc")) && p.hasPermission("adc.use")) {

                //COLORINV
                if (args.length == 0) {
                    // Row marker: a bold dark-gray newline plus '»' that opens the first row and
                    // each new row of three buttons. The same component object is added to send
                    // several times.
                    TextComponent ss = new TextComponent("\n\u00bb ");
                    ss.setColor(net.md_5.bungee.api.ChatColor.DARK_GRAY);
                    ss.setBold(true);

                    // A plain newline component, reused for every line break in the menu.
                    TextComponent space = new TextComponent("\n");
                    // Title bar split into three parts so the plugin name can be green between
                    // dark-gray dashes. l1 and l2 are bold; l3 is not.
                    TextComponent l1 = new TextComponent("-----------------[");
                    l1.setColor(net.md_5.bungee.api.ChatColor.DARK_GRAY);
                    l1.setBold(true);

                    TextComponent l2 = new TextComponent("AdvancedColor");
                    l2.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                    l2.setBold(true);
                    TextComponent l3 = new TextComponent("]-----------------");
                    l3.setColor(net.md_5.bungee.api.ChatColor.DARK_GRAY);

                    // Empty root component. Everything else is added to it as extras in display
                    // order, and the whole tree is sent once at the end.
                    TextComponent send = new TextComponent("");
                    // Five newlines come before the title, so the menu starts on a fresh line
                    // below earlier chat.
                    send.addExtra(space);
                    send.addExtra(space);
                    send.addExtra(space);
                    send.addExtra(space);
                    send.addExtra(space);

                    send.addExtra(l1);
                    send.addExtra(l2);
                    send.addExtra(l3);
                    send.addExtra(space);
                    send.addExtra(space);
                    // Opens the first button row. Buttons added after this sit on the same line
                    // until the counter sends another ss.
                    send.addExtra(ss);

                    // Counts the buttons on the current row. After each permission block it is
                    // compared with 3; on reaching 3 it is reset and ss starts a new row. Example:
                    // with only adc.darkblue, adc.gold, adc.gray and adc.blue, it goes 1, 2, 3,
                    // then resets to 0 with a new row, then 1 for blue, so blue sits alone on the
                    // second row.
                    int numero = 0;

                    // Dark blue button, shown only with adc.darkblue. Clicking makes the client
                    // run '/color 1', which comes back to this method with args[0] = "1" and sets
                    // the &1 color.
                    if (p.hasPermission("adc.darkblue")) {
                        // lang is read from the config again in each block rather than once. es
                        // and any unknown value give Spanish labels, and en gives English. All
                        // three branches build the same bold, clickable component except for the
                        // label text.
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent db = new TextComponent(" [Azul oscuro] ");
                            db.setColor(net.md_5.bungee.api.ChatColor.DARK_BLUE);
                            db.setBold(true);
                            db.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 1"));
                            send.addExtra(db);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent db = new TextComponent(" [Dark blue] ");
                            db.setColor(net.md_5.bungee.api.ChatColor.DARK_BLUE);
                            db.setBold(true);
                            db.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 1"));
                            send.addExtra(db);
                        } else {
                            TextComponent db = new TextComponent(" [Azul oscuro] ");
                            db.setColor(net.md_5.bungee.api.ChatColor.DARK_BLUE);
                            db.setBold(true);
                            db.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 1"));
                            send.addExtra(db);
                        }
                        // Counted only when the button was actually added, so a missing permission
                        // leaves the row position unchanged.
                        numero++;
                    }
                    // Row-break check. It sits outside the permission block and runs after every
                    // block, but numero only changes when a button was added. A skipped button
                    // therefore never causes an extra break.
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Dark green, shown with adc.darkgreen, sends '/color 2'. When dark blue is
                    // also shown, this is the second button of the first row.
                    if (p.hasPermission("adc.darkgreen")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent dg = new TextComponent(" [Verde oscuro] ");
                            dg.setColor(net.md_5.bungee.api.ChatColor.DARK_GREEN);
                            dg.setBold(true);
                            dg.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 2"));
                            send.addExtra(dg);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent dg = new TextComponent(" [Dark green] ");
                            dg.setColor(net.md_5.bungee.api.ChatColor.DARK_GREEN);
                            dg.setBold(true);
                            dg.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 2"));
                            send.addExtra(dg);
                        } else {
                            TextComponent dg = new TextComponent(" [Verde oscuro] ");
                            dg.setColor(net.md_5.bungee.api.ChatColor.DARK_GREEN);
                            dg.setBold(true);
                            dg.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 2"));
                            send.addExtra(dg);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Dark aqua, shown with adc.darkaqua, sends '/color 3'. When both blocks above
                    // are also shown, this makes numero 3, so the check after it starts a new row.
                    if (p.hasPermission("adc.darkaqua")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent dq = new TextComponent(" [Cian oscuro] ");
                            dq.setColor(net.md_5.bungee.api.ChatColor.DARK_AQUA);
                            dq.setBold(true);
                            dq.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 3"));
                            send.addExtra(dq);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent dq = new TextComponent(" [Dark aqua] ");
                            dq.setColor(net.md_5.bungee.api.ChatColor.DARK_AQUA);
                            dq.setBold(true);
                            dq.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 3"));
                            send.addExtra(dq);
                        } else {
                            TextComponent dq = new TextComponent(" [Cian oscuro] ");
                            dq.setColor(net.md_5.bungee.api.ChatColor.DARK_AQUA);
                            dq.setBold(true);
                            dq.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 3"));
                            send.addExtra(dq);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Dark red, shown with adc.darkred, sends '/color 4', which stores the &4
                    // code.
                    if (p.hasPermission("adc.darkred")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent dr = new TextComponent(" [Rojo oscuro] ");
                            dr.setColor(net.md_5.bungee.api.ChatColor.DARK_RED);
                            dr.setBold(true);
                            dr.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 4"));
                            send.addExtra(dr);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent dr = new TextComponent(" [Dark red] ");
                            dr.setColor(net.md_5.bungee.api.ChatColor.DARK_RED);
                            dr.setBold(true);
                            dr.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 4"));
                            send.addExtra(dr);
                        } else {
                            TextComponent dr = new TextComponent(" [Rojo oscuro] ");
                            dr.setColor(net.md_5.bungee.api.ChatColor.DARK_RED);
                            dr.setBold(true);
                            dr.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 4"));
                            send.addExtra(dr);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // The label says purple, and the component uses DARK_PURPLE with the command
                    // '/color 5', which stores &5. The lighter shade is the pink button further
                    // down.
                    if (p.hasPermission("adc.purple")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent dp = new TextComponent(" [Purpura] ");
                            dp.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            dp.setBold(true);
                            dp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 5"));
                            send.addExtra(dp);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent dp = new TextComponent(" [Purple] ");
                            dp.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            dp.setBold(true);
                            dp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 5"));
                            send.addExtra(dp);
                        } else {
                            TextComponent dp = new TextComponent(" [Purpura] ");
                            dp.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            dp.setBold(true);
                            dp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 5"));
                            send.addExtra(dp);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Gold, shown with adc.gold, sends '/color 6'.
                    if (p.hasPermission("adc.gold")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent g = new TextComponent(" [Oro] ");
                            g.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            g.setBold(true);
                            g.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 6"));
                            send.addExtra(g);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent g = new TextComponent(" [Gold] ");
                            g.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            g.setBold(true);
                            g.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 6"));
                            send.addExtra(g);
                        } else {
                            TextComponent g = new TextComponent(" [Oro] ");
                            g.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            g.setBold(true);
                            g.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 6"));
                            send.addExtra(g);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Gray, shown with adc.gray, sends '/color 7'.
                    if (p.hasPermission("adc.gray")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent gr = new TextComponent(" [Gris] ");
                            gr.setColor(net.md_5.bungee.api.ChatColor.GRAY);
                            gr.setBold(true);
                            gr.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 7"));
                            send.addExtra(gr);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent gr = new TextComponent(" [Gray] ");
                            gr.setColor(net.md_5.bungee.api.ChatColor.GRAY);
                            gr.setBold(true);
                            gr.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 7"));
                            send.addExtra(gr);
                        } else {
                            TextComponent gr = new TextComponent(" [Gris] ");
                            gr.setColor(net.md_5.bungee.api.ChatColor.GRAY);
                            gr.setBold(true);
                            gr.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 7"));
                            send.addExtra(gr);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Dark gray, shown with adc.darkgray, sends '/color 8'. In the menu it uses
                    // the same DARK_GRAY as the frame and row markers.
                    if (p.hasPermission("adc.darkgray")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent dgr = new TextComponent(" [Gris oscuro] ");
                            dgr.setColor(net.md_5.bungee.api.ChatColor.DARK_GRAY);
                            dgr.setBold(true);
                            dgr.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 8"));
                            send.addExtra(dgr);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent dgr = new TextComponent(" [Dark gray] ");
                            dgr.setColor(net.md_5.bungee.api.ChatColor.DARK_GRAY);
                            dgr.setBold(true);
                            dgr.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 8"));
                            send.addExtra(dgr);
                        } else {
                            TextComponent dgr = new TextComponent(" [Gris oscuro] ");
                            dgr.setColor(net.md_5.bungee.api.ChatColor.DARK_GRAY);
                            dgr.setBold(true);
                            dgr.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 8"));
                            send.addExtra(dgr);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Blue, shown with adc.blue, sends '/color 9'. This is the last numeric code.
                    if (p.hasPermission("adc.blue")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent b = new TextComponent(" [Azul] ");
                            b.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            b.setBold(true);
                            b.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 9"));
                            send.addExtra(b);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent b = new TextComponent(" [Blue] ");
                            b.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            b.setBold(true);
                            b.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 9"));
                            send.addExtra(b);
                        } else {
                            TextComponent b = new TextComponent(" [Azul] ");
                            b.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            b.setBold(true);
                            b.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color 9"));
                            send.addExtra(b);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Lime uses GREEN and the letter code 'a'. From here on the codes are letters
                    // a to f, and onCommand compares them without regard to case, so '/color A'
                    // acts the same.
                    if (p.hasPermission("adc.lime")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent l = new TextComponent(" [Lima] ");
                            l.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            l.setBold(true);
                            l.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color a"));
                            send.addExtra(l);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent l = new TextComponent(" [Lime] ");
                            l.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            l.setBold(true);
                            l.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color a"));
                            send.addExtra(l);
                        } else {
                            TextComponent l = new TextComponent(" [Lima] ");
                            l.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            l.setBold(true);
                            l.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color a"));
                            send.addExtra(l);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Aqua, shown with adc.aqua, sends '/color b'.
                    if (p.hasPermission("adc.aqua")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent c = new TextComponent(" [Cian] ");
                            c.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            c.setBold(true);
                            c.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color b"));
                            send.addExtra(c);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent c = new TextComponent(" [Aqua] ");
                            c.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            c.setBold(true);
                            c.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color b"));
                            send.addExtra(c);
                        } else {
                            TextComponent c = new TextComponent(" [Cian] ");
                            c.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            c.setBold(true);
                            c.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color b"));
                            send.addExtra(c);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Red, shown with adc.red, sends '/color c'.
                    if (p.hasPermission("adc.red")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent r = new TextComponent(" [Rojo] ");
                            r.setColor(net.md_5.bungee.api.ChatColor.RED);
                            r.setBold(true);
                            r.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color c"));
                            send.addExtra(r);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent r = new TextComponent(" [Red] ");
                            r.setColor(net.md_5.bungee.api.ChatColor.RED);
                            r.setBold(true);
                            r.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color c"));
                            send.addExtra(r);
                        } else {
                            TextComponent r = new TextComponent(" [Rojo] ");
                            r.setColor(net.md_5.bungee.api.ChatColor.RED);
                            r.setBold(true);
                            r.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color c"));
                            send.addExtra(r);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Pink is LIGHT_PURPLE and sends '/color d', which stores &d.
                    if (p.hasPermission("adc.pink")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent lp = new TextComponent(" [Rosa] ");
                            lp.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            lp.setBold(true);
                            lp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color d"));
                            send.addExtra(lp);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent lp = new TextComponent(" [Pink] ");
                            lp.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            lp.setBold(true);
                            lp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color d"));
                            send.addExtra(lp);
                        } else {
                            TextComponent lp = new TextComponent(" [Rosa] ");
                            lp.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            lp.setBold(true);
                            lp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color d"));
                            send.addExtra(lp);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Yellow, shown with adc.yellow, sends '/color e'.
                    if (p.hasPermission("adc.yellow")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent y = new TextComponent(" [Amarillo] ");
                            y.setColor(net.md_5.bungee.api.ChatColor.YELLOW);
                            y.setBold(true);
                            y.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color e"));
                            send.addExtra(y);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent y = new TextComponent(" [Yellow] ");
                            y.setColor(net.md_5.bungee.api.ChatColor.YELLOW);
                            y.setBold(true);
                            y.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color e"));
                            send.addExtra(y);
                        } else {
                            TextComponent y = new TextComponent(" [Amarillo] ");
                            y.setColor(net.md_5.bungee.api.ChatColor.YELLOW);
                            y.setBold(true);
                            y.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color e"));
                            send.addExtra(y);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // White, shown with adc.white, sends '/color f'. This is the last color button
                    // before the style buttons.
                    if (p.hasPermission("adc.white")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            TextComponent w = new TextComponent(" [Blanco] ");
                            w.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            w.setBold(true);
                            w.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color f"));
                            send.addExtra(w);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            TextComponent w = new TextComponent(" [White] ");
                            w.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            w.setBold(true);
                            w.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color f"));
                            send.addExtra(w);
                        } else {
                            TextComponent w = new TextComponent(" [Blanco] ");
                            w.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            w.setBold(true);
                            w.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color f"));
                            send.addExtra(w);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Style buttons start here. They have no color of their own, so each gets one
                    // of nine random colors every time the menu is built. A new Random is created
                    // for each button.
                    if (p.hasPermission("adc.italic")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            Random rand = new Random();
                            // (9 - 1) + 1 is 9, so nextInt returns 0 to 8, and adding 1 gives 1 to
                            // 9 inclusive. Each value matches exactly one of the nine ifs below,
                            // so a color is always set. Example: nextInt returning 4 makes
                            // randomColor 5, and the button turns AQUA.
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent it = new TextComponent(" [Italica] ");
                            if (randomColor == 1)
                                it.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                it.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                it.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                it.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                it.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                it.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                it.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                it.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                it.setColor(net.md_5.bungee.api.ChatColor.YELLOW);

                            it.setBold(true);
                            // Italic on the label previews the style. A click runs '/color o',
                            // which appends &o to the stored prefix.
                            it.setItalic(true);
                            it.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color o"));
                            send.addExtra(it);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            // English branch of the italic button. Apart from the label it is
                            // built exactly as the Spanish one, including its own random color
                            // draw.
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent it = new TextComponent(" [Italic] ");
                            if (randomColor == 1)
                                it.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                it.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                it.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                it.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                it.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                it.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                it.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                it.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                it.setColor(net.md_5.bungee.api.ChatColor.YELLOW);

                            it.setBold(true);
                            it.setItalic(true);
                            it.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color o"));
                            send.addExtra(it);
                        } else {
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent it = new TextComponent(" [Italica] ");
                            if (randomColor == 1)
                                it.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                it.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                it.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                it.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                it.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                it.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                it.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                it.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                it.setColor(net.md_5.bungee.api.ChatColor.YELLOW);

                            it.setBold(true);
                            it.setItalic(true);
                            it.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color o"));
                            send.addExtra(it);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Bold button, shown with adc.bold; a click runs '/color l'. Every button
                    // label is already bold, so only its text and random color set it apart.
                    if (p.hasPermission("adc.bold")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent it = new TextComponent(" [Negrita] ");
                            if (randomColor == 1)
                                it.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                it.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                it.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                it.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                it.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                it.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                it.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                it.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                it.setColor(net.md_5.bungee.api.ChatColor.YELLOW);


                            // Bold only, with no italic flag; the click command uses the letter l,
                            // which is the bold style code.
                            it.setBold(true);
                            it.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color l"));
                            send.addExtra(it);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent it = new TextComponent(" [Bold] ");
                            if (randomColor == 1)
                                it.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                it.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                it.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                it.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                it.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                it.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                it.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                it.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                it.setColor(net.md_5.bungee.api.ChatColor.YELLOW);

                            it.setBold(true);
                            it.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color l"));
                            send.addExtra(it);
                        } else {
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent it = new TextComponent(" [Negrita] ");
                            if (randomColor == 1)
                                it.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                it.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                it.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                it.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                it.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                it.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                it.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                it.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                it.setColor(net.md_5.bungee.api.ChatColor.YELLOW);

                            it.setBold(true);
                            it.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color l"));
                            send.addExtra(it);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Underline button, shown with adc.under; a click runs '/color n'. Its label
                    // is bold but not underlined.
                    if (p.hasPermission("adc.under")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent it = new TextComponent(" [Subrayado] ");
                            if (randomColor == 1)
                                it.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                it.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                it.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                it.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                it.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                it.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                it.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                it.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                it.setColor(net.md_5.bungee.api.ChatColor.YELLOW);

                            it.setBold(true);
                            it.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color n"));
                            send.addExtra(it);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent it = new TextComponent(" [Underline] ");
                            if (randomColor == 1)
                                it.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                it.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                it.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                it.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                it.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                it.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                it.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                it.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                it.setColor(net.md_5.bungee.api.ChatColor.YELLOW);

                            it.setBold(true);
                            it.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color n"));
                            send.addExtra(it);
                        } else {
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            // The fallback branch names its component li instead of it; the button
                            // it builds is the same as in the Spanish branch.
                            TextComponent li = new TextComponent(" [Subrayado] ");
                            if (randomColor == 1)
                                li.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                li.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                li.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                li.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                li.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                li.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                li.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                li.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                li.setColor(net.md_5.bungee.api.ChatColor.YELLOW);


                            li.setBold(true);
                            li.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color n"));
                            send.addExtra(li);
                        }
                        numero++;
                    }
                    if (numero == 3) {
                        numero = 0;
                        send.addExtra(ss);
                    }

                    // Clear-all button, shown with adc.reset and running '/color clear'. The clear
                    // handler in onCommand checks adc.clear instead, so showing the button and
                    // running it depend on two separate permissions. It is the only button that is
                    // not bold.
                    if (p.hasPermission("adc.reset")) {
                        if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent nor = new TextComponent(" [Limpiar todo] ");
                            if (randomColor == 1)
                                nor.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                nor.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                nor.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                nor.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                nor.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                nor.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                nor.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                nor.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                nor.setColor(net.md_5.bungee.api.ChatColor.YELLOW);

                            nor.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color clear"));
                            send.addExtra(nor);
                        } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent nor = new TextComponent(" [Clear all] ");
                            if (randomColor == 1)
                                nor.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                nor.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                nor.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                nor.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                nor.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                nor.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                nor.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                nor.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                nor.setColor(net.md_5.bungee.api.ChatColor.YELLOW);

                            nor.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color clear"));
                            send.addExtra(nor);
                        } else {
                            Random rand = new Random();
                            int randomColor = rand.nextInt((9 - 1) + 1) + 1;

                            TextComponent nor = new TextComponent(" [Limpiar todo] ");
                            if (randomColor == 1)
                                nor.setColor(net.md_5.bungee.api.ChatColor.BLUE);
                            if (randomColor == 2)
                                nor.setColor(net.md_5.bungee.api.ChatColor.RED);
                            if (randomColor == 3)
                                nor.setColor(net.md_5.bungee.api.ChatColor.GOLD);
                            if (randomColor == 4)
                                nor.setColor(net.md_5.bungee.api.ChatColor.WHITE);
                            if (randomColor == 5)
                                nor.setColor(net.md_5.bungee.api.ChatColor.AQUA);
                            if (randomColor == 6)
                                nor.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                            if (randomColor == 7)
                                nor.setColor(net.md_5.bungee.api.ChatColor.LIGHT_PURPLE);
                            if (randomColor == 8)
                                nor.setColor(net.md_5.bungee.api.ChatColor.DARK_PURPLE);
                            if (randomColor == 9)
                                nor.setColor(net.md_5.bungee.api.ChatColor.YELLOW);

                            nor.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/color clear"));
                            send.addExtra(nor);
                        }
                        // No row check follows the last button, because only the footer comes
                        // after it.
                        numero++;
                    }

                    // Two blank lines and the same title components close the menu, so it is
                    // framed at the top and the bottom.
                    send.addExtra(space);
                    send.addExtra(space);

                    send.addExtra(l1);
                    send.addExtra(l2);
                    send.addExtra(l3);

                    // Sent through player.spigot() because the menu is a component tree with click
                    // events, which sendMessage(String) cannot carry.
                    p.spigot().sendMessage(send);
                    //ENDCOLORINV
                } else if (args.length == 1) {
                    //RELOAD
                    if (p.hasPermission("adc.use.admin")) {
                        // Reload needs adc.use.admin on top of adc.use. It accepts 'reload' or the
                        // Spanish 'recarga', in any case.
                        if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("recarga")) {
                            // reloadConfig rereads config.yml, so the lang test on the next line
                            // already sees the new value. idioma and pldata, set in onEnable, stay
                            // as they were.
                            Color.get().reloadConfig();
                            if (getConfig().getString("lang").equalsIgnoreCase("es")) {
                                sm("&aConfiguracion recargada correctamente.", p);
                            } else if (getConfig().getString("lang").equalsIgnoreCase("en")) {
                                sm("&aConfiguration successfully reloaded.", p);
                            } else {
                                sm("&aConfiguracion recargada correctamente.", p);
                            }
                            // The only path that returns before the end of onCommand.
                            return true;
                        }
                    } else if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("recarga")) {
                        // A player without adc.use.admin who asks to reload gets the denial text.
                        // Execution then falls through the color checks, none of which match
                        // 'reload', and ends at the final return with true.
                        if(getConfig().getString("lang").equalsIgnoreCase("es")) {
                            sm("&cNo tienes permisos necesarios para ejecutar este comando.",p);
                        } else if(getConfig().getString("lang").equalsIgnoreCase("en")) {
                            sm("&cYou don't have the necessary permissions to execute this command.",p);
                        } else {
                            sm("&cSelect your language into config.yml. Options: EN or ES [English or Spanish]",p);
                        }
                    }
                    //ENDRELOAD

                    //COLORS
                    if (p.hasPermission("adc.clear") && args[0].equalsIgnoreCase("clear")) {
                        // Clear needs adc.clear. It creates a spawnFireworks object with the
                        // player's location, 10 and "f", without keeping it, then deletes the map
                        // entry. After that, playerChat leaves this player's messages unchanged.
                        // Removing a name that has no entry does nothing.
                        new spawnFireworks(p.getLocation(), 10, "f");
                        colorusers.remove(p.getName());
                    }
                    // Each code is gated by its own permission. A player who lacks it gets no
                    // message, their stored prefix stays as it was, and the command still ends at
                    // the final return.
                    if (p.hasPermission("adc.darkblue") && args[0].equalsIgnoreCase("1")) {
                        // Sets color 1 and keeps bold and italic. The color code goes first
                        // because in Minecraft a color code placed after a format code resets that
                        // format. Example: stored '&c&l&o' has both styles and becomes '&1&l&o'.
                        // Stored '&e&n' has neither, so it becomes '&1' and the underline is
                        // dropped.
                        new spawnFireworks(p.getLocation(), 10, "1");
                        // A player with no entry just gets the bare color code from the else at
                        // the end.
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&1&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&1&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&1&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&1&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&1");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&1");
                        }
                    }

                    if (p.hasPermission("adc.darkgreen") && args[0].equalsIgnoreCase("2")) {
                        // Same rebuild for &2. Example: after '/color l' on an empty entry the
                        // value is '&l', which has &l but not &o, so this stores '&2&l'.
                        new spawnFireworks(p.getLocation(), 10, "2");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&2&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&2&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&2&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&2&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&2");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&2");
                        }

                    }

                    if (p.hasPermission("adc.darkaqua") && args[0].equalsIgnoreCase("3")) {
                        // Rebuild for &3. Example: stored '&5&o' has only &o, which gives '&3&o'.
                        new spawnFireworks(p.getLocation(), 10, "3");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&3&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&3&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&3&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&3&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&3");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&3");
                        }
                    }

                    if (p.hasPermission("adc.darkred") && args[0].equalsIgnoreCase("4")) {
                        // Rebuild for &4. Example: stored '&4&l' gives '&4&l' again, so choosing
                        // the same color twice leaves the value as it was.
                        new spawnFireworks(p.getLocation(), 10, "4");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&4&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&4&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&4&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&4&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&4");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&4");
                        }
                    }

                    if (p.hasPermission("adc.purple") && args[0].equalsIgnoreCase("5")) {
                        // Rebuild for &5. Only whether each code is present is tested, so a value
                        // with repeated styles such as '&c&l&l&o' still collapses to '&5&l&o'.
                        new spawnFireworks(p.getLocation(), 10, "5");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&5&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&5&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&5&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&5&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&5");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&5");
                        }
                    }

                    if (p.hasPermission("adc.gold") && args[0].equalsIgnoreCase("6")) {
                        // Gold. With no entry at all, the final else stores just '&6'.
                        new spawnFireworks(p.getLocation(), 10, "6");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&6&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&6&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&6&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&6&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&6");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&6");
                        }
                    }

                    if (p.hasPermission("adc.gray") && args[0].equalsIgnoreCase("7")) {
                        // Gray. The whole stored value is replaced, so the earlier color code goes
                        // away: '&6&o' becomes '&7&o'.
                        new spawnFireworks(p.getLocation(), 10, "7");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&7&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&7&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&7&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&7&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&7");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&7");
                        }
                    }

                    if (p.hasPermission("adc.darkgray") && args[0].equalsIgnoreCase("8")) {
                        // Dark gray follows the same four cases as the other colors: both styles,
                        // bold only, italic only, or neither.
                        new spawnFireworks(p.getLocation(), 10, "8");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&8&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&8&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&8&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&8&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&8");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&8");
                        }
                    }

                    if (p.hasPermission("adc.blue") && args[0].equalsIgnoreCase("9")) {
                        // Blue. Stored '&n&l' keeps only bold and becomes '&9&l', because no color
                        // handler carries underline over.
                        new spawnFireworks(p.getLocation(), 10, "9");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&9&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&9&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&9&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&9&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&9");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&9");
                        }
                    }

                    if (p.hasPermission("adc.lime") && args[0].equalsIgnoreCase("a")) {
                        // Lime uses a letter code. args[0] is compared without regard to case, so
                        // 'A' lands here too and stores the lowercase '&a' forms.
                        new spawnFireworks(p.getLocation(), 10, "a");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&a&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&a&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&a&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&a&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&a");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&a");
                        }
                    }

                    if (p.hasPermission("adc.aqua") && args[0].equalsIgnoreCase("b")) {
                        // Aqua. '&l&o' left by two style clicks becomes '&b&l&o'.
                        new spawnFireworks(p.getLocation(), 10, "b");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&b&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&b&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&b&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&b&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&b");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&b");
                        }
                    }

                    if (p.hasPermission("adc.red") && args[0].equalsIgnoreCase("c")) {
                        // Red. As in every color handler, the spawnFireworks object is created
                        // before the map update and gets the same code letter as the command.
                        new spawnFireworks(p.getLocation(), 10, "c");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&c&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&c&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&c&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&c&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&c");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&c");
                        }
                    }

                    if (p.hasPermission("adc.pink") && args[0].equalsIgnoreCase("d")) {
                        // Pink, stored as &d. Example: stored '&1&o' becomes '&d&o'.
                        new spawnFireworks(p.getLocation(), 10, "d");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&d&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&d&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&d&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&d&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&d");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&d");
                        }
                    }

                    if (p.hasPermission("adc.yellow") && args[0].equalsIgnoreCase("e")) {
                        // Yellow, stored as &e. Example: stored '&e' becomes '&e' again, with no
                        // style added.
                        new spawnFireworks(p.getLocation(), 10, "e");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&e&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&e&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&e&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&e&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&e");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&e");
                        }
                    }

                    if (p.hasPermission("adc.white") && args[0].equalsIgnoreCase("f")) {
                        // White, stored as &f. It passes "f" to spawnFireworks, the same value the
                        // clear handler uses.
                        new spawnFireworks(p.getLocation(), 10, "f");
                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            if (color.contains("&l")) {
                                if (color.contains("&o")) {
                                    colorusers.put(p.getName(), "&f&l&o");
                                } else {
                                    colorusers.put(p.getName(), "&f&l");
                                }
                            } else {
                                if (color.contains("&o")) {
                                    if (color.contains("&l")) {
                                        colorusers.put(p.getName(), "&f&l&o");
                                    } else {
                                        colorusers.put(p.getName(), "&f&o");
                                    }
                                } else {
                                    colorusers.put(p.getName(), "&f");
                                }
                            }
                        } else {
                            colorusers.put(p.getName(), "&f");
                        }
                    }

                    //STYLES
                    if (p.hasPermission("adc.bold") && args[0].equalsIgnoreCase("l")) {
                        // Style handlers append instead of rebuilding: the code goes after
                        // whatever is stored, with no check for a code already there. Example:
                        // '&c' becomes '&c&l', and a second '/color l' makes '&c&l&l'. No
                        // spawnFireworks object is created for styles.
                        String put = "";

                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            put = color + "&l";
                        } else {
                            put = "&l";
                        }

                        colorusers.put(p.getName(), put);

                    }

                    // Italic appends &o the same way. On an empty entry the value is just '&o',
                    // and a later color click turns it into, for example, '&4&o'.
                    if (p.hasPermission("adc.italic") && args[0].equalsIgnoreCase("o")) {
                        String put = "";

                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            put = color + "&o";
                        } else {
                            put = "&o";
                        }

                        colorusers.put(p.getName(), put);

                    }

                    // Underline appends &n. Choosing a color afterwards drops it, because the
                    // color handlers keep only &l and &o.
                    if (p.hasPermission("adc.under") && args[0].equalsIgnoreCase("n")) {
                        String put = "";

                        if (colorusers.containsKey(p.getName())) {
                            String color = colorusers.get(p.getName());
                            put = color + "&n";
                        } else {
                            put = "&n";
                        }

                        colorusers.put(p.getName(), put);
                    }
                    //ENDSTYLES
                    //ENDCOLORS
                }
       } else {
    	   // Reached when the label is not color, colors or adc, or when the player lacks adc.use.
    	   // es and en pick their own text; any other value asks the player to set lang to EN or
    	   // ES.
    	   if(getConfig().getString("lang").equalsIgnoreCase("es")) {
         	    sm("&cNo tienes permisos necesarios para ejecutar este comando.",p);
         	} else if(getConfig().getString("lang").equalsIgnoreCase("en")) {
         		sm("&cYou don't have the necessary permissions to execute this command.",p);
         	} else {
         		sm("&cSelect your language into config.yml. Options: EN or ES [English or Spanish]",p);
         	}
       	}
        }
        // Every path except a successful reload ends here. Non-players and two or more arguments
        // return false, so the server shows the usage; the rest were handled.
        return sender instanceof Player && args.length < 2;
    }

   /**
    * HIGHEST priority runs this after the handlers of lower priority (MONITOR excepted), so the
    * prefix is added to the message as those handlers left it.
    */
   @EventHandler(priority = EventPriority.HIGHEST)
    public void playerChat(AsyncPlayerChatEvent e) {
       // Players without a colorusers entry keep their message exactly as typed; this includes
       // those who never used /color and those who ran /color clear.
       if (colorusers.containsKey(e.getPlayer().getName())) {
            // estilo collects extra style codes in a fixed order, &l before &o, and estilos joins
            // them into one string after the color.
            ArrayList<String> estilo = new ArrayList<String>();
            StringBuffer estilos = new StringBuffer();

            if (typeusers.containsKey(e.getPlayer().getName())) {
                if (typeusers.containsValue("&l")) {
                    estilo.add("&l");
                }
                if (typeusers.containsValue("&o")) {
                    estilo.add("&o");
                }
            }
            for (String s : estilo) {
                estilos.append(s);
            }

            String estilosalida = estilos.toString();
            // A /color clear on the main thread since the containsKey above leaves no entry; the
            // color is then empty.
            String color = colorusers.getOrDefault(e.getPlayer().getName(), "");
            String send = null;
            // Puts the color and the styles together and leaves out whichever is empty. With both
            // empty, send is '' and only the translation below touches the message. Example: color
            // '&c&l' and no styles give send '&c&l'.
            if (!estilosalida.isEmpty()) {
                if (!color.isEmpty()) {
                    send = color + estilosalida;
                } else {
                    send = estilosalida;
                }
            } else {
                if (!color.isEmpty()) {
                    send = color;
                } else {
                    send = "";
                }
            }
            // The translation runs over the prefix and the player's own text together, so '&'
            // codes typed by the player are converted too. Example: prefix '&c&l' and message 'hi
            // &aok' give a red bold 'hi ' and then a green 'ok' without bold, since &a resets the
            // format.
            e.setMessage(ChatColor.translateAlternateColorCodes('&', send + e.getMessage()));
        }
    }
    
    /**
     * Cancels the damage only when the damager is a Firework entity and the victim is a Player;
     * every other pairing goes through.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // The damager is checked by type alone, so this covers every firework, including those not
        // created by this plugin.
        if (event.getDamager() instanceof Firework && event.getEntity() instanceof Player) {
            event.setCancelled(true);
        }
    }
}
