/*
 * Runs MyBot.main end to end on fake standard streams and compares its printed orders. It also
 * checks the strategy directly through a helper that builds a PlanetWars from board text and turns
 * each attack into a sorted "source destination ships" string.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class MyBotTest {
    @Test
    public void answersEachTurnWithOrdersAndGo() throws Exception {
        // Three turns, each ended by "go"; the last board is empty and is still answered with a
        // bare "go".
        String input = "P 0 0 1 100 5\nP 5 0 0 10 5\nP 0 5 0 10 1\nP 20 20 2 100 5\nF 2 30 3 0 29 3\ngo\n"
                + "P 0 0 1 50 5\nP 3 4 2 10 2\nP 10 10 0 5 3\ngo\n"
                + "go\n";
        // The real streams are kept so the finally block can put them back; otherwise later tests
        // would read and write the fake ones.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            System.setOut(new PrintStream(answer, true));
            MyBot.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Joining with a trailing empty string adds one final line separator after the last "go".
        assertEquals(String.join(System.lineSeparator(), "0 1 41", "go", "0 1 26", "0 2 23", "go", "go", ""),
                answer.toString());
    }

    private static List<String> orders(String board) {
        PlanetWars pw = new PlanetWars(board);
        List<String> orders = new ArrayList<String>();
        for (Attack attack : pw.planetsToAttack(pw.planetsWithSpareFleets())) {
            orders.add(attack.myPlanet.PlanetID() + " " + attack.otherPlanet.PlanetID() + " " + attack.numberOfShips);
        }
        // Sorting makes the check independent of the order in which attacks come back.
        Collections.sort(orders);
        return orders;
    }

    @Test
    public void rescuesThreatenedPlanetFromNearestPlanet() {
        assertEquals(List.of("1 0 41"), orders("P 0 0 1 10 1\nP 3 4 1 60 1\nP 30 30 2 200 5\nF 2 50 2 0 43 5\n"));
    }

    @Test
    public void poolsPlanetsThatCannotTakeTargetAlone() {
        // Neither planet can take the 40-ship neutral alone, so the expected answer sends ships
        // from both.
        assertEquals(List.of("0 2 34", "1 2 24"), orders("P 0 0 1 35 1\nP 0 10 1 35 1\nP 0 4 0 40 2\n"));
    }
}
