/*
 * Tests the Turtle game end to end by resetting its static state through reflection, feeding
 * scripted lines to standard input, capturing standard output and matching the exact escape-coded
 * text it prints. Every test goes through play, which puts the real streams back even if the game
 * throws, so no redirection leaks into later tests.
 */
package Turtle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;
import org.junit.Test;

public class mainTest {

    /**
     * The clear-screen and cursor-home codes come before the welcome text, so matching BANNER
     * directly followed by rows checks that the board is redrawn from a cleared screen.
     */
    private static final String BANNER = "\033[2J\033[0;0HWelcome to Turtle:\nPlease guess 5 letter words\n";
    // "adult" against the answer "about": a and t in place, u elsewhere, d and l absent.
    private static final String ADULT = "\033[42ma\033[0md\033[43mu\033[0ml\033[42mt\033[0m\n";
    // "start" against "about": the one t is matched in place, so the other t is plain.
    private static final String START = "st\033[43ma\033[0mr\033[42mt\033[0m\n";
    /**
     * Code 42 marks letters in place and 43 letters found elsewhere, so a win is drawn as the
     * whole word in green.
     */
    private static final String WIN = "\033[42mabout\033[0m\n";

    // Plays one game whose answer is "about", the first word of the shipped list, and returns what it printed.
    private static String play(String input) throws Exception {
        set("words", new ArrayList<String>());
        set("board", new ArrayList<String>());
        set("correct", false);
        set("rand", new Random() {
            @Override
            public int nextInt(int bound) {
                // Returning 0 for any bound makes the answer the same every run.
                return 0;
            }
        });
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed));
        // The finally block puts the real streams back even when main throws.
        try {
            main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    private static void set(String name, Object value) throws Exception {
        // A null target works only because these fields are static, and setAccessible lets private
        // fields be written.
        Field field = main.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void missRedrawsTheBoardWithColouredLetters() throws Exception {
        assertTrue(play("adult\nabout\n").contains(BANNER + ADULT));
        assertTrue(play("start\nabout\n").contains(BANNER + START));
    }

    @Test
    public void badGuessesAreRefusedWithoutUsingATry() throws Exception {
        // The short and unknown words still leave five misses and a sixth guess that wins, so
        // refused guesses use no tries, and capitals are accepted.
        String printed = play("abc\nzzzzz\n" + "adult\n".repeat(5) + "ABOUT\n");
        assertTrue(printed.contains("Five letter words only\n"));
        assertTrue(printed.contains("Real words only\n"));
        assertTrue(printed.endsWith(BANNER + ADULT.repeat(5) + WIN));
    }

    @Test
    public void winShowsTheWordGreenAndEnds() throws Exception {
        String printed = play("about\n");
        assertTrue(printed.endsWith(BANNER + WIN));
        // A win never prints the reveal line.
        assertFalse(printed.contains("The word was"));
    }

    @Test
    public void sixMissesEndTheGameAndShowTheWord() throws Exception {
        // The game ends after the sixth miss, so the trailing "about" is never read as a guess.
        assertTrue(play("adult\n".repeat(6) + "about\n").endsWith(BANNER + ADULT.repeat(6) + "The word was about\n"));
    }
}
