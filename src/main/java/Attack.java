/**
 * One order decided by the strategy: send numberOfShips from myPlanet to otherPlanet.
 */
public class Attack {
    Planet myPlanet;
    Planet otherPlanet;
    int numberOfShips;

    public Attack(Planet myPlanet, Planet otherPlanet, int numberOfShips) {
        this.myPlanet = myPlanet;
        this.otherPlanet = otherPlanet;
        this.numberOfShips = numberOfShips;
    }
}
