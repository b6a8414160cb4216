/*
 * Drives the plug-in end to end through Console: each test types console lines, then checks the
 * printed text, the saved YAML files and GameData. start wipes the world and plugin folders, so
 * every file is written anew by enabling, and it redirects System.out before Console.start, so the
 * enable output is captured too. type clears the buffer first, so each call returns only its own
 * batch's output.
 */
package me.quadenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Paths;

import me.quadenia.Utilities.GameData;
import me.quadenia.Utilities.GameState;
import me.quadenia.Utilities.GameType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Console;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts the stand-in server with the plug-in and the worlds lobby and arena, as the README does,
 * with Op (an op) and Steve in lobby. It runs in target/test-run.
 */
public class OblivionTest {

	/**
	 * Kept so restore can put the real standard output back after each test.
	 */
	private PrintStream stdout = System.out;
	/**
	 * Collects everything Console and the plug-in print, including players' messages, which arrive
	 * as "[Name] text".
	 */
	private ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		// The paths are relative to the working directory, so deleting them makes config.yml and
		// each GameData.yml be written afresh.
		for (String dir : new String[] {"lobby", "arena", "plugins"}) {
			delete(new File(dir));
		}
		// Autoflush and UTF-8 match the decoding in type, so the « and » of the chat tags read
		// back intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Console.start("lobby", "arena");
		// Op joins with the op flag and Steve without it, which is what the permission tests rely
		// on.
		type("join Op lobby op", "join Steve lobby");
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	@Test
	public void enableRegistersTheCommandsAndWritesConfigAndLobbyStates() throws Exception {
		String said = type("Steve /gamestate", "Steve /gametype", "Steve /setsign", "Steve /setspawn 1", "Steve /removespawn 1");
		// Splitting with limit -1 keeps trailing empty parts, so the part count minus one counts
		// every occurrence: five refusals give 6 parts.
		assertEquals(5, said.split("You do not have permission to execute this command.", -1).length - 1);
		assertTrue(read("plugins/Oblivion/config.yml").contains("maxNightmarePlayers: 12"));
		assertTrue(read("lobby/GameData.yml").contains("State: IN_LOBBY"));
		assertTrue(read("arena/GameData.yml").contains("State: IN_LOBBY"));
	}

	@Test
	public void gamestateGetAnswersForOwnOtherAndUnknownWorlds() {
		// Op teleports into arena first because set writes the sender's own world.
		type("Op tp arena", "Op /gamestate set game", "Op tp lobby");
		assertTrue(type("Op /gamestate get").contains("[Op] The gamestate in this world (lobby) is IN_LOBBY"));
		assertTrue(type("Op /gamestate get arena").contains("[Op] The gamestate in arena is IN_GAME"));
		assertTrue(type("Op /gamestate get nowhere").contains("[Op] The world nowhere doesn't exist!"));
	}

	@Test
	public void gamestateSetWritesTheOwnWorldAndRefusesOtherWords() throws Exception {
		assertTrue(type("Op /gamestate set game").contains("was set to IN_GAME"));
		assertTrue(read("lobby/GameData.yml").contains("State: IN_GAME"));
		assertTrue(type("Op /gamestate set paused").contains("Invalid gamestate!"));
		assertTrue(read("lobby/GameData.yml").contains("State: IN_GAME"));
	}

	@Test
	public void gametypeGetReportsTheStoredTypeOfOwnAndOtherWorlds() {
		type("Op tp arena", "Op /gametype set nightmare", "Op tp lobby");
		// Asking for lobby by name still reads as "this world", since Op stands in lobby.
		assertTrue(type("Op /gametype get lobby").contains("[Op] The gametype in this world (lobby) is None"));
		assertTrue(type("Op /gametype get arena").contains("[Op] The gametype in arena is Nightmare"));
		assertTrue(type("Op /gametype get nowhere").contains("[Op] The world nowhere doesn't exist!"));
	}

	@Test
	public void gametypeSetStoresTheTypeAndRefusesOtherWords() throws Exception {
		type("Op /gametype set apocalypse");
		assertTrue(read("lobby/GameData.yml").contains("Type: APOCALYPSE"));
		assertTrue(type("Op /gametype set chaos").contains("Valid GameTypes are Nightmare, Apocalypse, and None"));
		assertTrue(read("lobby/GameData.yml").contains("Type: APOCALYPSE"));
	}

