import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MyBot {
    /**
     * Reads one board per turn from standard input, up to a line "go", and answers with the
     * strategy's orders followed by "go". Ends when the input ends.
     */
    public static void main(String[] args) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        StringBuilder board = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null) {
            if (line.equals("go")) {
                PlanetWars pw = new PlanetWars(board.toString());
                for (Attack attack : pw.planetsToAttack(pw.planetsWithSpareFleets())) {
                    pw.IssueOrder(attack.myPlanet, attack.otherPlanet, attack.numberOfShips);
                }
                pw.FinishTurn();
                board = new StringBuilder();
            } else {
                board.append(line).append('\n');
            }
        }
    }
}
