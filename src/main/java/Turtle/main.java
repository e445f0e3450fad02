package Turtle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;

// A Wordle-style word guessing game played in the console.

public class main {

    private static ArrayList<String> words = new ArrayList<String>();
    private static ArrayList<String> board = new ArrayList<String>();
    private static Random rand = new Random();
    private static boolean correct = false;

    public static void main(String[] args) {
        // Load the word list
        readFile();

        // If the list is empty, nextInt(0) throws IllegalArgumentException.
        int randomIndex = rand.nextInt(words.size());
        String answer = words.get(randomIndex);

        Scanner scanner = new Scanner(System.in);

        // These codes clear the screen and move the cursor to the top left; since this is entry 0,
        // every redraw starts with them.
        board.add("\033[2J" + "\033[0;0H" + "Welcome to Turtle:\n" + "Please guess 5 letter words");
        System.out.println(board.get(0));

        // The banner is board entry 0, so this allows six guesses: after the sixth accepted guess
        // the size reaches 7 and the loop ends.
        while (board.size() <= 6 && !correct) {
            String word = scanner.nextLine();
            word = word.toLowerCase();
            if (word.length() != 5) {
                System.out.println("Five letter words only");
            } else if (words.indexOf(word) == -1) {
                System.out.println("Real words only");
            } else {
                board.add(checkWord(word, answer));
                updateScreen();
            }

        }

        if (!correct) {
            System.out.println("The word was " + answer);
        }
    }

    private static void updateScreen() {

        // All the text for the board will be stored in the board variable

        for (int i = 0; i < board.size(); i++) {
            System.out.println(board.get(i));
        }

        // we go through the board array which all our previous words are in and write to console.
    }

    // checking each letter here comparing it to what is supposed to be there
    // two checks here, the letter is correct but in the wrong place and the letter is in the correct place

    private static String checkWord(String word, String answer) {
        String endRes = "";
        if (word.equals(answer)) {
            endRes = "\033[42m" + answer + "\033[0m";
            // Setting this flag ends the guessing loop in main.
            correct = true;
        } else {
            // Answer letters not matched in place; each one marks at most one guessed letter yellow.
            StringBuilder left = new StringBuilder();
            for (int i = 0; i < word.length(); i++) {
                if (!word.substring(i, i + 1).equals(answer.substring(i, i + 1))) {
                    left.append(answer.substring(i, i + 1));
                }
            }
            for (int i = 0; i < word.length(); i++) {
                String letter = word.substring(i, i + 1);
                if (letter.equals(answer.substring(i, i + 1))) {
                    endRes = endRes + "\033[42m" + letter + "\033[0m";
                } else if (left.indexOf(letter) > -1) {
                    left.deleteCharAt(left.indexOf(letter));
                    endRes = endRes + "\033[43m" + letter + "\033[0m";
                } else {
                    // letter is not in the answer, or its copies there are all used
                    endRes = endRes + letter;
                }
            }
        }
        return endRes;
    }

    private static int readFile() {
        InputStream resourceStream = null;
        BufferedReader fileReader = null;
        try {
            String line;
            resourceStream = main.class.getResourceAsStream("/assets/words.csv");
            fileReader = new BufferedReader(new InputStreamReader(resourceStream));
            // Read one word per line until the end of the file
            while (null != (line = fileReader.readLine())) {
                words.add(line);
                // This is the only line that can put anything into our list
            }
        } catch (Exception e) {
            // Any lines read before the failure stay in the list.
            return 1;
        } finally {
            // Close the reader and the underlying stream
            try {
                // Either may still be null if the exception came before it was opened.
                if (fileReader != null) {
                    fileReader.close();
                }
                if (resourceStream != null) {
                    resourceStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
