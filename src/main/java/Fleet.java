/**
 * One fleet in flight, read from a board line whose fields follow the constructor's order, so F 2
 * 7 2 0 10 3 is owner 2 sending 7 ships from planet 2 to planet 0 on a 10-turn trip with 3 turns
 * left.
 */
public class Fleet {
    private int owner;
    private int numShips;
    private int sourcePlanet;
    private int destinationPlanet;
    private int totalTripLength;
    private int turnsRemaining;

    public Fleet(int owner, int numShips, int sourcePlanet, int destinationPlanet, int totalTripLength, int turnsRemaining) {
        this.owner = owner;
        this.numShips = numShips;
        this.sourcePlanet = sourcePlanet;
        this.destinationPlanet = destinationPlanet;
        this.totalTripLength = totalTripLength;
        this.turnsRemaining = turnsRemaining;
    }

    public int Owner() {
        return owner;
    }

    public int NumShips() {
        return numShips;
    }

    public int DestinationPlanet() {
        return destinationPlanet;
    }

    public int TurnsRemaining() {
        return turnsRemaining;
    }
}