	@Test
	public void setsignWritesTheGameSignAndRefusesLobbiesUnknownWorldsAndAir() {
		// "sign 2 64 0" makes that block a sign post and targets it, so setsign finds the sign
		// there.
		type("Op tp arena", "Op /gametype set nightmare", "Op tp lobby", "Op sign 2 64 0");
		assertTrue(type("Op /setsign arena").contains("Successfully set a sign for 'arena'"));
		Sign sign = world("lobby").getBlockAt(2, 64, 0).getState();
		// Colours are stripped before comparing, and the last line is 0 joined out of the 12
		// allowed for Nightmare.
		String[] lines = {"OBLIVION", "Map: arena", "NIGHTMARE", "0/12"};
		for (int i = 0; i < 4; i++) {
			assertEquals(lines[i], ChatColor.stripColor(sign.getLine(i)));
		}
		assertTrue(type("Op /setsign lobby").contains("Lobby worlds can't be associated with a Game Sign!"));
		assertTrue(type("Op /setsign nowhere").contains("The world 'nowhere' couldn't be found!"));
		// Looking at 2 65 0 targets the air block above the sign.
		assertTrue(type("Op look 2 65 0", "Op /setsign arena").contains("There wasn't a sign where you were looking!"));
	}

	@Test
	public void spawnsAreWrittenAndRemovedWithoutLosingTheWorldsData() {
		type("Op tp arena", "Op /gametype set nightmare");
		assertTrue(type("Op /setspawn 1").contains("Successfully set spawn #1!"));
		// Read anew from arena, to show that saving the spawn kept the type and state written
		// earlier.
		GameData data = new GameData(world("arena"));
		assertTrue(data.spawnExists(1));
		assertEquals(64, data.getSpawn(1).getBlockY());
		assertEquals(1, data.getTotalSpawns());
		assertEquals(GameType.NIGHTMARE, data.getType());
		assertEquals(GameState.IN_LOBBY, data.getState());
		assertTrue(type("Op /setspawn 1").contains("That spawn already exists!"));
		assertTrue(type("Op /setspawn one").contains("You can only use numbers, not letters!"));
		assertTrue(type("Op /removespawn 1").contains("Successfully removed spawn #1!"));
		data = new GameData(world("arena"));
		assertFalse(data.spawnExists(1));
		assertEquals(0, data.getTotalSpawns());
		assertTrue(type("Op /removespawn 1").contains("That spawn doesn't exist!"));
	}

	@Test
	public void rightClickOnAGameSignJoinsAndStartsTheCountdown() {
		type("Op tp arena", "Op /gametype set nightmare", "Op tp lobby", "Op sign 2 64 0", "Op /setsign arena");
		// A left click by Op in creative mode must leave Op in lobby.
		assertTrue(type("Op gamemode creative", "Op click left", "Op status").contains("[Op] world lobby"));
		// A sign that was never set as a game sign leaves Steve where he was, with no join
		// message.
		assertEquals("[Steve] world lobby (pvp true), at 0 64 0, level 0, food 20, SURVIVAL, effects [], holding nothing\n", type("Op sign 4 64 0", "Steve look 4 64 0", "Steve click right", "Steve status"));
		String said = type("Steve look 2 64 0", "Steve click right", "Steve status");
		assertTrue(said.contains("[Steve] [Oblivion] Steve has joined! (1/2)"));
		assertTrue(said.contains("[Steve] world arena (pvp false)"));
		assertEquals(GameState.STARTING, GameState.getState(world("arena")));
		// After one second the countdown finds one player too few and says so once, and ten more
		// seconds still bring no start.
		assertEquals("[Steve] [Oblivion] There aren't enough players to start!\n", type("wait 1"));
		assertFalse(type("wait 10").contains("The game will start"));
	}

