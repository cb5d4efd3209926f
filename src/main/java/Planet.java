/**
 * Read-only snapshot of one planet for a single turn: id, owner, ships, growth rate and position.
 * The board tests treat owner 1 as this bot, 0 as neutral and 2 as the enemy, and number planets
 * by their order on the board.
 */
public class Planet {
    private int planetID;
    private int owner;
    private int numShips;
    private int growthRate;
    private double x, y;

    public Planet(int planetID, int owner, int numShips, int growthRate, double x, double y) {
        this.planetID = planetID;
        this.owner = owner;
        this.numShips = numShips;
        this.growthRate = growthRate;
        this.x = x;
        this.y = y;
    }

    public int PlanetID() {
        return planetID;
    }

    public int Owner() {
        return owner;
    }

    public int NumShips() {
        return numShips;
    }

    public int GrowthRate() {
        return growthRate;
    }

    public double X() {
        return x;
    }

    public double Y() {
        return y;
    }
}
