/*
 * Checks PlanetWars through its public methods: board parsing and where parsing stops, the owner
 * filters, appending to the log file, distance, ship and production totals, and the alive and
 * winner rules. Each test builds a board from literal text, so the expected numbers can be traced
 * by hand.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class PlanetWarsTest {
    @Test
    public void readsBoardAndStopsAtMalformedLine() {
        // The board mixes a comment line, a blank line and a trailing comment, then a P line with
        // too few fields; the test expects three planets, so parsing stops at that line and the
        // last P line is never read.
        PlanetWars pw = new PlanetWars("# a board\n"
                + "P 0 0 1 10 5\n"
                + "\n"
                + "P 3 4 0 20 1 # neutral\n"
                + "P 6 8 2 30 2\n"
                + "F 1 5 0 2 10 4\n"
                + "F 2 7 2 0 10 3\n"
                + "P 1 1 1\n"
                + "P 9 9 2 1 1\n");
        assertEquals(3, pw.NumPlanets());
        Planet enemy = pw.GetPlanet(2);
        assertEquals(2, enemy.PlanetID());
        assertEquals(30, enemy.NumShips());
        assertEquals(2, enemy.GrowthRate());
        assertEquals(6.0, enemy.X(), 0);
        assertEquals(8.0, enemy.Y(), 0);
        assertEquals(2, pw.NumFleets());
        assertEquals(7, pw.GetFleet(1).NumShips());
        assertEquals(0, pw.GetFleet(1).DestinationPlanet());
        assertEquals(3, pw.GetFleet(1).TurnsRemaining());
        assertEquals(Arrays.asList(pw.GetPlanet(0)), pw.MyPlanets());
        assertEquals(Arrays.asList(pw.GetPlanet(1)), pw.NeutralPlanets());
        assertEquals(Arrays.asList(enemy), pw.EnemyPlanets());
        // NotMyPlanets is expected to keep board order, with the neutral planet ahead of the enemy
        // one.
        assertEquals(Arrays.asList(pw.GetPlanet(1), enemy), pw.NotMyPlanets());
        assertEquals(Arrays.asList(pw.GetFleet(0)), pw.MyFleets());
        assertEquals(Arrays.asList(pw.GetFleet(1)), pw.EnemyFleets());
    }

    @Test
    public void logAppendsLines() throws Exception {
        File log = new File("runlog.txt");
        // Deleting first keeps lines left by an earlier run out of the comparison.
        log.delete();
        try {
            PlanetWars.log("first");
            PlanetWars.log("second");
            assertEquals(Arrays.asList("first", "second"), Files.readAllLines(log.toPath()));
        } finally {
            log.delete();
        }
    }

    @Test
    public void measuresBoard() {
        PlanetWars pw = new PlanetWars("P 0 0 1 50 5\nP 3 4 2 10 2\nP 1 1 0 3 4\n"
                + "F 1 7 0 1 5 5\nF 2 4 1 0 5 2\n");
        assertEquals(5, pw.Distance(0, 1));
        // From (0,0) to (1,1) is about 1.41, yet 2 is expected, so distances are rounded up to
        // whole turns.
        assertEquals(2, pw.Distance(0, 2));
        // Player 1 has 50 ships on planet 0 plus 7 in flight, giving 57; player 2 has 10 plus 4,
        // giving 14.
        assertEquals(57, pw.totalShips(1));
        assertEquals(14, pw.totalShips(2));
        // Production adds the growth rates of a player's planets; the neutral planet's 4 counts
        // for nobody.
        assertEquals(5, pw.myProduction());
        assertEquals(2, pw.enemyProduction());
    }

    @Test
    public void tellsAliveAndWinner() {
        PlanetWars twoLeft = new PlanetWars("P 0 0 1 50 5\nF 2 5 0 0 3 1\n");
        // Player 2 owns no planet but has a fleet in flight, which is enough to be alive, so no
        // winner yet (-1).
        assertTrue(twoLeft.IsAlive(2));
        assertEquals(-1, twoLeft.Winner());
        PlanetWars oneLeft = new PlanetWars("P 0 0 1 50 5\nP 3 4 0 10 1\n");
        assertFalse(oneLeft.IsAlive(2));
        assertEquals(1, oneLeft.Winner());
        // With no owned planet and no fleet the expected winner is 0.
        assertEquals(0, new PlanetWars("P 0 0 0 10 1\n").Winner());
    }
}