	@Test
	public void countdownStartsTheGameWithEnoughPlayers() {
		startGame();
		String said = type("wait 1", "Steve status", "wait 4");
		for (int n = 5; n > 0; n--) {
			assertTrue(said.contains("[Alex] [Oblivion] The game will start in " + n + " seconds!"));
		}
		// Level 5 matches the first of the five countdown messages.
		assertTrue(said.contains("[Steve] world arena (pvp false), at 0 64 0, level 5"));
		// The sixth second starts the game: Alex stands at the only spawn, 10 70 10, blinded and
		// slowed, holding the Book of Rituals.
		said = type("wait 1", "Alex status");
		assertTrue(said.contains("[Alex]    Complete the tasks listed in the Book of Rituals to win."));
		assertTrue(said.contains("[Alex] world arena (pvp false), at 10 70 10, level 0, food 20, SURVIVAL, effects [BLINDNESS, SLOW], holding K Book of Rituals K"));
		assertEquals(GameState.IN_GAME, GameState.getState(world("arena")));
		assertTrue(new GameData(world("arena")).isSurvivor(player("Steve")));
	}

	@Test
	public void lastSurvivorWinsWhenTheOthersDie() {
		// Op won an earlier game here, and Bob joins after the start.
		new GameData(world("arena")).addSurvivor(player("Op"));
		startGame();
		type("wait 6", "join Bob lobby", "Bob look 2 64 0", "Bob click right");
		assertEquals(GameState.IN_GAME, GameState.getState(world("arena")));
		// POST_GAME after a single death shows that neither the earlier Op entry nor the late Bob
		// counts, leaving only Alex.
		String said = type("Steve die");
		assertFalse(new GameData(world("arena")).isSurvivor(player("Steve")));
		assertEquals(GameState.POST_GAME, GameState.getState(world("arena")));
		assertTrue(said.contains("[Steve] Alex won the game!"));
	}

	@Test
	public void chatTagsSurvivorsAndTheDead() {
		new GameData(world("lobby")).addSurvivor(player("Steve"));
		// Steve is marked a survivor in lobby, the world he chats in, while Op, who is not marked,
		// is tagged Dead.
		assertTrue(type("Steve say hello").contains("«Survivor» Steve: hello"));
		assertTrue(type("Op say hi").contains("«Dead» Op: hi"));
		// The % checks that the message stays an argument of the chat format and does not become
		// part of the format string.
		assertTrue(type("Op say 100% sure").contains("«Dead» Op: 100% sure"));
	}

	@Test
	public void rainIsCancelledAndClearingGoesThrough() {
		// The plug-in cancels the change to rain, so the world stays clear.
		assertTrue(type("rain lobby").contains("Weather in lobby: clear"));
		world("lobby").setStorm(true);
		assertTrue(type("clear lobby").contains("Weather in lobby: clear"));
	}

	@Test
	public void hungerIsCancelledAndRefillsTheFoodLevel() {
		player("Steve").setFoodLevel(6);
		// Food starts at 6 and the change is to 5; the change is cancelled and the level is
		// refilled to 20.
		assertTrue(type("Steve hunger 5", "Steve status").contains("food 20"));
	}

	/**
	 * Alex and Steve join nightmare arena by its sign; arena has one spawn, at 10 70 10.
	 */
	private void startGame() {
		// Alex joins lobby first, and Op, who never clicks the sign, prepares arena and the sign.
		type("join Alex lobby", "Op tp arena", "Op /gametype set nightmare", "Op tp lobby", "Op sign 2 64 0", "Op /setsign arena");
		new GameData(world("arena")).setSpawn(1, new Location(world("arena"), 10, 70, 10));
		type("Steve look 2 64 0", "Steve click right", "Alex look 2 64 0", "Alex click right");
	}

	private String type(String... lines) {
		// The clear comes first, so the returned text holds only the output of these lines.
		out.reset();
		for (String line : lines) {
			Console.handle(line);
		}
		try {
			return out.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static World world(String name) {
		return Bukkit.getServer().getWorld(name);
	}

	private static Player player(String name) {
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			// Names are compared exactly, so case matters; null comes back when no one online
			// matches.
			if (player.getName().equals(name)) return player;
		}
		return null;
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
	}

	/**
	 * Children are deleted first, since File.delete removes only empty folders; a missing path
	 * gives null children, and a failed delete is ignored.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
